/*
 * Shows clusters as fixed-width cards in a RecyclerView, each with a name, a main image, a status
 * image, and its category's label and icon. Category data comes from the cached ClusterResult
 * through CacheUtils.getClusters. fillHashMap copies id-to-name pairs into cats once, while
 * getIconCluster searches the cached list again for every bound row. Images load through the
 * shared PicassoCache instance. Rows without a category or status image have pending loads
 * cancelled and the image cleared.
 */
package cards.digitalstar.digitalstarandroid.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.listener.RecyclerOnClickListener;
import cards.digitalstar.digitalstarandroid.model.Category;
import cards.digitalstar.digitalstarandroid.model.Cluster;
import cards.digitalstar.digitalstarandroid.model.ClusterResult;
import cards.digitalstar.digitalstarandroid.utils.CacheUtils;
import cards.digitalstar.digitalstarandroid.utils.PicassoCache;
import cards.digitalstar.digitalstarandroid.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SimilarClusterAdapter extends RecyclerView.Adapter<SimilarClusterAdapter.ViewHolder> {
    /**
     * getItemCount and onBindViewHolder read this list directly; setClusters only swaps the
     * reference and does not notify the RecyclerView.
     */
    public List<Cluster> clusters;
    private RecyclerOnClickListener mItemClickListener;
    private Context context;
    private int orientation;
    /**
     * Maps category id to name and is filled only by the constructor, so later cache changes are
     * not reflected.
     */
    public HashMap<String, String> cats = new HashMap<>();
    /**
     * showLoad, keyword and resetCluster are only stored and returned by their accessors in this
     * class.
     */
    private boolean showLoad = false;
    private Boolean keyword = false;
    private boolean resetCluster = false;
    /**
     * Chooses how getNameCluster climbs the category tree: when empty or null it stops at a root
     * category, and otherwise at a category with a container name.
     */
    private List<String> idCluster = new ArrayList<>();
    /**
     * Written by getNameCluster; it keeps its previous value when no category matches.
     */
    private String clusterName = "";


    public SimilarClusterAdapter(List<Cluster> clusters, Context context, int orientation) {
        this.clusters = clusters;
        this.context = context;
        this.orientation = orientation;
        fillHashMap();
    }

    public void fillHashMap() {
        // Any exception, such as one caused by a null cached result, is only logged, so cats keeps
        // whatever entries were added before it.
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

    public boolean isShowLoad() {
        return showLoad;
    }

    public void setShowLoad(boolean showLoad) {
        this.showLoad = showLoad;
    }

    public List<String> getIdCluster() {
        return idCluster;
    }

    public void setIdCluster(List<String> idCluster) {
        this.idCluster = idCluster;
    }

    /**
     * Builds a fresh Category from the cached entry matching id. While its image is null or empty,
     * it replaces image and parent with those of the parent category; the name stays the first
     * match's. Example: 7 has no image, its parent 3 has none, and 3's parent 1 has one. The first
     * pass takes 3's data, the second takes 1's image, and the third stops. Returns null only when
     * nothing is cached.
     */
    private Category getIconCluster(String id) {

        // The id is set up front, so an unknown id still yields a Category that carries only its
        // id.
        Category res = new Category();
        res.setId(id);
        ClusterResult result = CacheUtils.getClusters(context);
        if (result != null) {
            List<Category> categories = result.getCategories();
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).getId().equals(id)) {
                    res.setImage(categories.get(i).getImage());
                    res.setName(categories.get(i).getName());
                    res.setParentId(categories.get(i).getParentId());
                    break;
                }
            }
            // Walk up the parent chain (at most 10 levels) until a category with an image is found
            int steps = 0;
            // The cap of ten passes bounds the walk, so a parent link that is missing or loops
            // back cannot spin forever; a pass that finds no parent changes nothing.
            while (steps < 10) {
                steps++;
                if (res.getImage() == null || res.getImage().isEmpty()) {
                    for (int i = 0; i < categories.size(); i++) {
                        if (categories.get(i).getId().equals(res.getParentId())) {
                            res.setImage(categories.get(i).getImage());
                            res.setParentId(categories.get(i).getParentId());
                            break;
                        }
                    }
                } else {
                    break;
                }

            }
            return res;
        } else {
            return null;
        }

    }

    /**
     * Climbs parent links recursively from id and stores the first qualifying category's name in
     * clusterName. With no idCluster entries, the climb stops at a category whose parentId is "0";
     * otherwise it stops at one with a non-empty containerName. An id absent from the cache ends
     * the climb without writing clusterName. Unlike getIconCluster, this climb has no depth cap.
     */
    private void getNameCluster(String id) {
        List<Category> categories = CacheUtils.getClusters(context).getCategories();
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).getId().equals(id)) {
                    Category category = categories.get(i);
                    if (getIdCluster() == null || getIdCluster().size() == 0) {
                        if (category.getParentId().equals("0")) {
                            clusterName = category.getName();

                        } else {
                            getNameCluster(category.getParentId());
                        }
                    } else {
                        if (category.getContainerName() == null || category.getContainerName().equals("")) {
                            getNameCluster(category.getParentId());
                        } else {
                            clusterName = category.getName();
                        }
                    }

                    break;
                }
            }
        }


    }

    /**
     * All six fields are optional bindings, but onBindViewHolder uses them without null checks, so
     * cluster_item_similar must contain every one.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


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

        private RecyclerOnClickListener listener;

        public ViewHolder(View itemView, RecyclerOnClickListener onClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            listener = onClickListener;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, getPosition());
            }
        }
    }


    /**
     * Returning true makes RecyclerView recycle a holder even while its view still has transient
     * state, such as a running animation.
     */
    @Override
    public boolean onFailedToRecycleView(ViewHolder holder) {
        return true;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cluster_item_similar, viewGroup, false);
        return new ViewHolder(v, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        orientation = wm.getDefaultDisplay().getOrientation();

        final Cluster cluster = clusters.get(i);
        Category cls = null;
        // Each card is 200 dp wide, converted to pixels for this context's density, and as tall as
        // its content.
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(context, 200), ViewGroup.LayoutParams.WRAP_CONTENT);
        viewHolder.rootLayer.setLayoutParams(params);
        viewHolder.clusterName.setText(cluster.getName());
        // A non-empty modifiedCategory takes precedence over category when choosing the icon and
        // label.
        if (cluster.getModifiedCategory() != null && !cluster.getModifiedCategory().isEmpty()) {
            cls = getIconCluster(cluster.getModifiedCategory());
        } else {
            cls = getIconCluster(cluster.getCategory());
        }

        // The label is set only when a category image was found; otherwise the TextView keeps
        // whatever text it already had.
        if (cls != null && cls.getImage() != null) {
            viewHolder.categoryText.setText(cls.getName());
        }
        PicassoCache.getPicassoInstance(context).load(cluster.getMain_image()).placeholder(R.drawable.placeholder).into(viewHolder.blurImage);

        // Holders are reused, so cancelling and clearing keeps an older load or image for another
        // cluster from appearing in this row.
        if (cls != null && !TextUtils.isEmpty(cls.getImage())) {
            PicassoCache.getPicassoInstance(context).load(cls.getImage()).placeholder(R.drawable.placeholder_small).into(viewHolder.categoryImg);
        } else {
            PicassoCache.getPicassoInstance(context).cancelRequest(viewHolder.categoryImg);
            viewHolder.categoryImg.setImageDrawable(null);
        }
        // The status badge follows the same load-or-clear rule as the category icon.
        if (!TextUtils.isEmpty(cluster.getStatus_image())) {
            PicassoCache.getPicassoInstance(context).load(cluster.getStatus_image()).placeholder(R.drawable.placeholder_small).into(viewHolder.smallImg);
        } else {
            PicassoCache.getPicassoInstance(context).cancelRequest(viewHolder.smallImg);
            viewHolder.smallImg.setImageDrawable(null);
        }

    }


    @Override
    public int getItemCount() {
        return clusters.size();
    }


    public void setOnItemClickListener(RecyclerOnClickListener listener) {
        this.mItemClickListener = listener;
    }

}
