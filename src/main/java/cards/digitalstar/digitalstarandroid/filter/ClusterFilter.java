/*
 * Filters the clusters shown by a ClusterAdapter using Android's Filter, which runs
 * performFiltering on a worker thread and then publishResults on the UI thread. performFiltering
 * clears the working list and returns a FilterResults with no values. publishResults rewrites the
 * adapter's cluster list from those results and posts a SimpleEvent on the default EventBus saying
 * whether anything was found.
 */
package cards.digitalstar.digitalstarandroid.filter;

import android.content.Context;
import android.widget.Filter;

import cards.digitalstar.digitalstarandroid.adapter.ClusterAdapter;
import cards.digitalstar.digitalstarandroid.events.SimpleEvent;
import cards.digitalstar.digitalstarandroid.model.Cluster;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClusterFilter extends Filter {
    private final ClusterAdapter adapter;
    private final List<Cluster> originalList;
    private final List<Cluster> filteredList;
    private final List<Cluster> transformList;
    private boolean keyword;
    private List<String> idCategory;
    Context context;
    private boolean reset;

    public ClusterFilter(ClusterAdapter adapter, List<Cluster> originalList, boolean keyword, List<String> idCategory, Context context, boolean reset) {
        this.adapter=adapter;
        // Copies the caller's list, so later changes to that list do not change what this filter
        // holds.
        this.originalList=new LinkedList<>(originalList);
        this.filteredList=new ArrayList<>();
        this.keyword=keyword;
        this.idCategory=idCategory;
        this.context = context;
        this.reset = reset;
        transformList = new ArrayList<>();
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        filteredList.clear();
        final FilterResults results = new FilterResults();
        // The results keep their defaults, a count of zero and no values, so publishResults takes
        // its NOTHING_TO_SHOW branch.
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // The adapter's list is cleared first, so with a zero count it stays empty when the event
        // is posted. The cast below needs the values to be an ArrayList.
        adapter.clusters.clear();
        if (results.count > 0) {
            adapter.clusters.addAll((ArrayList<Cluster>) results.values);
            EventBus.getDefault().post(SimpleEvent.CLUSTER_FOUND);
        } else {
            EventBus.getDefault().post(SimpleEvent.NOTHING_TO_SHOW);
        }
        adapter.notifyDataSetChanged();
    }
}
