/*
 * Lists search matches as tappable text rows in a RecyclerView. Candidates are held in founds, but
 * rows are drawn only from filteredFounds, which starts empty, so nothing shows until that list is
 * filled. getFilter gives a KeyWordsFilter both this adapter and founds. Each ViewHolder copies
 * the click listener when it is created, so setOnItemClickListener should run before the
 * RecyclerView creates holders.
 */
package cards.digitalstar.digitalstarandroid.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.filter.KeyWordsFilter;
import cards.digitalstar.digitalstarandroid.listener.SearchViewListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> implements Filterable {

    private SearchViewListener mItemClickListener;
    public HashSet<String> founds;
    /**
     * getItemCount, onBindViewHolder and the click handler all read this list, so a position
     * refers to the same string when it is drawn and when it is clicked.
     */
    public List<String> filteredFounds = new ArrayList<>();

    public SearchAdapter(HashSet<String> founds) {
        this.founds = founds;
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.found_text)
        TextView foundText;

        private SearchViewListener listener;

        public ViewHolder(View itemView, SearchViewListener onClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            listener = onClickListener;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Passes the tapped position together with the string at that position in
                // filteredFounds, not in founds.
                listener.onItemClick(getPosition(), filteredFounds.get(getPosition()));
            }
        }
    }




    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_item, viewGroup, false);
        return new ViewHolder(v, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.foundText.setText(filteredFounds.get(i));
    }


    public void setOnItemClickListener(SearchViewListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public Filter getFilter() {
        // Each call creates a new filter bound to the current founds set.
        return new KeyWordsFilter(this, founds);
    }

    @Override
    public int getItemCount() {
        return filteredFounds.size();
    }
}
