// Stand-in for admobadapter's AdmobExpressRecyclerAdapterWrapper (not served here; ads are not
// rebuilt). Its ads never fill, so it shows the rows of the adapter it wraps, and no ad row.
package com.clockbyte.admobadapter.expressads;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class AdmobExpressRecyclerAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private int firstAdIndex;
    private final AdapterCalculator adapterCalculator = new AdapterCalculator();

    public AdmobExpressRecyclerAdapterWrapper(Context context, String adUnitId) {
    }

    /**
     * Wraps an ad's view into the row that shows it; never called, since no ad fills.
     */
    protected ViewGroup wrapAdView(NativeExpressAdViewHolder adViewHolder, ViewGroup parent, int viewType) {
        return adViewHolder.getAdView();
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            // With no ad rows, the wrapped adapter's positions are the wrapper's own.
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        });
    }

    public void setFirstAdIndex(int firstAdIndex) {
        this.firstAdIndex = firstAdIndex;
    }

    public void setLimitOfAds(int limitOfAds) {
    }

    /**
     * How many ads have been fetched: none.
     */
    public int getFetchingAdsCount() {
        return 0;
    }

    public AdapterCalculator getAdapterCalculator() {
        return adapterCalculator;
    }

    @Override
    public int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    public class AdapterCalculator {
        /**
         * The wrapped adapter's position of a row, with the fetched ads after the first ad index
         * taken out.
         */
        public int getOriginalContentPosition(int position, int fetchedAdsCount, int sourceItemCount) {
            int adsBefore = fetchedAdsCount > 0 && position > firstAdIndex ? Math.min(fetchedAdsCount, position - firstAdIndex) : 0;
            return Math.min(position - adsBefore, sourceItemCount - 1);
        }
    }
}
