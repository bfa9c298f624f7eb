/*
 * Shows a list of clusters read from Realm, narrowed by a tag from the fragment arguments and by a
 * category held in MainActivity.categoryFilter, with an ad row inserted by a wrapper adapter and a
 * search mode that swaps in a keyword suggestion list. onCreateView builds the adapters and calls
 * showClusters, which checks Realm on a background thread and either runs filterClusters or posts
 * REQUEST_UPDATE_DATA. EventBus events, received only between onStart and onStop, re-run the
 * filter, refresh the adapters or toggle the empty-list text. filterClusters refills clusterList
 * on the UI thread and then fillKeywords gathers the keywords that feed SearchAdapter. Expanding
 * and collapsing the search view flips MainActivity.isSearchEnable and
 * clusterSaveState.isSearchEnable, which decide how filtering and clicks behave.
 */
package cards.digitalstar.digitalstarandroid.ui.fragments;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.adapter.ClusterAdapter;
import cards.digitalstar.digitalstarandroid.adapter.SearchAdapter;
import cards.digitalstar.digitalstarandroid.custom.expandablelistview.data.BaseItem;
import cards.digitalstar.digitalstarandroid.data.ClusterSaveState;
import cards.digitalstar.digitalstarandroid.data.DataStorage;
import cards.digitalstar.digitalstarandroid.events.DataLoadEvent;
import cards.digitalstar.digitalstarandroid.events.MenuCategoryEvent;
import cards.digitalstar.digitalstarandroid.events.SimpleEvent;
import cards.digitalstar.digitalstarandroid.events.StatisticEvent;
import cards.digitalstar.digitalstarandroid.listener.RecyclerOnClickListener;
import cards.digitalstar.digitalstarandroid.model.Category;
import cards.digitalstar.digitalstarandroid.model.Cluster;
import cards.digitalstar.digitalstarandroid.model.Genres;
import cards.digitalstar.digitalstarandroid.ui.activity.MainActivity;
import cards.digitalstar.digitalstarandroid.ui.activity.OfferActivity;
import cards.digitalstar.digitalstarandroid.utils.CacheUtils;
import cards.digitalstar.digitalstarandroid.utils.HelperUtils;
import cards.digitalstar.digitalstarandroid.utils.ScreenUtils;

import com.clockbyte.admobadapter.expressads.AdmobExpressRecyclerAdapterWrapper;
import com.clockbyte.admobadapter.expressads.NativeExpressAdViewHolder;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mopub.nativeads.ViewBinder;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClustersFragment extends Fragment implements RecyclerOnClickListener {
    /**
     * ARG_FILTER is the argument key for the tag filter; CURRENT_CLUSTER is the intent extra key
     * under which onItemClick passes the chosen cluster id to OfferActivity.
     */
    public static final String ARG_FILTER = "filter";
    public static final String ADV_FILTER = "advert";
    public static final String CURRENT_CLUSTER = "current_cluster";

    /**
     * Tag value matched with contains against "tags.value"; it stays "" when the fragment has no
     * arguments.
     */
    private String queryFilter = "";

    private boolean advEnabled = false;

    /**
     * Both tab bars belong to the activity layout; search mode hides tabs, and leaving search
     * shows one bar or the other depending on the orientation value.
     */
    private TabLayout tabs, tabs2;


    TextView headerMenu;

    /**
     * Wraps clusterAdapter and inserts ad rows, so the positions it reports count those rows and
     * must be mapped back before indexing clusterList.
     */
    AdmobExpressRecyclerAdapterWrapper adapterWrapper;

    private LinearLayoutManager linearLayoutManager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private ClusterAdapter clusterAdapter;
    private RecyclerView recyclerView;
    /**
     * Passed to ClusterAdapter and refilled in place with clear and addAll rather than replaced;
     * filterClusters also uses it as its lock object.
     */
    private CopyOnWriteArrayList<Cluster> clusterList = new CopyOnWriteArrayList<>();
    private ProgressBar progressBar;
    private SwipeRefreshLayout refreshLayout;
    SearchView.SearchAutoComplete searchAutoComplete;
    private SearchAdapter searchAdapter;

    private TextView nothingShowView;

    private SearchView searchView;
    private ExecutorService executorService;


    /**
     * Suggestion source for SearchAdapter; being a set, a keyword shared by several clusters,
     * categories or genres appears once, and entries are only ever added, so keywords from earlier
     * filters remain.
     */
    private HashSet<String> keyWords = new HashSet<>();

    /**
     * Written to the bundle in onSaveInstanceState; its isSearchEnable picks the branch in
     * filterClusters and searchQuery holds the latest search text.
     */
    private ClusterSaveState clusterSaveState = new ClusterSaveState();


    /**
     * The filter is stored under ARG_FILTER so that onCreate can read it back, including when the
     * fragment is recreated.
     */
    public static ClustersFragment newInstance(String queryFilter) {
        ClustersFragment fragment = new ClustersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FILTER, queryFilter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            queryFilter = getArguments().getString(ARG_FILTER);
        }
        // A fresh root item replaces the shared MainActivity.categoryFilter, rather than changing
        // the item there, which a category pick may have handed to another list. "root" makes
        // filterClusters skip category narrowing until a MenuCategoryEvent sets another item.
        setCategoryFilter(MainActivity.rootCategory());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cluster_list, container, false);
        // Assigns toolbar through the generated binder; it has to run before toolbar is handed to
        // the action bar below.
        ButterKnife.bind(this, view);
        // Without this, onCreateOptionsMenu is not called and searchView stays null.
        setHasOptionsMenu(true);
        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("");
        ((MainActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        recyclerView = (RecyclerView) view.findViewById(R.id.cluster_recycler_view);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        nothingShowView = (TextView) view.findViewById(R.id.tv_nothing_show);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_promo);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);

        // These views are in the activity's layout, not the fragment's, so they are found through
        // getActivity().
        tabs = (TabLayout) getActivity().findViewById(R.id.tabs);

        tabs2 = (TabLayout) getActivity().findViewById(R.id.tabs2);

        headerMenu = (TextView) getActivity().findViewById(R.id.header_menu);

        // initListeners uses refreshLayout, so it must come after the lookup above.
        initListeners();
        executorService = Executors.newCachedThreadPool();
        clusterAdapter = new ClusterAdapter(clusterList, getActivity(), HelperUtils.getScreenOrientation(getActivity()));
        clusterAdapter.setOnItemClickListener(this);
        initSearchAdapter();
        // Sets the layout manager, attaches the bare clusterAdapter and runs filterClusters on the
        // main thread before showClusters starts its background check.
        setOriginalClusterAdapter();

        showClusters();

        // The spinner runs until filterClusters' UI runnable, a load failure event or fillKeywords
        // stops it.
        refreshLayout.setRefreshing(true);
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(getActivity(), "YOUR_ADMOB_APP_ID");
        String[] testDeviceIds = new String[]{"YOUR_TEST_DEVICE_ID"};

        // wrapAdView puts a loading label and the ad view into one CardView; the ad view is added
        // second, so it is drawn over the label once it has content.
        adapterWrapper = new AdmobExpressRecyclerAdapterWrapper(getActivity(), "YOUR_ADMOB_AD_UNIT_ID") {
            @Override
            protected ViewGroup wrapAdView(NativeExpressAdViewHolder adViewHolder, ViewGroup parent, int viewType) {
                //wraps the NativeAdView with a CardView. This is implementation of wrapAdView protected method
                NativeExpressAdView adView = adViewHolder.getAdView();
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                CardView cardView = new CardView(getActivity());
                cardView.setLayoutParams(lp);
                TextView textView = new TextView(getActivity());
                textView.setLayoutParams(lp);
                textView.setText("Ad is loading...");
                textView.setTextColor(Color.RED);
                cardView.addView(textView);
                cardView.addView(adView);
                return cardView;
            }

        };
        //setting the adapter to wrapper
        adapterWrapper.setAdapter(clusterAdapter);
        // Asks the wrapper to put its first ad at index 2 and to show no more than one ad.
        adapterWrapper.setFirstAdIndex(2);
        adapterWrapper.setLimitOfAds(1);
        ViewBinder viewBinder = new ViewBinder.Builder(R.layout.ad_view)
                .titleId(R.id.ad_title)
                .mainImageId(R.id.ad_main_img)
                .iconImageId(R.id.ad_icon)
                .privacyInformationIconImageId(R.id.ad_img_sponsored)
                .callToActionId(R.id.ad_button)
                .build();


        // Replaces the bare clusterAdapter set by setOriginalClusterAdapter with the wrapper, so
        // the first shown list has the ad row.
        recyclerView.setAdapter(adapterWrapper);

        return view;
    }


    @Override
    public void onStart() {

        // All three subscribers are sticky, so an already posted sticky event of each type is
        // delivered on registration and can re-run filterClusters right away.
        EventBus.getDefault().register(this);

        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any orientation value other than 0 gets a horizontal layout manager on every resume; for
        // 0 the manager set earlier is kept.
        if (HelperUtils.getScreenOrientation(getActivity()) != 0) {
            recyclerView.setLayoutManager(getDefaultLayoutManager(GridLayoutManager.HORIZONTAL));
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        //save state of the current composition
        outState.putSerializable("clusterState", clusterSaveState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //rotate the device (switch horizontal composition or vertical)

        if (!MainActivity.isSearchEnable) {
            //if we in filter mode (one category of clusters)
            setOriginalClusterAdapter();
        } else {
            //we in search and rotate
            if (HelperUtils.getScreenOrientation(getActivity()) == 0) {
                // In search only the layout manager is rebuilt and both adapters renotified; the
                // list contents are left unchanged.
                recyclerView.setLayoutManager(getDefaultLayoutManager(GridLayoutManager.VERTICAL));
            } else {
                recyclerView.setLayoutManager(getDefaultLayoutManager(GridLayoutManager.HORIZONTAL));
            }
            clusterAdapter.notifyDataSetChanged();
            adapterWrapper.notifyDataSetChanged();
        }
        refreshLayout.setRefreshing(false);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * categoryFilter is a static field on MainActivity, so every instance of this fragment reads
     * and writes the same category.
     */
    public BaseItem getCategoryFilter() {
        return MainActivity.categoryFilter;
    }

    public void setCategoryFilter(BaseItem categoryFilter) {
        MainActivity.categoryFilter = categoryFilter;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register in onStart; non-sticky events posted while stopped are not seen
        // by this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // The search menu item's action view is the SearchView the listeners below are attached
        // to.
        searchView = (SearchView) MenuItemCompat.getActionView(item);

        searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        // A keyboard action only restyles the search field and flags the adapter; returning false
        // lets the default editor handling continue.
        searchAutoComplete.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                setFilteredClusterAdapter(v.getText().toString());
                return false;
            }


        });

        SearchManager searchManager =
                (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getActivity().getComponentName()));


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {

                // Returning false leaves the SearchView's default submit handling in place after
                // the keyboard is hidden and the query is logged to analytics.
                HelperUtils.hideKeyboard(getActivity());

                HelperUtils.sendStatistic(FirebaseAnalytics.getInstance(getActivity()),
                        StatisticEvent.USER_SEARCHING_QUERY, s);

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke shows the suggestion list and filters keyWords by the new text,
                // so the cluster list stays hidden while typing.
                recyclerView.setAdapter(searchAdapter);
                searchAdapter.getFilter().filter(newText);
                clusterSaveState.searchQuery = newText;
                return false;
            }
        });

        searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

                // The view attaching means search was opened; both search flags are set so that
                // filterClusters and onItemClick switch to their search paths.
                MainActivity.isSearchEnable = true;
                setVisibilityPromo(false);
                searchAutoComplete.setTypeface(null, Typeface.NORMAL);
                searchView.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                recyclerView.setAdapter(searchAdapter);
                if (HelperUtils.getScreenOrientation(getActivity()) == 0) {
                    recyclerView.setLayoutManager(getDefaultLayoutManager(GridLayoutManager.VERTICAL));
                } else {
                    recyclerView.setLayoutManager(getDefaultLayoutManager(GridLayoutManager.HORIZONTAL));
                }
                tabs.setVisibility(View.GONE);
                clusterSaveState.isSearchEnable = true;


            }

            // Collapsing search restores the filtered cluster list; if any step throws, it is only
            // logged and the later steps, including resetting clusterSaveState.isSearchEnable, are
            // skipped.
            @Override
            public void onViewDetachedFromWindow(View v) {

                try {

                    MainActivity.isSearchEnable = false;
                    setVisibilityPromo(true);
                    setOriginalClusterAdapter();
                    if (HelperUtils.getScreenOrientation(getActivity()) == 0) {
                        tabs.setVisibility(View.GONE);
                        tabs2.setVisibility(View.VISIBLE);
                        // For orientation 0 the header text is capped at 105 dp, converted to
                        // pixels for this screen; other orientations remove the cap.
                        headerMenu.setMaxWidth(ScreenUtils.dpToPx(getActivity(), 105));
                    } else {
                        tabs.setVisibility(View.VISIBLE);
                        tabs2.setVisibility(View.INVISIBLE);
                        headerMenu.setMaxWidth(Integer.MAX_VALUE);

                    }
                    clusterSaveState.isSearchEnable = false;
                } catch (Exception e) {
                    Log.d("debug", e.toString());
                }
            }
        });
    }

    /**
     * Does nothing when the activity has no promoSmallPack view.
     */
    private void setVisibilityPromo(boolean visible) {
        LinearLayout promoPack = (LinearLayout) getActivity().findViewById(R.id.promoSmallPack);
        if (promoPack != null) {
            if (visible) {
                promoPack.setVisibility(View.VISIBLE);
            } else {
                promoPack.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.send_action) {
            // The send item is consumed here with no further action.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Tablets, by R.bool.isTablet, get a three-column grid that ignores orientationMode; other
     * devices get a linear list in the given orientation, which GridLayoutManager inherits from
     * LinearLayoutManager.
     */
    private RecyclerView.LayoutManager getDefaultLayoutManager(int orientationMode) {
        RecyclerView.LayoutManager layoutManager;
        if (getActivity().getResources().getBoolean(R.bool.isTablet)) {
            layoutManager = new GridLayoutManager(getContext(), 3);
        } else {
            layoutManager = linearLayoutManager = new LinearLayoutManager(getContext(), orientationMode, false);
        }
        return layoutManager;
    }


    private void initSearchAdapter() {
        searchAdapter = new SearchAdapter(keyWords);
        // A tapped suggestion passes its index into searchAdapter.filteredFounds to the int
        // overload of setFilteredClusterAdapter.
        searchAdapter.setOnItemClickListener((position, value) -> setFilteredClusterAdapter(position));
    }

    private void initListeners() {
        // Pull-to-refresh only requests new data; the result comes back as a DataLoadEvent handled
        // in onEvent.
        refreshLayout.setOnRefreshListener(() -> {
            EventBus.getDefault().post(SimpleEvent.REQUEST_UPDATE_DATA);
        });
    }

    /**
     * Reads back the state written by onSaveInstanceState under the same key; a null bundle keeps
     * the current state.
     */
    private void loadOldState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            clusterSaveState = (ClusterSaveState) savedInstanceState.getSerializable("clusterState");
        }
    }

    /**
     * Shows clusters for one suggestion: attaches the bare clusterAdapter, with no ad rows, and
     * replaces the list with the clusters whose keywords contain the chosen string.
     */
    private void setFilteredClusterAdapter(int position) {

        Realm realm = Realm.getDefaultInstance();
        recyclerView.setAdapter(clusterAdapter);
        String key = searchAdapter.filteredFounds.get(position);
        // contains matches substrings, so a key "star" also selects a cluster with the keyword
        // "superstar".
        List<Cluster> target = realm.where(Cluster.class).contains("keywords.value", key).findAll();
        clusterList.clear();
        clusterList.addAll(target);
        clusterAdapter.notifyDataSetChanged();
        try {
            realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not change the list; it closes the keyboard focus, swaps the close icon for a
     * magnifier, blocks typing with TYPE_NULL and puts the adapter into keyword mode.
     */
    private void setFilteredClusterAdapter(String s) {
        if (searchView != null) {
            searchView.clearFocus();
            //Icon change in the searchView
            ImageView mCloseButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
            mCloseButton.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.magnify));
            searchView.setQueryHint(getString(R.string.search_hint));
            searchView.setInputType(InputType.TYPE_NULL);
        }

        clusterAdapter.setKeyword(true);
    }

    private void setOriginalClusterAdapter() {
        // For orientation 0 nested scrolling is turned off and the parent is told not to intercept
        // touches, so the vertical list handles its own scrolling.
        if (HelperUtils.getScreenOrientation(getActivity()) == 0) {
            recyclerView.setLayoutManager(getDefaultLayoutManager(GridLayoutManager.VERTICAL));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            recyclerView.setLayoutManager(getDefaultLayoutManager(GridLayoutManager.HORIZONTAL));
        }

        // The bare adapter is attached before filterClusters so the refill lands in the list now
        // shown.
        recyclerView.setAdapter(clusterAdapter);
        filterClusters();
        clusterAdapter.setKeyword(false);
    }


    @Override
    public void onItemClick(View view, int position) {
        Intent intent;
        //translate the wrapper position (with ads) into the content position
        int newPosition = adapterWrapper.getAdapterCalculator().getOriginalContentPosition(position, adapterWrapper.getFetchingAdsCount(), clusterList.size());

        // In search, or with the bare clusterAdapter attached, there are no ad rows, so the raw
        // position already indexes clusterList.
        if (MainActivity.isSearchEnable || recyclerView.getAdapter() instanceof ClusterAdapter) {
            newPosition = position;
        }
        intent = new Intent(getActivity(), OfferActivity.class);

        // A cluster without an id shows a refreshing notice; ids of 0 or below open nothing.
        if (clusterList.get(newPosition) == null || clusterList.get(newPosition).getId() == null) {
            Toast.makeText(getActivity(), R.string.cluster_refreshing, Toast.LENGTH_SHORT).show();

        } else {
            final int id = clusterList.get(newPosition).getId();
            if (id > 0) {
                intent.putExtra(CURRENT_CLUSTER, id);
                boolean root;
                // root is true when the adapter has no cluster id list, the same test
                // getNameCluster uses.
                if (clusterAdapter.getIdCluster() == null || clusterAdapter.getIdCluster().size() == 0) {
                    root = true;
                } else {
                    root = false;
                }

                intent.putExtra("root", root);

                // Scales the new activity up from a 100 by 100 area starting at offset (150, 150)
                // within the tapped view.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view,
                        150, 150, 100, 100
                );
                getActivity().startActivity(intent, options.toBundle());
            }
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DataLoadEvent event) {
        // Success re-runs the filter on the new data, failure only stops the spinner, and
        // REFRESH_ADAPTER renotifies both the inner adapter and the wrapper.
        switch (event) {
            case CLUSTERS_DATA_LOADED_SUCCESS:
                filterClusters();
                break;
            case CLUSTERS_DATA_LOADED_FAIL:
                refreshLayout.setRefreshing(false);
                break;
            case REFRESH_ADAPTER:
                clusterAdapter.notifyDataSetChanged();
                adapterWrapper.notifyDataSetChanged();
                break;
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MenuCategoryEvent event) {
        // Sets the header to the chosen category's name, makes that category the shared filter and
        // re-filters with it.
        TextView headerText = (TextView) getActivity().findViewById(R.id.header_menu);
        ImageView view = (ImageView) getActivity().findViewById(R.id.header_image);
        headerText.setText(event.getTargetItem().getName());
        setCategoryFilter(event.getTargetItem());
        filterClusters();
    }


    /**
     * Synchronized on clusterList because this is called both on the main thread and from the
     * Realm async transaction in showClusters. UI work, the list refill included, is posted with
     * runOnUiThread.
     */
    private void filterClusters() {
        synchronized (clusterList) {
            Realm realm = Realm.getDefaultInstance();
            try {
                Log.d("Thread", "Running from " + Looper.getMainLooper());
                Log.d("Thread", queryFilter);
                Log.d("Thread", queryFilter + " " + clusterList.size());
                RealmResults<Cluster> clusters;
                // Outside search the list is narrowed by tag, then by category; in search every
                // stored cluster is taken.
                if (!clusterSaveState.isSearchEnable) {
                    clusters = realm.where(Cluster.class).contains("tags.value", queryFilter).findAll();
                    if (clusters.size() != 0) {
                        // A top-level category (parent "0") matches itself plus its direct
                        // children only, not deeper levels. Any other category is matched by its
                        // whole id.
                        if (!getCategoryFilter().getId().equals("root")) {
                            // Example: category "12" with parent "0" and children "31" and "32"
                            // gives ["12", "31", "32"]; if "12" is not stored as a Category, the
                            // result is forced empty.
                            List<String> targetCatId = new ArrayList<>();
                            RealmResults<Category> categoriesRealm;
                            if (getCategoryFilter().getParentId().equals("0")) {
                                categoriesRealm = realm.where(Category.class)
                                        .equalTo("id", getCategoryFilter().getId()).findAll();
                                if (categoriesRealm.size() != 0) {
                                    for (Category cat : categoriesRealm) {
                                        targetCatId.add(cat.getId());
                                    }
                                    categoriesRealm = realm.where(Category.class)
                                            .equalTo("parent_id", getCategoryFilter().getId()).findAll();
                                    for (Category cat : categoriesRealm) {
                                        targetCatId.add(cat.getId());
                                    }
                                    clusters = clusters.where().in("category", targetCatId.toArray(new String[targetCatId.size()])).findAll();
                                } else {
                                    clusters = clusters.where().alwaysFalse().findAll();
                                }
                            } else {
                                // A category whose parent is not "0", such as "31", keeps only
                                // clusters whose category equals "31".
                                clusters = clusters.where().equalTo("category", getCategoryFilter().getId().toString()).findAll();
                            }
                        }
                    } else {
                        // With no tag matches this returns early. The old list stays and the
                        // spinner is stopped.
                        refreshLayout.post(() -> refreshLayout.setRefreshing(false));
                        return;
                    }
                } else {
                    clusters = realm.where(Cluster.class).findAll();
                    // With nothing stored it returns without touching the list or the spinner.
                    if (clusters.size() == 0) {
                        return;
                    }
                }
                Log.d("Thread", queryFilter + " In thread:" + clusterList.size());
                if (clusters.size() > 0) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            nothingShowView.setVisibility(View.GONE);

                        }
                    });
                }
                // copyFromRealm detaches the results, so they stay usable on the UI thread after
                // the realm is closed in finally.
                final List<Cluster> found = realm.copyFromRealm(clusters);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clusterList.clear();
                        clusterList.addAll(found);
                        // Clears cached row views so every row is rebuilt for the new contents.
                        recyclerView.getRecycledViewPool().clear();
                        clusterAdapter.notifyDataSetChanged();
                        adapterWrapper.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                        // Runs after the refill, so the keywords come from the new list.
                        fillKeywords();
                    }
                });
            } catch (Exception e) {
            } finally {
                // Runs on every exit, including the early returns above, closing the instance
                // opened at the start.
                realm.close();
            }
        }
    }

    /**
     * Builds one category name per cluster, in the same order as targetClusters, and stores the
     * list in DataStorage.
     */
    private void getCategoryForClusters(List<Cluster> targetClusters) {
        List<String> clustersNames = new ArrayList<>();
        for (int i = 0; i < targetClusters.size(); i++) {
            clustersNames.add(getNameCluster(targetClusters.get(i).getCategory()));
        }
        DataStorage.setClusterCatName(clustersNames);
    }

    //recursively receive the category name for the cluster
    private String getNameCluster(String id) {
        // Example: for id "31" with parent "12" whose parent is "0", and no adapter id list, the
        // walk returns the name of "12"; an id not in the cached categories gives "".
        String clusterName = "";

        List<Category> categories = CacheUtils.getClusters(getActivity()).getCategories();
        if (categories != null) {
            //linear search O(n)
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).getId().equals(id)) {
                    Category category = categories.get(i);
                    // Without an adapter id list the walk stops at the top-level category; with
                    // one it stops at the first category that has a non-empty container name.
                    if (clusterAdapter.getIdCluster() == null || clusterAdapter.getIdCluster().size() == 0) {
                        if (categories.get(i).getParentId().equals("0")) {
                            return category.getName();
                        } else {
                            return getNameCluster(category.getParentId());
                        }
                    } else {
                        if (category.getContainerName() == null || category.getContainerName().equals("")) {
                            return getNameCluster(category.getParentId());
                        } else {
                            return category.getName();
                        }
                    }
                }
            }
            return clusterName;
        } else {
            return "";
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleEvent event) {
        // The empty-list text is shown only when the list really is empty, and CLUSTER_FOUND hides
        // it.
        switch (event) {
            case NOTHING_TO_SHOW:
                if (clusterList.size() == 0) {
                    nothingShowView.setVisibility(View.VISIBLE);
                }
                break;
            case CLUSTER_FOUND:
                nothingShowView.setVisibility(View.GONE);
                break;
        }

    }


    //filter stored clusters if there are any, otherwise request an update
    private void showClusters() {
        Realm backgroundThreadRealm = Realm.getDefaultInstance();
        // execute runs on a Realm background thread, so filterClusters called there reaches the
        // views only through its runOnUiThread posts; with nothing stored, the requested update
        // later arrives as CLUSTERS_DATA_LOADED_SUCCESS and filters then.
        backgroundThreadRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (realm.where(Cluster.class).findAll().size() > 0) {
                    filterClusters();
                } else {
                    EventBus.getDefault().post(SimpleEvent.REQUEST_UPDATE_DATA);
                }
            }
        });
        backgroundThreadRealm.close();
    }

    //If we filtered we fill the current cluster key words
    private void fillKeywords() {
        Log.d("Thread", queryFilter + " Key:" + clusterList.size());

        // Each keyword source has its own try, so a failure such as a null categories or genres
        // list stops only that source and the others are still collected.
        try {
            for (int i = 0; i < clusterList.size(); i++) {
                if (clusterList.get(i).getKeywords() != null) {
                    for (int j = 0; j < clusterList.get(i).getKeywords().size(); j++) {
                        keyWords.add(clusterList.get(i).getKeywords().get(j).getValue());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            //add category keywords
            List<Category> categories = CacheUtils.getClusters(getActivity()).getCategories();
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).getKeywords() != null && categories.get(i).getKeywords().size() > 0) {
                    for (int j = 0; j < categories.get(i).getKeywords().size(); j++) {
                        keyWords.add(categories.get(i).getKeywords().get(j).getValue());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            //for genres keywords
            List<Genres> genres = CacheUtils.getClusters(getActivity()).getGenres();
            for (int i = 0; i < genres.size(); i++) {
                if (genres.get(i).getKeywords() != null && genres.get(i).getKeywords().size() > 0) {
                    for (int j = 0; j < genres.get(i).getKeywords().size(); j++) {
                        keyWords.add(genres.get(i).getKeywords().get(j).getValue());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This fragment handles REFRESH_ADAPTER on the main thread, renotifying both adapters. It
        // is posted from the main thread: a post from here, inside filterClusters' lock, deadlocks
        // with a registration that replays a sticky event into filterClusters.
        getActivity().runOnUiThread(() -> EventBus.getDefault().post(DataLoadEvent.REFRESH_ADAPTER));

        // Renotifies the suggestion list so new keywords can be shown, and stops the spinner.
        getActivity().runOnUiThread(() -> {
            searchAdapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
        });

    }

}
