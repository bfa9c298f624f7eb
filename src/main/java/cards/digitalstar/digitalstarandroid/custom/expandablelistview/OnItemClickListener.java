package cards.digitalstar.digitalstarandroid.custom.expandablelistview;

import android.view.View;

/**
 * OnItemClickListener an interface for handling click events within all {@link MultiLevelListView}'s elements
 *
 */
public interface OnItemClickListener {
    /**
     * onItemClicked - will be called for every none parent item
     */
    void onItemClicked(MultiLevelListView multiLevelListView, View view, Object item, ItemInfo itemInfo);

    /**
     * onGroupItemClicked - will be called for every parent item
     */
    void onGroupItemClicked(MultiLevelListView multiLevelListView, View view, Object item, ItemInfo itemInfo);
}
