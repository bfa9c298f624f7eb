/*
 * Exercises NetworkDataProvider against the test server held by the AppRun rule. It covers
 * catalogue loading, version checks, offer activation, promo codes, the profile, feedback,
 * statistics and geo lookups. Each test gets a fresh Events recorder and the provider singleton
 * built from the Robolectric application. Most tests first load the catalogue so that DataStorage
 * holds a client id the server knows. Results are read from events the provider publishes, from
 * the server's recorded requests and per-client state, or from Realm and the cache.
 */
package cards.digitalstar.digitalstarandroid.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import cards.digitalstar.digitalstarandroid.AppRun;
import cards.digitalstar.digitalstarandroid.Events;
import cards.digitalstar.digitalstarandroid.data.DataStorage;
import cards.digitalstar.digitalstarandroid.events.DataLoadEvent;
import cards.digitalstar.digitalstarandroid.events.SimpleEvent;
import cards.digitalstar.digitalstarandroid.events.StatisticEvent;
import cards.digitalstar.digitalstarandroid.model.ActivationsOfferModel;
import cards.digitalstar.digitalstarandroid.model.Cluster;
import cards.digitalstar.digitalstarandroid.model.ClusterResult;
import cards.digitalstar.digitalstarandroid.model.Offer;
import cards.digitalstar.digitalstarandroid.utils.CacheUtils;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class NetworkDataProviderTest {
    @Rule
    public final AppRun app = new AppRun();
    /**
     * Records the events published during the test. await blocks until the named event appears,
     * and seen keeps every event for later contains checks.
     */
    private Events events;
    private NetworkDataProvider network;

    @Before
    public void start() {
        events = new Events();
        network = NetworkDataProvider.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Loads the catalogue the way an app start does and waits for success. Later calls rely on the
     * client id this leaves in DataStorage.
     */
    private void loadCatalogue() {
        network.requestClusters(true, "app_start");
        events.await(DataLoadEvent.CLUSTERS_DATA_LOADED_SUCCESS);
    }

    @Test
    public void requestClustersAuthenticatesAndStoresTheCatalogue() {
        loadCatalogue();
        String clientId = DataStorage.getClientId();
        // The first event the server records for the client is the trigger string passed to
        // requestClusters.
        assertEquals("app_start", app.server.clientById(clientId).events.get(0));
        // Six clusters are expected in Realm, and the cached catalogue is expected to list three
        // starter packs.
        assertEquals(6, Realm.getDefaultInstance().where(Cluster.class).findAll().size());
        assertEquals(3, CacheUtils.getClusters(RuntimeEnvironment.getApplication()).getStarterPacks().size());
        // The user cached after authentication carries the dsId the server assigned to this
        // client.
        assertEquals(Long.valueOf(app.server.clientById(clientId).dsId), CacheUtils.getUser(RuntimeEnvironment.getApplication()).getDsId());
        assertTrue(events.seen.contains(SimpleEvent.SHOW_BANNER_FULL));
        assertTrue(events.seen.contains(SimpleEvent.SHOW_PROMO));
        assertFalse(events.seen.contains(SimpleEvent.UPDATE_CLIENT));
    }

    @Test
    public void requestClustersWithTheServerDownFails() {
        // With the server stopped, requestClusters must report the fail event and never the
        // success event.
        app.server.stop();
        network.requestClusters(true, "app_start");
        events.await(DataLoadEvent.CLUSTERS_DATA_LOADED_FAIL);
        assertFalse(events.seen.contains(DataLoadEvent.CLUSTERS_DATA_LOADED_SUCCESS));
    }

    @Test
    public void aCatalogueThatKeepsFailingAuthenticatesOnceMoreAndStops() {
        loadCatalogue();
        app.server.setCatalogueDown(true);
        // Only requests made after this point are counted, so the first load's auth and catalogue
        // calls are left out of the slice below.
        int before = app.server.requests().size();
        network.requestClusters(true, "user_refresh");
        // runFor lets two seconds pass so that any retries can run. The expected result is exactly
        // two catalogue requests with one auth request, and nothing after that.
        AppRun.runFor(2000);
        List<String> calls = app.server.requests().subList(before, app.server.requests().size());
        assertEquals(2, calls.stream().filter(call -> call.contains("/getClustersList/")).count());
        assertEquals(1, calls.stream().filter(call -> call.endsWith("/auth")).count());
    }

    @Test
    public void aNewerRequiredVersionAsksForAnUpdate() {
        // A required version of 1.31.0 is expected to count as newer than the running app, so
        // UPDATE_CLIENT is published.
        app.server.setRequiredVersion("1.31.0");
        loadCatalogue();
        assertTrue(events.seen.contains(SimpleEvent.UPDATE_CLIENT));
    }

    @Test
    public void anOlderMajorWithAHigherMinorAsksForNoUpdate() {
        // "0.31" has a lower major and a higher minor part. Expecting no update means the major
        // part decides before the minor part is compared.
        app.server.setRequiredVersion("0.31");
        loadCatalogue();
        assertFalse(events.seen.contains(SimpleEvent.UPDATE_CLIENT));
    }

    @Test
    public void activateOfferThenAgainIsAlreadyActivated() {
        loadCatalogue();
        network.activateOffer(101);
        // These events are plain strings carrying the offer id. The repeat yields "already
        // activated 101", and the server keeps a single activation time for the offer.
        events.await("activated 101");
        network.activateOffer(101);
        events.await("already activated 101");
        assertEquals(1, app.server.clientById(DataStorage.getClientId()).activations.get(101).times.size());
    }

    @Test
    public void activateOfferWithTheServerDownIsNotActivated() {
        loadCatalogue();
        app.server.stop();
        network.activateOffer(101);
        // When the activation request cannot reach the server, CLUSTER_NOT_ACTIVATED is published.
        events.await(SimpleEvent.CLUSTER_NOT_ACTIVATED);
    }

    @Test
    public void activateOfferSyncAndTheTimerAfterIt() {
        loadCatalogue();
        // The first activation of offer 104 returns true and the repeat returns false.
        assertTrue(network.activateOfferSync(104));
        assertFalse(network.activateOfferSync(104));
        ClusterResult refreshed = network.refreshActivations("offer_activation");
        Offer offer = null;
        for (Offer each : refreshed.getOffers()) {
            if (each.getId() == 104) {
                offer = each;
            }
        }
        // After the refresh, offer 104 is expected to count down from 3600 seconds. The lower
        // bound of 3590 allows up to ten seconds to pass.
        assertTrue(offer.getTimeToActivate() > 3590 && offer.getTimeToActivate() <= 3600);
        assertEquals(1, refreshed.getMyOffers().getOffers().size());
    }

    @Test
    public void refreshPromoCodeGivesANewCodeEachTime() {
        loadCatalogue();
        // The log is cleared so that only Flurry entries from the calls below are matched.
        ShadowLog.clear();
        String first = network.refreshPromoCode(102).getPromoCode();
        String second = network.refreshPromoCode(102).getPromoCode();
        assertTrue(first.startsWith("DS"));
        // Each refresh returns a new code starting with "DS", and the server keeps only the latest
        // one. An unknown offer id yields null. A FROM_CLUSTER Flurry entry records the successful
        // fetch.
        assertFalse(first.equals(second));
        assertEquals(second, app.server.clientById(DataStorage.getClientId()).activations.get(102).promoCode);
        assertNull(network.refreshPromoCode(999));
        assertTrue(ShadowLog.getLogsForTag("Flurry").stream().anyMatch(log -> log.msg.startsWith("FROM_CLUSTER") && log.msg.contains("successfully_received_promocode")));
    }

    @Test
    public void updateUserProfileReachesTheServerAndAnEmptyEmailFails() {
        loadCatalogue();
        String clientId = DataStorage.getClientId();
        network.updateUserProfile(clientId, "anna@example.com", "Anna", "Petrova");
        events.await(DataLoadEvent.UPDATE_PROFILE_SUCCESS);
        assertEquals("Petrova", app.server.clientById(clientId).profile.get("surname"));
        // The same update with an empty email must end in UPDATE_PROFILE_FAIL.
        network.updateUserProfile(clientId, "", "Anna", "Petrova");
        events.await(DataLoadEvent.UPDATE_PROFILE_FAIL);
    }

    @Test
    public void postFeedbackIsSentOrNot() {
        loadCatalogue();
        network.postFeedback("anna@example.com", "Бонус", "Не пришёл бонус");
        events.await(SimpleEvent.MAIL_SEND);
        assertEquals("Не пришёл бонус", app.server.feedback().get(0).get("body"));
        // An empty body gives MAIL_NOT_SEND, and the server's feedback list stays at one entry, so
        // nothing was posted.
        network.postFeedback("anna@example.com", "Бонус", "");
        events.await(SimpleEvent.MAIL_NOT_SEND);
        assertEquals(1, app.server.feedback().size());
    }

    @Test
    public void sendEventIsRecorded() {
        loadCatalogue();
        network.sendEvent(StatisticEvent.USER_GOTO_PARTNER, DataStorage.getClientId(), 3);
        network.sendEvent(StatisticEvent.USER_GOTO_PARTNER_STORE, DataStorage.getClientId(), -1);
        // sendEvent publishes nothing to await, so the test polls the server until both events are
        // recorded.
        AppRun.waitFor(() -> app.server.statEvents().size() == 2);
        for (java.util.Map<String, String> event : app.server.statEvents()) {
            // The call with cluster id 3 arrives with clusterId "3". The call with -1 arrives with
            // no clusterId at all.
            assertEquals(event.get("event").equals("USER_GOTO_PARTNER") ? "3" : null, event.get("clusterId"));
        }
    }

    @Test
    public void callsWithNoScreen() {
        loadCatalogue();
        network.updateOffers();
        events.await(SimpleEvent.OFFER_UPDATED);
        network.activateOfferSync(110);
        ActivationsOfferModel activations = network.getActivations(110);
        assertEquals(1, activations.getActivations().size());
        assertTrue(activations.getTimeToActivate() > 1790);
        network.getGeoIp("8.8.8.8");
        AppRun.waitFor(() -> app.server.requests().contains("GET /geoip/8.8.8.8"));
    }
}
