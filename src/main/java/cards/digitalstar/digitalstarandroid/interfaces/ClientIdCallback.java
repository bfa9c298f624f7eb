/*
 * Callback that receives a device id string through onGetDeviceId.
 */
package cards.digitalstar.digitalstarandroid.interfaces;

public interface ClientIdCallback {
    void onGetDeviceId(String deviceId);
}
