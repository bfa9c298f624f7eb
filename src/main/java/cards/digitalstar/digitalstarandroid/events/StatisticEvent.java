/*
 * Constants naming user actions that are tracked, such as opening a cluster or running a search.
 */
package cards.digitalstar.digitalstarandroid.events;

public enum StatisticEvent {
    USER_GOTO_PARTNER,
    USER_GOTO_PARTNER_STORE,
    USER_OPEN_CLUSTER,
    USER_OPEN_OFFER,
    USER_OPEN_MENU,
    USER_CHOSE_CATEGORY,
    USER_SEARCHING_QUERY
}
