/*
 * Shows a list of clusters as fixed-width cards in a RecyclerView. Each row gets the cluster name,
 * a main image, an optional small status image, and the name and image of its top-level category.
 * Category data comes from two places: an id-to-name map filled once from cached cluster data in
 * the constructor, and Realm queries run again on every bind. A tap on a row sends the cluster id
 * to the listener given through setOnItemClickListener, which must be set before the first tap
 * because the handler calls it unchecked.
 */
package cards.digitalstar.digitalstarandroid.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.listener.RecyclerOnClickListener;
import cards.digitalstar.digitalstarandroid.model.Category;
import cards.digitalstar.digitalstarandroid.model.Cluster;
import cards.digitalstar.digitalstarandroid.utils.CacheUtils;
import cards.digitalstar.digitalstarandroid.utils.PicassoCache;
import cards.digitalstar.digitalstarandroid.utils.ScreenUtils;

import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Maps category id to category name, as filled by fillHashMap; it is public, so other classes
     * can read it.
     */
    public HashMap<String, String> cats = new HashMap<>();
    public List<Cluster> clusters;
    private RecyclerOnClickListener mItemClickListener;
    private Context context;
    private Boolean keyword = false;
    private boolean resetCluster = false;
    private List<String> idCluster = new ArrayList<>();

    /**
     * The map is filled only here, so categories cached later are missing from it until
     * fillHashMap is called again.
     */
    public CollectionsAdapter(List<Cluster> clusters, Context context) {
        this.clusters = clusters;
        this.context = context;
        fillHashMap();
    }

    /**
     * Any exception, including one from reading the cache, is logged and ends the loop early,
     * leaving only the entries put so far. A duplicate id keeps the last name put.
     */
    public void fillHashMap() {
        try {
            List<Category> cluster = CacheUtils.getClusters(context).getCategories();
            for (int i = 0; i < cluster.size(); i++) {
                cats.put(cluster.get(i).getId(), cluster.get(i).getName());
            }
        } catch (Exception e) {
            Log.d("debug", e.toString());
        }
    }

    public boolean isResetCluster() {
        return resetCluster;
    }

    public void setResetCluster(boolean resetCluster) {
        this.resetCluster = resetCluster;
    }

    public List<Cluster> getClusters() {
        return clusters;
    }

    public void setClusters(List<Cluster> clusters) {
        this.clusters = clusters;
    }

    public Boolean getKeyword() {
        return keyword;
    }

    public void setKeyword(Boolean keyword) {
        this.keyword = keyword;
    }

    public List<String> getIdCluster() {
        return idCluster;
    }

    public void setIdCluster(List<String> idCluster) {
        this.idCluster = idCluster;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout, because viewType is ignored.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.cluster_mini_item, viewGroup, false);
        return new ViewHolder(v, mItemClickListener);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // Returning true tells RecyclerView to recycle the holder even when its views still hold
        // transient state, such as a running animation.
        return true;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // A fresh Realm instance is opened for each bind and closed below once both category
        // queries are done.
        Realm realm = Realm.getDefaultInstance();
        final Cluster cluster = clusters.get(position);
        // The click handler is replaced on every bind so that it captures the cluster now shown,
        // not one from an earlier use of this recycled row.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(viewHolder.itemView, cluster.getId());
            }
        });
        ((ViewHolder) viewHolder).rootLayer.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(context, 250), RelativeLayout.LayoutParams.MATCH_PARENT));
        ((ViewHolder) viewHolder).clusterName.setText(cluster.getName());
        // Ids are matched whole. When nothing matches, findFirst returns null and the category
        // text and image stay empty.
        ((ViewHolder) viewHolder).categoryText.setText("");
        // Cancelling first keeps a still-pending load for a previously shown cluster from landing
        // on this recycled view after it has been cleared.
        Picasso.with(context).cancelRequest(((ViewHolder) viewHolder).categoryImg);
        ((ViewHolder) viewHolder).categoryImg.setImageDrawable(null);
        Category targetCat = realm.where(Category.class).equalTo("id", cluster.getCategory().toString()).findFirst();
        if (targetCat != null) {
            // A parent id of "0" marks a top-level category, whose own name and image are shown.
            // Otherwise the parent is looked up and shown instead, so a cluster in category "12"
            // whose parent is "3" displays category "3".
            if (targetCat.getParentId().equals("0")) {
                ((ViewHolder) viewHolder).categoryText.setText(targetCat.getName());
                // With no image URL the load is skipped and the view stays empty.
                if (targetCat.getImage() != null) {
                    Picasso.with(context).load(targetCat.getImage()).into(((ViewHolder) viewHolder).categoryImg);
                }
            } else {
                // If no category has the parent's id, nothing is set and the cleared text and
                // image remain.
                Category parentCat = realm.where(Category.class).equalTo("id", targetCat.getParent_id()).findFirst();
                if (parentCat != null) {
                    ((ViewHolder) viewHolder).categoryText.setText(parentCat.getName());
                    if (parentCat.getImage() != null) {
                        Picasso.with(context).load(parentCat.getImage()).into(((ViewHolder) viewHolder).categoryImg);
                    }
                }
            }
        }
        // Close comes after the last read of targetCat and parentCat, because those objects are
        // read through this Realm instance.
        realm.close();
        // The main image goes through the PicassoCache instance, while the category image above
        // uses Picasso.with. Each cancel is sent to the same instance that issued the matching
        // load.
        PicassoCache.getPicassoInstance(context).load(cluster.getMain_image()).placeholder(R.drawable.placeholder).into(((ViewHolder) viewHolder).blurImage);
        // The main image always loads, with a placeholder. The small status image loads only when
        // its URL is neither null nor empty, and is cleared otherwise.
        if (!TextUtils.isEmpty(cluster.getStatus_image()))
            PicassoCache.getPicassoInstance(context).load(cluster.getStatus_image()).placeholder(R.drawable.placeholder_small).into(((ViewHolder) viewHolder).smallImg);
        else {
            PicassoCache.getPicassoInstance(context).cancelRequest(((ViewHolder) viewHolder).smallImg);
            ((ViewHolder) viewHolder).smallImg.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return clusters.size();
    }

    public void setOnItemClickListener(RecyclerOnClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Holds the views of one cluster row. Every field is nullable, so ad fields stay null in rows
     * whose layout lacks them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.cluster_category_img)
        ImageView categoryImg;

        @Nullable
        @BindView(R.id.cluster_main_img)
        ImageView blurImage;

        @Nullable
        @BindView(R.id.cluster_category_tv)
        TextView categoryText;

        @Nullable
        @BindView(R.id.cluster_img_small)
        ImageView smallImg;

        @Nullable
        @BindView(R.id.cluster_tv_name)
        TextView clusterName;

        @Nullable
        @BindView(R.id.cluster_item_root)
        RelativeLayout rootLayer;

        @Nullable
        @BindView(R.id.ad_button)
        Button adButton;

        @Nullable
        @BindView(R.id.ad_content)
        TextView adDescription;

        @Nullable
        @BindView(R.id.ad_mark)
        TextView adMark;

        @Nullable
        @BindView(R.id.ad_title)
        TextView adTitle;

        @Nullable
        @BindView(R.id.ad_img)
        ImageView adImage;

        @Nullable
        @BindView(R.id.ad_card_view)
        CardView adCard;

        private RecyclerOnClickListener listener;

        public ViewHolder(final View itemView, RecyclerOnClickListener onClickListener) {
            super(itemView);
            // Fills the annotated fields from itemView; any field whose id is absent from the
            // layout stays null.
            ButterKnife.bind(this, itemView);

            listener = onClickListener;

        }

    }

}
