/*
 * Shows the starter-pack offers in a pull-to-refresh list, and activates an offer when the user
 * taps it. onCreateView binds the views, opens a Realm provider kept for the view's life, builds
 * the adapter over a shared list and loads offers from Realm. A later successful cluster load,
 * announced through EventBus, reloads the list on a background thread, and list changes are posted
 * to the UI thread. Tapping a ready offer calls the server on a single worker thread, then shows a
 * result dialog and either requests fresh clusters or posts ClusterAlreadyActivatedEvent.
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
import cards.digitalstar.digitalstarandroid.adapter.StarterPackAdapter;
import cards.digitalstar.digitalstarandroid.custom.VerticalSpaceItemDecoration;
import cards.digitalstar.digitalstarandroid.events.ClusterAlreadyActivatedEvent;
import cards.digitalstar.digitalstarandroid.events.DataLoadEvent;
import cards.digitalstar.digitalstarandroid.listener.RecyclerOnClickListener;
import cards.digitalstar.digitalstarandroid.model.Cluster;
import cards.digitalstar.digitalstarandroid.model.ClusterResult;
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
 * Фрагмент для отображения списка стартовых игр
 */

public class StarterPackFragment extends Fragment implements RecyclerOnClickListener {

    /**
     * Both view fields are package-private and filled by the generated view binder when
     * onCreateView calls ButterKnife.bind.
     */
    @BindView(R.id.cluster_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_promo)
    SwipeRefreshLayout refreshLayout;
    private StarterPackAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter is handed this same list object, so its contents are replaced in place and the
     * field is reassigned only in onCreateView, before the adapter is built.
     */
    private CopyOnWriteArrayList<Offer> starterPackList;
    /**
     * A new dialog is made with each view and is shown only while an activation request runs.
     */
    private ProgressDialog pd;
    /**
     * Created on the UI thread in onCreateView and used there for cluster lookups after
     * activation. It is closed in onDestroy, or when a later onCreateView replaces it.
     */
    private RealmDataProvider realmProvider;


    /**
     * No arguments are put in a bundle, so a restored instance needs no state to rebuild itself.
     */
    public static StarterPackFragment newInstance() {
        StarterPackFragment fragment = new StarterPackFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_actions_list, container, false);
        ButterKnife.bind(this, view);
        // A view made again closes the provider it replaces.
        if (realmProvider != null) realmProvider.closeRealm();
        realmProvider = new RealmDataProvider();
        starterPackList = new CopyOnWriteArrayList<>();
        pd = new ProgressDialog(getContext());
        pd.setMessage(getString(R.string.loading_title));

        initRecyclerView();
        loadStarterPacks();
        return view;

    }

    /**
     * Opens its own provider because it also runs on a worker thread from onEvent. It reads the
     * first ClusterResult and looks up each starter id as an offer. For starter ids 5, 7, 9 where
     * offer 7 has locked equal to 1, the list becomes offers 5 and 9 in that order. When no
     * ClusterResult exists, nothing is posted, so the list and the refresh spinner are left as
     * they were.
     */
    private void loadStarterPacks() {
        final List<Offer> tempOffers = new ArrayList<Offer>();
        final RealmDataProvider realmDataProvider = new RealmDataProvider();
        if (realmDataProvider.getRealm().where(ClusterResult.class).findFirst() != null) {
            // copyFromRealm gives a detached copy of the result, read here while the provider is
            // still open.
            ClusterResult result = realmDataProvider.getRealm().copyFromRealm(realmDataProvider.getRealm().where(ClusterResult.class).findFirst());
            List<RealmInt> starters;
            if (result != null) {
                starters = result.getStarterPacks();

                for (int i = 0; i < starters.size(); i++) {
                    Offer foundOffer = realmDataProvider.getOfferById(starters.get(i).getVal());
                    // Only offers whose locked value is not 1 are kept, and each kept offer first
                    // gets its cluster's name set on it.
                    if (foundOffer.getLocked() != 1) {
                        foundOffer.setClusterName(realmDataProvider.getClusterNameFromOfferId(foundOffer.getId()));
                        tempOffers.add(foundOffer);
                    }
                }

                // Posting runs the list refill, adapter refresh and spinner stop on the UI thread,
                // whichever thread loaded the data. The list is cleared and refilled in place
                // because the adapter keeps this exact list.
                recyclerView.post(new Runnable() {
                    public void run() {
                        starterPackList.clear();
                        starterPackList.addAll(tempOffers);
                        adapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                    }
                });
            }
        }
        // Reached on every path, including when no ClusterResult is stored, so the provider opened
        // above is always closed.
        realmDataProvider.closeRealm();
    }

    /**
     * Must run after starterPackList is created, because the adapter keeps the list object it is
     * given here.
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StarterPackAdapter(getActivity(), starterPackList);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);

        VerticalSpaceItemDecoration decoration = new VerticalSpaceItemDecoration(24);
        adapter.notifyDataSetChanged();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner started by the pull is stopped in onEvent when the cluster load
                // reports success or failure.
                NetworkDataProvider.getInstance(getActivity()).requestClusters(true, "user_refresh");
            }
        });
    }


    @Override
    public void onItemClick(View view, int position) {
        // The adapter's position is mapped through getRealPosition before indexing the list. An
        // offer is activated only when getTimeToActivate is zero or less: 0 activates, 30 does
        // nothing.
        Offer clickedOffer = starterPackList.get(adapter.getRealPosition(position));
        if (clickedOffer.getTimeToActivate() <= 0) {
            activateOffer(clickedOffer.getId());
        }
    }

    private void activateOffer(final int offerId) {
        if (pd != null) {
            pd.show();
        }
        // The blocking activateOfferSync call runs off the UI thread. The dialog is dismissed and
        // results are shown back on the UI thread.
        // The worker keeps the activity it started from, which stays usable after the user leaves;
        // the dialogs are skipped once the fragment is no longer in its activity.
        final Activity activity = getActivity();
        ExecutorPool.getSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                boolean isSuccess = NetworkDataProvider.getInstance(activity).activateOfferSync(offerId);
                if (isSuccess) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null) return;
                            if (pd != null) {
                                pd.dismiss();
                            }

                            onSuccessActivation(offerId);

                        }
                    });
                    // Requested from the worker thread right after the success runnable is queued,
                    // so the request can start before the dialog appears.
                    NetworkDataProvider.getInstance(activity).requestClusters(true, "user_refresh");
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null) return;
                            if (pd != null) {
                                pd.dismiss();
                            }
                            HelperUtils.showSimpleAlertDialog(getActivity(), getString(R.string.offer_activated));
                        }
                    });
                    // Posted from the worker thread whether or not the fragment is still attached,
                    // unlike the dialog above.
                    EventBus.getDefault().post(new ClusterAlreadyActivatedEvent(offerId));
                }
            }
        });
    }

    /**
     * Runs on the UI thread, where realmProvider was created, and records a successful activation
     * from the cluster list. If the offer's cluster has a null or empty store id, the dialog has a
     * single OK that only closes it. Otherwise the dialog offers a Later button that closes it and
     * an OK button that opens the game for that cluster.
     */
    private void onSuccessActivation(int offerId) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        StatisticService.getInstance().sendActivationOfferEvent(StatisticService.ActivateOfferEvent.SUCCESSFULLY_ACTIVATION_OFFER,
                StatisticService.ActivateOfferEvent.FROM_CLUSTER, offerId);

        final Cluster offerCluster = realmProvider.getClusterFromOfferId(offerId);

        //check if cluster don't have app -> player will get message

        if (offerCluster.getStoreId() == null || offerCluster.getStoreId().isEmpty()) {
            builder.setMessage(R.string.activation_noapp);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            builder.setMessage(R.string.activiation_success);
            builder.setNegativeButton(R.string.later_word, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    HelperUtils.openGame(getActivity(), offerCluster);
                    dialog.dismiss();
                }
            });
        }
        builder.show();
    }


    /**
     * Delivered on the main thread. On success, the reload runs on a cached-pool worker and the
     * spinner is stopped at once; loadStarterPacks stops it again when it posts. On failure only
     * the spinner stops, and any other event value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DataLoadEvent event) {
        switch (event) {
            case CLUSTERS_DATA_LOADED_SUCCESS:
                ExecutorPool.getCachedThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        loadStarterPacks();
                    }
                });

                refreshLayout.setRefreshing(false);
                break;

            case CLUSTERS_DATA_LOADED_FAIL:
                refreshLayout.setRefreshing(false);
                break;

            default:
                break;
        }
    }


    @Override
    public void onStart() {
        // Registration lasts from onStart to onStop, so load events posted while the fragment is
        // stopped never reach onEvent. The first load is therefore called directly from
        // onCreateView.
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
        // Closes the provider opened by the most recent onCreateView.
        realmProvider.closeRealm();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // получим идентификатор выбранного пункта меню
        switch (item.getItemId()) {
            // The send action is consumed here without doing anything; every other item falls
            // through to the superclass.
            case R.id.send_action:
                return true;

            default:
                break;
        }


        return super.onOptionsItemSelected(item);
    }

}
