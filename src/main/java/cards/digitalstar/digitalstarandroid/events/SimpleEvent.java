/*
 * Flat set of event signals with no parameters. They cover clusters, the device check, data and
 * offer updates, profile, mail results, banner, promo, the counter, the toolbar and the search
 * view.
 */
package cards.digitalstar.digitalstarandroid.events;

public enum SimpleEvent {
    NOTHING_TO_SHOW,
    CLUSTER_FOUND,
    CLUSTER_ACTIVATED,
    CLUSTER_NOT_ACTIVATED,
    CHECK_DEVICE_SUCCSESS,
    REQUEST_UPDATE_DATA,
    OFFER_UPDATED,
    CLUSTER_CHANGED,
    PROFILE_UPDATE,
    MAIL_SEND,
    MAIL_NOT_SEND,
    SHOW_BANNER_FULL,
    SHOW_PROMO,
    HIDE_PROMO,
    RESET_CLUSTERS,
    UPDATE_CLIENT,
    PROMO_COPY,
    UPDATE_COUNTER,
    SET_DEFAULT_TOOLBAR,
    DISABLE_SEARCHVIEW;
}
