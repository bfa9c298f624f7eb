package cards.digitalstar.digitalstarandroid.events;

/**
 * The server activated this offer.
 */
public class ActivateClusterEvent {
    private Integer offerId;

    public ActivateClusterEvent(Integer offerId) {
        this.offerId = offerId;
    }

    public Integer getOfferId() {
        return offerId;
    }
}
