/*
 * Builds the rows of a multi-level expandable category list from the category tree in the cached
 * clusters. Categories link to their parents by parent id, and the parent id "0" marks the top
 * level. getSubItems takes a group row and returns the rows shown beneath it. Categories with
 * children become GroupItem rows, which can be expanded by calling getSubItems again, and the rest
 * become plain Item rows. MAX_LEVELS caps the depth, and isExpandable tells callers which rows
 * getSubItems will accept.
 */
package cards.digitalstar.digitalstarandroid.provider;

import android.content.Context;
import android.util.Log;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.custom.expandablelistview.data.BaseItem;
import cards.digitalstar.digitalstarandroid.custom.expandablelistview.data.GroupItem;
import cards.digitalstar.digitalstarandroid.custom.expandablelistview.data.Item;
import cards.digitalstar.digitalstarandroid.model.Category;
import cards.digitalstar.digitalstarandroid.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

public class DataProvider {
    /**
     * Groups at this depth get no children. A group created under a level-4 parent is stamped
     * level 5, and expanding it returns null.
     */
    private static final int MAX_LEVELS = 5;
    private static final int ITEMS_PER_LEVEL = 2;

    public static List<BaseItem> getInitialItems(Context context) {
        return getSubItems(context, new GroupItem("root"));
    }

    public static List<BaseItem> getSubItems(Context context, BaseItem parentItem) {
        // Only groups can be expanded. Callers check isExpandable first to avoid this exception on
        // leaf rows.
        if (!(parentItem instanceof GroupItem)) {
            throw new IllegalArgumentException("GroupItem required");
        }

        List<BaseItem> items = null;
        GroupItem parent = (GroupItem) parentItem;
        // At the depth cap this returns null rather than an empty list. The same null comes back
        // when no clusters are cached or the category list is null, so callers must handle it.
        if (parent.getLevel() >= MAX_LEVELS) {
            return items;
        }
        items = new ArrayList<>();
        int level = parent.getLevel() + 1;
        if (CacheUtils.getClusters(context) == null) {
            return null;
        }
        List<Category> cat = CacheUtils.getClusters(context).getCategories();
        if (cat != null) {
            // At the top level, an "All categories" leaf with id "root" and parent id "0" comes
            // first. It is followed by every category whose parent id is "0", in cache order.
            if(parent.getLevel() == 0){
                Item allItem = new Item(context.getString(R.string.all_categories_text));
                allItem.setParentId("0");
                allItem.setId("root");
                items.add(allItem);
                for (int i = 0; i < cat.size(); i++) {
                    if (cat.get(i).getParentId() != null && cat.get(i).getParentId().equals("0")) {
                        Category subItem = cat.get(i);
                        // A top-level category becomes a group only when its container name is
                        // non-empty; whether it has children is not checked here.
                        if (cat.get(i).getContainerName() != null && !cat.get(i).getContainerName().isEmpty()) {
                            GroupItem headItem = new GroupItem(subItem.getName());
                            headItem.setParentId(subItem.getParentId());
                            headItem.setId(subItem.getId());
                            headItem.setContainerName(subItem.getContainerName());
                            headItem.setLevel(level);
                            headItem.setIcon(subItem.getImage());
                            items.add(headItem);
                        } else {
                            Item item = new Item(subItem.getName());
                            item.setParentId(subItem.getParentId());
                            item.setId(subItem.getId());
                            item.setContainerName(subItem.getContainerName());
                            item.setIcon(subItem.getImage());
                            items.add(item);
                        }
                    }
                }
            }else{

                // Inside a group, a leaf named by the group's container name comes first. It
                // carries the group's own id and icon, so the group's own category can be picked
                // as well as its children. This leaf is skipped when the container name is null.
                if(parentItem.getContainerName() != null) {
                    Item parentInList = new Item(parentItem.getContainerName());
                    parentInList.setParentId(parentItem.getParentId());
                    parentInList.setId(parentItem.getId());
                    parentInList.setBaseIcon(parentItem.getIcon());
                    parentInList.setContainerName(parentItem.getContainerName());
                    items.add(parentInList);
                }

                // Each category whose parent id equals this group's id yields one row. The inner
                // scan stops at the first category that names it as parent, so a category with
                // three children still gives a single group row. Each match rescans the whole
                // list.
                for (int i = 0; i < cat.size(); i++) {
                    boolean hasChild = false;
                    if (cat.get(i).getParentId() != null) {
                        Category catItem = cat.get(i);
                        if (catItem.getParentId().equals(parentItem.getId())) {
                            // a category that has children of its own becomes an expandable group
                            for (int j = 0; j < cat.size(); j++) {
                                Category subItem = cat.get(j);
                                if (subItem.getParentId() != null && subItem.getParentId().equals(catItem.getId())) {
                                    GroupItem headItem = new GroupItem(catItem.getName());
                                    headItem.setContainerName(catItem.getContainerName());
                                    headItem.setLevel(level);
                                    headItem.setId(catItem.getId());
                                    headItem.setBaseIcon(catItem.getImage());
                                    headItem.setParentId(catItem.getParentId());
                                    hasChild = true;
                                    items.add(headItem);
                                    break;
                                }
                            }
                            // A childless category becomes a leaf that reuses the expanded group's
                            // icon instead of its own image.
                            if (!hasChild) {
                                Item child = new Item(catItem.getName());
                                child.setParentId(catItem.getParentId());
                                child.setId(catItem.getId());
                                child.setBaseIcon(parentItem.getIcon());
                                items.add(child);
                            }
                        }
                    }
                }

            }
            Log.d("asdsa","asdasds");
        } else {
            items = null;
        }


        return items;
    }

    /**
     * True exactly for the rows getSubItems accepts without throwing.
     */
    public static boolean isExpandable(BaseItem item) {
        return (item instanceof GroupItem);
    }
}
