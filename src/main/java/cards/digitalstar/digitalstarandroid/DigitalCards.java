package cards.digitalstar.digitalstarandroid;

import android.app.Application;

/**
 * The application: keeps itself as the Context that DataStorage and Settings read their
 * preferences from.
 */
public class DigitalCards extends Application {
    public static DigitalCards instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
