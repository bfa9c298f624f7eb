/*
 * Drives MainActivity end to end on Robolectric against the AppRun rule's test server. It covers
 * first launch, the forced update dialog, search suggestions, category filtering, the drawer
 * catalogue with its own search, support feedback, drawer navigation and back handling. names
 * collects the cluster names shown under a view, and top returns the view of whichever fragment
 * currently fills frame_container, so assertions follow the list on screen. Most checks poll with
 * waitFor because loading and fragment changes finish asynchronously.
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

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cards.digitalstar.digitalstarandroid.AppRun;
import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.data.DataStorage;
import cards.digitalstar.digitalstarandroid.ui.fragments.ClustersFragment;
import cards.digitalstar.digitalstarandroid.ui.fragments.FilteredClusters;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final AppRun app = new AppRun();

    /**
     * Collects the text of every cluster_tv_name under root in the order find returns them. The
     * list equality check in aCategoryListsItsClusters therefore checks order as well.
     */
    private static List<String> names(View root) {
        List<String> names = new ArrayList<>();
        for (View name : find(root, R.id.cluster_tv_name)) {
            names.add(((TextView) name).getText().toString());
        }
        return names;
    }

    private static View top(MainActivity main) {
        // The fragment in frame_container changes as lists open and close, so it is looked up
        // again on every call rather than kept.
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
    }

    @Test
    public void startLoadsTheCatalogueIntoTheHomeTabs() {
        MainActivity main = app.launch();
        // A first launch is expected to go from the splash to CardActivity, mark the tutorial as
        // shown and send "app_first_start".
        assertEquals(CardActivity.class.getName(), app.afterSplash.getComponent().getClassName());
        assertTrue(DataStorage.isTutorialShown());
        assertTrue(app.server.clientById(DataStorage.getClientId()).events.contains("app_first_start"));
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        RecyclerView actions = (RecyclerView) main.findViewById(R.id.actions_recyclerview);
        // The actions list fills asynchronously, so the test polls until its adapter reports three
        // items.
        waitFor(() -> actions.getAdapter() != null && actions.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aNewerRequiredVersionPromptsForTheUpdate() {
        // A required version of "2.0" makes launch show the update dialog. Its positive button
        // starts an intent, and this test expects that intent to target MainActivity.
        app.server.setRequiredVersion("2.0");
        app.launch();
        waitFor(() -> dialog() != null);
        assertTrue(message(dialog()).startsWith("Пожалуйста, обновите приложение"));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void searchSuggestsKeywordsAndListsTheirClusters() {
        MainActivity main = app.launch();
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.main_toolbar);
        waitFor(() -> toolbar.getMenu().findItem(R.id.action_search) != null);
        MenuItemCompat.expandActionView(toolbar.getMenu().findItem(R.id.action_search));
        SearchView search = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.action_search));
        // The query is sent again on every poll, so the suggestion appears whenever the catalogue
        // has arrived. The test waits for exactly one found_text, "драконы".
        search.setQuery("др", false);
        waitFor(() -> {
            search.setQuery("дра", false);
            return find(top(main), R.id.found_text).size() == 1;
        });
        TextView suggestion = (TextView) find(top(main), R.id.found_text).get(0);
        assertEquals("драконы", suggestion.getText().toString());
        // Tapping the suggestion replaces the list with a FilteredClusters fragment showing only
        // Dragon Empire, and the search view is collapsed.
        suggestion.performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof FilteredClusters
                && names(top(main)).contains("Dragon Empire"));
        assertEquals(1, names(top(main)).size());
        assertTrue(!MenuItemCompat.isActionViewExpanded(toolbar.getMenu().findItem(R.id.action_search)));
    }

    @Test
    public void aCategoryListsItsClusters() {
        MainActivity main = app.launch();
        // The header opens CategoriesActivity titled "Все категории", and its list starts with
        // four rows.
        main.findViewById(R.id.header_menu).performClick();
        Intent categories = nextStarted();
        assertEquals("Все категории", categories.getStringExtra("title"));
        CategoriesActivity menu = app.open(CategoriesActivity.class, categories);
        ListView list = (ListView) menu.findViewById(R.id.categories_listView);
        assertEquals(4, list.getAdapter().getCount());
        // Clicking row 1 opens a group, so "Стратегии" then sits at position 3. Choosing it
        // finishes the menu, filters the main list to two clusters including Castle Siege, and
        // puts the category name in the header.
        shadowOf(list).performItemClick(1);
        AppRun.idle();
        assertEquals("Стратегии", ((cards.digitalstar.digitalstarandroid.custom.expandablelistview.data.BaseItem) list.getAdapter().getItem(3)).getName());
        shadowOf(list).performItemClick(3);
        assertTrue(menu.isFinishing());
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof FilteredClusters
                && names(top(main)).size() == 2);
        assertTrue(names(top(main)).contains("Castle Siege"));
        assertEquals("Стратегии", ((TextView) main.findViewById(R.id.header_menu)).getText().toString());

        // "Все игры" is Игры ("1") with its children "11" and "12", and not Музыка ("21").
        main.findViewById(R.id.header_menu).performClick();
        CategoriesActivity again = app.open(CategoriesActivity.class, nextStarted());
        ListView games = (ListView) again.findViewById(R.id.categories_listView);
        // Row 1 is clicked again to open the group, and row 2 then picks the whole group. The
        // expected names are compared as an ordered list.
        shadowOf(games).performItemClick(1);
        AppRun.idle();
        shadowOf(games).performItemClick(2);
        waitFor(() -> names(top(main)).equals(List.of("Dragon Empire", "Castle Siege", "Jump Rabbit", "Puzzle Garden")));
    }

    @Test
    public void theCatalogueFromTheDrawerListsClustersWithItsOwnSearch() {
        MainActivity main = app.launch();
        // The drawer catalogue is a ClustersFragment showing all six clusters. categoryOn reads
        // the category label shown on the named cluster's row.
        main.findViewById(R.id.menu_catalogue).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof ClustersFragment
                && names(top(main)).size() == 6);
        // Beat Box is under Музыка ("21"), whose parent is Приложения ("2"), not Аркады ("12").
        assertEquals("Приложения", AppRun.categoryOn(top(main), "Beat Box"));
        // This fragment has its own toolbar and search, apart from main_toolbar. "арк" yields one
        // suggestion, and clicking it narrows the list to Jump Rabbit and Puzzle Garden.
        Toolbar own = (Toolbar) top(main).findViewById(R.id.toolbar);
        waitFor(() -> own.getMenu().findItem(R.id.action_search) != null);
        SearchView search = (SearchView) MenuItemCompat.getActionView(own.getMenu().findItem(R.id.action_search));
        search.setQuery("арк", false);
        waitFor(() -> find(top(main), R.id.found_text).size() == 1);
        find(top(main), R.id.found_text).get(0).performClick();
        waitFor(() -> names(top(main)).size() == 2);
        assertTrue(names(top(main)).containsAll(List.of("Jump Rabbit", "Puzzle Garden")));
        // Back pops the catalogue fragment, and main_toolbar's search item must then be present
        // again.
        main.onBackPressed();
        waitFor(() -> main.getSupportFragmentManager().getBackStackEntryCount() == 0);
        waitFor(() -> ((Toolbar) main.findViewById(R.id.main_toolbar)).getMenu().findItem(R.id.action_search) != null);
    }

    @Test
    public void supportSendsFeedback() {
        MainActivity main = app.launch();
        main.findViewById(R.id.menu_support).performClick();
        // dialog returns the latest dialog. The poll waits until it is showing before the fields
        // are filled.
        waitFor(() -> dialog() != null && dialog().isShowing());
        ((EditText) dialog().findViewById(R.id.feedback_email)).setText("anna@example.com");
        ((EditText) dialog().findViewById(R.id.feedback_text)).setText("Бонус не пришёл");
        // Posting sends the body to the server and shows the feedback_sent toast.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> main.getString(R.string.feedback_sent).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Бонус не пришёл", app.server.feedback().get(0).get("body"));

        // The dialog is opened again and posted without the fields being touched, which must end
        // in the feedback_not_sent toast.
        main.findViewById(R.id.menu_support).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> main.getString(R.string.feedback_not_sent).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theDrawerOpensProfileAndAboutTheCard() {
        MainActivity main = app.launch();
        // nextStarted hands back started intents in order, so each click is checked against the
        // activity it launched.
        main.findViewById(R.id.menu_profile).performClick();
        assertEquals(ProfileActivity.class.getName(), nextStarted().getComponent().getClassName());
        main.findViewById(R.id.menu_about).performClick();
        assertEquals(CardActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backClosesTheOpenListBeforeAskingToExit() {
        MainActivity main = app.launch();
        main.findViewById(R.id.menu_catalogue).performClick();
        // Opening the catalogue adds one back-stack entry. The first back press only pops it. The
        // second press, with an empty stack, shows the exit_dialog message.
        waitFor(() -> main.getSupportFragmentManager().getBackStackEntryCount() == 1);
        main.onBackPressed();
        waitFor(() -> main.getSupportFragmentManager().getBackStackEntryCount() == 0);
        assertTrue(dialog() == null || !dialog().isShowing());
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_dialog), message(dialog()));
    }
}
