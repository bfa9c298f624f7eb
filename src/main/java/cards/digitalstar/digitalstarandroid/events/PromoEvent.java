/*
 * Event with a single constant, used to signal that the promo should be hidden.
 */
package cards.digitalstar.digitalstarandroid.events;

public enum PromoEvent {
    HIDE_PROMO
}
