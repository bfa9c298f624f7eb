/*
 * Robolectric tests of the home screen's tabs: the actions list with its slider, the starter
 * packs, and the My Offers countdown. Each test launches MainActivity through the AppRun rule. It
 * finds a tab's view with tab(), polls with waitFor until the rows it needs are bound, and then
 * checks both the views and what the test server recorded for this client.
 */
package cards.digitalstar.digitalstarandroid.ui.fragments;

import static cards.digitalstar.digitalstarandroid.AppRun.dialog;
import static cards.digitalstar.digitalstarandroid.AppRun.find;
import static cards.digitalstar.digitalstarandroid.AppRun.message;
import static cards.digitalstar.digitalstarandroid.AppRun.nextStarted;
import static cards.digitalstar.digitalstarandroid.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cards.digitalstar.digitalstarandroid.AppRun;
import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.data.DataStorage;
import cards.digitalstar.digitalstarandroid.network.NetworkDataProvider;
import cards.digitalstar.digitalstarandroid.ui.activity.MainActivity;
import cards.digitalstar.digitalstarandroid.ui.activity.OfferActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    @Rule
    public final AppRun app = new AppRun();
    private MainActivity main;

    @Before
    public void start() {
        main = app.launch();
    }

    /**
     * The fragment in frame_container holds the tabs as child fragments. The helper returns the
     * view of the first child of the given type and fails the test if no such tab is attached.
     */
    private View tab(Class<? extends Fragment> type) {
        Fragment tabbed = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        for (Fragment fragment : tabbed.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /**
     * Calls the listener stored in SwipeRefreshLayout's private mListener field, as a finished
     * pull-down would, with no touch events faked.
     */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * Counts the "user_refresh" events the server logged for this client, reading them while
     * holding the server's lock.
     */
    private int refreshes() {
        synchronized (app.server) {
            return Collections.frequency(app.server.clientById(DataStorage.getClientId()).events, "user_refresh");
        }
    }

    /** Jump Rabbit's card: only the "popular" collection lists it. */
    private static TextView rabbit(View tab) {
        // Gives null until a row with that name is bound, so callers poll it with waitFor.
        for (View name : find(tab, R.id.cluster_tv_name)) {
            if (((TextView) name).getText().toString().equals("Jump Rabbit")) {
                return (TextView) name;
            }
        }
        return null;
    }

    @Test
    public void allActionsOpensAClusterAndRefreshes() throws Exception {
        View tab = tab(AllActionsFragment.class);
        // The row's clickable view is two levels above its name text. Clicking it must start
        // OfferActivity for cluster 3.
        waitFor(() -> rabbit(tab) != null);
        ((View) rabbit(tab).getParent().getParent()).performClick();
        Intent opened = nextStarted();
        assertEquals(OfferActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("current_cluster", -1));
        waitFor(() -> AppRun.categoryOn(tab, "Beat Box") != null);
        assertEquals("Приложения", AppRun.categoryOn(tab, "Beat Box"));

        // The start sends one "user_refresh" of its own: the pull must send one more.
        int before = refreshes();
        pullToRefresh((SwipeRefreshLayout) tab.findViewById(R.id.refresh_view));
        // The test waits for the count to rise above the value read before the pull, not for a
        // fixed number.
        waitFor(() -> refreshes() > before);
    }

    @Test
    public void starterPacksActivateOnceAndOfferThePartnerApp() {
        View tab = tab(StarterPackFragment.class);
        // Three starter packs each show a get button. Closing the intro card removes every
        // close_view and clears DataStorage's intro flag.
        waitFor(() -> find(tab, R.id.starter_get_button).size() == 3);
        find(tab, R.id.close_view).get(0).performClick();
        waitFor(() -> find(tab, R.id.close_view).isEmpty());
        assertTrue(!DataStorage.isIntroShow());

        // The second pack's button is kept now, so it can be clicked later, after offer 106 is
        // activated elsewhere and while the list is still unrefreshed.
        Button rabbitGet = (Button) find(tab, R.id.starter_get_button).get(1);
        ((Button) find(tab, R.id.starter_get_button).get(0)).performClick();
        waitFor(() -> dialog() != null && dialog().isShowing());
        assertEquals(main.getString(R.string.activiation_success), message(dialog()));
        // Activating the first pack, offer 104, gives one activation on the server. The dialog's
        // positive button then opens the partner's store page and sends USER_GOTO_PARTNER_STORE as
        // the first stat event.
        assertEquals(1, app.server.clientById(DataStorage.getClientId()).activations.get(104).times.size());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.castlesiege", AppRun.nextView().getDataString());
        waitFor(() -> !app.server.statEvents().isEmpty());
        assertEquals("USER_GOTO_PARTNER_STORE", app.server.statEvents().get(0).get("event"));

        // Activated elsewhere, with the list not yet refreshed: its "get" is refused.
        new Thread(() -> NetworkDataProvider.getInstance(main).activateOfferSync(106)).start();
        // activateOfferSync runs on a thread of its own. Waiting on the server makes sure 106 is
        // active before the kept button is clicked.
        waitFor(() -> app.server.clientById(DataStorage.getClientId()).activations.containsKey(106));
        rabbitGet.performClick();
        waitFor(() -> dialog() != null && dialog().isShowing() && message(dialog()).equals(main.getString(R.string.offer_activated)));
    }

    @Test
    public void theSliderStopsTurningWhenTheScreenCloses() throws Exception {
        View tab = tab(AllActionsFragment.class);
        // Position 0 of the actions list holds the slider. Its holder's private sliderTimer is set
        // while the slider is shown, and pausing, stopping and destroying the activity must set it
        // to null.
        waitFor(() -> ((RecyclerView) tab.findViewById(R.id.actions_recyclerview)).findViewHolderForAdapterPosition(0) != null);
        Object slider = ((RecyclerView) tab.findViewById(R.id.actions_recyclerview)).findViewHolderForAdapterPosition(0);
        Field timer = slider.getClass().getDeclaredField("sliderTimer");
        timer.setAccessible(true);
        assertTrue(timer.get(slider) != null);
        app.main.pause().stop().destroy();
        assertEquals(null, timer.get(slider));
    }

    @Test
    public void myOffersCountDownAndComeBack() {
        app.server.advanceSeconds(0);
        new Thread(() -> NetworkDataProvider.getInstance(main).activateOfferSync(105)).start();
        waitFor(() -> app.server.clientById(DataStorage.getClientId()).activations.containsKey(105));
        // The refresh makes My Offers list the just-activated offer 105 with its countdown shown.
        NetworkDataProvider.getInstance(main).requestClusters(true, "user_refresh");
        View tab = tab(MyOffersFragment.class);
        waitFor(() -> find(tab, R.id.timer_view).size() == 1 && find(tab, R.id.timer_view).get(0).getVisibility() == View.VISIBLE);
        TextView timer = (TextView) find(tab, R.id.timer_text).get(0);
        waitFor(() -> timer.getText().toString().startsWith("00:01"));
        // The count is read while the countdown is still running, so its end alone must add one.
        // The wait allows 2000 for the timer to hide and the get button to come back.
        int before = DataStorage.getNotyCount();
        waitFor(() -> find(tab, R.id.timer_view).get(0).getVisibility() != View.VISIBLE, 2000);
        assertEquals(View.VISIBLE, find(tab, R.id.offer_get_button).get(0).getVisibility());
        assertEquals(before + 1, DataStorage.getNotyCount());
        // The first tab's label ends with the new count in parentheses, for example "(3)" when
        // before is 2.
        TextView counter = (TextView) find(main.findViewById(R.id.tabs), R.id.tab_text).get(0);
        assertTrue(counter.getText().toString().endsWith("(" + (before + 1) + ")"));
    }
}
