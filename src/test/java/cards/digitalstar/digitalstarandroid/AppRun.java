package cards.digitalstar.digitalstarandroid;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cards.digitalstar.digitalstarandroid.custom.MyCountDownTimer;
import cards.digitalstar.digitalstarandroid.data.Settings;
import cards.digitalstar.digitalstarandroid.data.TimersStorage;
import cards.digitalstar.digitalstarandroid.network.Constants;
import cards.digitalstar.digitalstarandroid.ui.activity.BannerActivity;
import cards.digitalstar.digitalstarandroid.ui.activity.BaseActivity;
import cards.digitalstar.digitalstarandroid.ui.activity.MainActivity;
import cards.digitalstar.digitalstarandroid.ui.activity.SplashActivity;
import io.realm.Realm;
import server.CardServer;

/**
 * Runs the app in Robolectric against the backend stand-in, as a test rule: starts the server,
 * points the app at it through its own settings, launches MainActivity through the splash, and waits for work that
 * the app does on other threads.
 */
public class AppRun extends ExternalResource {
    public CardServer server;
    /** What MainActivity started once the splash was done: the card introduction on a first start. */
    public Intent afterSplash;
    public ActivityController<MainActivity> main;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Override
    protected void before() throws IOException {
        newProcess();
        // The in-memory store lives as long as the test process: each run starts empty, as an
        // installed app does.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
        server = CardServer.start(0);
        // A device has an ANDROID_ID, the fingerprint that auth sends; Robolectric's has none.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "robolectric-device");
        Settings.setServerMode("dev");
        Constants.setMainUrl(server.apiUrl());
        Constants.setHelperUrl(server.geoUrl());
    }

    /**
     * The tests share one JVM, where the app's statics outlive each test's application: they start
     * again as in a new process.
     */
    private static void newProcess() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // ButterKnife takes clicks again once the main looper runs its re-enabling runnable,
            // which a finished test's looper never does.
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        MainActivity.mWebview = null;
        MainActivity.isSearchEnable = false;
        MainActivity.categoryFilter.setId("root");
        MainActivity.categoryFilter.setParentId("0");
        BaseActivity.isAppWentToBg = true;
        BaseActivity.isWindowFocused = false;
        BaseActivity.isBackPressed = false;
        BannerActivity.running = false;
        for (MyCountDownTimer timer : new ArrayList<>(TimersStorage.timerHashMap.values())) {
            timer.cancel();
        }
        FirebaseAuth.getInstance().signOut();
        AccessToken.setCurrentAccessToken(null);
        LoginManager.getInstance().setSignInUser(null, null);
    }

    /**
     * MainActivity after the splash has loaded the catalogue and handed back its result.
     */
    public MainActivity launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(main);
        idle();
        ShadowActivity.IntentForResult splash = shadowOf(main.get()).getNextStartedActivityForResult();
        SplashActivity splashActivity = open(SplashActivity.class, splash.intent);
        waitFor(splashActivity::isFinishing);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(main.get()).receiveResult(splash.intent, shadowOf(splashActivity).getResultCode(), null);
        idle();
        // The catalogue, when it has loaded by now, brings up the banner as well.
        afterSplash = null;
        for (Intent started = nextStarted(); started != null; started = nextStarted()) {
            if (!started.getComponent().getClassName().equals(BannerActivity.class.getName())) {
                afterSplash = started;
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main.get();
    }

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /**
     * Runs the main looper, moving its clock on a little at a time, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 50);
    }

    /** The same, with the looper's clock moving on by the given step each time. */
    public static void waitFor(BooleanSupplier condition, long stepMillis) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper for a while, for work that may or may not come. */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Every view with this id under the root, in layout order. */
    @SuppressWarnings("unchecked")
    public static <T extends View> List<T> find(View root, int id) {
        List<T> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add((T) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(AppRun.<T>find(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** The category shown on the card of the named cluster, or null when no card shows one. */
    public static String categoryOn(View root, String cluster) {
        for (View name : find(root, R.id.cluster_tv_name)) {
            View category = ((View) name.getParent()).findViewById(R.id.cluster_category_tv);
            if (((TextView) name).getText().toString().equals(cluster) && category != null) {
                return ((TextView) category).getText().toString();
            }
        }
        return null;
    }

    /** The next activity the app started, from any context. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The next page or app the app opened, passing over its own screens (a catalogue load also
     * brings up the banner).
     */
    public static Intent nextView() {
        Intent intent = nextStarted();
        while (intent != null && intent.getData() == null) {
            intent = nextStarted();
        }
        return intent;
    }

    /** The dialog shown last, and its message. */
    public static AlertDialog dialog() {
        return ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    public static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    protected void after() {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause();
            } catch (RuntimeException e) {
                // not resumed
            }
            try {
                controller.stop();
            } catch (RuntimeException e) {
                // not started
            }
            try {
                controller.destroy();
            } catch (RuntimeException e) {
                // already destroyed
            }
        }
        server.stop();
    }
}
