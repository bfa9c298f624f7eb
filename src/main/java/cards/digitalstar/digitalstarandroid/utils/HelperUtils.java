/*
 * Static UI helpers: fetching the advertising id off the main thread and announcing the outcome as
 * a sticky event, reading the device id, hiding the keyboard, launching apps, logging analytics,
 * finding a non-loopback IP and showing a one-button dialog. openGame chooses between opening a
 * URL or scheme, launching an installed app by package, or falling back to its store page. It
 * records statistics for each path through the network provider and the statistic service.
 */
package cards.digitalstar.digitalstarandroid.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cards.digitalstar.digitalstarandroid.data.DataStorage;
import cards.digitalstar.digitalstarandroid.events.DataLoadEvent;
import cards.digitalstar.digitalstarandroid.events.StatisticEvent;
import cards.digitalstar.digitalstarandroid.model.Cluster;
import cards.digitalstar.digitalstarandroid.network.NetworkDataProvider;
import cards.digitalstar.digitalstarandroid.service.StatisticService;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HelperUtils {
    /**
     * doInBackground runs the blocking lookup on a worker thread and returns null on any failure.
     * onPostExecute runs on the main thread: it stores a non-empty id under both DataStorage keys
     * and posts SUCCESS, otherwise FAIL. Sticky posting lets subscribers that register later still
     * get the result.
     */
    public static void getAdvertisingId(final Context context){
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                String advertId = null;
                try{
                    AdvertisingIdClient.AdInfo adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    advertId = adInfo.getId();
                }catch (Exception e){
                    Log.e("HelperUtils", "Fail get ADID");
                }
                return advertId;
            }

            @Override
            protected void onPostExecute(String advertId){
                if (!TextUtils.isEmpty(advertId)) {
                    DataStorage.saveAdvId(advertId);
                    DataStorage.saveAdvIdNew(advertId);
                    EventBus.getDefault().postSticky(DataLoadEvent.GET_ADVERTISING_ID_SUCCESS);
                }else{
                    EventBus.getDefault().postSticky(DataLoadEvent.GET_ADVERTISING_ID_FAIL);
                }
            }

        }.execute();
    }

    /**
     * Returns the default display's rotation, one of the Surface.ROTATION_* values, not a
     * portrait/landscape flag.
     */
    public static int getScreenOrientation(Activity context)
    {
        return context.getWindowManager().getDefaultDisplay().getRotation();
    }

    /**
     * Reads the platform ANDROID_ID and passes it to saveFbId before returning it unchanged.
     */
    @SuppressLint("HardwareIds")
    public static String generateDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        DataStorage.saveFbId(id);
        return id;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, a fresh unattached View stands in so getWindowToken has a non-null
        // receiver.
        if (view == null) {
            view = new View(activity);
        }

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    public static boolean openApp(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        // Null when the package is not installed or has no launcher activity; that is the false
        // case.
        Intent i = manager.getLaunchIntentForPackage(packageName);
        if (i == null) {
            return false;
        }
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK allows starting from a non-Activity context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
        return true;
    }

    public static void sendStatistic(FirebaseAnalytics mFirebaseAnalytics, StatisticEvent event, String value) {
        try {
            Bundle bundle = new Bundle();
            // The enum name serves as both the event name and the "event" parameter; any exception
            // is printed and swallowed.
            bundle.putString("event", event.name());
            bundle.putString("value", value);
            mFirebaseAnalytics.logEvent(event.name(), bundle);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Get IP address from first non-localhost interface
     * @param useIPv4   true=return ipv4, false=return ipv6
     * @return  address or empty string
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();

                        boolean isIPv4 = sAddr.indexOf(':')<0;

                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                // Drops the zone after '%' and upper-cases the rest, so
                                // "fe80::1%wlan0" becomes "FE80::1".
                                int delim = sAddr.indexOf('%');
                                return delim<0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) { }
        // Reached when no interface has a matching address, or when enumeration threw and the
        // exception was swallowed.
        return "";
    }

    /**
     * Unlike getIPAddress, returns the first non-loopback address of either family, and null
     * rather than "" when none is found.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return null;
    }


    public static void openGame(final Context context, Cluster cluster){
        // The link branch runs when there is no store id but a scheme exists, or when the scheme
        // contains "http" even if a store id is set.
        if (((cluster.getStoreId() == null || cluster.getStoreId().isEmpty())
                && (cluster.getUrl_scheme() != null && !cluster.getUrl_scheme().isEmpty()))
                || (cluster.getUrl_scheme() != null && !cluster.getUrl_scheme().isEmpty()
                && (cluster.getUrl_scheme().contains("http") || cluster.getUrl_scheme().contains("https")))){
            NetworkDataProvider.getInstance(context).sendEvent(StatisticEvent.USER_GOTO_PARTNER, DataStorage.getClientId(), cluster.getId());
            // a bare scheme without "://" gets it appended
            String link;
            if (cluster.getUrl_scheme().contains("http")){
                link = cluster.getUrl_scheme();
            } else if (cluster.getUrl_scheme().contains("://")) {
                link = cluster.getUrl_scheme();
            } else {
                link = cluster.getUrl_scheme() + "://";
            }
            // If no activity handles the link, the exception is printed and the open-game
            // statistic is skipped, though the partner event was already sent.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                context.startActivity(intent);
                StatisticService.getInstance().sendOpenGameEvent(StatisticService.OpenGameEvent.STORE_ID,
                        String.valueOf(cluster.getId()), cluster.getUrl_scheme(), "", false);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            // openApp is evaluated first, so an installed app launches whenever possible. Only
            // when that fails and the store id is non-empty does the user go to the Play Store
            // page for that id, with the store flag true.
            if (!(HelperUtils.openApp(context, cluster.getStoreId())) && !cluster.getStoreId().equals("")) {
                NetworkDataProvider.getInstance(context).sendEvent(StatisticEvent.USER_GOTO_PARTNER_STORE, DataStorage.getClientId(), cluster.getId());
                StatisticService.getInstance().sendOpenGameEvent(StatisticService.OpenGameEvent.STORE_ID,
                        String.valueOf(cluster.getId()), "", cluster.getStoreId(), true);
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + cluster.getStoreId())));
            } else {
                NetworkDataProvider.getInstance(context).sendEvent(StatisticEvent.USER_GOTO_PARTNER, DataStorage.getClientId(), cluster.getId());
                StatisticService.getInstance().sendOpenGameEvent(StatisticService.OpenGameEvent.STORE_ID,
                        String.valueOf(cluster.getId()), "", cluster.getStoreId(), false);
            }
        }
    }

    public static void showSimpleAlertDialog(Context context, String message){
        // The support AlertDialog needs a context with an AppCompat theme, typically an Activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

}
