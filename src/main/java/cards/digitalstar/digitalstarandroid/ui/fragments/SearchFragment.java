/*
 * Shows a searchable list of keywords gathered from every Cluster, Category and Genres record in
 * Realm. The keywords are read in an async Realm transaction and added to the adapter's set on the
 * main thread. SearchEvent queries arriving on the EventBus between onStart and onStop filter that
 * list. The last query is remembered, so it is applied again once loading finishes. Tapping a
 * keyword pops the back stack, opens FilteredClusters for that value and posts DISABLE_SEARCHVIEW.
 */
package cards.digitalstar.digitalstarandroid.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.adapter.SearchAdapter;
import cards.digitalstar.digitalstarandroid.events.SearchEvent;
import cards.digitalstar.digitalstarandroid.events.SimpleEvent;
import cards.digitalstar.digitalstarandroid.listener.SearchViewListener;
import cards.digitalstar.digitalstarandroid.model.Category;
import cards.digitalstar.digitalstarandroid.model.Cluster;
import cards.digitalstar.digitalstarandroid.model.Genres;
import cards.digitalstar.digitalstarandroid.model.RealmString;
import cards.digitalstar.digitalstarandroid.provider.RealmDataProvider;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends Fragment {

    @BindView(R.id.recycler_search)
    RecyclerView recyclerView;

    /**
     * The adapter is given the keyWords set itself, so later additions to that set change what it
     * filters.
     */
    SearchAdapter searchAdapter;
    RealmDataProvider realmDataProvider;

    /**
     * A set, so a keyword appearing in several clusters, categories or genres is listed once.
     */
    private HashSet<String> keyWords = new HashSet<>();
    /** The last query, filtered again once the keywords have loaded. */
    private String query;

    public static SearchFragment newInstance(){
        SearchFragment searchFragment =  new SearchFragment();

        return searchFragment;
    }

    public SearchFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        realmDataProvider = new RealmDataProvider();
        // Starting the load before initAdapter is safe: the results come back through
        // recyclerView.post, which runs only after this main-thread work, so searchAdapter is
        // already set by then.
        getKeyWords();
        initAdapter();
        return view;
    }

    private void initAdapter(){
        searchAdapter = new SearchAdapter(keyWords);
        searchAdapter.setOnItemClickListener(new SearchViewListener() {
            @Override
            public void onItemClick(int position, String value) {
                // Pops the top back-stack entry, then adds FilteredClusters for the tapped value
                // into frame_container as its own back-stack entry.
                getActivity().getSupportFragmentManager().popBackStack();
                android.support.v4.app.FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.frame_container, FilteredClusters.newInstance(value,null));
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                EventBus.getDefault().post(SimpleEvent.DISABLE_SEARCHVIEW);
            }
        });
        // A vertical, non-reversed list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(searchAdapter);
    }

    private void getKeyWords(){
        // executeTransactionAsync runs execute on a background thread with the Realm passed in.
        // Queries inside must use that instance, not the provider's. The keywords are gathered
        // there and handed to the adapter's set on the main thread, where the filter reads it.
        realmDataProvider.getRealm().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Local to this transaction and touched only on the background thread until the
                // post hands it over.
                final HashSet<String> found = new HashSet<>();
                /*
                 * Get all clusters from Realm
                 * Get KEYWORDS from each Cluster
                 */
                final RealmResults<Cluster> clusters = realm.where(Cluster.class).findAll();
                for(Cluster item : clusters){
                    for(RealmString key: item.getKeywords()){
                        found.add(key.getValue());
                    }
                }
                /*
                 * Get all categories from Realm
                 * Get KEYWORDS from each Category
                 */
                final RealmResults<Category> cats = realm.where(Category.class).findAll();
                for(Category category : cats){
                    for(RealmString item: category.getKeywords()){
                        found.add(item.getValue());
                    }
                }
                /*
                 * Get all genres from Realm
                 * Get KEYWORDS from each Genre
                 */
                final RealmResults<Genres> genres = realm.where(Genres.class).findAll();
                for(Genres genre : genres){
                    for(RealmString item: genre.getKeywords()){
                        found.add(item.getValue());
                    }
                }
                recyclerView.post(() -> {
                    keyWords.addAll(found);
                    // Re-filters when a query arrived before the keywords finished loading. With
                    // no query yet, the set is only filled.
                    if (query != null) {
                        searchAdapter.getFilter().filter(query);
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchEvent event){
        // Null queries are ignored and leave the previous query and filter in place; an empty
        // string is still applied.
        if(event.getSearchQuery() != null) {
            query = event.getSearchQuery();
            searchAdapter.getFilter().filter(event.getSearchQuery());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Searches are received only while the fragment is started, because onStop unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
