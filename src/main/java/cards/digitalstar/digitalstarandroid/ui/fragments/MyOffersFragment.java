/*
 * Lists the user's stored offers from Realm, skipping locked ones, and lets the user activate an
 * offer whose waiting time has run out. onCreateView builds the list, adapter and progress dialog,
 * then fills the list once. Later refills come from DataLoadEvent on the EventBus, which is
 * registered only between onStart and onStop. Swipe-to-refresh and a successful activation both
 * ask the network provider for clusters, and a later CLUSTERS_DATA_LOADED_SUCCESS event rebuilds
 * the list. Activation runs on a single-thread executor and reports back on the UI thread with a
 * dialog.
 */
package cards.digitalstar.digitalstarandroid.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.adapter.MyOffersAdapter;
import cards.digitalstar.digitalstarandroid.custom.VerticalSpaceItemDecoration;
import cards.digitalstar.digitalstarandroid.events.ClusterAlreadyActivatedEvent;
import cards.digitalstar.digitalstarandroid.events.DataLoadEvent;
import cards.digitalstar.digitalstarandroid.listener.RecyclerOnClickListener;
import cards.digitalstar.digitalstarandroid.model.Cluster;
import cards.digitalstar.digitalstarandroid.model.MyOffers;
import cards.digitalstar.digitalstarandroid.model.Offer;
import cards.digitalstar.digitalstarandroid.model.RealmInt;
import cards.digitalstar.digitalstarandroid.network.NetworkDataProvider;
import cards.digitalstar.digitalstarandroid.provider.RealmDataProvider;
import cards.digitalstar.digitalstarandroid.service.ExecutorPool;
import cards.digitalstar.digitalstarandroid.service.StatisticService;
import cards.digitalstar.digitalstarandroid.utils.HelperUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment shows activated offers.
 * User can see activated offers and activate them.
 */
public class MyOffersFragment extends Fragment implements RecyclerOnClickListener {

    /**
     * These two fields are package-visible so the view binder can assign them and null them again
     * on unbind.
     */
    @BindView(R.id.cluster_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_promo)
    SwipeRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    /**
     * The same list object is handed to the adapter in initRecyclerView, so it is only ever
     * cleared and refilled, never replaced.
     */
    private CopyOnWriteArrayList<Offer> offerList;
    private MyOffersAdapter myOffersAdapter;

    private RealmDataProvider realmProvider;

    /**
     * A new dialog is made for each view; activateOffer shows it, and both outcomes dismiss it.
     */
    private ProgressDialog pd;

    /**
     * The query filter and advert flag are stored in the arguments bundle under "filter" and
     * "advert", which the framework keeps across fragment re-creation.
     */
    public static MyOffersFragment newInstance(String queryFilter, boolean advertEnable) {
        MyOffersFragment fragment = new MyOffersFragment();
        Bundle args = new Bundle();
        args.putString("filter", queryFilter);
        args.putBoolean("advert", advertEnable);
        fragment.setArguments(args);
        return fragment;
    }

    public MyOffersFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_actions_list, container, false);
        ButterKnife.bind(this, view);
        // This provider lives as long as the fragment. onSuccessActivation reads clusters through
        // it and onDestroy closes it; a view made again closes the one it replaces.
        if (realmProvider != null) realmProvider.closeRealm();
        realmProvider = new RealmDataProvider();
        // The list must exist before initRecyclerView passes it to the adapter.
        offerList = new CopyOnWriteArrayList<>();
        //init progress dialog
        pd = new ProgressDialog(getContext());
        pd.setMessage(getString(R.string.loading_title));
        initRecyclerView();
        // Runs after initRecyclerView because the refill it posts uses the adapter and the refresh
        // layout.
        loadMyOffer();
        return view;
    }

    /**
     * Load my offers from Realm db.
     */
    private void loadMyOffer() {
        // Results gather here first, so the shared list changes only inside the posted runnable.
        final List<Offer> tempOffers = new ArrayList<>();
        // A separate provider is created on whichever thread runs this method, rather than reusing
        // realmProvider.
        final RealmDataProvider realmDataProvider = new RealmDataProvider();
        final MyOffers myOffers = realmDataProvider.getMyOfferList();
        // When there are no stored offers, nothing is posted, so the list keeps its old contents.
        // Example: stored ids 3, 7 and 9 with offer 7 locked leave offers 3 and 9 shown.
        if (myOffers != null && myOffers.getOffers() != null && myOffers.getOffers().size() != 0) {
            List<RealmInt> result = myOffers.getOffers();
            List<Offer> offers = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                // Each stored RealmInt value is an offer id.
                Offer foundOffer = realmDataProvider.getOfferById(result.get(i).getVal());
                // Only a locked value of exactly 1 is excluded; every other value is kept.
                if (foundOffer.getLocked() != 1) { //filter locked offers
                    foundOffer.setClusterName(realmDataProvider.getClusterNameFromOfferId(foundOffer.getId()));
                    tempOffers.add(foundOffer);
                }
            }

            // loadMyOffer can run on an executor thread from onEvent, so the list refill, adapter
            // update and refresh indicator are posted to the view's thread. The list is cleared
            // and refilled rather than replaced because the adapter holds this same list object.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    offerList.clear();
                    offerList.addAll(tempOffers);
                    myOffersAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);
                }
            });
        }
        // Closed only after the lookups, since every one of them goes through this provider.
        realmDataProvider.closeRealm();
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        myOffersAdapter = new MyOffersAdapter(getActivity(), offerList);
        myOffersAdapter.setItemClickListener(this);
        recyclerView.setAdapter(myOffersAdapter);
        VerticalSpaceItemDecoration dividerItemDecoration = new VerticalSpaceItemDecoration(24);
        recyclerView.addItemDecoration(dividerItemDecoration);
        myOffersAdapter.notifyDataSetChanged();
        // A swipe only requests clusters. The spinner is stopped by onEvent on success or failure,
        // and also by the refill in loadMyOffer.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //load clusters if user make swipe to refresh
                NetworkDataProvider.getInstance(getActivity()).requestClusters(true, "user_refresh");
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter position is mapped through getRealPosition before it is used as an index
        // into offerList.
        final Offer clickedOffer = offerList.get(myOffersAdapter.getRealPosition(position));
        // Taps on an offer that still has time left do nothing.
        if (clickedOffer.getTimeToActivate() <= 0) {
            //activate offer if time is gone
            activateOffer(clickedOffer.getId());
        }
    }

    /**
     * Activate offer by offer Id.
     *
     * @param offerId id of the offer to activate
     */
    private void activateOffer(final int offerId) {
        if (pd != null) {
            pd.show();
        }

        // activateOfferSync blocks, so it runs on an executor thread, and every dialog change goes
        // back through runOnUiThread.
        // The worker keeps the activity it started from, which stays usable after the user leaves;
        // the dialogs are skipped once the fragment is no longer in its activity.
        final Activity activity = getActivity();
        // A single thread runs queued activations one at a time, in tap order.
        ExecutorPool.getSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // A false result is treated as the offer already being activated.
                if (NetworkDataProvider.getInstance(activity).activateOfferSync(offerId)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment has left its activity, so no dialog is shown.
                            if (getActivity() == null) return;
                            if (pd != null)
                                pd.dismiss();
                            onSuccessActivation(offerId);
                        }
                    });
                    //reload clusters
                    NetworkDataProvider.getInstance(activity).requestClusters(true, "user_refresh");
                } else {
                    //show offer already activated
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null) return;
                            if (pd != null)
                                pd.dismiss();
                            HelperUtils.showSimpleAlertDialog(getActivity(), getString(R.string.offer_activated));
                        }
                    });
                    // Posted from the worker thread; each subscriber's thread mode decides where
                    // it is handled.
                    EventBus.getDefault().post(new ClusterAlreadyActivatedEvent(offerId));
                }
            }
        });

    }

    /**
     * Runs only on the UI thread, reached through runOnUiThread after the activity check, and
     * reads the cluster through the fragment-lifetime realmProvider.
     */
    private void onSuccessActivation(int offerId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        //send activation statistic
        StatisticService.getInstance().sendActivationOfferEvent(StatisticService.ActivateOfferEvent.SUCCESSFULLY_ACTIVATION_OFFER, StatisticService.ActivateOfferEvent.FROM_CLUSTER, offerId);
        //show dialog to user
        final Cluster offerCluster = realmProvider.getClusterFromOfferId(offerId);
        // A cluster with a null or empty store id gets an OK-only notice. Otherwise the user
        // chooses between Later and OK, and OK opens the game for that cluster.
        if (offerCluster.getStoreId() == null || offerCluster.getStoreId().isEmpty()) {
            builder.setMessage(R.string.activation_noapp);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

        } else {

            builder.setMessage(R.string.activiation_success);
            builder.setNegativeButton(R.string.later_word, (dialog, which) -> {
                dialog.dismiss();
            });
            builder.setPositiveButton("OK", (dialog, which) -> {
                HelperUtils.openGame(getActivity(), offerCluster);
                dialog.dismiss();
            });
        }
        builder.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DataLoadEvent event) {
        // Any other DataLoadEvent value is ignored.
        switch (event) {
            case CLUSTERS_DATA_LOADED_SUCCESS:
                // The Realm lookups in loadMyOffer run off the main thread on a cached executor,
                // while the spinner is stopped right away below.
                ExecutorPool.getCachedThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        loadMyOffer();
                    }
                });
                refreshLayout.setRefreshing(false);
                break;
            case CLUSTERS_DATA_LOADED_FAIL:
                refreshLayout.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onStart() {
        // Registering here and unregistering in onStop means events posted while the fragment is
        // stopped are not received.
        EventBus.getDefault().register(this);

        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the provider created in onCreateView; by this point its last user,
        // onSuccessActivation, can no longer run for a live fragment.
        realmProvider.closeRealm();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // send_action is reported as handled without further action here; other items go to the
        // superclass.
        return item.getItemId() == R.id.send_action || super.onOptionsItemSelected(item);

    }
}
