/*
 * Stores app data as Gson JSON strings in one private SharedPreferences file, one key per kind:
 * clusters, client identity and notifications. Each save/get pair shares a key. Every method
 * catches and logs exceptions, so callers get false, a fallback object or null instead. Saving
 * clusters also records the save time as the offset and reschedules offer notifications on a
 * background thread.
 */
package cards.digitalstar.digitalstarandroid.utils;

import android.content.Context;
import android.util.Log;

import cards.digitalstar.digitalstarandroid.data.DataStorage;
import cards.digitalstar.digitalstarandroid.model.ClientId;
import cards.digitalstar.digitalstarandroid.model.ClusterResult;
import cards.digitalstar.digitalstarandroid.model.NotyModel;
import cards.digitalstar.digitalstarandroid.model.Offer;
import cards.digitalstar.digitalstarandroid.service.LocalPushService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CacheUtils {
    public static final String PREFS_NAME = "prefs_cache";
    public static final String ADS_CACHE = "ADS";
    public static final String CLUSTERS_LIST = "Cache.offers";

    private final static String USERINFO = "User";
    public static final int CACHE_SIZE = 100;


    private static final String NOTY_DATA = "Noty.Data";

    /**
     * Removes every key in the file at once, including clusters, user and notifications.
     */
    public static void clearCache(Context context) {
        try {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().commit();
        } catch (Exception e){
            Log.d("debug", e.toString());
        }
    }




    /**
     * Stamps the result with the current time and stores it as the offset. It then reschedules
     * notifications in the background and writes the JSON only if it differs from the stored copy.
     * True means these steps threw nothing; failures in the background task don't affect it.
     */
    public static boolean saveClusters(final Context context, final ClusterResult clusterResults) {
        boolean saved = false;
        try {
            long timestamp = System.currentTimeMillis(); // установка текущего времени в качестве параметра offset
            clusterResults.setLastChangeTimestamp(timestamp);
            DataStorage.saveOffset(timestamp); // запись текущего времени в качестве параметра offset

            // A new pool per call, so the notification work runs concurrently with the comparison
            // and write below.
            ExecutorService service = Executors.newCachedThreadPool();
            service.submit(new Runnable() {
                @Override
                public void run() {
                    LocalPushService.getInstance().removeNotification(); // удаление старых уведомлений
                    // установка новых уведомлений по всем офферам кластеров
                    for (int i = 0; i < clusterResults.getOffers().size(); i++) {
                        Offer offer = clusterResults.getOffers().get(i);
                        // Offers without a positive activation time get no alarms. Otherwise the
                        // value is scaled by 1000 and three alarms are set. For example, 3600
                        // gives 3,600,000, then 90,000,000 (+86,400,000) and 176,400,000
                        // (+172,800,000).
                        if (offer.getTimeToActivate() > 0) {
                            LocalPushService.getInstance().alarmNotification(offer.getTimeToActivate() * 1000, offer);
                            LocalPushService.getInstance().alarmNotification(offer.getTimeToActivate() * 1000 + 86400000, offer);
                            LocalPushService.getInstance().alarmNotification(offer.getTimeToActivate() * 1000 + 172800000, offer);
                        }
                    }
                }
            });
            String newJson = new Gson().toJson(clusterResults);
            // On a first save the stored value is empty and Gson yields null, which serializes to
            // "null", so the new JSON differs and is written.
            String oldJson = new Gson().toJson(getClusters(context));
            if (!newJson.equals(oldJson)) { // проверка на одинаковость нового и старого кластеров
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(CLUSTERS_LIST, new Gson().toJson(clusterResults)).commit();
            }
            saved = true;
        } catch (Exception e) {
            Log.d("debug", e.toString());
        }
        return saved;
    }

    public static ClusterResult getClusters(Context context) {
        ClusterResult result;
        try {
            Gson gson = new Gson();
            // A missing key reads as "", for which Gson returns null rather than throwing. Callers
            // can therefore get null as well as the empty fallback.
            String json = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(CLUSTERS_LIST, "");
            result = gson.fromJson(json, ClusterResult.class);
        } catch (Exception e) {
            result = new ClusterResult();
            Log.d("debug", e.toString());
        }
        return result;
    }

    public static boolean saveUser(Context context, ClientId userinfo) {
        boolean saved = false;
        try {
            // commit's boolean result is unchecked, so true only means no exception was thrown.
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(USERINFO, new Gson().toJson(userinfo)).commit();
            saved = true;
        } catch (Exception e) {
            Log.d("debug", e.toString());
        }
        return saved;
    }

    public static ClientId getUser(Context context) {
        ClientId result;
        try {
            Gson gson = new Gson();
            // As in getClusters, a never-saved user yields null; only an error yields a new
            // ClientId.
            String json = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(USERINFO, "");
            result = gson.fromJson(json, ClientId.class);
        } catch (Exception e) {
            result = new ClientId();
            Log.d("debug", e.toString());
        }
        return result;
    }

    public static void saveNoty(Context context, List<NotyModel> notifications) {
        try {
            // The TypeToken keeps the NotyModel element type, which erasure would lose. apply
            // writes asynchronously, unlike the commit used elsewhere.
            Type listOfObject = new TypeToken<List<NotyModel>>(){}.getType();
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(NOTY_DATA, new Gson().toJson(notifications, listOfObject)).apply();
        } catch (Exception e) {
            Log.d("debug", e.toString());
        }
    }

    public static List<NotyModel> getNoty(Context context) {
        List<NotyModel> result;
        try {
            Gson gson = new Gson();
            String json = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(NOTY_DATA, "");
            // Null both when nothing was saved and when parsing fails, never an empty list.
            result = gson.fromJson(json, new TypeToken<List<NotyModel>>() {
            }.getType());
        } catch (Exception e) {
            result = null;
            Log.d("debug", e.toString());
        }
        return result;
    }

}
