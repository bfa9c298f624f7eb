/*
 * Names three banner outcomes: hiding it, opening an offer, or opening a cluster.
 */
package cards.digitalstar.digitalstarandroid.model.enumerables;

public enum BannerEvent {
    HIDE, OPEN_OFFER, OPEN_CLUSTER
}
