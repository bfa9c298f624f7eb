/*
 * Reports each user action to two analytics services. Every send method fills a Flurry parameter
 * map and builds a matching Answers CustomEvent, and both are tagged with the client id,
 * advertising id and Facebook id from DataStorage. The enums name the ways a screen, offer or game
 * was reached, and their lowercased names become the "event" value. For activations and promo
 * updates, the source constant's name becomes the event name itself. One eagerly created instance
 * and its single params map serve all callers.
 */
package cards.digitalstar.digitalstarandroid.service;

import cards.digitalstar.digitalstarandroid.data.DataStorage;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.LoginEvent;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class StatisticService {

    /**
     * The instance is built when the class loads, so getInstance never returns null and every
     * caller shares the params map below.
     */
    private static StatisticService ourInstance = new StatisticService();

    public static StatisticService getInstance() {
        return ourInstance;
    }

    private StatisticService() {
    }

    /**
     * A single map is reused by every send method, and each clears it first. A send must therefore
     * finish passing the map to Flurry before another send starts filling it.
     */
    Map<String, String> params = new HashMap<>();

    public enum ClusterEvent {
        /**
         * Logged in lowercase as the "event" value of OPEN_CLUSTER, so DEEP_LINK becomes
         * "deep_link".
         */
        MAIN_SCREEN,
        PUSH_NOTIFICATION,
        URL_SCHEME,
        SIMILAR,
        LOCKED,
        DEEP_LINK
    }

    public enum OpenGameEvent {
        /**
         * Logged in lowercase as the "event" value of OPEN_GAME, so STORE_ID becomes "store_id".
         */
        URL_SCHEME,
        STORE_ID,
        URL
    }

    public enum BannerEvent {
        /**
         * Logged in lowercase as the "event" field of BANNER events, so OPEN_URL becomes
         * "open_url".
         */
        CLOSE,
        OPEN_CLUSTER,
        OPEN_OFFER,
        SHOW_BANNER,
        OPEN_URL
    }

    public enum OfferEvent {
        /**
         * Logged in lowercase as the "event" field of OPEN_OFFER, so OFFER_CLICK becomes
         * "offer_click".
         */
        PUSH_NOTIFICATION,
        URL_SCHEME,
        DEEP_LINK,
        OFFER_CLICK
    }

    public enum MenuEvent {
        /**
         * OPEN_MENU is also the event name, so opening the menu logs OPEN_MENU with event
         * "open_menu".
         */
        PROFILE,
        ABOUT,
        SUPPORT,
        OPEN_MENU
    }

    public enum ActivateOfferEvent {
        /**
         * Holds both sources (FROM_*) and outcomes, and sendActivationOfferEvent takes one of
         * each. Both parameters share this type, so the compiler cannot catch them being swapped.
         */
        FROM_CLUSTER,
        FROM_MAIN_SCREEN,
        FROM_BANNER,
        SUCCESSFULLY_ACTIVATION_OFFER,
        FAILURE_ACTIVATION_OFFER
    }

    public enum UpdatePromoEvent {
        /**
         * Mixes sources and results like ActivateOfferEvent, but sendUpdatePromoEvent takes the
         * source first, the reverse of sendActivationOfferEvent.
         */
        FROM_CLUSTER,
        FROM_MAIN_SCREEN,
        FROM_BANNER,
        SUCCESS_PROMO,
        SUCCESSFULLY_RECEIVED_PROMOCODE,
        FAILURE_RECEIVED_PROMOCODE
    }


    public void sendCategoryEvent(String categoryName) {
        params.clear();
        // The category name, not an id, is stored under the "category_id" key.
        params.put("category_id", categoryName);
        params.put("client_id", DataStorage.getClientId());
        params.put("advID", DataStorage.getAdvId());
        params.put("fpr", DataStorage.getFbId());
        FlurryAgent.logEvent("OPEN_CATEGORY", params);
        CustomEvent customEvent = new CustomEvent("OPEN_CATEGORY");
        customEvent.putCustomAttribute("category_id", categoryName);
        customEvent.putCustomAttribute("client_id", DataStorage.getClientId());
        customEvent.putCustomAttribute("advID", DataStorage.getAdvId());
        customEvent.putCustomAttribute("fpr", DataStorage.getFbId());
        Answers.getInstance().logCustom(customEvent);
    }

    public void sendBannerEvent(BannerEvent event, String bannerId, String clusterId, String offerId, String bannerUrl) {
        params.clear();
        params.put("event", event.name().toLowerCase());
        params.put("banner_id", bannerId);
        // Cluster and offer ids enter the Flurry map only when non-null, but the Answers event
        // below receives them unconditionally. banner_url is sent to Flurry only.
        if (clusterId != null) {
            params.put("cluster_id", clusterId);
        }
        if (offerId != null) {
            params.put("offer_id", offerId);
        }
        params.put("client_id", DataStorage.getClientId());
        params.put("banner_url", bannerUrl);
        params.put("advID", DataStorage.getAdvId());
        params.put("fpr", DataStorage.getFbId());
        FlurryAgent.logEvent("BANNER", params);
        CustomEvent customEvent = new CustomEvent("BANNER");
        customEvent.putCustomAttribute("event", event.name().toLowerCase());
        customEvent.putCustomAttribute("banner_id", bannerId);
        customEvent.putCustomAttribute("cluster_id", clusterId);
        customEvent.putCustomAttribute("offer_id", offerId);
        customEvent.putCustomAttribute("client_id", DataStorage.getClientId());
        customEvent.putCustomAttribute("advID", DataStorage.getAdvId());
        customEvent.putCustomAttribute("fpr", DataStorage.getFbId());
        Answers.getInstance().logCustom(customEvent);
    }

    public void sendPromoEvent(String offerId) {
        params.clear();
        // Every PROMO_PACK event carries the fixed event value "open_offer".
        params.put("event", "open_offer");
        params.put("offer_id", offerId);
        params.put("client_id", DataStorage.getClientId());
        params.put("advID", DataStorage.getAdvId());
        params.put("fpr", DataStorage.getFbId());
        FlurryAgent.logEvent("PROMO_PACK", params);
        CustomEvent customEvent = new CustomEvent("PROMO_PACK");
        customEvent.putCustomAttribute("event", "open_offer");
        customEvent.putCustomAttribute("offer_id", offerId);
        customEvent.putCustomAttribute("client_id", DataStorage.getClientId());
        customEvent.putCustomAttribute("advID", DataStorage.getAdvId());
        customEvent.putCustomAttribute("fpr", DataStorage.getFbId());
        Answers.getInstance().logCustom(customEvent);
    }

    /**
     * @param openType method for open cluster screen
     * @param id       cluster id
     */
    public void sendOpenClusterEvent(ClusterEvent openType, String id) {
        params.clear();
        // The open method, lowercased, is the event value, and the cluster id is passed through
        // exactly as given.
        params.put("event", openType.name().toLowerCase());
        params.put("cluster_id", id);
        params.put("client_id", DataStorage.getClientId());
        params.put("advID", DataStorage.getAdvId());
        params.put("fpr", DataStorage.getFbId());
        FlurryAgent.logEvent("OPEN_CLUSTER", params);
        CustomEvent customEvent = new CustomEvent("OPEN_CLUSTER");
        customEvent.putCustomAttribute("event", openType.name().toLowerCase());
        customEvent.putCustomAttribute("cluster_id", id);
        customEvent.putCustomAttribute("client_id", DataStorage.getClientId());
        customEvent.putCustomAttribute("advID", DataStorage.getAdvId());
        customEvent.putCustomAttribute("fpr", DataStorage.getFbId());
        Answers.getInstance().logCustom(customEvent);
    }

    /**
     * @param eventType method for open offer screen
     * @param offerId   offer id
     */
    public void sendOpenOfferEvent(OfferEvent eventType, String offerId) {
        params.clear();
        params.put("event", eventType.name().toLowerCase());
        params.put("offer_id", offerId);
        params.put("client_id", DataStorage.getClientId());
        params.put("advID", DataStorage.getAdvId());
        params.put("fpr", DataStorage.getFbId());
        FlurryAgent.logEvent("OPEN_OFFER", params);
        CustomEvent customEvent = new CustomEvent("OPEN_OFFER");
        customEvent.putCustomAttribute("event", eventType.name().toLowerCase());
        customEvent.putCustomAttribute("offer_id", offerId);
        customEvent.putCustomAttribute("client_id", DataStorage.getClientId());
        customEvent.putCustomAttribute("advID", DataStorage.getAdvId());
        customEvent.putCustomAttribute("fpr", DataStorage.getFbId());
        Answers.getInstance().logCustom(customEvent);
    }

    /**
     * @param event activation status
     * @param from  source of the activation, used as the event name
     * @param id    offer id
     */
    public void sendActivationOfferEvent(ActivateOfferEvent event, ActivateOfferEvent from, int id) {
        params.clear();
        params.put("event", event.name().toLowerCase());
        // Flurry parameters are strings, so the id is converted here, while Answers receives it as
        // a number below.
        params.put("offer_id", String.valueOf(id));
        params.put("client_id", DataStorage.getClientId());
        params.put("advID", DataStorage.getAdvId());
        params.put("fpr", DataStorage.getFbId());
        // The source, left uppercase, becomes the event name. For example, source FROM_BANNER with
        // outcome SUCCESSFULLY_ACTIVATION_OFFER and id 42 logs an event named FROM_BANNER with
        // event "successfully_activation_offer" and offer_id "42".
        FlurryAgent.logEvent(from.name(), params);
        CustomEvent customEvent = new CustomEvent(from.name());
        customEvent.putCustomAttribute("offer_id", id);
        customEvent.putCustomAttribute("event", event.name().toLowerCase());
        customEvent.putCustomAttribute("client_id", DataStorage.getClientId());
        customEvent.putCustomAttribute("advID", DataStorage.getAdvId());
        customEvent.putCustomAttribute("fpr", DataStorage.getFbId());
        Answers.getInstance().logCustom(customEvent);
    }

    /**
     * @param from   source of the update, used as the event name
     * @param event  update offer status
     * @param offerId offer id
     */
    public void sendUpdatePromoEvent(UpdatePromoEvent from, UpdatePromoEvent event, String offerId) {
        params.clear();
        params.put("event", event.name().toLowerCase());
        params.put("offer_id", offerId);
        params.put("client_id", DataStorage.getClientId());
        params.put("advID", DataStorage.getAdvId());
        params.put("fpr", DataStorage.getFbId());
        // The source name becomes the event name here too. FROM_CLUSTER, FROM_MAIN_SCREEN and
        // FROM_BANNER exist in both enums, so promo updates and activations share event names in
        // both services. For example, FROM_CLUSTER with SUCCESS_PROMO logs FROM_CLUSTER with event
        // "success_promo".
        FlurryAgent.logEvent(from.name(), params);
        CustomEvent customEvent = new CustomEvent(from.name());
        customEvent.putCustomAttribute("event", event.name().toLowerCase());
        customEvent.putCustomAttribute("offer_id", offerId);
        customEvent.putCustomAttribute("client_id", DataStorage.getClientId());
        customEvent.putCustomAttribute("advID", DataStorage.getAdvId());
        customEvent.putCustomAttribute("fpr", DataStorage.getFbId());
        Answers.getInstance().logCustom(customEvent);
    }

    /**
     * @param menuEvent open any menu item
     */
    public void sendOpenMenuEvent(MenuEvent menuEvent) {
        params.clear();
        params.put("event", menuEvent.name().toLowerCase());
        // Only the menu item and the three identity values are sent.
        params.put("client_id", DataStorage.getClientId());
        params.put("advID", DataStorage.getAdvId());
        params.put("fpr", DataStorage.getFbId());
        FlurryAgent.logEvent("OPEN_MENU", params);
        CustomEvent customEvent = new CustomEvent("OPEN_MENU");
        customEvent.putCustomAttribute("event", menuEvent.name().toLowerCase());
        customEvent.putCustomAttribute("client_id", DataStorage.getClientId());
        customEvent.putCustomAttribute("advID", DataStorage.getAdvId());
        customEvent.putCustomAttribute("fpr", DataStorage.getFbId());
        Answers.getInstance().logCustom(customEvent);
    }

    /**
     * @param openType   method used to open the game
     * @param openedStore true to log the store id as "store_id", otherwise as "store_id_game"
     */
    public void sendOpenGameEvent(OpenGameEvent openType, String clusterId, String schemeUrl, String idStore, boolean openedStore) {
        params.clear();
        params.put("event", openType.name().toLowerCase());
        params.put("client_id", DataStorage.getClientId());
        params.put("cluster_id", clusterId);
        params.put("advID", DataStorage.getAdvId());
        params.put("fpr", DataStorage.getFbId());
        // The scheme URL is recorded only when it is non-null and non-empty.
        if (schemeUrl != null && !schemeUrl.isEmpty()) {
            params.put("url_scheme", schemeUrl);
        }
        // openedStore only chooses the key: the same idStore is logged as "store_id" when true and
        // as "store_id_game" when false.
        if (openedStore) {
            params.put("store_id", idStore);
        } else {
            params.put("store_id_game", idStore);
        }
        FlurryAgent.logEvent("OPEN_GAME", params);
        CustomEvent customEvent = new CustomEvent("OPEN_GAME");
        customEvent.putCustomAttribute("event", openType.name().toLowerCase());
        customEvent.putCustomAttribute("client_id", DataStorage.getClientId());
        customEvent.putCustomAttribute("cluster_id", clusterId);
        customEvent.putCustomAttribute("advID", DataStorage.getAdvId());
        customEvent.putCustomAttribute("fpr", DataStorage.getFbId());
        if (schemeUrl != null && !schemeUrl.isEmpty()) {
            customEvent.putCustomAttribute("url_scheme", schemeUrl);
        }
        if (openedStore) {
            customEvent.putCustomAttribute("store_id", idStore);
        } else {
            customEvent.putCustomAttribute("store_id_game", idStore);
        }
        Answers.getInstance().logCustom(customEvent);
    }

    public void sendLoginEvent() {
        // Goes to Answers only and always records the method as Facebook and the outcome as
        // success; nothing is sent to Flurry.
        LoginEvent loginEvent = new LoginEvent();
        loginEvent.putMethod("Facebook");
        loginEvent.putSuccess(true);
        Answers.getInstance().logLogin(loginEvent);
    }
}
