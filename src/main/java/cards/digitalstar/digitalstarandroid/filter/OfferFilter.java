/*
 * Narrows an OfferAdapter's offers by a text query. performFiltering keeps every offer when the
 * query is null or empty, and otherwise only those whose tags contain the lowered, trimmed query.
 * publishResults copies the result into the adapter's offers and refreshes it.
 */
package cards.digitalstar.digitalstarandroid.filter;

import android.widget.Filter;

import cards.digitalstar.digitalstarandroid.adapter.OfferAdapter;
import cards.digitalstar.digitalstarandroid.model.Offer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class OfferFilter extends Filter {
    private final OfferAdapter adapter;
    private final List<Offer> originalList;
    private final List<Offer> filteredList;

    public OfferFilter(OfferAdapter adapter, List<Offer> originalList) {
        this.adapter=adapter;
        this.originalList=new LinkedList<>(originalList);
        this.filteredList=new ArrayList<>();
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // filteredList is reused across runs and is the same object later passed as
        // results.values, which is why publishResults copies it.
        filteredList.clear();
        final FilterResults results = new FilterResults();

        if (constraint == null || constraint.length() == 0 || constraint == "") {
            filteredList.addAll(originalList);
        } else {
            final String filterPattern = constraint.toString().toLowerCase().trim();
            for (final Offer offer : originalList) {
                // Whether an offer is kept depends on what the tags' contains does with the
                // pattern. A query " Sale" is tested as "sale".
                if (offer.getTags().contains(filterPattern)) {
                    filteredList.add(offer);
                }
            }
        }
        results.values = filteredList;
        results.count = filteredList.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.offers.clear();
        adapter.offers.addAll((ArrayList<Offer>) results.values);
        adapter.notifyDataSetChanged();
    }
}
