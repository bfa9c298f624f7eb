package cards.digitalstar.digitalstarandroid.custom.expandablelistview.data;

/**
 * {@link Item} a specialized {@link BaseItem} for none parent items
 *
 */
public class Item extends BaseItem {

    /**
     * Leaf entry holding only its name.
     */
    public Item(String name) {
        super(name);
    }

}
