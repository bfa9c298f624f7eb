package cards.digitalstar.digitalstarandroid.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cards.digitalstar.digitalstarandroid.custom.expandablelistview.ItemInfo;
import cards.digitalstar.digitalstarandroid.custom.expandablelistview.data.BaseItem;
import cards.digitalstar.digitalstarandroid.provider.DataProvider;
import cards.digitalstar.digitalstarandroid.utils.PicassoCache;
import cards.digitalstar.digitalstarandroid.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the category list, level by level: the shown items, each with its level, and the
 * children of an expanded group below it, from DataProvider.
 */
public class ExpandAdapter extends BaseAdapter {
    private final Context context;
    private final List<Row> rows = new ArrayList<>();

    private static class Row implements ItemInfo {
        final BaseItem item;
        final int level;
        boolean expanded;
        int idxInLevel;
        int levelSize;

        Row(BaseItem item, int level) {
            this.item = item;
            this.level = level;
        }

        @Override
        public boolean isExpandable() {
            return DataProvider.isExpandable(item);
        }

        @Override
        public int getLevel() {
            return level;
        }

        @Override
        public boolean isExpanded() {
            return expanded;
        }

        @Override
        public int getLevelSize() {
            return levelSize;
        }

        @Override
        public int getIdxInLevel() {
            return idxInLevel;
        }
    }

    public ExpandAdapter(Context context) {
        this.context = context;
    }

    /**
     * The top level; null shows nothing.
     */
    public void setDataItems(List<BaseItem> items) {
        rows.clear();
        rows.addAll(toRows(items, 0));
        notifyDataSetChanged();
    }

    public boolean isExpandable(int position) {
        return rows.get(position).isExpandable();
    }

    public ItemInfo getItemInfo(int position) {
        return rows.get(position);
    }

    /**
     * Expands a group with its children, or collapses it with everything below it.
     */
    public void toggle(int position) {
        Row group = rows.get(position);
        if (group.expanded) {
            while (position + 1 < rows.size() && rows.get(position + 1).level > group.level) {
                rows.remove(position + 1);
            }
        } else {
            rows.addAll(position + 1, toRows(DataProvider.getSubItems(context, group.item), group.level + 1));
        }
        group.expanded = !group.expanded;
        notifyDataSetChanged();
    }

    private static List<Row> toRows(List<BaseItem> items, int level) {
        List<Row> result = new ArrayList<>();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                Row row = new Row(items.get(i), level);
                row.idxInLevel = i;
                row.levelSize = items.size();
                result.add(row);
            }
        }
        return result;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public BaseItem getItem(int position) {
        return rows.get(position).item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            int size = ScreenUtils.dpToPx(context, 40);
            row = new LinearLayout(parent.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinimumHeight(ScreenUtils.dpToPx(context, 48));
            ImageView icon = new ImageView(parent.getContext());
            row.addView(icon, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(parent.getContext());
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            name.setPadding(ScreenUtils.dpToPx(context, 12), 0, 0, 0);
            row.addView(name);
        }
        Row item = rows.get(position);
        row.setPadding(ScreenUtils.dpToPx(context, 16 + 24 * item.level), 0, ScreenUtils.dpToPx(context, 16), 0);
        ImageView icon = (ImageView) row.getChildAt(0);
        if (TextUtils.isEmpty(item.item.getIcon())) {
            icon.setImageDrawable(null);
        } else {
            PicassoCache.getPicassoInstance(context).load(item.item.getIcon()).into(icon);
        }
        ((TextView) row.getChildAt(1)).setText(item.item.getName());
        return row;
    }
}
