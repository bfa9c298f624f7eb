/*
 * Binds a list of Cluster records to cluster_item rows in a RecyclerView. Each row's category
 * label and icon are looked up in Realm, and its main and status images are loaded with Picasso.
 * The screen rotation is read again on every getItemCount and onBindViewHolder call. In portrait,
 * with nativeAd set and keyword false, the count gains one extra slot, and binding skips that
 * slot. getFilter hands the adapter's current list, flags and ids to a new ClusterFilter.
 */
package cards.digitalstar.digitalstarandroid.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.filter.ClusterFilter;
import cards.digitalstar.digitalstarandroid.listener.RecyclerOnClickListener;
import cards.digitalstar.digitalstarandroid.model.Category;
import cards.digitalstar.digitalstarandroid.model.Cluster;
import cards.digitalstar.digitalstarandroid.ui.activity.MainActivity;
import cards.digitalstar.digitalstarandroid.utils.CacheUtils;
import cards.digitalstar.digitalstarandroid.utils.PicassoCache;
import cards.digitalstar.digitalstarandroid.utils.ScreenUtils;

import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements Filterable so search code can call getFilter; each call builds a new filter from the
 * adapter's current fields.
 */
public class ClusterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Read directly by getItemCount and onBindViewHolder. Replacing it, here or through
     * setClusters, does not redraw by itself; RecyclerView refreshes only after a notify call.
     */
    public List<Cluster> clusters;
    /**
     * Only whether this is null is read here: a non-null value lets getItemCount add the extra
     * slot.
     */
    public Object nativeAd;
    private Context context;
    private static final int AD = 0;
    private static final int CONTENT = 1;
    /**
     * Maps category id to category name, filled once by fillHashMap; a repeated id keeps the last
     * name put.
     */
    public HashMap<String, String> cats = new HashMap<>();
    /**
     * The constructor value is overwritten with a Surface.ROTATION_* constant on each count and
     * bind, so it always reflects the latest call.
     */
    private int orientation;
    private RecyclerOnClickListener mItemClickListener;
    /**
     * When true, getItemCount adds no ad slot; the value is also copied into each new
     * ClusterFilter.
     */
    private Boolean keyword = false;

    /**
     * Copied into the ClusterFilter when getFilter runs, so it must be set before that call.
     */
    private boolean resetCluster = false;

    /**
     * Passed by reference to each new ClusterFilter.
     */
    private List<String> idCluster = new ArrayList<String>();

    private String clusterName = "";

    //Provide a constructor to the class
    public ClusterAdapter(List<Cluster> clusters, Context context, int orientation) {
        this.clusters = clusters;
        this.context = context;
        this.orientation = orientation;
        // Runs after context is assigned, because fillHashMap reads the cache through it.
        fillHashMap();
    }

    /**
     * Copies each cached category's id and name into cats. Any exception is only logged, so a
     * failure partway keeps the entries put before it and leaves the rest out.
     */
    public void fillHashMap() {
        try {
            List<Category> categories = CacheUtils.getClusters(context).getCategories();
            for (int i = 0; i < categories.size(); i++) {
                cats.put(categories.get(i).getId(), categories.get(i).getName());
            }
        } catch (Exception e) {
            Log.d("debug", e.toString());
        }
    }

    public boolean isResetCluster() {
        return resetCluster;
    }

    /**
     * Takes effect only in filters built by a later getFilter call.
     */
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

    /**
     * Changes getItemCount at once, but reaches filtering only through the next getFilter.
     */
    public void setKeyword(Boolean keyword) {
        this.keyword = keyword;
    }

    public List<String> getIdCluster() {
        return idCluster;
    }

    /**
     * Replaces the list reference; a filter built earlier still holds the old list.
     */
    public void setIdCluster(List<String> idCluster) {
        this.idCluster = idCluster;
    }

    //Provide a new view
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        //Get the instance of the view inflater from the system
        View v = LayoutInflater.from(viewGroup.getContext())
                //Then inflate the root view of item
                .inflate(R.layout.cluster_item, viewGroup, false);
        // Each holder keeps the listener present when it is created, so a listener set later
        // reaches only holders made afterwards.
        return new ViewHolder(v, mItemClickListener);
    }

    /**
     * Returning true tells RecyclerView to reuse the holder even though its view still has
     * transient state, such as a running animation.
     */
    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return true;
    }

    //Replace the contents of a view
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // A Realm instance is opened on every bind. Each path below closes it: the early return,
        // the end of the content branch, and the "load" branch.
        Realm realm = Realm.getDefaultInstance();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        orientation = wm.getDefaultDisplay().getOrientation();
        // The extra slot that getItemCount adds for a native ad has no cluster to bind.
        if (clusters.size() == 0 || position == clusters.size()) {
            realm.close();
            return;
        }

        // Example: 5 clusters with the ad slot give a count of 6; position 5 returned above, so
        // positions 0 to 4 reach this line.
        Cluster cluster = clusters.get(position);
        //set the data on the views
        if (!cluster.getName().equals("load")) {
            // Phones in landscape get a fixed 400dp width at full height; phones in portrait and
            // all tablets fill the width and wrap the height.
            if (!context.getResources().getBoolean(R.bool.isTablet)) {
                if (orientation != Surface.ROTATION_0 && orientation != Surface.ROTATION_180) {
                    ((ViewHolder) viewHolder).rootLayer
                            .setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(context, 400), RelativeLayout.LayoutParams.MATCH_PARENT));
                } else {
                    ((ViewHolder) viewHolder).rootLayer
                            .setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT));
                }
            } else {
                ((ViewHolder) viewHolder).rootLayer
                        .setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT));
            }

            ((ViewHolder) viewHolder).clusterName.setText(cluster.getName());
            // A recycled holder drops the previous cluster's category until a lookup below finds
            // this one's.
            ((ViewHolder) viewHolder).categoryText.setText("");
            // Cancelling before clearing stops a pending load from an earlier binding of this
            // recycled view from landing after the reset.
            Picasso.with(context).cancelRequest(((ViewHolder) viewHolder).categoryImg);
            ((ViewHolder) viewHolder).categoryImg.setImageDrawable(null);

            // There are three cases: the filter is a top-level category (parent id "0"), the
            // filter is a subcategory, or there is no filter or it is "root".
            if (MainActivity.categoryFilter != null &&
                    !MainActivity.categoryFilter.getId().equals("root")) {
                // Under a top-level filter, the query first looks for a child of the cluster's
                // category. Example: the cluster has category "5" and category "12" has parent_id
                // "5"; then "12"'s name is shown.
                if (MainActivity.categoryFilter.getParentId().equals("0")) {

                    // Ids are matched whole, so "1" does not find "11".
                    Category targetCat = realm.where(Category.class)
                            .equalTo("parent_id", cluster.getCategory().toString()).findFirst();
                    if (targetCat == null) {
                        // With no child found, the cluster's own category supplies the name. Its
                        // image is used if it has one; otherwise its parent's image is used.
                        Category parentCat = realm.where(Category.class)
                                .equalTo("id", cluster.getCategory().toString()).findFirst();

                        if (parentCat != null && parentCat.getImage() != null && !parentCat.getImage().equals("")) {
                            ((ViewHolder) viewHolder).categoryText.setText(parentCat.getName());
                            if (parentCat.getImage() != null && !parentCat.getImage().isEmpty()) {
                                Picasso.with(context).load(parentCat.getImage())
                                        .into(((ViewHolder) viewHolder).categoryImg);
                            }

                        } else if (parentCat != null) {
                            ((ViewHolder) viewHolder).categoryText.setText(parentCat.getName());
                            parentCat = realm.where(Category.class)
                                    .equalTo("id", parentCat.getParent_id()).findFirst();
                            if (parentCat != null && parentCat.getImage() != null && !parentCat.getImage().isEmpty()) {
                                Picasso.with(context).load(parentCat.getImage())
                                        .into(((ViewHolder) viewHolder).categoryImg);
                            }
                        }
                    } else {
                        ((ViewHolder) viewHolder).categoryText.setText(targetCat.getName());
                        if (targetCat.getImage() != null && !targetCat.getImage().isEmpty()) {
                            Picasso.with(context).load(targetCat.getImage())
                                    .into(((ViewHolder) viewHolder).categoryImg);
                        } else {
                            // targetCat's parent is the cluster's own category, because the query
                            // above matched parent_id to it. So this fallback shows that
                            // category's image under the child's name.
                            targetCat = realm.where(Category.class)
                                    .equalTo("id", targetCat.getParent_id().toString()).findFirst();
                            if (targetCat != null && targetCat.getImage() != null && !targetCat.getImage().isEmpty()) {
                                Picasso.with(context).load(targetCat.getImage())
                                        .into(((ViewHolder) viewHolder).categoryImg);
                            }
                        }
                    }
                } else {
                    // Under a subcategory filter, the name comes from the cluster's own category
                    // and the image from that category's parent. The name stays even if the parent
                    // lookup finds nothing.
                    Category targetCat = realm.where(Category.class)
                            .equalTo("id", cluster.getCategory().toString()).findFirst();
                    if (targetCat != null) {
                        ((ViewHolder) viewHolder).categoryText.setText(targetCat.getName());
                    }
                    if (targetCat != null && targetCat.getParentId() != null) {
                        targetCat = realm.where(Category.class)
                                .equalTo("id", targetCat.getParent_id()).findFirst();
                        if (targetCat != null && targetCat.getImage() != null && !targetCat.getImage().isEmpty()) {
                            Picasso.with(context).load(targetCat.getImage())
                                    .into(((ViewHolder) viewHolder).categoryImg);
                        }
                    }
                }
            } else {
                // Without a filter, a top-level category is shown as is; otherwise its parent's
                // name and image are shown. If a lookup finds nothing, these views stay
                // empty.
                Category targetCat = realm.where(Category.class)
                        .equalTo("id", cluster.getCategory().toString()).findFirst();
                if (targetCat != null) {
                    if (targetCat.getParentId().equals("0")) {
                        ((ViewHolder) viewHolder).categoryText.setText(targetCat.getName());
                        if (targetCat.getImage() != null) {
                            Picasso.with(context).load(targetCat.getImage())
                                    .into(((ViewHolder) viewHolder).categoryImg);
                        }
                    } else {
                        targetCat = realm.where(Category.class)
                                .equalTo("id", targetCat.getParent_id()).findFirst();
                        if (targetCat != null) {
                            ((ViewHolder) viewHolder).categoryText.setText(targetCat.getName());
                            if (targetCat.getImage() != null) {
                                Picasso.with(context).load(targetCat.getImage())
                                        .into(((ViewHolder) viewHolder).categoryImg);
                            }
                        }
                    }
                }
            }

            // All category lookups are done at this point; the image loads below read only fields
            // of the cluster.
            realm.close();

            // Goes through the shared PicassoCache instance and shows the placeholder until the
            // main image arrives.
            PicassoCache.getPicassoInstance(context).load(cluster.getMain_image())
                    .placeholder(R.drawable.placeholder).into(((ViewHolder) viewHolder).blurImage);

            // The status badge loads only for a non-empty URL; otherwise the small image is
            // cleared.
            if (!TextUtils.isEmpty(cluster.getStatus_image()))
                PicassoCache.getPicassoInstance(context).load(cluster.getStatus_image())
                        .placeholder(R.drawable.placeholder_small)
                        .into(((ViewHolder) viewHolder).smallImg);
            else {
                // Cancels any status-image load still pending from an earlier binding, so it
                // cannot fill the cleared view.
                PicassoCache.getPicassoInstance(context).cancelRequest(((ViewHolder) viewHolder).smallImg);
                ((ViewHolder) viewHolder).smallImg.setImageDrawable(null);
            }

        } else {
            // A "load" row wraps its width at full height in landscape and fills the width in
            // portrait. Unlike content rows, tablets are not treated separately.
            realm.close();
            if (orientation != Surface.ROTATION_0 && orientation != Surface.ROTATION_180) {
                ((ViewHolder) viewHolder).rootLayer
                        .setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT));
            } else {
                ((ViewHolder) viewHolder).rootLayer
                        .setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    //Return the number of items
    @Override
    public int getItemCount() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        orientation = wm.getDefaultDisplay().getOrientation();
        // Example: 10 clusters, portrait, nativeAd set, keyword false gives 11. The same in
        // landscape gives 10. An empty list stays at 0, so an ad slot never appears alone.
        if ((orientation == Surface.ROTATION_0 || orientation == Surface.ROTATION_180) && nativeAd != null && !keyword) {
            return clusters.size() > 0 ? clusters.size() + 1 : clusters.size();
        }
        return clusters.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @Nullable
        @BindView(R.id.cluster_category_img) ImageView categoryImg;
        @Nullable
        @BindView(R.id.cluster_main_img) ImageView blurImage;
        @Nullable
        @BindView(R.id.cluster_category_tv) TextView categoryText;
        @Nullable
        @BindView(R.id.cluster_img_small) ImageView smallImg;
        @Nullable
        @BindView(R.id.cluster_tv_name) TextView clusterName;
        @Nullable
        @BindView(R.id.cluster_item_root) RelativeLayout rootLayer;

        @Nullable
        @BindView(R.id.ad_button) Button adButton;
        @Nullable
        @BindView(R.id.ad_content) TextView adDescription;
        @Nullable
        @BindView(R.id.ad_mark) TextView adMark;
        @Nullable
        @BindView(R.id.ad_title) TextView adTitle;
        @Nullable
        @BindView(R.id.ad_img) ImageView adImage;
        @Nullable
        @BindView(R.id.ad_card_view) CardView adCard;

        // Listener
        private RecyclerOnClickListener listener;

        public ViewHolder(View itemView, RecyclerOnClickListener onClickListener) {
            super(itemView);
            // Must run before any field is used; the bind code casts holders to this type and
            // reads these fields.
            ButterKnife.bind(this, itemView);
            //Handle click event on the whole item
            itemView.setOnClickListener(this);
            // May be null; onClick then ignores taps.
            listener = onClickListener;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Reports the holder's position at tap time, not the position it was bound at, so
                // the index stays current after items move.
                listener.onItemClick(v, getPosition());
            }
        }
    }

    // Define the method that allows the parent activity or fragment to define the listener
    public void setOnItemClickListener(RecyclerOnClickListener listener) {
        // Call this before the list first lays out; holders created earlier keep the previous
        // listener.
        mItemClickListener = listener;
    }

    @Override
    public Filter getFilter() {
        // The booleans are copied by value, so later changes to keyword or resetCluster need a new
        // getFilter call. The lists are passed by reference.
        return new ClusterFilter(this,clusters,keyword,idCluster,context,resetCluster);
    }

}
