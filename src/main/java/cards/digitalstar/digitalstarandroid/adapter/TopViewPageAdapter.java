/*
 * Supplies a ViewPager with one page for each Cluster in the list passed to the constructor.
 * instantiateItem inflates a page, fills in the cluster's name and, when present, its slider
 * image, adds the page to the container and returns the view itself as the page key. Because of
 * that key, isViewFromObject compares by identity and destroyItem casts the key back to a View. A
 * click on a page passes that cluster's id to the listener set through setRecyclerOnClickListener,
 * and the page width depends on the display rotation read on each call.
 */
package cards.digitalstar.digitalstarandroid.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.listener.RecyclerOnClickListener;
import cards.digitalstar.digitalstarandroid.model.Cluster;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TopViewPageAdapter extends PagerAdapter {

    private Context context;
    private List<Cluster> switchedClusters = new ArrayList<>();
    private RecyclerOnClickListener recyclerOnClickListener;

    public TopViewPageAdapter(Context context, List<Cluster> switchedClusters) {
        this.context = context;
        // The list reference is kept rather than copied, so getCount and newly built pages follow
        // the caller's list.
        this.switchedClusters = switchedClusters;
    }

    public RecyclerOnClickListener getRecyclerOnClickListener() {
        return recyclerOnClickListener;
    }

    public void setRecyclerOnClickListener(RecyclerOnClickListener recyclerOnClickListener) {
        this.recyclerOnClickListener = recyclerOnClickListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.cluster_feauture, container, false);
        // The page gets a fixed width of 200 pixels and a height that wraps its content.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);

        ImageView imageView = (ImageView) layout.findViewById(R.id.cluster_main_img);
        TextView textView = (TextView) layout.findViewById(R.id.cluster_tv_name);
        textView.setText(switchedClusters.get(position).getName());
        // With a null or empty image URL, Picasso is not called and the image view is left
        // untouched.
        if (!TextUtils.isEmpty(switchedClusters.get(position).getSliderImage())) {
            Picasso.with(context).load(switchedClusters.get(position).getSliderImage()).into(imageView);
        }
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so the one set most recently is
                // used, while position stays the one this page was built for.
                recyclerOnClickListener.onItemClick(v, switchedClusters.get(position).getId());
            }
        });

        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public float getPageWidth(int position) {
        // A width of 0.6 shows about 1.67 pages at once when the display is not portrait.
        return isPortrait() ? 1 : 0.6f;
    }

    @Override
    public int getCount() {
        return switchedClusters.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private boolean isPortrait() {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        final int rotation = display.getRotation();
        // Only rotation 0 counts as portrait, so rotations of 90, 180 and 270 all give false.
        return rotation == Surface.ROTATION_0;
    }
}
