/*
 * Shows one cluster's offers, with an optional ad row, its header images and category name, and a
 * row of similar clusters; the install button shows an ad before opening the cluster's app, Play
 * Store page or URL. onCreate binds views, opens Realm and sets up the AdMob wrapper, Unity Ads
 * listener and interstitial. Then init reads the intent extras and fillData builds mapClusters
 * from the cache, finishing the screen if the requested id is absent. filterData fills the lists
 * and sets the cluster field, which openGame and the activation dialog read afterwards. EventBus
 * handlers, registered between onStart and onStop, show promo-code progress, activation dialogs
 * and timers.
 */
package cards.digitalstar.digitalstarandroid.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.adapter.OfferAdapter;
import cards.digitalstar.digitalstarandroid.adapter.SimilarClusterAdapter;
import cards.digitalstar.digitalstarandroid.data.DataStorage;
import cards.digitalstar.digitalstarandroid.data.TimersStorage;
import cards.digitalstar.digitalstarandroid.events.ActivateClusterEvent;
import cards.digitalstar.digitalstarandroid.events.ClusterAlreadyActivatedEvent;
import cards.digitalstar.digitalstarandroid.events.ProgressBarEvent;
import cards.digitalstar.digitalstarandroid.events.PromoCodeEvent;
import cards.digitalstar.digitalstarandroid.events.SimpleEvent;
import cards.digitalstar.digitalstarandroid.events.StatisticEvent;
import cards.digitalstar.digitalstarandroid.listener.RecyclerOnClickListener;
import cards.digitalstar.digitalstarandroid.model.Category;
import cards.digitalstar.digitalstarandroid.model.Cluster;
import cards.digitalstar.digitalstarandroid.model.ClusterResult;
import cards.digitalstar.digitalstarandroid.model.Offer;
import cards.digitalstar.digitalstarandroid.network.NetworkDataProvider;
import cards.digitalstar.digitalstarandroid.service.StatisticService;
import cards.digitalstar.digitalstarandroid.ui.dialog.PromoCodeDialog;
import cards.digitalstar.digitalstarandroid.utils.CacheUtils;
import cards.digitalstar.digitalstarandroid.utils.HelperUtils;
import cards.digitalstar.digitalstarandroid.utils.PicassoCache;
import cards.digitalstar.digitalstarandroid.utils.ScreenUtils;

import com.clockbyte.admobadapter.expressads.AdmobExpressRecyclerAdapterWrapper;
import com.clockbyte.admobadapter.expressads.NativeExpressAdViewHolder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mopub.common.MoPub;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfferActivity extends BaseActivity implements RecyclerOnClickListener, IUnityAdsListener {
  /**
   * Intent extra key for the index of an offer row to expand automatically after loading. The
   * default of -1 means none.
   */
  public static final String OFFER_TO_ACTIVATE = "offer_to_activate";


  /**
   * Wraps offerAdapter so that AdMob native express ads appear inside the offer list. filterData
   * installs this wrapper, not offerAdapter, as the recycler's adapter.
   */
  AdmobExpressRecyclerAdapterWrapper adapterWrapper;

  @BindView(R.id.offer_recycler_view)
  RecyclerView offerRecyclerView;

  @BindView(R.id.similar_rv)
  RecyclerView similarRecyclerView;

  @BindView(R.id.similar_tv)
  TextView similarTv;

  @BindView(R.id.install_button)
  FloatingActionButton installButton;
  @BindView(R.id.ivImage)
  ImageView topImg;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.cluster_category_img)
  ImageView clusterCatImg;
  @Nullable
  @BindView(R.id.main_appbar)
  AppBarLayout appBarLayout;

  @BindView(R.id.cluster_category_tv)
  TextView clusterTextView;
  @Nullable
  @BindView(R.id.main_collapsing)
  CollapsingToolbarLayout mainCollapsing;
  @Nullable
  @BindView(R.id.offer_title)
  TextView offerTitle;

  @Nullable
  @BindView(R.id.cat_layer)
  LinearLayout catLayer;

  @Nullable
  @BindView(R.id.scroll)
  NestedScrollView nestedScrollView;

  @Nullable
  @BindView(R.id.offer_coordinator)
  CoordinatorLayout coordinatorLayout;

  private Cluster cluster;

  /**
   * Read from the "current_cluster" extra, with -1 when the extra is missing; fillData finishes
   * the screen when no cached cluster has this id.
   */
  private Integer clusterId;
  private ProgressDialog pd;
  private SimilarClusterAdapter clusterAdapter;


  /**
   * init overwrites this from the "root" extra, defaulting to true there. It decides how far
   * getNameCluster climbs the category tree.
   */
  boolean rootCategory = false;
  boolean fromBanner = false;
  int offerToActivate = -1;
  int lastPosition = -1;
  /**
   * Shared with offerAdapter through setOffers. filterData and updateOfferList clear and refill
   * it, and in rotations 0 and 180 the first entry is an ad placeholder.
   */
  private List<Offer> offersList = new ArrayList<>();
  private List<Cluster> similarClusters = new ArrayList<>();

  private String clusterName = "";
  private boolean activate = false;

  private OfferAdapter offerAdapter;
  private LinearLayoutManager linearLayoutManager;

  /**
   * Keyed by cluster id and rebuilt from the cached ClusterResult by fillData and updateOfferList.
   */
  private HashMap<Integer, Cluster> mapClusters = new HashMap<>();

  FirebaseAnalytics firebaseAnalytics;
  Realm realm;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_offer);
    // Binding must follow setContentView so the views exist when ButterKnife looks them up.
    ButterKnife.bind(this);

    // This Realm instance is queried by updateOfferList and filterData and is closed in onDestroy.
    realm = Realm.getDefaultInstance();

    // Each ad view goes into a CardView together with a red "Ad is loading..." label. Because the
    // ad is added second, it draws over the label once it has content.
    adapterWrapper = new AdmobExpressRecyclerAdapterWrapper(this, "ca-app-pub-0000000000000000/0000000001") {
      @Override
      protected ViewGroup wrapAdView(final NativeExpressAdViewHolder adViewHolder, ViewGroup parent, int viewType) {
        final NativeExpressAdView adView = adViewHolder.getAdView();
        final RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        );
        CardView cardView = new CardView(getApplicationContext());
        cardView.setLayoutParams(lp);
        TextView textView = new TextView(getApplicationContext());
        textView.setLayoutParams(lp);
        textView.setText("Ad is loading...");
        textView.setTextColor(Color.RED);
        cardView.addView(textView);
        cardView.addView(adView);
        return cardView;
      }
    };
    MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
    // Every finish state, including skipped and error, leads to openGame. This anonymous listener,
    // not the activity itself, is the one passed to setListener here and again in onResume, so
    // the screen on top owns it; onDestroy lets go of it.
    unityAdsListener = new IUnityAdsListener() {
      @Override
      public void onUnityAdsReady(String s) {

      }

      @Override
      public void onUnityAdsStart(String s) {

      }

      @Override
      public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        openGame();
      }

      @Override
      public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

      }
    };
    UnityAds.setListener(unityAdsListener);
    // init needs the bound views and the open Realm, so it runs after both. pd and interstitialAd
    // are created only after it returns.
    init();
    pd = new ProgressDialog(this);
    pd.setCancelable(false);
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
    // Closing the interstitial loads the next one and then opens the game, so a shown AdMob ad
    // always ends in openGame.
    interstitialAd.setAdListener(new AdListener() {
      @Override
      public void onAdClosed() {

        requestNewInterstitial();
        openGame();
      }
    });
    // The first load starts here. Until it completes, isLoaded is false and userClickedToWatchAd
    // opens the game without an ad.
    requestNewInterstitial();
  }



  InterstitialAd interstitialAd;
  private IUnityAdsListener unityAdsListener;

  /**
   * These callbacks on the activity mirror the anonymous listener: only the finish callback does
   * anything, and it calls openGame.
   */
  @Override
  public void onUnityAdsReady(String s) {

  }

  @Override
  public void onUnityAdsStart(String s) {

  }

  @Override
  public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
    openGame();
  }

  @Override
  public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

  }

  /**
   * Unregistering here pairs with registering in onStart, so the handlers below run only while the
   * screen is visible.
   */
  @Override
  protected void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // On registration, EventBus delivers the latest sticky event of each subscribed type, so
    // activation results posted while this screen was stopped still arrive.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    UnityAds.setListener(unityAdsListener);
  }

  @Override
  public void onRestart() {
    super.onRestart();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }


  @SuppressWarnings("deprecation")
  private void requestNewInterstitial() {
    AdRequest adRequest = new AdRequest.Builder().build();
    interstitialAd.loadAd(adRequest);
  }

  /**
   * The ad network comes from the cached clusters' getShowAdvertisment value. "admob" shows the
   * interstitial and "unity" shows Unity Ads, each only if ready; any other value opens the game
   * directly. When an ad is shown, openGame runs later from that ad's close or finish callback.
   * When it isn't ready, openGame runs at once.
   */
  private void userClickedToWatchAd(){
    switch (CacheUtils.getClusters(getApplicationContext()).getShowAdvertisment()){
      case "admob":
        if (interstitialAd.isLoaded()) {
          interstitialAd.show();
          Log.d("Ads", "admob in");
        }else {
          openGame();
        }
        break;

      case "unity":
        if (UnityAds.isReady()) {
          UnityAds.show(this);
          Log.d("Ads", "unity in");
        }else {
          openGame();
        }

        break;
      default:
        openGame();


        break;
    }
  }

  private void init() {
    setSupportActionBar(toolbar);
    // getSupportActionBar is non-null right after setSupportActionBar with a toolbar.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    if (Build.VERSION.SDK_INT >= 21) {
      getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
    }
    firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });
    clusterId = getIntent().getIntExtra("current_cluster", -1);
    offerToActivate = getIntent().getIntExtra(OFFER_TO_ACTIVATE, -1);
    fromBanner = getIntent().getBooleanExtra("fromBanner", false);
    // Note the default of true here, while the field itself starts as false.
    rootCategory = getIntent().getBooleanExtra("root", true);
    activate = getIntent().getBooleanExtra("activate", false);
    // When activation is requested, a cluster request is started first, but fillData below still
    // works from the cached data.
    if (activate) {
      NetworkDataProvider.getInstance(getApplicationContext()).requestClusters(true, "user_refresh");
    }
    // fillData may call finish, but finish does not stop this method, so the open-cluster
    // statistics below are still sent.
    fillData();
    //опен кластер
    HelperUtils.sendStatistic(firebaseAnalytics, StatisticEvent.USER_OPEN_CLUSTER, String.valueOf(clusterId));
    StatisticService.getInstance().sendOpenClusterEvent(StatisticService.ClusterEvent.MAIN_SCREEN, String.valueOf(clusterId));
  }


  private void fillData() {
    List<Cluster> localClusters = CacheUtils.getClusters(getApplicationContext()).getClusters();
    if (localClusters != null) {
      for (int i = 0; i < localClusters.size(); i++) {
        mapClusters.put(localClusters.get(i).getId(), localClusters.get(i));
      }
    }
    // An unknown cluster id ends the screen before any adapter is created, so offerAdapter and
    // clusterAdapter stay null in that case.
    if (!mapClusters.containsKey(clusterId)) {
      finish();
      return;
    }
    offerAdapter = new OfferAdapter(offersList, mapClusters, getApplicationContext(),0);
    linearLayoutManager = new LinearLayoutManager(getApplicationContext());
    offerRecyclerView.setLayoutManager(linearLayoutManager);
    offerAdapter.setOnItemClickListener(this);
    // Tapping a locked offer opens another OfferActivity with request code 5001. When that screen
    // returns, onActivityResult reloads the list through updateOfferList.
    offerAdapter.setLockedClickListener(new RecyclerOnClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        Intent intent = new Intent(OfferActivity.this, OfferActivity.class);
        int id = mapClusters.get(position).getId();
        if (id > 0) {
          StatisticService.getInstance().sendOpenClusterEvent(StatisticService.ClusterEvent.LOCKED, String.valueOf(id));
          intent.putExtra("current_cluster", id);
          // root is true when the similar-cluster adapter has no id list, the same rule
          // openActivity uses.
          boolean root = clusterAdapter.getIdCluster() != null && clusterAdapter.getIdCluster().size() != 0 ? false : true;
          intent.putExtra("root", root);
          startActivityForResult(intent, 5001);
        }
      }
    });
    // Ads start at index 0 and are limited to one, so the wrapper adds a single ad at the top of
    // the offers.
    adapterWrapper.setAdapter(offerAdapter);
    adapterWrapper.setFirstAdIndex(0);
    adapterWrapper.setLimitOfAds(1);
    // A change duration of 0 makes item change animations instant when rows are updated.
    offerRecyclerView.getItemAnimator().setChangeDuration(0);
    offerRecyclerView.setHasFixedSize(true);
    offerRecyclerView.setNestedScrollingEnabled(false);
    clusterAdapter = new SimilarClusterAdapter(similarClusters, getApplicationContext(),0);
    clusterAdapter.setOnItemClickListener(new RecyclerOnClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        openActivity(position);
        StatisticService.getInstance().sendOpenClusterEvent(StatisticService.ClusterEvent.SIMILAR,
            String.valueOf(similarClusters.get(position).getId()));
      }
    });
    similarRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
    similarRecyclerView.setAdapter(clusterAdapter);
    clusterAdapter.notifyDataSetChanged();
    // filterData runs last because it needs both adapters and both recyclers configured.
    filterData(mapClusters, clusterId);
  }

  private void openActivity(int position) {
    Intent intent;
    if (isTablet()) {
      intent = new Intent(this, OfferActivity.class);
    } else {
      intent = new Intent(this, OfferActivity.class);
    }
    // Only positive cluster ids open a screen; taps on items with id 0 or less do nothing.
    int id = clusterAdapter.getClusters().get(position).getId();
    if (id > 0) {
      intent.putExtra("current_cluster", id);
      boolean root = false;
      if (clusterAdapter.getIdCluster() == null || clusterAdapter.getIdCluster().size() == 0) {
        root = true;
      }

      intent.putExtra("root", root);
      startActivity(intent);
    }
  }

  private boolean isTablet() {
    return getResources().getBoolean(R.bool.isTablet);
  }

  /**
   * Finds the category with this id, and while its image is empty, walks up parentId links,
   * keeping the first ancestor with a non-empty image. For example, if "7" has no image, its
   * parent "3" has none, and "3"'s parent "1" has one, "1"'s image is returned after two steps. An
   * unknown id leaves image and parentId null, so each pass matches nothing and null is returned.
   */
  private String getIconCluster(String id) {
    Category res = new Category();

    res.setId(id);
    //поиск категории если категория - содравно все ок нет верни род категорию
    //запускаем цепочку вернулась - записываем если нет котегории - запускаем снова
    List<Category> categories = CacheUtils.getClusters(getApplicationContext()).getCategories();
    if (categories != null) {
      for (int i = 0; i < categories.size(); i++) {
        if (categories.get(i).getId().equals(id)) {
          res.setImage(categories.get(i).getImage());
          res.setName(categories.get(i).getName());
          res.setParentId(categories.get(i).getParentId());
          break;
        }
      }
      int steps = 0;
      // The walk is capped at 10 parent steps, so a long or cyclic parent chain still ends.
      while (steps < 10) {
        steps++;
        if (res.getImage() == null || res.getImage().isEmpty()) {
          for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getId().equals(res.getParentId())) {
              res.setImage(categories.get(i).getImage());
              res.setParentId(categories.get(i).getParentId());
              break;
            }
          }
        } else {
          break;
        }
      }
      return res.getImage();
    } else return null;
  }

  /**
   * Sets clusterName by recursing up parentId links. In root mode it climbs to the category whose
   * parentId is "0" and takes that category's name. Otherwise it stops at the first category with
   * a non-empty container name. Example in root mode: "12" has parent "4", and "4" has parent "0",
   * so the result is the name of "4". An id not found leaves clusterName unchanged.
   */
  private void getNameCluster(String id) {
    //добыча имени
    List<Category> categories = CacheUtils.getClusters(getApplicationContext()).getCategories();
    if (categories != null) {
      for (int i = 0; i < categories.size(); i++) {
        if (categories.get(i).getId().equals(id)) {
          Category category = categories.get(i);
          if (rootCategory) {
            if (category.getParentId().equals("0")) {
              clusterName = category.getName();
            } else {
              getNameCluster(category.getParentId());
            }
          } else {
            if (category.getContainerName() == null || category.getContainerName().equals("")) {
              getNameCluster(category.getParentId());
            } else {
              clusterName = category.getName();
            }
          }
          break;
        }
      }
    }
  }


  /**
   * Reloads the list after returning from a locked cluster. Unlike filterData, it takes offer
   * objects from Realm instead of the cached ClusterResult and leaves the header untouched.
   */
  private void updateOfferList() {
    ClusterResult localClusters = CacheUtils.getClusters(getApplicationContext());
    //обавляем предложения
    if (mapClusters != null)
      mapClusters.clear();
    if (localClusters != null) {
      for (int i = 0; i < localClusters.getClusters().size(); i++) {
        mapClusters.put(localClusters.getClusters().get(i).getId(), localClusters.getClusters().get(i));
      }
    }
    offersList.clear();
    addAdsIntoList();
    Cluster cluster = null;
    if (mapClusters != null) {
      try {
        cluster = mapClusters.get(clusterId);
        this.cluster = cluster;
      } catch (Exception e) {
        Log.d("debug", e.toString());
      }
      if (cluster != null) {

        // For each offer id, in the cluster's order, every matching Realm offer is appended, so
        // the list follows the cluster's ordering.
        List<Offer> offerResult = realm.where(Offer.class).findAll();
        for (int i = 0; i < cluster.getOffers().size(); i++) {
          for (int j = 0; j < offerResult.size(); j++) {
            if (offerResult.get(j).getId() == cluster.getOffers().get(i).realmGet$value()) {
              offersList.add(offerResult.get(j));
            }
          }
        }
      }
    }
    // offer adapter

    offerAdapter.setOffers(offersList);
    offerAdapter.notifyDataSetChanged();
    adapterWrapper.notifyDataSetChanged();
    // Re-runs the delayed auto-expand, because the rows were just rebuilt.
    if (offerToActivate != -1) {
      delayActivation(activate);
    }
  }

  /**
   * Adds a placeholder Offer with action -1 as the first entry only when the display rotation is 0
   * or 180. In the other two rotations, no placeholder is added.
   */
  private void addAdsIntoList() {
    int orientation = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getOrientation();
    if (orientation == Surface.ROTATION_0
        || orientation == Surface.ROTATION_180) {
      Offer ads = new Offer();
      ads.setAction(-1);
      offersList.add(ads);
    }
  }

  /**
   * Fills the header (title, top image, category icon and name) and the offer list from the cached
   * ClusterResult. It then installs the ad wrapper on the recycler, schedules the auto-expand, and
   * loads similar clusters from Realm.
   */
  private void filterData(HashMap<Integer, Cluster> list, int clusterId) {

    offersList.clear();
    addAdsIntoList();
    Cluster cluster = null;
    if (list != null) {
      try {
        cluster = list.get(clusterId);
        this.cluster = cluster;
        // An empty store id hides the install button. A null store id throws inside this try and
        // is only logged, so the button stays visible.
        if (cluster.getStoreId().equals("")) {
          installButton.setVisibility(View.GONE);
        }
      } catch (Exception e) {
        Log.d("debug", e.toString());
      }
      if (getSupportActionBar() != null) {
        getSupportActionBar().setTitle(cluster.getName());
      }
      if (offerTitle != null) {
        offerTitle.setText(cluster.getName());
      }
      // This must run before clusterName is shown below, because getNameCluster sets that field as
      // a side effect.
      getNameCluster(cluster.getCategory());
      if (!TextUtils.isEmpty(cluster.getMain_image())) {
        PicassoCache.getPicassoInstance(getApplicationContext()).load(cluster.getMain_image()).placeholder(R.drawable.placeholder).into(topImg);
      }

      if (!TextUtils.isEmpty(getIconCluster(cluster.getCategory()))) {
        PicassoCache.getPicassoInstance(getApplicationContext()).load(getIconCluster(cluster.getCategory())).placeholder(R.drawable.placeholder_small).into(clusterCatImg);
      }
      clusterTextView.setText(clusterName);
      //обавляем предложения
      ClusterResult clusters = CacheUtils.getClusters(getApplicationContext());
      // Each cluster offer id is matched against the cached offers, and all matches are appended
      // in the cluster's order.
      for (int i = 0; i < cluster.getOffers().size(); i++) {
        for (int j = 0; j < clusters.getOffers().size(); j++) {
          if (clusters.getOffers().get(j).getId() == cluster.getOffers().get(i).realmGet$value()) {
            offersList.add(clusters.getOffers().get(j));
          }
        }
      }
    }
    offerAdapter.setOffers(offersList);
    offerRecyclerView.setAdapter(adapterWrapper);
    offerAdapter.notifyDataSetChanged();
    adapterWrapper.notifyDataSetChanged();
    if (offerToActivate != -1) {
      delayActivation(activate);
    }

    // Similar cluster ids are gathered through getVal and fetched with a Realm "in" query.
    // copyFromRealm turns the results into unmanaged objects, so the adapter's list does not
    // depend on live Realm results. On the main thread, runOnUiThread runs the block at once.
    if (this.cluster.getSimilar_clusters() != null && this.cluster.getSimilar_clusters().size() > 0) {
      List<Integer> findSimilar = new ArrayList<>();
      for (int i = 0; i < this.cluster.getSimilar_clusters().size(); i++) {
        findSimilar.add(this.cluster.getSimilar_clusters().get(i).getVal());
      }
      List<Cluster> foundClusters = realm.where(Cluster.class).in("id", findSimilar.toArray(new Integer[findSimilar.size()])).findAll();
      similarClusters.clear();
      similarClusters.addAll(realm.copyFromRealm(foundClusters));
      runOnUiThread(() -> {
        clusterAdapter.notifyDataSetChanged();
        similarTv.setVisibility(View.VISIBLE);
        similarRecyclerView.setVisibility(View.VISIBLE);
      });
    }
  }

  /**
   * After 1000 ms, takes the visible child at offerToActivate, clicks its top_layer, and when
   * activate is true, also clicks its get button. If ads are still being fetched, the index is
   * shifted by one first: with index 2 and one ad fetching, child 3 is used and stored back. About
   * 100 ms later it scrolls the list and collapses the app bar. Any failure, such as a missing
   * child, is only logged.
   */
  private void delayActivation(boolean activate) {
    offerRecyclerView.postDelayed(new Runnable() {
      @Override
      public void run() {
        try {
          offerToActivate = (adapterWrapper.getFetchingAdsCount() > 0) ?
              offerToActivate + 1 : offerToActivate;
          LinearLayout top = (LinearLayout) offerRecyclerView.getLayoutManager()
              .getChildAt(offerToActivate).findViewById(R.id.top_layer);
          if (top != null) {
            top.performClick();
          }
          if (activate) {
            offerRecyclerView.getLayoutManager()
                .getChildAt(offerToActivate).findViewById(R.id.offer_get_button).performClick();
          }

          offerRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
              ((LinearLayoutManager) offerRecyclerView.getLayoutManager()).scrollToPositionWithOffset(2, 50);
              // The scroll container moves 120 dp per row index, so index 3 scrolls by the pixel
              // value of 360 dp.
              if (nestedScrollView != null)
                nestedScrollView.scrollTo(0, ScreenUtils.dpToPx(getApplicationContext(), 120) * offerToActivate);
              if (appBarLayout != null) appBarLayout.setExpanded(false);

            }
          }, 100);
        } catch (Exception e) {
          Log.d("debug", e.toString());
        }
      }
    }, 1000);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 5001 is the request code used when opening a locked cluster from this screen.
    if (requestCode == 5001) {
      updateOfferList();
    }
  }

  /**
   * Collapses the app bar and, when there is no NestedScrollView, scrolls the recycler itself to
   * the tapped row. The click statistic is sent only when the list holds more than one entry.
   */
  @Override
  public void onItemClick(View view, int position) {
    int pos = position;
    lastPosition = position;
    if (appBarLayout != null) {
      appBarLayout.setExpanded(false);
    }
    if (nestedScrollView == null) {
      offerRecyclerView.smoothScrollToPosition(pos);
    }
    try {
      if (offersList.size() > 1) {
        StatisticService.getInstance().sendOpenOfferEvent(StatisticService.OfferEvent.OFFER_CLICK,
            String.valueOf(offersList.get(position).getId()));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Optional
  @OnClick(R.id.back_button)
  public void backButton() {
    super.onBackPressed();
  }

  @Optional
  @OnClick(R.id.install_button)
  public void downloadButtonClick() {
    userClickedToWatchAd();
  }


  private void openGame() {
    if (((cluster.getStoreId() != null && !cluster.getStoreId().isEmpty()) ||
        (cluster.getUrl_scheme() == null || cluster.getUrl_scheme().isEmpty()))
        && ((cluster.getUrl_scheme() == null || cluster.getUrl_scheme().isEmpty()) || (!cluster.getUrl_scheme().contains("http")) && !cluster.getUrl_scheme().contains("https"))) {
      // Only when openApp returns false and a store id exists does the Play Store details page
      // open. Otherwise, only the partner event and statistic are sent.
      if (!HelperUtils.openApp(getApplicationContext(), cluster.getStoreId()) && !TextUtils.isEmpty(cluster.getStoreId())) {
        //директ загрузка
        NetworkDataProvider.getInstance(getApplicationContext()).sendEvent(StatisticEvent.USER_GOTO_PARTNER_STORE,
            DataStorage.getClientId(), cluster.getId());
        StatisticService.getInstance().sendOpenGameEvent(StatisticService.OpenGameEvent.STORE_ID, String.valueOf(cluster.getId()), "",
            cluster.getStoreId(), true);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + cluster.getStoreId())));
      } else {
        NetworkDataProvider.getInstance(getApplicationContext()).sendEvent(StatisticEvent.USER_GOTO_PARTNER,
            DataStorage.getClientId(), cluster.getId());
        StatisticService.getInstance().sendOpenGameEvent(StatisticService.OpenGameEvent.STORE_ID, String.valueOf(cluster.getId()), "",
            cluster.getStoreId(), false);
      }
    } else {
      NetworkDataProvider.getInstance(getApplicationContext()).sendEvent(StatisticEvent.USER_GOTO_PARTNER,
          DataStorage.getClientId(), cluster.getId());
      String targetUrl;
      if(cluster.getUrl_scheme().contains("http")){
        targetUrl = cluster.getUrl_scheme();
      }else if(cluster.getUrl_scheme().contains("://")){
        targetUrl = cluster.getUrl_scheme();
      }else {
        targetUrl = cluster.getUrl_scheme() + "://";
      }
      // If no app can handle the URI, startActivity throws and the error is only printed. The
      // open-game statistic is sent only after a successful start.
      try {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
        startActivity(browserIntent);
        StatisticService.getInstance().sendOpenGameEvent(StatisticService.OpenGameEvent.STORE_ID, String.valueOf(cluster.getId()),
            cluster.getUrl_scheme(), "", false);
      } catch (Exception  e) {
        e.printStackTrace();
      }
    }
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onEvent(SimpleEvent event) {
    // Every activation-related handler removes the "activate" extra, so later reads of this
    // instance's intent no longer request activation.
    Intent updIntent = getIntent();
    updIntent.removeExtra("activate");
    setIntent(updIntent);
    switch (event) {
      case CLUSTER_NOT_ACTIVATED:
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.offer_activated);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
          }
        });
        builder.show();
        break;
      case PROMO_COPY:
        Snackbar snackbar = Snackbar
            .make(coordinatorLayout, R.string.copy_promo, Snackbar.LENGTH_LONG);

        snackbar.show();
        break;
    }
  }

  /**
   * pd is not cancelable, so once PROMO_CODE_LOADING shows it, it stays up until PROMO_CODE_LOADED
   * arrives.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ProgressBarEvent event) {
    switch (event) {
      case PROMO_CODE_LOADING:
        pd.setMessage(getString(R.string.loading_title));
        pd.show();
        break;
      case PROMO_CODE_LOADED:
        pd.dismiss();
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PromoCodeEvent event) {
    // Both branches post PROMO_CODE_LOADED, so the progress dialog is dismissed whether or not a
    // code arrived.
    if (event != null && event.getCode() != null) {
      DialogFragment promoDialog = new PromoCodeDialog();
      Bundle bundle = new Bundle();
      bundle.putString("promo", event.getCode());
      promoDialog.setArguments(bundle);
      promoDialog.show(getSupportFragmentManager(), "tag");
      EventBus.getDefault().post(ProgressBarEvent.PROMO_CODE_LOADED);
    } else {
      EventBus.getDefault().post(ProgressBarEvent.PROMO_CODE_LOADED);
      Toast.makeText(this, R.string.network_exception, Toast.LENGTH_LONG).show();
    }
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    MoPub.onDestroy(this);
    // The global Unity listener is cleared only if it is still this screen's listener, so a newer
    // OfferActivity's listener is left in place.
    if (UnityAds.getListener() == unityAdsListener) {
      UnityAds.setListener(null);
    }
    try {
      realm.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    MoPub.onPause(this);

  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onEvent(ActivateClusterEvent event) {
    // A null event or an offer id of 0 is ignored. An id that matches no offer in the list is
    // reported with sendingId 0.
    if (event == null || event.getOfferId() == 0) {
      return;
    }
    Intent updIntent = getIntent();
    updIntent.removeExtra("activate");
    setIntent(updIntent);
    int sendingId = 0;
    for (int i = 0; i < offersList.size(); i++) {
      if (offersList.get(i).getId() != null && offersList.get(i).getId().intValue() == event.getOfferId()) {

        sendingId = offersList.get(i).getId();
        break;
      }
    }


    if (fromBanner) {
      StatisticService.getInstance().sendActivationOfferEvent(StatisticService.ActivateOfferEvent.SUCCESSFULLY_ACTIVATION_OFFER,
          StatisticService.ActivateOfferEvent.FROM_BANNER, sendingId);
    } else {
      StatisticService.getInstance().sendActivationOfferEvent(StatisticService.ActivateOfferEvent.SUCCESSFULLY_ACTIVATION_OFFER,
          StatisticService.ActivateOfferEvent.FROM_CLUSTER, sendingId);
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    // With a store id, OK goes through userClickedToWatchAd and so on to openGame, and "later"
    // just closes. Without one, only an informational OK is shown.
    if(cluster.getStoreId() != null && !cluster.getStoreId().isEmpty() ){
      builder.setMessage(R.string.activiation_success);
      builder.setNegativeButton(R.string.later_word, (dialog,which) -> dialog.dismiss()  );
      builder.setPositiveButton("OK", (dialog, which) -> {
        userClickedToWatchAd();
        dialog.dismiss();
      });
    }
    else {
      builder.setMessage(R.string.activation_noapp);
      builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
          dialogInterface.dismiss();
        }
      });
    }

    builder.show();



  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onEvent(ClusterAlreadyActivatedEvent event) {
    Intent updIntent = getIntent();
    updIntent.removeExtra("activate");
    setIntent(updIntent);
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(R.string.offer_activated);
    long timeleft = 0;
    try {
      // timeLeft is read in milliseconds from the shared timer map. A missing entry throws, is
      // printed, and leaves 0, so the dialog shows only the base message.
      timeleft = TimersStorage.timerHashMap.get(event.getOfferId()).timeLeft;
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (timeleft > 0) {
      // Example: 93,784,000 ms is 93,784 s, which gives 1 day, hours (93784 − 86400) / 3600 = 2,
      // minutes (93784 % 3600) / 60 = 3 and seconds 93784 % 60 = 4, shown as " 1 02:03:04".
      long durationSeconds = timeleft / 1000;
      long days = (durationSeconds / 3600) / 24;
      long hours = (durationSeconds - (days * 3600 * 24)) / 3600;
      long minutes = (durationSeconds % 3600) / 60;
      long seconds = (durationSeconds % 60);
      String time = "";
      // With any whole days the string shows days before hours, minutes and seconds.
      if (days > 0) {
        time = String.format("%2d %02d:%02d:%02d", days, hours, minutes, seconds);
      } else {
        time = String.format("%02d:%02d:%02d", hours, minutes, seconds);
      }
      // When time remains, this replaces the plain message set above with the bonus text followed
      // by the time in parentheses.
      builder.setMessage(getString(R.string.feauture_bonus) + "(" + time + ")");
    }
    builder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
    builder.show();
  }

}
