/*
 * Keeps small app values as key-value pairs in the app's default SharedPreferences, reached
 * through the DigitalCards.instance context. Each save or set method writes one key with commit(),
 * which blocks until the write ends and returns true on success. Each getter reads the same key
 * back and returns a fixed default if the key was never written. The list of category names is
 * held only in a static field in memory and is never written to preferences.
 */
package cards.digitalstar.digitalstarandroid.data;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cards.digitalstar.digitalstarandroid.DigitalCards;

import java.util.ArrayList;
import java.util.List;

public class DataStorage {
    /**
     * Preference keys. Settings writes to the same default preferences file, so each key must
     * differ from every other key stored there. Renaming a key leaves values stored under the old
     * name unreachable.
     */
    private static final String ADV_ID = "DataStorage.AdvId";
    private static final String ADV_ID_NEW = "DataStorage.AdvIdNew";
    private static final String CLIENT_ID = "DataStorage.TokenStore";
    private static final String FB_ID = "DataStorage.FacebookID";
    private static final String REQ_COUNTER = "CounterReq";
    private static final String OFFSET = "DataStorage.Offset";
    private static final String OFFERS_COUNT = "DataStorage.OffersCount";
    private static final String IN_BACKGROUND = "DataStorage.InBg";
    private static final String EMAIL_USER = "DataStorage.emailUser";
    private static final String CHOSEN_CAT = "DataStorage.ChosenCat";
    private static final String SHOWN_TUTORIAL = "DataStorage.TutorialShown";
    private static final String LAST_NOTY_ID = "DataStorage.LastNotyId";
    private static final String FPR = "DataStorage.FPR";
    private static final String IS_FIRST_START = "DataStorage.IsFirstStart";
    private static final String STARTERS_INTRO = "DataStorage.StarterPack";

    /**
     * Held in memory only, so it is empty again in a new process. The setter stores the given
     * reference as is and the getter returns it, so every caller works on the same list object.
     */
    public static List<String> clusterCatName = new ArrayList<>();

    public static boolean saveAdvId(String advId) {
        return getPreferences().edit().putString(ADV_ID, advId).commit();
    }

    /**
     * Written under the OFFERS_COUNT key. getNotyCount returns 0 until this has been called once.
     */
    public static boolean saveNotyCount(int count) {
        return getPreferences().edit().putInt(OFFERS_COUNT, count).commit();
    }

    public static int getNotyCount() {
        return getPreferences().getInt(OFFERS_COUNT, 0);
    }

    public static boolean saveAdvIdNew(String advId) {
        return getPreferences().edit().putString(ADV_ID_NEW, advId).commit();
    }

    /**
     * Stored as a long. getOffset returns 0 until a value has been saved.
     */
    public static boolean saveOffset(long offset) {
        return getPreferences().edit().putLong(OFFSET, offset).commit();
    }

    public static long getOffset() {
        return getPreferences().getLong(OFFSET, 0);
    }

    public static String getAdvId() {
        return getPreferences().getString(ADV_ID, "");
    }
    public static String getAdvIdNew() {
        return getPreferences().getString(ADV_ID_NEW, "");
    }

    public static String getFbId() {
        return getPreferences().getString(FB_ID, "");
    }

    public static boolean saveFbId(String fbId) {
        return getPreferences().edit().putString(FB_ID, fbId).commit();
    }

    /**
     * Overwrites the stored counter and does not add to it. getReqCounter returns 0 before the
     * first write.
     */
    public static boolean setReqCounter(int counter) {
        return getPreferences().edit().putInt(REQ_COUNTER, counter).commit();
    }

    public static int getReqCounter() {
        return getPreferences().getInt(REQ_COUNTER, 0);
    }

    public static List<String> getClusterCatName() {
        return clusterCatName;
    }

    public static void setClusterCatName(List<String> clusterCatName) {
        DataStorage.clusterCatName = clusterCatName;
    }

    /**
     * Every read and write in this class goes through here, so DigitalCards.instance must already
     * be a usable Context before any of these methods is called.
     */
    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(DigitalCards.instance);
    }

    public static boolean saveClientId(String clientId) {
        return getPreferences().edit().putString(CLIENT_ID, clientId).commit();
    }

    public static String getClientId() {
        return getPreferences().getString(CLIENT_ID, "");
    }

    /**
     * putBoolean unboxes the Boolean argument, so passing null throws NullPointerException.
     */
    public static boolean setInBackground(Boolean inBack) {
        return getPreferences().edit().putBoolean(IN_BACKGROUND, inBack).commit();
    }

    public static boolean saveEmail(String email) {
        return getPreferences().edit().putString(EMAIL_USER, email).commit();
    }

    public static String getEmail() {
        return getPreferences().getString(EMAIL_USER, "");
    }

    /**
     * Returns false when the flag has never been stored.
     */
    public static Boolean getInBackground() {
        return getPreferences().getBoolean(IN_BACKGROUND, false);
    }

    public static boolean saveCategory(String catId) {
        return getPreferences().edit().putString(CHOSEN_CAT, catId).commit();
    }

    public static String getCategory() {
        return getPreferences().getString(CHOSEN_CAT, "");
    }

    /**
     * isTutorialShown returns false until this stores true.
     */
    public static boolean setTutorialShown(boolean shown) {
        return getPreferences().edit().putBoolean(SHOWN_TUTORIAL, shown).commit();
    }

    public static boolean isTutorialShown() {
        return getPreferences().getBoolean(SHOWN_TUTORIAL, false);
    }

    public static int getLastNotyId() {
        return getPreferences().getInt(LAST_NOTY_ID, 0);
    }

    /**
     * putInt unboxes the Integer, so a null id throws NullPointerException. getLastNotyId returns
     * 0 before the first save.
     */
    public static boolean saveLastNotyId(Integer id) {
        return getPreferences().edit().putInt(LAST_NOTY_ID, id).commit();
    }

    public static String getFpr() {
        return getPreferences().getString(FPR, "");
    }

    public static boolean saveFpr(String fpr) {
        return getPreferences().edit().putString(FPR, fpr).commit();
    }

    public static boolean setShowIntro(boolean shown) {
        return getPreferences().edit().putBoolean(STARTERS_INTRO, shown).commit();
    }

    /**
     * Unlike the other flags, this defaults to true. It returns true until setShowIntro stores a
     * value, for example setShowIntro(false).
     */
    public static boolean isIntroShow() {
        return getPreferences().getBoolean(STARTERS_INTRO, true);
    }
}
