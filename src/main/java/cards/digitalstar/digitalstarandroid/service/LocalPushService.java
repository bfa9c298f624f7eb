/*
 * Schedules offer notifications as exact-time alarms that broadcast to TimeNotification, and
 * cancels them all in one sweep. Each alarm's request code comes from a counter kept in
 * DataStorage. alarmNotification advances that counter, and removeNotification walks back over it
 * before resetting it to 0.
 */
package cards.digitalstar.digitalstarandroid.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cards.digitalstar.digitalstarandroid.data.DataStorage;
import cards.digitalstar.digitalstarandroid.model.Offer;

import com.facebook.FacebookSdk;

import java.util.Calendar;

public class LocalPushService {

    private static LocalPushService ourInstance = new LocalPushService();
    /**
     * This is read from the Facebook SDK's application context when the eager singleton is built,
     * so that context must exist the first time this class is used.
     */
    AlarmManager alarmManager = (AlarmManager) FacebookSdk.getApplicationContext().getSystemService(Context.ALARM_SERVICE);

    public static LocalPushService getInstance() {
        return ourInstance;
    }

    private LocalPushService() {
    }

    public void alarmNotification(long mills, Offer currentOffer ) {
        int localNotifyId = DataStorage.getLastNotyId();
        Intent myIntent = new Intent(FacebookSdk.getApplicationContext(), TimeNotification.class);
        myIntent.putExtra("localNotifyId", localNotifyId);
        myIntent.putExtra("offerId", currentOffer.getId());
        myIntent.putExtra("pushText", currentOffer.getLocal_push_text());
        String mainImageUrl = currentOffer.getMain_image();
        if (mainImageUrl != null) {
            myIntent.putExtra("url", mainImageUrl);
        } else {
            myIntent.putExtra("url", "https://stage-api.service.example/images/default.png");
        }
        // The distinct request code keeps each PendingIntent separate, because intents that differ
        // only in extras would otherwise count as the same one. For example, a stored counter of 3
        // schedules code 3 and then saves 4.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(FacebookSdk.getApplicationContext(), localNotifyId, myIntent, 0);
        localNotifyId++;
        DataStorage.saveLastNotyId(localNotifyId);
        Calendar calendar = Calendar.getInstance();
        // The delay is cast to int, so values above Integer.MAX_VALUE milliseconds (about 24.8
        // days) wrap around.
        calendar.add(Calendar.MILLISECOND, (int) mills);
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    public void removeNotification() {
        int notyId = DataStorage.getLastNotyId();
        // Covers codes 0 through the stored counter inclusive, for example 0 to 4 for a counter of
        // 4. Any exception ends the sweep early, and the counter is reset either way.
        for (int i = 0; i <= notyId; i++) {
            try {
                Intent myIntent = new Intent(FacebookSdk.getApplicationContext(), TimeNotification.class);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(FacebookSdk.getApplicationContext(), i, myIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                pendingIntent.cancel();
                alarmManager.cancel(pendingIntent);
            }catch (Exception e){
                Log.d("debug", e.toString());
                break;
            }
        }
        DataStorage.saveLastNotyId(0);
    }
}
