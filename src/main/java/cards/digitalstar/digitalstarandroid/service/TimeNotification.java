/*
 * Receives an alarm broadcast carrying an image url, a notification id, an offer id and push text,
 * and turns it into a notification that opens MainActivity with that offer id. onReceive copies
 * the extras into fields shared with the inner AsyncTask, calls goAsync and starts the task.
 * doInBackground fetches the bitmap with Picasso, and onPostExecute builds and posts the
 * notification, finishing the pending result in a finally block. The notification is posted only
 * while DataStorage reports the app as being in the background.
 */
package cards.digitalstar.digitalstarandroid.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.app.NotificationCompat;
import android.util.Log;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.data.DataStorage;
import cards.digitalstar.digitalstarandroid.ui.activity.MainActivity;

import com.squareup.picasso.Picasso;

import java.io.IOException;

public class TimeNotification extends BroadcastReceiver {


    String url;
    int localNotifyId;
    int offerId;
    String textOffer;
    PendingResult pendingResult;




    @Override
    public void onReceive(final Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        url = bundle.getString("url");
        // A missing localNotifyId defaults to 0 and a missing offerId to -1, while url and
        // pushText stay null when absent.
        localNotifyId = bundle.getInt("localNotifyId", 0);
        offerId = bundle.getInt("offerId", -1);
        textOffer = bundle.getString("pushText");

        // The image is downloaded off the main thread, and the notification is posted from
        // onPostExecute on the main thread. Both read the fields set above. goAsync keeps the
        // broadcast, and so the process, alive until onPostExecute finishes it.
        pendingResult = goAsync();
        new sendNotification(context).execute();
    }

    private class sendNotification extends AsyncTask<Void, Void, Bitmap> {

        Context context;
        public sendNotification(Context context) {
            this.context = context;
        }


        @Override
        protected Bitmap doInBackground(Void... params) {
            // A null or empty url skips the download, and a failed load is only logged. In both
            // cases the task returns null, which reaches setLargeIcon, so the notification has no
            // large icon.
            if(url != null && !url.equals("")) {
                try {
                    return Picasso.with(context).load(url).get();
                } catch (IOException e) {
                    Log.d("debug", e.toString());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap largeIcon) {
            super.onPostExecute(largeIcon);

            try {

                Intent resultIntent = new Intent(context, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already at the top of the stack,
                // which then gets the offerId through onNewIntent instead of being recreated.
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                resultIntent.putExtra("offerId", offerId);
                // The request code is the notification's own id, so each notification keeps its
                // own PendingIntent and offerId.
                PendingIntent resultPendingIntent = PendingIntent.getActivity(context, localNotifyId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                final android.support.v7.app.NotificationCompat.Builder mBuilder =
                        (NotificationCompat.Builder) new NotificationCompat.Builder(context)
                                .setAutoCancel(true)
                                .setContentTitle("DigitalCards")
                                .setContentIntent(resultPendingIntent)
                                .setDefaults(Notification.DEFAULT_ALL)
                                .setSmallIcon(R.drawable.noty_icon)
                                .setLargeIcon(largeIcon)
                                .setContentText(textOffer);

                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
                // The timeout releases the bright-screen wake lock by itself after 15000 ms.
                wakeLock.acquire(15000);

                // The big-text style shows the whole push text when the notification is expanded,
                // instead of the single line of content text.
                android.support.v4.app.NotificationCompat.BigTextStyle bigTextStyle = new android.support.v4.app.NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(textOffer);
                bigTextStyle.setBigContentTitle("DigitalCards");
                mBuilder.setStyle(bigTextStyle);
                mBuilder.setPriority(Notification.PRIORITY_MAX);

                NotificationManager mNotificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                // While the app is in the foreground, the notification is built but never posted.
                if(DataStorage.getInBackground())
                mNotificationManager.notify(localNotifyId, mBuilder.build());

            }catch (Exception e){
                Log.d("debug", e.toString());
            } finally {
                // Finishing here ends the goAsync broadcast even when building or posting throws.
                pendingResult.finish();
            }
        }

    }
}
