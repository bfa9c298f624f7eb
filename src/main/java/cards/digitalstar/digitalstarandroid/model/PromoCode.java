package cards.digitalstar.digitalstarandroid.model;

/**
 * A fresh promo code for an offer.
 */
public class PromoCode {
    private String promoCode;

    public String getPromoCode() {
        return promoCode;
    }
}
