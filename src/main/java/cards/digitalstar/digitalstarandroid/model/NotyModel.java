package cards.digitalstar.digitalstarandroid.model;

/**
 * A scheduled reminder for an offer, kept in the notification list of the cache.
 */
public class NotyModel {
    private int offerId;
    private boolean shown;

    public NotyModel(int offerId, boolean shown) {
        this.offerId = offerId;
        this.shown = shown;
    }

    public int getOfferId() {
        return offerId;
    }
}
