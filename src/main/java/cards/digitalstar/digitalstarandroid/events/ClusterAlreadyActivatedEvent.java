package cards.digitalstar.digitalstarandroid.events;

/**
 * The server refused to activate this offer: it was activated already and is cooling down.
 */
public class ClusterAlreadyActivatedEvent {
    private Integer offerId;

    public ClusterAlreadyActivatedEvent(int offerId) {
        this.offerId = offerId;
    }

    public Integer getOfferId() {
        return offerId;
    }
}
