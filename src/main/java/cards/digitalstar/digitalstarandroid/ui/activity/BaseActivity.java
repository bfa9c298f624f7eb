/*
 * Base activity that tracks when the whole app goes to the background or returns, using static
 * flags shared by all activities and delayed Handler checks. onStop schedules a check one second
 * later that marks the app backgrounded if no window has focus. onStart cancels saved notification
 * alarms and, two seconds later, marks the app foreground if the flag is still set. onRestart
 * requests fresh clusters after a return from the background. setNotification and
 * alarmNotification schedule TimeNotification broadcasts for offer timers that still run and save
 * their NotyModels through CacheUtils, and removeNotification cancels broadcast PendingIntents
 * built from that saved list.
 */
package cards.digitalstar.digitalstarandroid.ui.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.custom.MyCountDownTimer;
import cards.digitalstar.digitalstarandroid.data.DataStorage;
import cards.digitalstar.digitalstarandroid.data.TimersStorage;
import cards.digitalstar.digitalstarandroid.model.NotyModel;
import cards.digitalstar.digitalstarandroid.model.Offer;
import cards.digitalstar.digitalstarandroid.network.NetworkDataProvider;
import cards.digitalstar.digitalstarandroid.service.TimeNotification;
import cards.digitalstar.digitalstarandroid.utils.CacheUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity {

    protected static final String TAG = BaseActivity.class.getName();

    /**
     * isAppWentToBg starts true, so the delayed check after the first onStart treats launch as
     * coming to the foreground.
     */
    public static boolean isAppWentToBg = true;
    public static boolean isWindowFocused = false;
    public static boolean isMenuOpened = false;
    public static boolean isBackPressed = false;

    /**
     * Seeded from the clock truncated to int, then incremented for each scheduled alarm, so alarms
     * scheduled in one process get distinct request codes.
     */
    private static int localNotifyId = (int)System.currentTimeMillis();
    private ArrayList<Integer> localNotifyList = new ArrayList<>();
    AlarmManager alarmManager;

    private void applicationWillEnterForeground() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (isAppWentToBg) {
                    isAppWentToBg = false;
                    removeNotification();
                    DataStorage.setInBackground(false);
                }
            }
        }, 2000);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Creating any activity marks the app foreground at once, without the delay used in
        // onStart.
        DataStorage.setInBackground(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only a return from the background, as set by the delayed onStop check, triggers a
        // cluster refresh tagged app_resume.
        if(DataStorage.getInBackground()){
            NetworkDataProvider.getInstance(getApplicationContext()).requestClusters(true, "app_resume");
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop ");
        applicationDidEnterBackground();
    }

    public void applicationDidEnterBackground() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // A stopping SplashActivity never marks the app backgrounded.
                if (!(BaseActivity.this instanceof SplashActivity)) {

                    // isWindowFocused is static, so if any activity's window has taken focus
                    // within the second, the app stays foreground.
                    if (!isWindowFocused) {
                        isAppWentToBg = true;
                        DataStorage.setInBackground(true);
                    }
                }
            }
        }, 1000);
    }

    @Override
    protected void onStart() {
        Log.d(TAG, "onStart isAppWentToBg " + isAppWentToBg);
        applicationWillEnterForeground();
        // Alarms are cancelled on every start, apart from the delayed check above.
        removeNotification();
        super.onStart();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onBackPressed() {
        // Only MainActivity asks for confirmation. The negative button shows the yes text and
        // finishes, and the positive button shows the no text and dismisses.
        if(this instanceof MainActivity) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.exit_dialog);
            builder.setNegativeButton(R.string.yes_word, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    BaseActivity.this.finish();
                }
            });
            builder.setPositiveButton(R.string.no_word, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }else{
          // Marks the next focus loss as caused by this back press.
          isBackPressed =  true;
          super.onBackPressed();
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        isWindowFocused = hasFocus;

        // A focus loss caused by a back press still counts as focused, so the onStop check that
        // follows does not mark the app backgrounded.
        if(isBackPressed && !hasFocus){
            isBackPressed = false;
            isWindowFocused=true;
        }
        super.onWindowFocusChanged(hasFocus);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Always reports the item as handled, whatever super returned.
        super.onOptionsItemSelected(item);
        return true;
    }

    private void setNotification(){

        // Each timer with time left is saved as a NotyModel, and only offers with local push
        // active also get an alarm.
        Iterator it = TimersStorage.timerHashMap.entrySet().iterator();
        List<NotyModel>  notyModelList = new ArrayList<>();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry)it.next();
            if(((MyCountDownTimer)pair.getValue()).timeLeft > 0) {
                NotyModel noty = new NotyModel(((int) pair.getKey()), false);
                notyModelList.add(noty);
                if(getOfferType((int) pair.getKey())) {
                    // The alarm fires after the timer's remaining milliseconds.
                    alarmNotification(((MyCountDownTimer) pair.getValue()).timeLeft, (int) pair.getKey());
                }
            }
        }

        CacheUtils.saveNoty(getApplicationContext(), notyModelList);

    }

    private String getIconOffer(int offerId) {

        // Linear search by id: the first match gives the image, and no match gives null.
        List<Offer> offerList  = CacheUtils.getClusters(getApplicationContext()).getOffers();
        if(offerList != null) {
            for (int i = 0; i < offerList.size(); i++) {
                if (offerList.get(i).getId() == offerId) {
                    return offerList.get(i).getMain_image();
                }
            }
        }
        return null;
    }

    private String getOfferText(int offerId) {

        List<Offer> offerList  = CacheUtils.getClusters(getApplicationContext()).getOffers();
        if(offerList != null) {
            for (int i = 0; i < offerList.size(); i++) {
                if (offerList.get(i).getId() == offerId) {
                    return offerList.get(i).getLocal_push_text();
                }
            }
        }
        return null;
    }

    /**
     * True only for an offer that has this id and local push active.
     */
    private Boolean getOfferType(int offerId) {

        List<Offer> offerList  = CacheUtils.getClusters(getApplicationContext()).getOffers();
        if(offerList != null) {
            for (int i = 0; i < offerList.size(); i++) {
                if (offerList.get(i).isLocal_push_active() && offerList.get(i).getId() == offerId) {
                    return true;
                }
            }
        }
        return false;
    }

    private void alarmNotification(long mills, int key) {

        Intent alarmIntent = new Intent(BaseActivity.this, TimeNotification.class);
        alarmIntent.putExtra("localNotifyId", localNotifyId);
        alarmIntent.putExtra("offerId", key);
        alarmIntent.putExtra("pushText", getOfferText(key));
        String imageUrl = getIconOffer(key);
        if(imageUrl != null){
            alarmIntent.putExtra("url", imageUrl);
        }else{
            // Offers without an image fall back to a fixed default icon url.
            alarmIntent.putExtra("url", "https://stage-api.example/images/default_icon.png");
        }
        // Flags 0 returns an existing PendingIntent with the same request code and an equal intent
        // without replacing its extras. Incrementing localNotifyId below keeps each alarm's
        // request code new.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(BaseActivity.this, localNotifyId, alarmIntent, 0);
        localNotifyList.add(localNotifyId);
        localNotifyId++;
        alarmManager = (AlarmManager) getSystemService(BaseActivity.ALARM_SERVICE);
        Calendar cal = Calendar.getInstance();
        // The delay is cast to int, so it is added correctly only below Integer.MAX_VALUE ms,
        // about 24.8 days.
        cal.add(Calendar.MILLISECOND, (int)mills);
        // RTC_WAKEUP wakes the device at that wall-clock time to deliver the TimeNotification
        // broadcast.
        alarmManager.set(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
    }


    private void removeNotification(){

        List<NotyModel> list = CacheUtils.getNoty(getApplicationContext());
        if(list != null) {
          try {
                for (int i = 0; i < list.size(); i++) {
                    alarmManager = (AlarmManager) getSystemService(BaseActivity.ALARM_SERVICE);
                    Intent intent = new Intent(BaseActivity.this, TimeNotification.class);
                    // The request code is the saved offer id and the intent carries no extras. The
                    // PendingIntent returned is cancelled and also removed from the alarm manager.
                    PendingIntent sender = PendingIntent.getBroadcast(BaseActivity.this, list.get(i).getOfferId(), intent, Intent.FLAG_ACTIVITY_NEW_TASK);
                    sender.cancel();
                    alarmManager.cancel(sender);
                }
            }catch (Exception e){
                Log.d("debug", e.toString());
            }

            // Clears only this instance's id list, not the NotyModel list saved through
            // CacheUtils.
            localNotifyList.clear();
        }
    }

}
