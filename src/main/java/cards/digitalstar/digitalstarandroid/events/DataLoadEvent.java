/*
 * Outcome constants for data loads: a success and failure pair for each of three operations, plus
 * an adapter refresh signal.
 */
package cards.digitalstar.digitalstarandroid.events;

public enum DataLoadEvent {
    GET_ADVERTISING_ID_SUCCESS,
    GET_ADVERTISING_ID_FAIL,

    CLUSTERS_DATA_LOADED_SUCCESS,
    CLUSTERS_DATA_LOADED_FAIL,

    UPDATE_PROFILE_SUCCESS,
    UPDATE_PROFILE_FAIL,

    REFRESH_ADAPTER
}
