/*
 * Shows clusters stored in Realm as a RecyclerView list, narrowed either by a keyword passed in
 * the arguments or by a category item held in a static field of MainActivity. Data arrives through
 * EventBus: a successful DataLoadEvent runs prepareData, and a MenuCategoryEvent replaces the
 * category and reruns filterClusters. Each query copies its results out of Realm and hands them to
 * the UI thread, which refills the shared clusterList and then notifies both the cluster adapter
 * and the ad wrapper around it. Swipe-to-refresh only posts a request for new data, and the
 * fragment listens on the bus only between onStart and onStop.
 */
package cards.digitalstar.digitalstarandroid.ui.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.adapter.ClusterAdapter;
import cards.digitalstar.digitalstarandroid.custom.expandablelistview.data.BaseItem;
import cards.digitalstar.digitalstarandroid.data.ClusterSaveState;
import cards.digitalstar.digitalstarandroid.data.DataStorage;
import cards.digitalstar.digitalstarandroid.events.DataLoadEvent;
import cards.digitalstar.digitalstarandroid.events.MenuCategoryEvent;
import cards.digitalstar.digitalstarandroid.events.SimpleEvent;
import cards.digitalstar.digitalstarandroid.listener.RecyclerOnClickListener;
import cards.digitalstar.digitalstarandroid.model.Category;
import cards.digitalstar.digitalstarandroid.model.Cluster;
import cards.digitalstar.digitalstarandroid.ui.activity.MainActivity;
import cards.digitalstar.digitalstarandroid.ui.activity.OfferActivity;
import cards.digitalstar.digitalstarandroid.utils.CacheUtils;
import cards.digitalstar.digitalstarandroid.utils.HelperUtils;

import com.clockbyte.admobadapter.expressads.AdmobExpressRecyclerAdapterWrapper;
import com.clockbyte.admobadapter.expressads.NativeExpressAdViewHolder;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;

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

/**
 * Implements RecyclerOnClickListener so that the cluster adapter reports taps to onItemClick,
 * which opens OfferActivity for the tapped cluster.
 */
public class FilteredClusters extends Fragment implements RecyclerOnClickListener{
    /**
     * Argument key for the keyword; prepareData runs the keyword query only when this value is
     * non-empty.
     */
    public static final String ARG_FILTER = "filter";
    /**
     * Argument key for an optional serialized MenuCategoryEvent; when that event is present,
     * prepareData takes the category branch instead of the keyword branch.
     */
    public static final String ARG_CATEGORY = "categoryId";
    private String queryFilter = "";
    /**
     * Intent extra key under which onItemClick passes the tapped cluster's id to OfferActivity.
     */
    public static final String CURRENT_CLUSTER = "current_cluster";
    private RecyclerView recyclerView;
    TextView headerMenu;
    private ClusterAdapter clusterAdapter;
    /**
     * A copy-on-write list, because Realm background transactions read it while the UI thread
     * refills it.
     */
    private CopyOnWriteArrayList<Cluster> clusterList = new CopyOnWriteArrayList<>();
    private HashSet<String> keyWords = new HashSet<>();
    private ExecutorService executorService;
    private SwipeRefreshLayout refreshLayout;
    /**
     * The category event read from the arguments, or null. Its presence decides which branch
     * prepareData takes, but the filtering itself reads the shared filter through
     * getCategoryFilter.
     */
    private MenuCategoryEvent categoryFilter;
    /**
     * Written out in onSaveInstanceState; its isSearchEnable flag makes filterClusters take every
     * cluster without keyword or category filtering.
     */
    private ClusterSaveState clusterSaveState = new ClusterSaveState();
    private TextView nothingShowView;
    /**
     * Holds the last linear manager built by getDefaultLayoutManager; the tablet grid path leaves
     * it unchanged.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * The adapter actually set on recyclerView; it inserts ad rows around clusterAdapter, so the
     * positions it reports include ad slots.
     */
    AdmobExpressRecyclerAdapterWrapper adapterWrapper;



    public FilteredClusters() {

    }

    /**
     * Packs the keyword and the optional category into the arguments so they survive recreation; a
     * null category is simply not stored, and getSerializable then yields null in onCreate.
     */
    public static FilteredClusters newInstance(String queryFilter, MenuCategoryEvent category) {
        FilteredClusters fragment = new FilteredClusters();
        Bundle args = new Bundle();
        args.putString(ARG_FILTER, queryFilter);
        if (category != null) {
            args.putSerializable(ARG_CATEGORY, category);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, queryFilter keeps its "" default and categoryFilter stays null, so
        // prepareData does nothing.
        if (getArguments() != null) {
            queryFilter = getArguments().getString(ARG_FILTER);
            categoryFilter = (MenuCategoryEvent) getArguments().getSerializable(ARG_CATEGORY);
        }
        // The filter is a static shared through MainActivity, so every instance of this fragment
        // resets it. A fresh root item takes its place: the item there may be the one a category
        // pick has just handed to another list.
        setCategoryFilter(MainActivity.rootCategory());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_cluster_list, container, false);
        // The header TextView belongs to the activity layout, not to this fragment's view, so it
        // is looked up through getActivity.
        headerMenu = (TextView) getActivity().findViewById(R.id.header_menu);
        if (categoryFilter != null) {
            // A category from the arguments replaces the root item that onCreate just placed in
            // the shared filter.
            setCategoryFilter(categoryFilter.getTargetItem());
            headerMenu.setText(categoryFilter.getTargetItem().getName());
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.cluster_recycler_view);
        nothingShowView = (TextView) view.findViewById(R.id.tv_nothing_show);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_promo);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        initListeners();
        executorService = Executors.newCachedThreadPool();
        // The adapter is built on clusterList itself, so later clear and addAll calls on that list
        // show up once notifyDataSetChanged runs.
        clusterAdapter = new ClusterAdapter(clusterList,
                getActivity(),
                HelperUtils.getScreenOrientation(getActivity()));
        clusterAdapter.setOnItemClickListener(this);
        // Sets the layout manager before any adapter is attached to the RecyclerView.
        setOriginalClusterAdapter();
        // Queues a background check; results reach the views only through runOnUiThread, so the
        // list may still be empty when this method returns.
        showClusters();
        // The spinner stays on until a query finishes, a load fails or a configuration change
        // turns it off.
        refreshLayout.setRefreshing(true);
        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");
        adapterWrapper = new AdmobExpressRecyclerAdapterWrapper(getActivity(), "ca-app-pub-0000000000000000/0000000000"){
            @Override
            protected ViewGroup wrapAdView(NativeExpressAdViewHolder adViewHolder, ViewGroup parent, int viewType) {
                NativeExpressAdView adView=adViewHolder.getAdView();

                //create wrapper for ad
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                CardView cardView = new CardView(getActivity());
                cardView.setLayoutParams(lp);
                TextView textView = new TextView(getActivity());
                textView.setLayoutParams(lp);
                textView.setText("Ad is loading...");
                textView.setTextColor(Color.BLACK);
                cardView.addView(textView);
                cardView.addView(adView);

                //return wrapper that contains our ad
                return cardView;
            }
        };
        //set wrapper instead of original adapter
        adapterWrapper.setAdapter(clusterAdapter);
        // Places the single allowed ad at list index 2; rows after it are shifted by one, which
        // onItemClick undoes.
        adapterWrapper.setFirstAdIndex(2);
        adapterWrapper.setLimitOfAds(1);
        recyclerView.setAdapter(adapterWrapper);
        showClusters();
        // Posted so that focus is requested and the keyboard hidden only after the view has been
        // attached and laid out.
        view.post(new Runnable() {
            @Override
            public void run() {
                view.requestFocus();
                HelperUtils.hideKeyboard(getActivity());
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Takes the category branch when an argument category exists. Otherwise it runs a keyword
     * query only if queryFilter is non-empty, and with neither it changes nothing.
     */
    private void prepareData() {
        if (categoryFilter != null) {
            Realm realm = Realm.getDefaultInstance();
            // The transaction body runs on a background thread with its own Realm, which is passed
            // in as the parameter.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<Cluster> clusters = realm.where(Cluster.class).findAll();
                    // With no clusters stored at all, only the spinner is stopped and the current
                    // list is left as it is.
                    if (clusters.size() == 0) {
                        refreshLayout.post(() -> refreshLayout.setRefreshing(false));
                    } else {
                        // "root" means all categories. A filter whose parent is "0" is top-level
                        // and also matches its direct children. Any other filter matches only its
                        // own id. Ids are matched whole.
                        if (!getCategoryFilter().getId().equals("root")) {
                            List<String> targetCatId = new ArrayList<>();
                            if (getCategoryFilter().getParentId().equals("0")) {
                                RealmResults<Category> categoriesRealm;
                                categoriesRealm = realm.where(Category.class).equalTo("id", getCategoryFilter().getId()).findAll();
                                if (categoriesRealm.size() != 0) {
                                    for (Category cat:
                                            categoriesRealm) {
                                        targetCatId.add(cat.getId());
                                    }
                                    for(Category cat:realm.where(Category.class).equalTo("parent_id", getCategoryFilter().getId()).findAll()){
                                        targetCatId.add(cat.getId());
                                    }
                                    // Example: for a top-level filter with id "5" whose children
                                    // are "7" and "9", targetCatId becomes [5, 7, 9] and clusters
                                    // in any of those categories are kept. An id missing from the
                                    // Category table falls to alwaysFalse, which produces an empty
                                    // result and clears the list.
                                    clusters = clusters.where().in("category", targetCatId.toArray(new String[0])).findAll();
                                } else {
                                    clusters = clusters.where().alwaysFalse().findAll();
                                }

                            } else {
                                clusters = clusters.where().equalTo("category", getCategoryFilter().getId().toString()).findAll();
                            }
                        }
                        // Only hides the empty-state text here; showing it is left to the
                        // NOTHING_TO_SHOW event.
                        if (clusters.size() > 0 && getActivity() != null) getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                nothingShowView.setVisibility(View.GONE);
                            }
                        });
                        // The results are detached with copyFromRealm so the list stays readable
                        // on the UI thread after this background transaction and its Realm end.
                        // The adapter's list changes on the UI thread, just before it is told.
                        final List<Cluster> found = realm.copyFromRealm(clusters);
                        try {
                            // If the fragment is no longer attached, the copied results are
                            // dropped.
                            if (getActivity() == null) return;
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    clusterList.clear();
                                    clusterList.addAll(found);
                                    // Clearing the recycled pool drops view holders bound to the
                                    // old data before the adapters rebind.
                                    recyclerView.getRecycledViewPool().clear();
                                    clusterAdapter.notifyDataSetChanged();
                                    // The wrapper is notified as well so that it recomputes ad
                                    // positions from the new item count.
                                    adapterWrapper.notifyDataSetChanged();
                                    refreshLayout.setRefreshing(false);
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
            // Closes the UI-thread instance opened above; the async transaction uses its own
            // Realm.
            realm.close();
        } else {
            if (!queryFilter.isEmpty()) {
                Realm realm = Realm.getDefaultInstance();
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Matches clusters having any keyword whose value contains queryFilter as
                        // a substring (Realm's contains is case-sensitive by default), so "piz"
                        // matches a keyword "pizza".
                        List<Cluster> target = realm.where(Cluster.class).contains("keywords.value", queryFilter).findAll();
                        final List<Cluster> found = new ArrayList<>();
                        if (target != null) {
                            // The results are copied out because this Realm is gone by the time
                            // the UI runnable reads them.
                            found.addAll(realm.copyFromRealm(target));
                        }
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                clusterList.clear();
                                clusterList.addAll(found);
                                clusterAdapter.notifyDataSetChanged();
                                adapterWrapper.notifyDataSetChanged();
                                refreshLayout.setRefreshing(false);
                            }
                        });
                    }
                });
                realm.close();
            }
        }
    }

    @Override
    public void onStart() {
        // Registering delivers the latest sticky events right away, so a load that finished before
        // the fragment started still triggers prepareData.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A helper value of 0 keeps the vertical manager set in onCreateView; any other value
        // switches to a horizontal list (0 is LinearLayoutManager.HORIZONTAL).
        if (HelperUtils.getScreenOrientation(getActivity()) != 0) {
            recyclerView.setLayoutManager(getDefaultLayoutManager(0));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("clusterState", clusterSaveState);
        super.onSaveInstanceState(outState);
    }

    //Processing of orientation changes
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // With search off this repeats the initial layout set-up; with search on, the manager is
        // swapped by orientation and both adapters are renotified so rows rebind.
        if (!MainActivity.isSearchEnable) {
            setOriginalClusterAdapter();
        }else{
            if (HelperUtils.getScreenOrientation(getActivity()) == 0) {
                recyclerView.setLayoutManager(getDefaultLayoutManager(1));
            } else {
                recyclerView.setLayoutManager(getDefaultLayoutManager(0));
            }
            clusterAdapter.notifyDataSetChanged();
            adapterWrapper.notifyDataSetChanged();
        }
        // The spinner is stopped in both branches.
        refreshLayout.setRefreshing(false);
        super.onConfigurationChanged(newConfig);
    }
//Category filter is kept in MainActivity
    public BaseItem getCategoryFilter() {
        return MainActivity.categoryFilter;
    }

    public void setCategoryFilter(BaseItem categoryFilter) {
        MainActivity.categoryFilter = categoryFilter;
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        // Asks the activity, through the bus, to restore its default toolbar once this fragment
        // leaves.
        EventBus.getDefault().post(SimpleEvent.SET_DEFAULT_TOOLBAR);
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the menu; onOptionsItemSelected consumes send_action by returning true and
        // passes every other item to the default handling.
        inflater.inflate(R.menu.test, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.send_action) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Tablets get a three-column grid and the orientation argument is ignored; phones get a linear
     * list in the given orientation, which is also stored in linearLayoutManager.
     */
    private RecyclerView.LayoutManager getDefaultLayoutManager(int orientation) {
        if (getActivity().getResources().getBoolean(R.bool.isTablet)) {
            return new GridLayoutManager(getContext(), 3);
        } else {
            linearLayoutManager = new LinearLayoutManager(getContext(), orientation, false);
            return linearLayoutManager;
        }
    }

    //Init swipe refresh layout listener
    private void initListeners() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull does not query Realm directly; the list updates only when a DataLoadEvent
                // comes back and prepareData runs.
                EventBus.getDefault().post(SimpleEvent.REQUEST_UPDATE_DATA);
            }
        });

    }

    private void setFilteredClusterAdapter(final String keyword) {
        Realm realm = Realm.getDefaultInstance();
        // Attaches the bare clusterAdapter without the ad wrapper, so onItemClick's instanceof
        // check then uses tap positions as they are.
        recyclerView.setAdapter(clusterAdapter);
        List<Cluster> target = realm.where(Cluster.class).contains("keywords.value", keyword).findAll();
        clusterList.clear();
        clusterList.addAll(target);
        clusterAdapter.notifyDataSetChanged();
        try {
            realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setOriginalClusterAdapter() {

        // A helper value of 0 gives a vertical list (1 is LinearLayoutManager.VERTICAL) and gives
        // the scrolling to the parent; any other value gives a horizontal list.
        if (HelperUtils.getScreenOrientation(getActivity()) == 0) {
            recyclerView.setLayoutManager(getDefaultLayoutManager(1));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            recyclerView.setLayoutManager(getDefaultLayoutManager(0));
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        // Converts the wrapper's row position to an index into clusterList, skipping ad rows.
        int newPosition = adapterWrapper.getAdapterCalculator().getOriginalContentPosition(position, adapterWrapper.getFetchingAdsCount(), clusterList.size());
        // In search mode, or with the bare adapter attached, there are no ad rows, so the raw
        // position is used.
        if (MainActivity.isSearchEnable || recyclerView.getAdapter() instanceof ClusterAdapter) {
            newPosition = position;
        }
    Intent intent = new Intent(getActivity(), OfferActivity.class);
        // A missing cluster or id means the data is still loading; the user sees a short toast and
        // nothing opens.
        if (clusterList.get(newPosition) == null || clusterList.get(newPosition).getId() == null) {
        Toast.makeText(getActivity(), R.string.cluster_refreshing, Toast.LENGTH_SHORT).show();
        return;
    }
        int id = clusterList.get(newPosition).getId();
        // Ids of zero or below are ignored and no activity starts.
        if (id > 0) {
        intent.putExtra(CURRENT_CLUSTER, id);
        boolean root;
        // The "root" extra is true only when the adapter's cluster id list is null or empty.
        if (clusterAdapter.getIdCluster() != null && clusterAdapter.getIdCluster().size() != 0) {
            root = false;
        } else {
            root = true;
        }
        intent.putExtra("root", root);
        // Scales the new activity up from a 100 by 100 area at offset (150, 150) inside the tapped
        // view.
        final ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(
                view, 150, 150, 100, 100);
        getActivity().startActivity(intent, options.toBundle());
    }
    }
    /**
     * Sticky and on the main thread: success reruns the query, failure only stops the spinner, and
     * REFRESH_ADAPTER rebinds the current rows without querying.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DataLoadEvent event) {
        switch (event) {
            case CLUSTERS_DATA_LOADED_SUCCESS:
                prepareData();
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
        TextView headerText = (TextView) getActivity().findViewById(R.id.header_menu);
        ImageView view = (ImageView) getActivity().findViewById(R.id.header_image);
        // The header text and the shared filter both take the picked item before filterClusters
        // runs synchronously on the main thread.
        headerText.setText(event.getTargetItem().getName());
        setCategoryFilter(event.getTargetItem());
        filterClusters();
    }

    /**
     * Runs on the main thread from the category handler and on a Realm background thread from
     * showClusters. Locking on clusterList keeps two filterings from interleaving, the list
     * itself is refilled on the main thread, and each call opens its own Realm for its thread.
     */
    private void filterClusters() {
        synchronized (clusterList) {
            Realm realm = Realm.getDefaultInstance();
            try {
                Log.d("Thread", "Running from " + Looper.getMainLooper());
                Log.d("Thread", queryFilter);
                Log.d("Thread", queryFilter + " " + clusterList.size());
                RealmResults<Cluster> clusters;
                // In search mode an empty table returns early and the current list is kept.
                if (clusterSaveState.isSearchEnable) {
                    clusters = realm.where(Cluster.class).findAll();
                    if (clusters.size() == 0) return;

                } else {
                    // Outside search mode the keyword restricts the clusters first, and the
                    // category rules below narrow them further, using the same rules as
                    // prepareData.
                    clusters = realm.where(Cluster.class).contains("keywords.value", queryFilter).findAll();
                    if (clusters.size() == 0){
                        refreshLayout.post(() -> refreshLayout.setRefreshing(false));
                        return;
                    }
                    //Check if category is not All
                    if (!getCategoryFilter().getId().equals("root")) {
                        List<String> targetCatId = new ArrayList<>();
                        //Check if category not a child
                        if (getCategoryFilter().getParentId().equals("0")) {
                            RealmResults<Category> categoriesRealm;
                            categoriesRealm = realm.where(Category.class).equalTo("id", getCategoryFilter().getId()).findAll();
                            if (categoriesRealm.size() != 0) {
                                for (Category cat :
                                        categoriesRealm) {
                                    targetCatId.add(cat.getId());
                                }
                                for(Category cat:realm.where(Category.class).equalTo("parent_id", getCategoryFilter().getId()).findAll()){
                                    targetCatId.add(cat.getId());
                                }
                                clusters = clusters.where().in("category", targetCatId.toArray(new String[0])).findAll();
                            } else {
                                clusters = clusters.where().alwaysFalse().findAll();
                            }

                        } else {
                            clusters = clusters.where().equalTo("category", getCategoryFilter().getId().toString()).findAll();
                        }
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
                // Copied because the finally block closes this Realm before the UI runnable reads
                // the list.
                final List<Cluster> found = realm.copyFromRealm(clusters);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clusterList.clear();
                        clusterList.addAll(found);
                        recyclerView.getRecycledViewPool().clear();
                        clusterAdapter.notifyDataSetChanged();
                        adapterWrapper.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                    }
                });
            } catch (Exception e) {
            } finally {
                // Runs on every path, including the early returns above, so the Realm opened for
                // this thread is always closed.
                realm.close();
            }
        }
    }

    /**
     * Builds one category name per cluster, in the same order as targetClusters, and stores the
     * list in DataStorage.
     */
    private void getCategoryForClusters(List<Cluster> targetClusters){
        List<String> clustersNames = new ArrayList<>();
        for (int i = 0; i < targetClusters.size(); i++) {
            clustersNames.add(getNameCluster(targetClusters.get(i).getCategory()));
        }
        DataStorage.setClusterCatName(clustersNames);
    }

    /**
     * Walks up the parent chain of the cached categories. When the adapter has cluster ids, it
     * stops at the first category with a non-empty container name; otherwise it stops at the first
     * top-level one (parent "0"). Example: "12" with parent "3", and "3" with parent "0", returns
     * the name of "3". An id that is not found, or a null category list, gives "".
     */
    private String getNameCluster(String id){
        List<Category> categories = CacheUtils.getClusters(getActivity()).getCategories();
        if (categories != null) {
            for (int i=0; i<categories.size(); i++) {
                if (categories.get(i).getId().equals(id)) {
                    Category category = categories.get(i);
                    if (clusterAdapter.getIdCluster() != null && clusterAdapter.getIdCluster().size() != 0) {
                        if (category.getContainerName() != null && !category.getContainerName().equals("")) {
                            return category.getName();
                        } else {
                            return getNameCluster(category.getParentId());
                        }
                    } else if (category.getParentId().equals("0")) {
                        return category.getName();
                    } else {
                        return getNameCluster(category.getParentId());
                    }
                }
            }
        }
        return "";
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleEvent event) {
        switch (event) {
            case NOTHING_TO_SHOW:
                // The empty-state text is shown only if nothing is currently listed; CLUSTER_FOUND
                // always hides it.
                if (clusterList.size() == 0) {
                    nothingShowView.setVisibility(View.VISIBLE);
                }

                break;
            case CLUSTER_FOUND:
                nothingShowView.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Checks on a Realm background thread whether any clusters exist. If they do, filterClusters
     * runs on that same thread and opens its own Realm. If not, it posts REQUEST_UPDATE_DATA so
     * the data is fetched, and the spinner waits for the resulting load event.
     */
    private void showClusters(){
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if(realm.where(Cluster.class).findAll().size() > 0){
                    filterClusters();
                }else {
                    EventBus.getDefault().post(SimpleEvent.REQUEST_UPDATE_DATA);
                }
            }
        });
        // Closes only the UI-thread instance; the transaction thread has its own Realm.
        realm.close();
    }


}
