/*
 * Event carrying one BaseItem, the menu item it refers to. The item is set in the constructor and
 * can be read or replaced later through the getter and setter.
 */
package cards.digitalstar.digitalstarandroid.events;

import cards.digitalstar.digitalstarandroid.custom.expandablelistview.data.BaseItem;

import java.io.Serializable;

public class MenuCategoryEvent implements Serializable {
    private BaseItem targetItem;

    public MenuCategoryEvent(BaseItem targetItem) {
        this.targetItem = targetItem;
    }

    public BaseItem getTargetItem() {
        return targetItem;
    }

    public void setTargetItem(BaseItem targetItem) {
        this.targetItem = targetItem;
    }
}
