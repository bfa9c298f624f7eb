/*
 * Robolectric tests of the screens reached from the main activity: the banner, an offer reached
 * through the banner, the profile's sign-in and sign-out, and the three-page card introduction.
 * The AppRun rule launches MainActivity before each test and provides a test server, whose client
 * records the tests read through DataStorage.getClientId(). The banner() helper opens a banner
 * screen, and tap() follows one link in it. Each banner test then reads the intent that the link
 * started with nextStarted().
 */
package cards.digitalstar.digitalstarandroid.ui.activity;

import static cards.digitalstar.digitalstarandroid.AppRun.dialog;
import static cards.digitalstar.digitalstarandroid.AppRun.message;
import static cards.digitalstar.digitalstarandroid.AppRun.nextStarted;
import static cards.digitalstar.digitalstarandroid.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.facebook.login.LoginManager;

import cards.digitalstar.digitalstarandroid.AppRun;
import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.data.DataStorage;
import cards.digitalstar.digitalstarandroid.custom.pageIndicator.CirclePageIndicator;

@RunWith(RobolectricTestRunner.class)
public class SideScreensTest {
    @Rule
    public final AppRun app = new AppRun();
    private MainActivity main;

    @Before
    public void start() {
        main = app.launch();
    }

    /**
     * MainActivity.mWebview is static and is not ready at launch, so the helper waits for it
     * first. The assertions check that this shared WebView now sits in the banner's
     * R.id.root_banner view and has loaded /banner/1 from the test server.
     */
    private BannerActivity banner() {
        waitFor(() -> MainActivity.mWebview != null);
        BannerActivity banner = app.open(BannerActivity.class, new Intent(main, BannerActivity.class));
        assertTrue(((View) MainActivity.mWebview.getParent()).getId() == R.id.root_banner);
        assertEquals(app.server.baseUrl() + "/banner/1", shadowOf(MainActivity.mWebview).getLastLoadedUrl());
        return banner;
    }

    private static void tap(BannerActivity banner, String url) {
        WebView web = MainActivity.mWebview;
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        AppRun.idle();
        assertTrue(banner.isFinishing());
    }

    @Test
    public void theBannerOpensAClusterAnOfferOrAPageAndCloses() {
        String page = app.server.baseUrl() + "/banner/1";
        // A link back to the banner page with a cluster query opens a cluster screen: cluster=2
        // arrives as the extra current_cluster 2, with fromBanner set.
        tap(banner(), page + "?cluster=2");
        Intent cluster = nextStarted();
        assertEquals(2, cluster.getIntExtra("current_cluster", -1));
        assertTrue(cluster.getBooleanExtra("fromBanner", false));
        // Further query parameters such as utm_source don't stop the cluster number from being
        // read.
        tap(banner(), page + "?cluster=3&utm_source=banner");
        assertEquals(3, nextStarted().getIntExtra("current_cluster", -1));

        // A link to any other address is handed on as an intent whose data is that URL.
        tap(banner(), "https://digitalstar.example/news");
        assertEquals("https://digitalstar.example/news", nextStarted().getDataString());

        // This link starts nothing; tap's own check that the banner finishes is the whole test.
        tap(banner(), "cmd://close");
    }

    @Test
    public void theBannersOfferLinkActivatesTheOffer() {
        // A link with offer=105 starts an offer screen. Opening that intent must show the success
        // dialog, and the server must record exactly one activation time for offer 105.
        tap(banner(), app.server.baseUrl() + "/banner/1?offer=105");
        OfferActivity screen = app.open(OfferActivity.class, nextStarted());
        waitFor(() -> dialog() != null && message(dialog()).equals(screen.getString(R.string.activiation_success)));
        assertEquals(1, app.server.clientById(DataStorage.getClientId()).activations.get(105).times.size());
    }

    @Test
    public void theProfileShowsTheCardAndSignsInAndOut() {
        ProfileActivity profile = app.open(ProfileActivity.class, new Intent(main, ProfileActivity.class));
        String card = String.valueOf(app.server.clientById(DataStorage.getClientId()).dsId);
        assertEquals(card, ((TextView) profile.findViewById(R.id.card_number_tv)).getText().toString());

        profile.findViewById(R.id.fb_login1).performClick();
        AppRun.idle();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.not_auth_layer).getVisibility());

        LoginManager.getInstance().setSignInUser("Anna Petrova", "anna@example.com");
        profile.findViewById(R.id.fb_login1).performClick();
        // Once a user is set, the click signs in. The wait ends when the server's profile gains an
        // email, and the surname "Petrova" must have been split from the full name.
        waitFor(() -> app.server.clientById(DataStorage.getClientId()).profile.containsKey("email"));
        assertEquals("Petrova", app.server.clientById(DataStorage.getClientId()).profile.get("surname"));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.auth_complete_layer).getVisibility());
        assertEquals("anna@example.com", ((TextView) profile.findViewById(R.id.email_tv)).getText().toString());

        // Signing out shows the not-signed-in layer again and keeps the same card number.
        profile.findViewById(R.id.fb_logout).performClick();
        AppRun.idle();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.not_auth_layer).getVisibility());
        assertEquals(card, ((TextView) profile.findViewById(R.id.card_number_tv)).getText().toString());
    }

    @Test
    public void aboutTheCardHasThreePages() throws Exception {
        CardActivity card = app.open(CardActivity.class, new Intent(main, CardActivity.class));
        ViewPager pager = (ViewPager) card.findViewById(R.id.pager_introduction);
        // CirclePageIndicator keeps its page in the private field currentPage, which is read by
        // reflection to check that the dots follow the pager.
        Field dot = CirclePageIndicator.class.getDeclaredField("currentPage");
        dot.setAccessible(true);
        View indicator = card.findViewById(R.id.circle_page_indicator);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.INVISIBLE, card.findViewById(R.id.previous).getVisibility());
        card.findViewById(R.id.next).performClick();
        // Each click is followed by runFor(500) before anything is read, so the pager has settled
        // on its new page.
        AppRun.runFor(500);
        card.findViewById(R.id.next).performClick();
        AppRun.runFor(500);
        // Two clicks from page 0 reach page 2, the last of 3, where next is hidden. Going back to
        // page 1 shows next again.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, dot.get(indicator));
        assertEquals(View.INVISIBLE, card.findViewById(R.id.next).getVisibility());
        card.findViewById(R.id.previous).performClick();
        AppRun.runFor(500);
        assertEquals(1, dot.get(indicator));
        assertEquals(View.VISIBLE, card.findViewById(R.id.next).getVisibility());
    }
}
