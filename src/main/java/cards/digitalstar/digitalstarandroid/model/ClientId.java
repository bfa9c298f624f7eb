package cards.digitalstar.digitalstarandroid.model;

/**
 * The answer of auth: the client's id for later requests, and its card number.
 */
public class ClientId {
    private String clientId;
    private Long dsId;

    public String getClientId() {
        return clientId;
    }

    public Long getDsId() {
        return dsId;
    }
}
