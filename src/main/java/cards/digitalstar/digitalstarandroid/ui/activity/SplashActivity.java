/*
 * Shows a loading animation while startup data is fetched, then finishes with RESULT_OK. onCreate
 * starts the animation and requests the advertising id. The resulting sticky event triggers a
 * cluster request whose reason string depends on whether the tutorial was shown. A cluster load
 * success prefetches the cached clusters' main images on a background task, a failure skips that
 * step, and both end in startApplication's delayed finish. An update-client event instead shows a
 * dialog that cannot be dismissed and whose button opens the app or a store page.
 */
package cards.digitalstar.digitalstarandroid.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.data.DataStorage;
import cards.digitalstar.digitalstarandroid.events.DataLoadEvent;
import cards.digitalstar.digitalstarandroid.events.SimpleEvent;
import cards.digitalstar.digitalstarandroid.model.ClusterResult;
import cards.digitalstar.digitalstarandroid.network.NetworkDataProvider;
import cards.digitalstar.digitalstarandroid.utils.CacheUtils;
import cards.digitalstar.digitalstarandroid.utils.HelperUtils;
import cards.digitalstar.digitalstarandroid.utils.PicassoCache;

import com.ldoublem.loadingviewlib.LVCircularZoom;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity {

    LVCircularZoom loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        loadingView = (LVCircularZoom) findViewById(R.id.load_view);
        loadingView.startAnim();

        // Clears the background flag in DataStorage before any request is made.
        DataStorage.setInBackground(false);
        // The outcome arrives as a DataLoadEvent. The subscription is sticky and registers in
        // onStart, so an event posted before then is still delivered.
        HelperUtils.getAdvertisingId(this);


    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DataLoadEvent dataLoadEvent) {
        switch (dataLoadEvent) {

            case GET_ADVERTISING_ID_SUCCESS: {
                if (DataStorage.isTutorialShown()) {
                    NetworkDataProvider.getInstance(getApplicationContext()).requestClusters(true, "app_start");
                } else {
                    NetworkDataProvider.getInstance(getApplicationContext()).requestClusters(true, "app_first_start");
                }

            }
            break;

            // Still requests clusters, but unlike the success case it finishes at once, without
            // the image prefetch or the delay.
            case GET_ADVERTISING_ID_FAIL: {
                Log.e("Cluster", "GET ADVERTISING ID FAIL");
                if (DataStorage.isTutorialShown()) {
                    NetworkDataProvider.getInstance(getApplicationContext()).requestClusters(true, "app_start");
                } else {
                    NetworkDataProvider.getInstance(getApplicationContext()).requestClusters(true, "app_first_start");
                }
                setResult(RESULT_OK);
                finish();
            }
            break;

            case CLUSTERS_DATA_LOADED_SUCCESS: {
                // Reaching startApplication is left to the task's onPostExecute, so the finish
                // waits for the prefetch loop.
                cacheImages();

            }
            break;
            case CLUSTERS_DATA_LOADED_FAIL: {
                startApplication();
            }
            break;


        }
    }

    /**
     * Not sticky, so an UPDATE_CLIENT posted while the activity is stopped is never seen here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleEvent event) {
        switch (event) {
            case UPDATE_CLIENT: {
                AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                // The dialog cannot be dismissed, and its button does not finish the activity.
                builder.setCancelable(false);
                builder.setTitle("Важное обновление");
                builder.setMessage("Пожалуйста, обновите приложение и продолжайте пользоваться бонусами!");
                builder.setPositiveButton("Обновить сейчас", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When openApp returns false, an ACTION_VIEW intent on a fixed store
                        // address is started instead.
                        if (!HelperUtils.openApp(SplashActivity.this.getApplicationContext(), "cards.digitalstar.digitalstarandroid")) {
                            SplashActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=cards.digitalstar.digitalstarandroid")));
                        }
                    }
                });
                builder.show();


            }
            break;
        }
    }

    private void cacheImages() {

        new LoadingData().execute();
    }


    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return the newest intent when this instance is reused.
        setIntent(intent);
    }

    private void startApplication() {

        // If the tutorial was already shown the delay is 2500 ms, otherwise 1000 ms. Both paths
        // then stop the animation and finish with RESULT_OK.
        if (DataStorage.isTutorialShown()) {

            // new Handler() binds to the calling thread's looper. Both callers here run on the
            // main thread: the MAIN-mode event handler and onPostExecute.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingView.stopAnim();
                    setResult(RESULT_OK);
                    finish();
                }
            }, 2500);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingView.stopAnim();
                    setResult(RESULT_OK);
                    finish();
                }
            }, 1000);
        }

    }


    class LoadingData extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // Reads the cached cluster list, not the network. A null result skips the
                // prefetch.
                ClusterResult res = CacheUtils.getClusters(SplashActivity.this.getApplicationContext());

                if (res != null) {

                    for (int i = 0; i < res.getClusters().size(); i++) {
                        // fetch loads each image into Picasso's cache without a target view. An
                        // exception stops the remaining fetches and is only logged.
                        PicassoCache.getPicassoInstance(SplashActivity.this.getApplicationContext()).load(res.getClusters().get(i).getMain_image()).fetch();
                    }
                }
            } catch (Exception e) {
                Log.d("debug", e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread after doInBackground, whether or not the loop threw.
            startApplication();
        }

    }

}
