/*
 * Control event constants: setting all clusters, or showing an advert of one of two kinds.
 */
package cards.digitalstar.digitalstarandroid.events;

public enum ControlEvent {
    SET_ALL_CLUSTERS,
    SHOW_ADVERT_ADMOB,
    SHOW_ADVERT_UNITY
}
