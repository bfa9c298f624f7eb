/*
 * Wraps the app's Retrofit API: authentication, the cluster and offer list, offer activation,
 * promo codes, profile updates, feedback and statistics. Results mostly reach the rest of the app
 * as EventBus posts; a few blocking methods return them directly. Each construction rebuilds the
 * shared static services from the current locale, screen size, platform and app version.
 * requestClusters and auth call each other: missing credentials start auth, a successful auth
 * requests clusters again, and a static flag limits how often a failed cluster reply retries.
 * Cluster replies are processed on a shared two-thread pool that rewrites the Realm database and
 * the cluster cache.
 */
package cards.digitalstar.digitalstarandroid.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.data.DataStorage;
import cards.digitalstar.digitalstarandroid.data.Settings;
import cards.digitalstar.digitalstarandroid.events.ActivateClusterEvent;
import cards.digitalstar.digitalstarandroid.events.ClusterAlreadyActivatedEvent;
import cards.digitalstar.digitalstarandroid.events.ControlEvent;
import cards.digitalstar.digitalstarandroid.events.DataLoadEvent;
import cards.digitalstar.digitalstarandroid.events.PromoEvent;
import cards.digitalstar.digitalstarandroid.events.SimpleEvent;
import cards.digitalstar.digitalstarandroid.events.StatisticEvent;
import cards.digitalstar.digitalstarandroid.model.ActivationsOfferModel;
import cards.digitalstar.digitalstarandroid.model.ClientId;
import cards.digitalstar.digitalstarandroid.model.Cluster;
import cards.digitalstar.digitalstarandroid.model.ClusterResult;
import cards.digitalstar.digitalstarandroid.model.CountryLocation;
import cards.digitalstar.digitalstarandroid.model.ErrorCode;
import cards.digitalstar.digitalstarandroid.model.PromoCode;
import cards.digitalstar.digitalstarandroid.model.SuccessUpdateProfile;
import cards.digitalstar.digitalstarandroid.service.StatisticService;
import cards.digitalstar.digitalstarandroid.utils.CacheUtils;
import cards.digitalstar.digitalstarandroid.utils.HelperUtils;

import com.crashlytics.android.Crashlytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkDataProvider {
    Context context;
    private static List<Cluster> clusters = new ArrayList<>();

    private static NetworkDataProvider instance;

    /**
     * Builds a new provider on every call, and each construction replaces the static
     * networkService and helperService shared by all instances. All of them share one pool.
     */
    public static synchronized NetworkDataProvider getInstance(Context context) {
        return new NetworkDataProvider(context);
    }

    /**
     * Fixed pool of two threads shared by every provider. Cluster responses are handed to it so
     * Realm and cache writes run off the Retrofit callback thread, and up to two responses can be
     * processed at once.
     */
    static ExecutorService executorService = Executors.newFixedThreadPool(2);

    /**
     * Set when a failed cluster request re-authenticates, so that the request after that auth,
     * failing again, ends the run instead of authenticating once more.
     */
    private static volatile boolean reauthenticated;

    /**
     * Main API client, chosen in the constructor from the configured server URL. It is static, so
     * the locale, resolution, platform and version from the latest construction apply to calls
     * made through any instance.
     */
    private static ApiInterface networkService;
    /**
     * A separate client built by ApiService.createHelperService and used only for the geo-IP
     * lookup.
     */
    private static ApiInterface helperService;

    public NetworkDataProvider(Context context) {
        this.context = context;
        Locale locale = context.getResources().getConfiguration().locale;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // Resolution is sent as width:height in pixels; for example, a 1080 by 1920 display gives
        // "1080:1920".
        String res = screenWidth + ":" + screenHeight;

        String platform;
        String version = "";

        if (isTablet()) {
            platform = "android_tablet";
        } else {
            platform = "android";
        }

        // If the package lookup fails, version stays the empty string and is passed on as it is.
        try{
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e){
            Log.d("debug", e.toString());
        }

        helperService = ApiService.createHelperService(ApiInterface.class);
        // Each of the three known server URLs selects its own factory, and any other URL falls
        // through to the prod factory.
        if(Settings.getServerURL().equals(Constants.MAIN_URL)) {
            networkService = ApiService.createService(ApiInterface.class, locale, res, platform, version);
        } else if(Settings.getServerURL().equals(Constants.DEV_URL)){
            networkService = ApiService.createServiceDeb(ApiInterface.class, locale, res, platform, version);
        } else if(Settings.getServerURL().equals(Constants.INT_URL)) {
            networkService = ApiService.createServiceInt(ApiInterface.class, locale, res, platform, version);
        } else{
            networkService = ApiService.createServiceProd(ApiInterface.class, locale, res, platform, version);
        }
    }

    /**
     * Returns the isTablet resource as read; any exception while reading it yields false, so the
     * platform becomes "android".
     */
    private boolean isTablet() {
        boolean isTablet = false;
        try {
            isTablet = context.getResources().getBoolean(R.bool.isTablet);
        }catch (Exception e){

        }
        return isTablet;
    }

    /**
     * Loads the cluster list for the given mode and processes the reply on the executor.
     * showProgressBar only decides whether CLUSTERS_DATA_LOADED_SUCCESS is posted after a
     * successful cache write.
     */
    public void requestClusters(final boolean showProgressBar, final String mode) {
        String clientId = DataStorage.getClientId();
        String advId = DataStorage.getAdvId();
        String advIdNew = DataStorage.getAdvIdNew();

        // Authenticate again when the client id is missing or the advertising id changed, unless an fb id is stored
        if ((TextUtils.isEmpty(clientId) || TextUtils.isEmpty(advId) || !advId.equals(advIdNew))
                && DataStorage.getFbId().isEmpty()) {
            // The new advertising id is stored before auth, so on the next call the two ids
            // compare equal. Auth then calls back into requestClusters with the same mode and with
            // showProgressBar set to true.
            DataStorage.saveAdvId(advIdNew);
            auth(mode);
            return;
        }

        // Reached when an fb id is stored, or when the client id and advertising id are both
        // non-empty and the advertising id is unchanged.
        Call<ClusterResult> request = networkService.getClusterList(clientId, mode);

        request.enqueue(new Callback<ClusterResult>() {
            @Override
            public void onResponse(Call<ClusterResult> call, final Response<ClusterResult> response) {
                executorService.submit(() -> {
                    // Realm instances are confined to the thread that opened them, so each pooled
                    // task opens its own instance and closes it in finally.
                    Realm realmInstance = Realm.getDefaultInstance();
                    try {
                        if (response.isSuccessful()) {
                            // Any 2xx reply clears the flag, so a later failure may
                            // re-authenticate once more.
                            reauthenticated = false;
                            if(response.body() != null) {
                                // The offers counter is saved only when the reply carries a
                                // my-offers section.
                                if (response.body().getMyOffers() != null)
                                    DataStorage.saveNotyCount(response.body().getMyOffers().getCounter());
                            }

                            Log.d("Ads", "Param Value: "+response.body().getShowAdvertisment());

                            // Counts successful replies to pace ads. An admob ad is shown on every
                            // reply; other providers are shown only once the counter exceeds 1.
                            // For example, with "unity" the first reply raises the counter from 0
                            // to 1 and shows nothing, and the second raises it to 2, posts
                            // SHOW_ADVERT_UNITY and resets it to 0. A provider that matches
                            // neither case still resets the counter without posting anything.
                            DataStorage.setReqCounter(DataStorage.getReqCounter()+1);
                            if(DataStorage.getReqCounter() > 1 || response.body().getShowAdvertisment().equals("admob")) {
                                Log.d("AdsCount:", String.valueOf(DataStorage.getReqCounter()));
                                Log.d("Ads", "Show ads");
                                switch (response.body().getShowAdvertisment()) {
                                    case "admob":
                                        EventBus.getDefault().postSticky(ControlEvent.SHOW_ADVERT_ADMOB);
                                        break;
                                    case "unity":
                                        EventBus.getDefault().postSticky(ControlEvent.SHOW_ADVERT_UNITY);
                                        break;

                                }
                                DataStorage.setReqCounter(0);
                            }

                            // This clears all Realm data, not only clusters. The body is written
                            // in a second transaction, so other threads can see an empty database
                            // between the two commits.
                            realmInstance.executeTransaction(realm -> realm.deleteAll());

                            realmInstance.executeTransaction(realm -> realm.copyToRealmOrUpdate(response.body()));


                            // The version check, the success event, the banner event and the promo
                            // event run only when the cache write returns true; otherwise the
                            // reply ends with no event.
                            if (CacheUtils.saveClusters(context, response.body())) {
                                Log.d("requstClusters", "saved");
                                checkAppVersion(response);

                                if (showProgressBar) {
                                    EventBus.getDefault().postSticky(DataLoadEvent.CLUSTERS_DATA_LOADED_SUCCESS);
                                }

                                // A non-empty banner URL triggers the full-screen banner event.
                                if(response.body().getBanner_url() != null && !response.body().getBanner_url().isEmpty()) {
                                    EventBus.getDefault().postSticky(SimpleEvent.SHOW_BANNER_FULL);
                                }

                                // Without a promo pack, HIDE_PROMO is posted whatever the mode.
                                if (response.body().getPromo_pack() != null) {
                                    EventBus.getDefault().postSticky(SimpleEvent.SHOW_PROMO);
                                } else if(!mode.equals("app_first_start")) {
                                    EventBus.getDefault().postSticky(PromoEvent.HIDE_PROMO);
                                }else {

                                    EventBus.getDefault().postSticky(PromoEvent.HIDE_PROMO);
                                }
                            }
                        } else {
                            // A non-2xx reply re-authenticates in "user_refresh" mode, and a
                            // successful auth then requests clusters again in that mode rather
                            // than the original one. A second non-2xx reply in a row stops there.
                            EventBus.getDefault().post(DataLoadEvent.CLUSTERS_DATA_LOADED_FAIL);
                            reauthenticated = !reauthenticated;
                            if (reauthenticated) {
                                auth("user_refresh");
                            }
                        }
                    } catch (Exception e) {
                        // Any exception during processing, including one from the Realm writes or
                        // a non-format exception from checkAppVersion, is reported as
                        // CLUSTERS_DATA_LOADED_FAIL.
                        e.printStackTrace();
                        EventBus.getDefault().post(DataLoadEvent.CLUSTERS_DATA_LOADED_FAIL);
                    } finally {
                        realmInstance.close();
                    }
                });
            }

            @Override
            public void onFailure(Call<ClusterResult> call, Throwable t) {
                // A transport failure posts the fail event but, unlike a non-2xx reply, neither
                // touches the re-auth flag nor authenticates.
                EventBus.getDefault().post(DataLoadEvent.CLUSTERS_DATA_LOADED_FAIL);
            }
        });
    }

    /**
     * Compares only the major and minor parts of the server's required version with the built-in
     * client version 1.30.6, and posts sticky UPDATE_CLIENT when the client is older. For example,
     * "1.31.0" has an equal major and 31 > 30, so an update is posted; "2.0" gives 2 > 1, so an
     * update is posted. "1.30.9" posts nothing because the patch part is ignored, and "3" has only
     * one part and is skipped. A non-numeric part is logged and ignored.
     */
    final void checkAppVersion(Response<ClusterResult> response) {
        try {
            String requiredVersion = response.body().getRequired_version();
            String clientVersion = "1.30.6";
            String[] versionSplit = requiredVersion.split("\\.");
            String[] clientVersionSplit = clientVersion.split("\\.");

            if (versionSplit.length > 1) {
                if (Integer.valueOf(versionSplit[0]) > Integer.valueOf(clientVersionSplit[0])) {
                    EventBus.getDefault().postSticky(SimpleEvent.UPDATE_CLIENT);
                } else if (Integer.valueOf(versionSplit[0]).equals(Integer.valueOf(clientVersionSplit[0]))
                        && Integer.valueOf(versionSplit[1]) > Integer.valueOf(clientVersionSplit[1])) {
                    EventBus.getDefault().postSticky(SimpleEvent.UPDATE_CLIENT);
                }
            }
        }catch (NumberFormatException e){
                e.printStackTrace();
            }
    }

    /**
     * A blocking fetch of the cluster list, so it has to run off the main thread. HIDE_PROMO is
     * posted first, and SHOW_PROMO only if the reply has a promo pack.
     * CLUSTERS_DATA_LOADED_SUCCESS follows any completed call, even a non-2xx one whose body is
     * null. On IOException it logs to Crashlytics, posts nothing further and returns null.
     */
    public ClusterResult refreshActivations(String mode) {
        String clientId = DataStorage.getClientId();
        EventBus.getDefault().postSticky(PromoEvent.HIDE_PROMO);

        ClusterResult clusterResult = null;

        try {
            clusterResult = networkService.getClusterList(clientId, mode).execute().body();
            CacheUtils.saveClusters(context, clusterResult);

            if (clusterResult != null) {
                if (clusterResult.getPromo_pack() != null) {
                    EventBus.getDefault().postSticky(SimpleEvent.SHOW_PROMO);
                }
            }

            EventBus.getDefault().postSticky(DataLoadEvent.CLUSTERS_DATA_LOADED_SUCCESS);
            CacheUtils.saveClusters(context, clusterResult);
        } catch (IOException e) {
            Log.e("Error", "Can't get clusters");
            Crashlytics.logException(e);
        }

        return clusterResult;
    }

    /**
     * Refreshes offers in "user_refresh" mode without touching Realm or the ad counter. Only a
     * null client id stops it; an empty one is still sent.
     */
    public void updateOffers() {
        String clientId = DataStorage.getClientId();
        if (clientId == null) {
            Log.e("Network", "Cant get client id");
            return;
        }

        networkService.getClusterList(clientId, "user_refresh").enqueue(new Callback<ClusterResult>() {
            @Override
            public void onResponse(Call<ClusterResult> call, Response<ClusterResult> response) {
                if (response.isSuccessful()) {
                    // OFFER_UPDATED is posted only if the cache write succeeds, so a failed write
                    // on a 2xx reply posts nothing.
                    if (CacheUtils.saveClusters(context, response.body())) {
                        EventBus.getDefault().post(SimpleEvent.OFFER_UPDATED);
                    }
                } else {
                    // A non-2xx reply posts the fail event but, unlike requestClusters, never
                    // re-authenticates.
                    EventBus.getDefault().post(DataLoadEvent.CLUSTERS_DATA_LOADED_FAIL);
                }
            }

            @Override
            public void onFailure(Call<ClusterResult> call, Throwable t) {
                EventBus.getDefault().post(DataLoadEvent.CLUSTERS_DATA_LOADED_FAIL);
            }
        });
    }

    /**
     * With a stored advertising id, both it and the device id are sent; otherwise only the device
     * id is. A transport failure posts CLUSTERS_DATA_LOADED_FAIL, so the splash goes on; a non-2xx
     * reply posts nothing.
     */
    public void auth(final String mode) {
        Call<ClientId> request;
        if(!DataStorage.getAdvId().isEmpty()) {
            request = networkService.auth(DataStorage.getAdvId(), HelperUtils.generateDeviceID(context));
        } else {
            request = networkService.authOnlyFpr(HelperUtils.generateDeviceID(context));
        }
        Log.d("Auth cluster", mode);
        request.enqueue(new Callback<ClientId>() {
            @Override
            public void onResponse(Call<ClientId> call, Response<ClientId> response) {
                if (response.isSuccessful()) {
                    // The client id has to be stored before requestClusters runs, or its
                    // missing-id check would start auth again. The follow-up cluster request
                    // always shows progress, whatever the first caller passed.
                    CacheUtils.saveUser(context, response.body());
                    DataStorage.saveClientId(response.body().getClientId());
                    requestClusters(true, mode);
                    EventBus.getDefault().post(SimpleEvent.PROFILE_UPDATE);
                }
            }

            @Override
            public void onFailure(Call<ClientId> call, Throwable t) {
                EventBus.getDefault().post(DataLoadEvent.CLUSTERS_DATA_LOADED_FAIL);
            }
        });
    }

    public void updateUserProfile(String uid, String email, String phone, String password) {
        Call<SuccessUpdateProfile> request = networkService.updateProfile(uid, email, phone, password);
        request.enqueue(new Callback<SuccessUpdateProfile>() {
            @Override
            public void onResponse(Call<SuccessUpdateProfile> call, Response<SuccessUpdateProfile> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(DataLoadEvent.UPDATE_PROFILE_SUCCESS);
                } else {
                    EventBus.getDefault().post(DataLoadEvent.UPDATE_PROFILE_FAIL);
                }
            }

            @Override
            public void onFailure(Call<SuccessUpdateProfile> call, Throwable t) {
                EventBus.getDefault().post(DataLoadEvent.UPDATE_PROFILE_FAIL);
            }
        });
    }

    /**
     * Sends the geo-IP request for uid. Both callbacks ignore the outcome, so the reply is not
     * used here.
     */
    public void getGeoIp(String uid) {
        Call<CountryLocation> call = helperService.getGeoIp(uid);

        call.enqueue(new Callback<CountryLocation>() {
            @Override
            public void onResponse(Call<CountryLocation> call, Response<CountryLocation> response) {
                //nothing
            }

            @Override
            public void onFailure(Call<CountryLocation> call, Throwable t) {
                //nothing
            }
        });
    }

    /**
     * A blocking call. The success statistic is sent for any completed call whatever its HTTP
     * status. Null is returned on IOException or when the reply has no body. Executing a clone
     * leaves the built request itself unexecuted.
     */
    public PromoCode refreshPromoCode(Integer clusterId) {
        Call<PromoCode> request = networkService.regeneratePromo(clusterId, DataStorage.getClientId());
        PromoCode promoCode = null;
        try {
            promoCode = request.clone().execute().body();
            StatisticService.getInstance().sendUpdatePromoEvent(StatisticService.UpdatePromoEvent.FROM_CLUSTER,
                    StatisticService.UpdatePromoEvent.SUCCESSFULLY_RECEIVED_PROMOCODE, String.valueOf(clusterId));
        } catch (IOException e) {
            Log.d("debug", e.toString());

            StatisticService.getInstance().sendUpdatePromoEvent(StatisticService.UpdatePromoEvent.FROM_CLUSTER,
                    StatisticService.UpdatePromoEvent.FAILURE_RECEIVED_PROMOCODE, String.valueOf(clusterId));
        }
        return promoCode;
    }

    /**
     * A 2xx reply posts ActivateClusterEvent, and any other status is treated as the offer already
     * being active. A transport failure records a failure statistic tagged as coming from the
     * banner and posts CLUSTER_NOT_ACTIVATED.
     */
    public void activateOffer(Integer offerId) {

        Call<Void> call = networkService.activateOffer(offerId, DataStorage.getClientId());
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if(response.isSuccessful()) {
                    EventBus.getDefault().post(new ActivateClusterEvent(offerId));

                }else {
                    EventBus.getDefault().post(new ClusterAlreadyActivatedEvent(offerId));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                StatisticService.getInstance().sendActivationOfferEvent(StatisticService.ActivateOfferEvent.FAILURE_ACTIVATION_OFFER, StatisticService.ActivateOfferEvent.FROM_BANNER, offerId);
                EventBus.getDefault().post(SimpleEvent.CLUSTER_NOT_ACTIVATED);
            }
        });
    }

    /**
     * Blocking counterpart of activateOffer that returns true only for a 2xx reply. An IOException
     * records the same failure statistic and returns false; a non-2xx reply also returns false but
     * records no statistic.
     */
    public boolean activateOfferSync(Integer offerId) {

        Call<Void> call = networkService.activateOffer(offerId, DataStorage.getClientId());

        boolean status = false;
        try {
            Response<Void> response = call.execute();
            status = response.isSuccessful();
        } catch (IOException e) {
            e.printStackTrace();
            StatisticService.getInstance().sendActivationOfferEvent(StatisticService.ActivateOfferEvent.FAILURE_ACTIVATION_OFFER, StatisticService.ActivateOfferEvent.FROM_BANNER, offerId);
            status = false;
        }
        return status;
    }

    @Deprecated
    public ActivationsOfferModel getActivations(Integer offerId) {
        Call<ActivationsOfferModel> call = networkService.getActivations(offerId, DataStorage.getClientId());
        ActivationsOfferModel response = new ActivationsOfferModel();

        try {
            // Runs the request twice through separate clones and takes the time to activate from
            // the second reply. An IOException in either call returns null.
            response = call.clone().execute().body();
            response.setTimeToActivate(call.clone().execute().body().getTimeToActivate());
        } catch (IOException e) {
            response = null;
        }

        return response;
    }

    public void postFeedback(String oid, String subject, String text) {
        // The API takes subject, text, client id and then oid, which is not the order of this
        // method's parameters.
        Call<ErrorCode> request = networkService.postFeedback(subject, text, DataStorage.getClientId(), oid);
        request.enqueue(new Callback<ErrorCode>() {
            @Override
            public void onResponse(Call<ErrorCode> call, Response<ErrorCode> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(SimpleEvent.MAIL_SEND);
                }else{
                    EventBus.getDefault().post(SimpleEvent.MAIL_NOT_SEND);
                }
            }

            @Override
            public void onFailure(Call<ErrorCode> call, Throwable t) {
                EventBus.getDefault().post(SimpleEvent.MAIL_NOT_SEND);
            }
        });
    }

    /**
     * An extId of -1 selects the overload without an external id. The reply and any failure are
     * ignored.
     */
    public void sendEvent(StatisticEvent event, final String clientId, int extId){
        Call<Void> request;

        if(extId != -1) {
             request = networkService.sendStatEvent(event.name(), clientId, extId);
        }else {
            request = networkService.sendStatEvent(event.name(), clientId);
        }
        request.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }
}
