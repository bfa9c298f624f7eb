/*
 * Compound view that shows a title above a horizontally scrolling RecyclerView. All three
 * constructors go through init, which reads the title from the collectionTitle attribute, inflates
 * the item layout into this frame and attaches a horizontal, non-reversed LinearLayoutManager.
 * Callers then fetch the list with getRecyclerView to attach an adapter.
 */
package cards.digitalstar.digitalstarandroid.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import cards.digitalstar.digitalstarandroid.R;

public class CollectionClusterView extends FrameLayout {

    private String titleText;
    private RecyclerView recyclerView;
    private TextView title;
    private LinearLayoutManager layoutManager;

    public CollectionClusterView(Context context) {
        super(context);
        init(null, 0);
    }

    public CollectionClusterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CollectionClusterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {

        // With null attrs, as from the one-argument constructor, the attribute is not found and
        // the title stays null, which shows as empty text.
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.CollectionClusterView, defStyle, 0);

        titleText = a.getString(R.styleable.CollectionClusterView_collectionTitle);
        // The TypedArray is recycled once the title is read and must not be used after this call.
        a.recycle();

        // Inflation must come before the findViewById calls below, which look up children of this
        // view.
        inflate(getContext(), R.layout.cluster_collection_item, this);
        title = (TextView) findViewById(R.id.title_collection);
        title.setText(getTitle());

        recyclerView = (RecyclerView) findViewById(R.id.recycler_collection);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public String getTitle() {
        return titleText;
    }

    public void setTitle(String titleText) {
        this.titleText = titleText;
        // The title view exists here because every constructor runs init first.
        title.setText(titleText);
        invalidate();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        // Only the stored reference is replaced; the RecyclerView in the inflated layout and its
        // layout manager stay as they were.
        this.recyclerView = recyclerView;
    }
}
