/*
 * Launches the app before each test, then opens OfferActivity for a cluster id and works its offer
 * rows. It covers expanding rows, locked offers, similar clusters, activation dialogs, day
 * countdowns, activations from a banner, offers activated elsewhere, server failure and promo
 * codes. row finds an offer's row by its shown name and climbs to the view that holds the get
 * button, and get clicks that button. Results are checked through dialogs, the test server's
 * state, Flurry log lines, toasts, the clipboard and started intents.
 */
package cards.digitalstar.digitalstarandroid.ui.activity;

import static cards.digitalstar.digitalstarandroid.AppRun.dialog;
import static cards.digitalstar.digitalstarandroid.AppRun.find;
import static cards.digitalstar.digitalstarandroid.AppRun.message;
import static cards.digitalstar.digitalstarandroid.AppRun.nextStarted;
import static cards.digitalstar.digitalstarandroid.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cards.digitalstar.digitalstarandroid.AppRun;
import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.data.DataStorage;
import cards.digitalstar.digitalstarandroid.network.NetworkDataProvider;

@RunWith(RobolectricTestRunner.class)
public class OfferActivityTest {
    @Rule
    public final AppRun app = new AppRun();

    @Before
    public void start() {
        // The app is launched first so that the catalogue and client id exist before any offer
        // screen opens.
        app.launch();
    }

    /**
     * Sets current_cluster and waits until the recycler view shows at least one offer text, since
     * rows are bound asynchronously.
     */
    private OfferActivity cluster(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferActivity.class);
        intent.putExtra("current_cluster", id);
        OfferActivity screen = app.open(OfferActivity.class, intent);
        waitFor(() -> !find(screen.findViewById(R.id.offer_recycler_view), R.id.offer_text).isEmpty());
        return screen;
    }

    /** The row of an offer, found by the name it shows. */
    private static View row(OfferActivity screen, String name) {
        for (View text : find(screen.findViewById(R.id.offer_recycler_view), R.id.offer_text)) {
            if (((TextView) text).getText().toString().equals(name)) {
                View row = text;
                // Climbs parents from the text view until it reaches the get button itself or a
                // view containing one, and treats that view as the row. A name that is not listed
                // throws AssertionError instead of returning null.
                while (row.getId() != R.id.offer_get_button && find(row, R.id.offer_get_button).isEmpty()) {
                    row = (View) row.getParent();
                }
                return row;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    private static void get(OfferActivity screen, String offer) {
        find(row(screen, offer), R.id.offer_get_button).get(0).performClick();
    }

    @Test
    public void theClusterScreenShowsItsOffersAndSimilarClusters() {
        ShadowLog.clear();
        OfferActivity screen = cluster(1);
        assertEquals("Dragon Empire", ((TextView) screen.findViewById(R.id.offer_title)).getText().toString());
        assertEquals("Игры", ((TextView) screen.findViewById(R.id.cluster_category_tv)).getText().toString());
        assertEquals(3, find(screen.findViewById(R.id.offer_recycler_view), R.id.offer_text).size());

        View first = row(screen, "500 кристаллов");
        // Tapping the top layer shows the expanded layer. The row is looked up again inside the
        // poll so a rebound row is still found.
        find(first, R.id.top_layer).get(0).performClick();
        waitFor(() -> find(row(screen, "500 кристаллов"), R.id.expanded_layer).get(0).getVisibility() == View.VISIBLE);

        // A locked offer shows its locked header and a disabled get button. It also names the
        // cluster that unlocks it, here Castle Siege, which is bound asynchronously.
        View locked = row(screen, "Золотой дракон");
        assertEquals(View.VISIBLE, find(locked, R.id.locked_header).get(0).getVisibility());
        waitFor(() -> !find(locked, R.id.cluster_tv_name).isEmpty());
        assertEquals("Castle Siege", ((TextView) find(locked, R.id.cluster_tv_name).get(0)).getText().toString());
        assertTrue(!find(locked, R.id.offer_get_button).get(0).isEnabled());

        View similar = screen.findViewById(R.id.similar_rv);
        // Two similar clusters are expected. Clicking the first one's parent starts OfferActivity
        // for cluster 2 and logs OPEN_CLUSTER to Flurry with cluster_id=2.
        waitFor(() -> find(similar, R.id.cluster_item_root).size() == 2);
        ((View) find(similar, R.id.cluster_item_root).get(0).getParent()).performClick();
        assertEquals(2, nextStarted().getIntExtra("current_cluster", -1));
        assertTrue(ShadowLog.getLogsForTag("Flurry").stream().anyMatch(log -> log.msg.startsWith("OPEN_CLUSTER") && log.msg.contains("cluster_id=2")));
    }

    @Test
    public void anUnknownClusterClosesTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferActivity.class);
        intent.putExtra("current_cluster", 99);
        // Cluster 99 is not in the catalogue, so the screen is finishing straight after it opens.
        assertTrue(app.open(OfferActivity.class, intent).isFinishing());
    }

    @Test
    public void activatingOpensThePartnerApp() {
        OfferActivity screen = cluster(1);
        get(screen, "500 кристаллов");
        // A successful activation shows activiation_success, and the server records one activation
        // time for offer 101.
        waitFor(() -> dialog() != null && message(dialog()).equals(screen.getString(R.string.activiation_success)));
        assertEquals(1, app.server.clientById(DataStorage.getClientId()).activations.get(101).times.size());
        // The positive button opens the partner's Play Store page and records
        // USER_GOTO_PARTNER_STORE with clusterId "1".
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.dragonempire", AppRun.nextView().getDataString());
        waitFor(() -> app.server.statEvents().stream().anyMatch(e -> "USER_GOTO_PARTNER_STORE".equals(e.get("event")) && "1".equals(e.get("clusterId"))));

        OfferActivity rabbit = cluster(3);
        rabbit.findViewById(R.id.install_button).performClick();
        assertEquals("jumprabbit://open", AppRun.nextView().getDataString());
    }

    @Test
    public void aCountdownOfDaysShowsTheDays() {
        OfferActivity screen = cluster(4);
        get(screen, "Месяц премиума");
        waitFor(() -> dialog() != null && message(dialog()).equals(screen.getString(R.string.activiation_success)));
        TextView timer = (TextView) find(row(screen, "Месяц премиума"), R.id.timer_text).get(0);
        // The timer shows days, the localized day string, then hh:mm:ss. "10" followed by the day
        // string and " 23:59:" means just under eleven days remain right after activation.
        waitFor(() -> timer.getText().toString().startsWith("10" + screen.getString(R.string.day) + " 23:59:"));
    }

    @Test
    public void anActivationFromTheBannerIsCountedAsSuch() {
        ShadowLog.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferActivity.class);
        intent.putExtra("current_cluster", 2);
        // fromBanner marks the screen as opened from a banner, so the activation is logged to
        // Flurry with FROM_BANNER.
        intent.putExtra("fromBanner", true);
        OfferActivity screen = app.open(OfferActivity.class, intent);
        waitFor(() -> !find(screen.findViewById(R.id.offer_recycler_view), R.id.offer_text).isEmpty());
        get(screen, "Ускорение стройки");
        waitFor(() -> dialog() != null);
        assertTrue(ShadowLog.getLogsForTag("Flurry").stream().anyMatch(log -> log.msg.startsWith("FROM_BANNER") && log.msg.contains("successfully_activation_offer")));
    }

    @Test
    public void anOfferActivatedElsewhereShowsTheTimeLeft() {
        OfferActivity screen = cluster(2);
        // Offer 104 is activated on another thread and the catalogue refreshed until TimersStorage
        // holds its timer. Pressing get then shows feauture_bonus followed by the time left,
        // "(00:59:" for just under an hour.
        new Thread(() -> NetworkDataProvider.getInstance(screen).activateOfferSync(104)).start();
        waitFor(() -> app.server.clientById(DataStorage.getClientId()).activations.containsKey(104));
        NetworkDataProvider.getInstance(screen).requestClusters(true, "user_refresh");
        waitFor(() -> cards.digitalstar.digitalstarandroid.data.TimersStorage.timerHashMap.containsKey(104));
        get(screen, "Стартовый набор воина");
        waitFor(() -> dialog() != null && message(dialog()).startsWith(screen.getString(R.string.feauture_bonus) + "(00:59:"));
    }

    @Test
    public void activatingWithTheServerDownFails() {
        OfferActivity screen = cluster(1);
        // With the server stopped, the failed activation is expected to show the offer_activated
        // message.
        app.server.stop();
        get(screen, "500 кристаллов");
        waitFor(() -> dialog() != null && message(dialog()).equals(screen.getString(R.string.offer_activated)));
    }

    @Test
    public void aPromoCodeIsShownAndCopied() {
        OfferActivity screen = cluster(1);
        get(screen, "Промокод на героя");
        // The promo dialog fragment is added under the tag "tag". It must show the code the server
        // stored for offer 102, and copy_tv puts that code on the clipboard.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("tag") != null);
        DialogFragment promo = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("tag");
        String code = app.server.clientById(DataStorage.getClientId()).activations.get(102).promoCode;
        assertEquals(code, ((TextView) promo.getView().findViewById(R.id.promo_code_tv)).getText().toString());
        promo.getView().findViewById(R.id.copy_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // With the server down, asking again shows the network_exception toast, and the latest
        // dialog is not left showing.
        app.server.stop();
        get(screen, "Промокод на героя");
        waitFor(() -> screen.getString(R.string.network_exception).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
