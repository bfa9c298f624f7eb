/*
 * Builds keyword suggestions for a SearchAdapter. performFiltering keeps the keywords that start
 * with the lowered, trimmed query, and publishResults copies them into the adapter's
 * filteredFounds and refreshes it.
 */
package cards.digitalstar.digitalstarandroid.filter;

import android.widget.Filter;

import cards.digitalstar.digitalstarandroid.adapter.SearchAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class KeyWordsFilter extends Filter {
    private final SearchAdapter adapter;
    private final HashSet<String> originalList;
    private final List<String> filteredList;

    public KeyWordsFilter(SearchAdapter adapter, HashSet<String> originalList) {
        this.adapter=adapter;
        // Copies the keywords into a new set, so suggestions come out in hash-set iteration order,
        // not insertion order.
        this.originalList=new HashSet<>(originalList);
        this.filteredList=new ArrayList<>();
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        filteredList.clear();
        final FilterResults results = new FilterResults();

        // An empty constraint yields no suggestions
        if (constraint != null && constraint.length() != 0 && constraint != "") {
            // Only the query is lowercased, so "Pi " becomes "pi", which matches "pizza" but not
            // "Pizza". A query of only spaces trims to "", which every keyword starts with.
            final String filterPattern = constraint.toString().toLowerCase().trim();
            for (String s : originalList) {
                if (s.startsWith(filterPattern)) {
                    filteredList.add(s);
                }
            }
        }
        results.values = filteredList;
        results.count = filteredList.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredFounds.clear();
        // The values are copied rather than kept, because results.values is filteredList itself
        // and the next filtering run clears it.
        adapter.filteredFounds.addAll((List<String>) results.values);
        adapter.notifyDataSetChanged();
    }
}
