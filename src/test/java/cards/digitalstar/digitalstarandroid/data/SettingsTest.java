/*
 * Checks that the server mode stored by Settings decides which Constants URL getServerURL returns,
 * and that a replaced main URL is reported back by Constants.getMainUrl.
 */
package cards.digitalstar.digitalstarandroid.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cards.digitalstar.digitalstarandroid.DigitalCards;
import cards.digitalstar.digitalstarandroid.network.Constants;

@RunWith(RobolectricTestRunner.class)
@Config(application = DigitalCards.class)
public class SettingsTest {
    @Test
    public void serverModeChoosesTheUrl() {
        // Before any mode is set, the production URL is expected. An unrecognised mode such as
        // "other" falls back to it as well.
        assertEquals(Constants.PROD_URL, Settings.getServerURL());
        // "dev" selects MAIN_URL and "deb" selects DEV_URL, so the mode strings do not map one for
        // one onto the constant names.
        Settings.setServerMode("dev");
        assertEquals(Constants.MAIN_URL, Settings.getServerURL());
        Settings.setServerMode("deb");
        assertEquals(Constants.DEV_URL, Settings.getServerURL());
        Settings.setServerMode("int");
        assertEquals(Constants.INT_URL, Settings.getServerURL());
        Settings.setServerMode("other");
        assertEquals(Constants.PROD_URL, Settings.getServerURL());
        // The main URL is replaced before "dev" is selected again. The last check reads it through
        // getMainUrl, not getServerURL.
        Constants.setMainUrl("http://127.0.0.1:1/clientapi/");
        Settings.setServerMode("dev");
        assertEquals("http://127.0.0.1:1/clientapi/", Constants.getMainUrl());
    }
}
