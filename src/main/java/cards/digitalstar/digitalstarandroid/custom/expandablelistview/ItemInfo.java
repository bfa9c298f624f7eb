package cards.digitalstar.digitalstarandroid.custom.expandablelistview;

/**
 * Position and state of one entry, passed with each click callback.
 */
public interface ItemInfo {
    /**
     * @return whether item is a parent
     */
    boolean isExpandable();

    /**
     * @return item's level
     */
    int getLevel();

    /**
     * @return whether item is expanded or collapsed
     */
    boolean isExpanded();

    /**
     * @return item's level size (number of items from item to first parent item)
     */
    int getLevelSize();

    /**
     * @return item index, also count levels and sub level when necessary (starts from 0)
     */
    int getIdxInLevel();

}
