/*
 * Two states for promo code loading: loading has started and loading has finished.
 */
package cards.digitalstar.digitalstarandroid.events;

public enum ProgressBarEvent {
    PROMO_CODE_LOADING,
    PROMO_CODE_LOADED
}
