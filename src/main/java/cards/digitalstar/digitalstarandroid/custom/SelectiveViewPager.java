package cards.digitalstar.digitalstarandroid.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the home tabs.
 */
public class SelectiveViewPager extends ViewPager {
    public SelectiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
