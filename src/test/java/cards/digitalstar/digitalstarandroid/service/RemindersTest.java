/*
 * Drives local push reminders through a launched MainActivity. Activating an offer and refreshing
 * the catalogue schedules AlarmManager alarms, which the test then delivers by hand. reminders
 * reads the scheduled alarms back as their saved Intents. fire broadcasts one of them and returns
 * the notification posted under its localNotifyId. Whether a notification is posted depends on the
 * background flag kept in DataStorage.
 */
package cards.digitalstar.digitalstarandroid.service;

import static cards.digitalstar.digitalstarandroid.AppRun.nextStarted;
import static cards.digitalstar.digitalstarandroid.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cards.digitalstar.digitalstarandroid.AppRun;
import cards.digitalstar.digitalstarandroid.data.DataStorage;
import cards.digitalstar.digitalstarandroid.network.NetworkDataProvider;
import cards.digitalstar.digitalstarandroid.ui.activity.MainActivity;
import cards.digitalstar.digitalstarandroid.ui.activity.OfferActivity;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    @Rule
    public final AppRun app = new AppRun();
    private MainActivity main;

    @Before
    public void start() {
        main = app.launch();
    }

    private List<Intent> reminders() {
        // Uses the AlarmManager held by the LocalPushService singleton. Its Robolectric shadow
        // lists the pending alarms, and each alarm's PendingIntent gives back the Intent it was
        // built from.
        AlarmManager alarms = LocalPushService.getInstance().alarmManager;
        return shadowOf(alarms).getScheduledAlarms().stream()
                .map(alarm -> shadowOf(alarm.operation).getSavedIntent())
                .collect(Collectors.toList());
    }

    /** Delivers the alarm's broadcast and returns the notification it posted, if any. */
    private Notification fire(Intent reminder) {
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        RuntimeEnvironment.getApplication().sendBroadcast(reminder);
        // Lets two seconds of scheduler time pass so the receiver can post before the notification
        // is looked up. Id 0 is used when the intent carries no localNotifyId.
        AppRun.runFor(2000);
        return shadowOf(notifications).getNotification(reminder.getIntExtra("localNotifyId", 0));
    }

    @Test
    public void anActivatedOfferRemindsInTheBackgroundAndItsTapOpensTheOffer() throws Exception {
        // activateOfferSync waits for the server's reply, so it runs on its own thread while the
        // test polls the server until the activation is stored.
        new Thread(() -> NetworkDataProvider.getInstance(main).activateOfferSync(101)).start();
        waitFor(() -> app.server.clientById(DataStorage.getClientId()).activations.containsKey(101));
        NetworkDataProvider.getInstance(main).requestClusters(true, "user_refresh");
        // A single activation of offer 101 is expected to schedule three alarms that carry that
        // offerId.
        waitFor(() -> reminders().stream().filter(r -> r.getIntExtra("offerId", -1) == 101).count() == 3);
        Intent reminder = reminders().get(0);
        assertEquals("Dragon Empire: бонус снова доступен", reminder.getStringExtra("pushText"));

        // In the foreground the broadcast posts no notification. Only once the background flag is
        // set does the reminder's pushText become a notification.
        DataStorage.setInBackground(false);
        assertEquals(null, fire(reminder));

        DataStorage.setInBackground(true);
        Notification notification = fire(reminder);
        assertEquals("Dragon Empire: бонус снова доступен", notification.extras.getString(Notification.EXTRA_TEXT));

        // A later reminder for another offer leaves the first one's tap on its own offer.
        new Thread(() -> NetworkDataProvider.getInstance(main).activateOfferSync(104)).start();
        waitFor(() -> app.server.clientById(DataStorage.getClientId()).activations.containsKey(104));
        NetworkDataProvider.getInstance(main).requestClusters(true, "user_refresh");
        waitFor(() -> reminders().stream().anyMatch(r -> r.getIntExtra("offerId", -1) == 104));
        Notification later = fire(reminders().stream().filter(r -> r.getIntExtra("offerId", -1) == 104).findFirst().get());
        assertEquals(104, shadowOf(later.contentIntent).getSavedIntent().getIntExtra("offerId", -1));

        // The first notification's tap targets MainActivity. Delivering it as a new intent must
        // start OfferActivity for cluster 1, the cluster that holds offer 101.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        app.main.newIntent(tap);
        Intent opened = nextStarted();
        assertEquals(OfferActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("current_cluster", -1));
    }

    @Test
    public void comingBackFromTheBackgroundRefreshes() {
        // Walks the activity through pause, focus loss and stop, then waits up to 500 ms for the
        // background flag before bringing it back. The resume must then send an "app_resume" event
        // to the server.
        app.main.pause().windowFocusChanged(false).stop();
        AppRun.waitFor(DataStorage::getInBackground, 500);
        app.main.restart().start().resume();
        waitFor(() -> app.server.clientById(DataStorage.getClientId()).events.contains("app_resume"));
    }
}
