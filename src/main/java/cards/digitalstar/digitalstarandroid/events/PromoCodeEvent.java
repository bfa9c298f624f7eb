package cards.digitalstar.digitalstarandroid.events;

/**
 * A fresh promo code, or null when none could be had.
 */
public class PromoCodeEvent {
    private String code;

    public PromoCodeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
