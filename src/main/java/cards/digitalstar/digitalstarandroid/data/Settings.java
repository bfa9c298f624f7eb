/*
 * Stores a server mode string in the default SharedPreferences and turns it into one of the base
 * URLs defined in Constants.
 */
package cards.digitalstar.digitalstarandroid.data;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cards.digitalstar.digitalstarandroid.DigitalCards;
import cards.digitalstar.digitalstarandroid.network.Constants;

public class Settings {
    private static final String MODE = "SERVER_MODE";

    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(DigitalCards.instance);
    }

    public static boolean setServerMode(String mode) {
        return getPreferences().edit().putString(MODE, mode).commit();
    }

    /**
     * Matching is exact and case-sensitive. "dev" gives MAIN_URL, "deb" gives DEV_URL and "int"
     * gives INT_URL. An empty or unset mode, or any other value, gives PROD_URL. For example,
     * after setServerMode("deb") this returns DEV_URL, but after setServerMode("DEB") it returns
     * PROD_URL.
     */
    public static String getServerURL() {
        String mode = getPreferences().getString(MODE, "");
        if (mode.equals("") || mode == null) {
            return Constants.PROD_URL;
        } else if (mode.equals("dev")) {
            return Constants.MAIN_URL;
        } else if (mode.equals("deb")) {
            return Constants.DEV_URL;
        } else if (mode.equals("int")) {
            return Constants.INT_URL;
        } else {
            return Constants.PROD_URL;
        }

    }
}
