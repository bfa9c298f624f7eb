package cards.digitalstar.digitalstarandroid.custom.expandablelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import cards.digitalstar.digitalstarandroid.adapter.ExpandAdapter;

/**
 * A list of several levels: tapping a group expands or collapses its children, tapping an item
 * picks it. Both are told to the OnItemClickListener.
 */
public class MultiLevelListView extends ListView {
    private ExpandAdapter adapter;
    private cards.digitalstar.digitalstarandroid.custom.expandablelistview.OnItemClickListener listener;

    public MultiLevelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnItemClickListener((parent, view, position, id) -> {
            Object item = adapter.getItem(position);
            if (adapter.isExpandable(position)) {
                adapter.toggle(position);
                if (listener != null) {
                    listener.onGroupItemClicked(this, view, item, adapter.getItemInfo(position));
                }
            } else if (listener != null) {
                listener.onItemClicked(this, view, item, adapter.getItemInfo(position));
            }
        });
    }

    public void setAdapter(ExpandAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    /**
     * The list's own listener, named in full: inside a ListView the simple name is AdapterView's.
     */
    public void setOnItemClickListener(cards.digitalstar.digitalstarandroid.custom.expandablelistview.OnItemClickListener listener) {
        this.listener = listener;
    }
}
