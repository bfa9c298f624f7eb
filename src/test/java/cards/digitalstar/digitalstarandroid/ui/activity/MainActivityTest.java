package cards.digitalstar.digitalstarandroid.ui.activity;

import static cards.digitalstar.digitalstarandroid.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cards.digitalstar.digitalstarandroid.AppRun;
import cards.digitalstar.digitalstarandroid.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private AppRun app;

    @Before
    public void start() throws Exception {
        app = new AppRun();
    }

    @After
    public void stop() {
        app.close();
    }

    @Test
    public void startLoadsTheCatalogueIntoTheHomeTabs() {
        MainActivity main = app.launch();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        RecyclerView actions = (RecyclerView) main.findViewById(R.id.actions_recyclerview);
        waitFor(() -> actions.getAdapter() != null && actions.getAdapter().getItemCount() == 3);
        assertTrue(app.server.clientById(cards.digitalstar.digitalstarandroid.data.DataStorage.getClientId()) != null);
    }
}
