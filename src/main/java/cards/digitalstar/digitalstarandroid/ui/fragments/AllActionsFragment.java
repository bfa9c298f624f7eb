/*
 * Lists TypedMainPage collections from the default Realm in a vertical RecyclerView, resolving
 * each collection's cluster ids into cluster objects, and opens OfferActivity for a tapped row. On
 * view creation it binds views, opens a Realm and a RealmDataProvider, builds the adapter, and
 * then either shows stored data or asks NetworkDataProvider for clusters when nothing is stored.
 * Pull-to-refresh also requests clusters. A CLUSTERS_DATA_LOADED_SUCCESS event, received only
 * between onStart and onStop, reloads from Realm and stops the spinner. Both Realm handles opened
 * in onCreateView are closed in onDestroyView.
 */
package cards.digitalstar.digitalstarandroid.ui.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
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
import cards.digitalstar.digitalstarandroid.adapter.AllActionsAdapter;
import cards.digitalstar.digitalstarandroid.events.DataLoadEvent;
import cards.digitalstar.digitalstarandroid.listener.RecyclerOnClickListener;
import cards.digitalstar.digitalstarandroid.model.RealmInt;
import cards.digitalstar.digitalstarandroid.model.TypedMainPage;
import cards.digitalstar.digitalstarandroid.network.NetworkDataProvider;
import cards.digitalstar.digitalstarandroid.provider.RealmDataProvider;
import cards.digitalstar.digitalstarandroid.ui.activity.OfferActivity;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllActionsFragment extends Fragment {

    @BindView(R.id.actions_recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_view)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Opened per view in onCreateView and closed in onDestroyView, and the queries in showData and
     * fetchScreenData need it open.
     */
    private Realm realm;
    private RealmDataProvider realmProvider;
    private AllActionsAdapter allActionsAdapter;
    /**
     * Holds detached copies that fetchScreenData replaces as a whole on each reload.
     */
    private List<TypedMainPage> collections;

    public static AllActionsFragment newInstance() {
        AllActionsFragment fragment = new AllActionsFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_actions, container, false);
        // Binding has to come first, because init uses recyclerView and swipeRefreshLayout.
        ButterKnife.bind(this, view);
        realm = Realm.getDefaultInstance();
        realmProvider = new RealmDataProvider();
        // init must run before showData, since fetchScreenData calls into allActionsAdapter and
        // swipeRefreshLayout.
        init();
        showData();
        return view;
    }

    /**
     * Requires the host to be an AppCompatActivity whose theme provides a support action bar.
     */
    private void setHomeAsUp(boolean enable) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(enable);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    }

    private void init() {
        collections = new ArrayList<>();
        // The adapter starts with an empty list, and fetchScreenData later hands it a new list
        // through setCollections.
        allActionsAdapter = new AllActionsAdapter(getActivity(), collections);
        allActionsAdapter.setItemClickListener(new RecyclerOnClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intentOpenOfferActivity = new Intent(getActivity(), OfferActivity.class);
                // The extra carries the list position of the tapped row.
                intentOpenOfferActivity.putExtra("current_cluster", position);
                startActivity(intentOpenOfferActivity);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(allActionsAdapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This only starts the request, and the spinner is turned off only in
                // fetchScreenData after the success event arrives.
                NetworkDataProvider.getInstance(getContext()).requestClusters(true, "user_refresh");
            }
        });
    }

    private void showData() {
        RealmResults<TypedMainPage> results = realm.where(TypedMainPage.class).findAll();
        // findAll() never returns null, so an empty result must trigger the network request
        if (results != null && !results.isEmpty()) {
            // Stored collections are shown at once, with no network request.
            fetchScreenData();
        } else
            NetworkDataProvider.getInstance(getActivity()).requestClusters(true, "user_refresh");
    }

    private void fetchScreenData() {
        RealmResults<TypedMainPage> results = realm.where(TypedMainPage.class).findAll();
        if (results != null) {
            // copyFromRealm returns unmanaged objects, so their cluster lists can be appended to
            // outside a write transaction and still be read after realm is closed.
            collections = realm.copyFromRealm(results);
            for (TypedMainPage collection : collections) {
                // For a collection whose clusters hold ids 5 and 9, getClusterById(5) and then
                // getClusterById(9) are appended in that order. A lookup that throws is printed
                // and skipped, leaving that collection with fewer objects.
                for (RealmInt cluster : collection.getClusters()) {
                    try {
                        collection.getClusterObjects().add(realmProvider.getClusterById(cluster.getVal()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The adapter needs the new list reference, because collections was replaced instead
            // of filled in place.
            allActionsAdapter.setCollections(collections);
            // This stops the indicator whether the load came from pull-to-refresh or from the
            // first request in showData.
            swipeRefreshLayout.setRefreshing(false);
            allActionsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Delivery on the main thread is needed because fetchScreenData updates views. Events posted
     * while the fragment is stopped are not received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DataLoadEvent event) {
        // Every other DataLoadEvent value is ignored.
        switch (event) {
            case CLUSTERS_DATA_LOADED_SUCCESS:
                fetchScreenData();
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // send_action is reported as handled, and other items go to the superclass.
            case R.id.send_action:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds the visible rows so they are laid out for the new configuration.
        allActionsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, which keeps onEvent from reaching a
        // stopped fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The copied collections stay readable after this because they are detached from Realm.
        realm.close();
        realmProvider.closeRealm();
    }
}
