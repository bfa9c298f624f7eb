package cards.digitalstar.digitalstarandroid;

import android.app.Application;

import com.facebook.FacebookSdk;

import io.realm.Realm;

/**
 * The application: keeps itself as the Context that DataStorage and Settings read their
 * preferences from, and starts Realm and the Facebook SDK, whose context LocalPushService uses.
 */
public class DigitalCards extends Application {
    public static DigitalCards instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Realm.init(this);
        FacebookSdk.sdkInitialize(this);
    }
}
