package cards.digitalstar.digitalstarandroid.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.events.OpenBannerEvent;
import cards.digitalstar.digitalstarandroid.model.Banner;
import cards.digitalstar.digitalstarandroid.model.ClusterResult;
import cards.digitalstar.digitalstarandroid.service.StatisticService;
import cards.digitalstar.digitalstarandroid.utils.CacheUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.greenrobot.eventbus.EventBus;

public class BannerActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance and readable without a reference to the activity.
     */
    public static boolean running = false;
    @BindView(R.id.root_banner)
    RelativeLayout root;

    String bannerUrl;
    Banner banner;
    FirebaseAnalytics firebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
        ButterKnife.bind(this);

        bannerUrl = getIntent().getStringExtra("bannerUrl");

        // Clearing root first leaves the WebView as its only child.
        root.removeAllViews();
        // The WebView is shared with MainActivity rather than created here, so the settings and
        // client set in init stay on it after this activity closes.
        final WebView webView = MainActivity.mWebview;
        if (webView == null) {
            finish();
            running = false;
        } else {
            webView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            try {

                // A view can have only one parent, so adding it to root while it is still attached
                // elsewhere would throw IllegalStateException.
                ViewGroup parentViewGroup = (ViewGroup) webView.getParent();
                if (parentViewGroup != null) {
                    parentViewGroup.removeView(webView);
                }

                root.addView(webView);

            } catch (Exception e) {
                e.printStackTrace();
            }
            init();
        }
    }

    private void init() {

        // When no clusters are cached, banner stays null and every StatisticService call below is
        // skipped, though the Firebase events are still logged.
        ClusterResult res = CacheUtils.getClusters(getApplicationContext());
        if(res != null){
            banner = res.getBanner();
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());

        MainActivity.mWebview.getSettings().setJavaScriptEnabled(true);
        MainActivity.mWebview.getSettings().setUseWideViewPort(true);
        // A transparent background lets the layout behind the page show through.
        MainActivity.mWebview.setBackgroundColor(Color.TRANSPARENT);
        MainActivity.mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (banner != null)
                    StatisticService.getInstance().sendBannerEvent(StatisticService.BannerEvent.SHOW_BANNER, banner.getId(), null, null, banner.getUrl());

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {


                if (urlNewString.startsWith("cmd://")) {
                    sendStatistic(BannerEvent.HIDE, urlNewString);
                    if (banner != null)
                        StatisticService.getInstance().sendBannerEvent(StatisticService.BannerEvent.CLOSE, banner.getId(), null, null, banner.getUrl());
                    onBackPressed();

                } else {

                    String[] params = urlNewString.split("\\?");
                    if (params.length > 1 && (urlNewString.contains("cluster") || urlNewString.contains("offer"))) {
                        // Splitting at '&' too leaves the id alone when more parameters follow it.
                        if (params[1].contains("cluster")) {
                            // Continuing the example, "cluster=42&x=1" splits into
                            // ["cluster","42","x","1"], so container[1] is "42". When the query
                            // names both, cluster is checked first and wins.
                            String[] container = params[1].split("[=&]");
                            if (container.length > 1) {
                                sendStatistic(BannerEvent.OPEN_CLUSTER, urlNewString);
                                // postSticky keeps the last event of this type, so a subscriber
                                // that registers later still receives it. Long.valueOf throws
                                // NumberFormatException on a value that is not numeric.
                                EventBus.getDefault().postSticky(new OpenBannerEvent(BannerEvent.OPEN_CLUSTER, Long.valueOf(container[1])));
                                if (banner != null)
                                    StatisticService.getInstance().sendBannerEvent(StatisticService.BannerEvent.OPEN_CLUSTER, banner.getId(), String.valueOf(container[1]), null, banner.getUrl());
                            }
                        } else if (params[1].contains("offer")) {
                            String[] container = params[1].split("[=&]");
                            if (container.length > 1) {
                                sendStatistic(BannerEvent.OPEN_OFFER, urlNewString);
                                EventBus.getDefault().postSticky(new OpenBannerEvent(BannerEvent.OPEN_OFFER, Long.valueOf(container[1])));
                                if (banner != null)
                                    StatisticService.getInstance().sendBannerEvent(StatisticService.BannerEvent.OPEN_OFFER, banner.getId(), null, String.valueOf(container[1]), banner.getUrl());
                            }
                        }
                    } else {
                        // Reached when the url has no query or mentions neither cluster nor offer.
                        // A url that passes that test but whose query names neither does nothing
                        // and just goes back.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlNewString));
                        if (banner != null)
                            StatisticService.getInstance().sendBannerEvent(StatisticService.BannerEvent.OPEN_URL, banner.getId(), null, null, banner.getUrl());
                        startActivity(browserIntent);
                    }
                    // Every non-cmd link closes the banner once it has been handled.
                    onBackPressed();
                }

                // Every link is handled above, so the WebView does not load it too.
                return true;
            }
        });
    }

    /**
     * Logs a banner_pressed Firebase event with the event name and the full url. It is used for
     * HIDE and the two open cases, not for external links.
     */
    private void sendStatistic(BannerEvent type, String url) {

        Bundle params = new Bundle();
        params.putString("type", type.name());
        params.putString("url", url);
        firebaseAnalytics.logEvent("banner_pressed", params);

    }

    @Override
    protected void onStart() {
        super.onStart();
        running = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        running = false;
    }


    /**
     * Click types for Firebase and OpenBannerEvent. This enum is separate from
     * StatisticService.BannerEvent, which the statistics calls use.
     */
    public enum BannerEvent {
        HIDE,
        OPEN_OFFER,
        OPEN_CLUSTER

    }
}
