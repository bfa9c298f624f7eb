/*
 * Keeps server base URLs and an analytics key in mutable public static fields, which the setters
 * overwrite at runtime.
 */
package cards.digitalstar.digitalstarandroid.network;

import cards.digitalstar.digitalstarandroid.data.Settings;

/**
 * This class contains any urls
 */
public class Constants {
    public static String MAIN_URL = "https://stage-api.cardservice.example/clientapi/";
    public static String PROD_URL = "https://api.cardservice.example/clientapi/";
    public static String DEV_URL = "https://dev.cardservice.example/clientapi/";
    public static String INT_URL = "https://partner-api.cardservice.example/clientapi/";
    public static String FLURRY_API = "YOUR_FLURRY_API_KEY";
    /**
     * Base URL of the geo lookup that getGeoIp asks with an address.
     */
    public static String HELPER_URL = "https://geoip.cardservice.example/";

    /**
     * Reads the URL from Settings rather than from MAIN_URL, so setMainUrl does not change what
     * this returns.
     */
    public static String getMainUrl() {
        return Settings.getServerURL();
    }

    public static void setMainUrl(String mainUrl) {
        MAIN_URL = mainUrl;
    }

    /**
     * Overwrites the shared static value for every later reader.
     */
    public static void setHelperUrl(String helperUrl) {
        HELPER_URL = helperUrl;
    }
}
