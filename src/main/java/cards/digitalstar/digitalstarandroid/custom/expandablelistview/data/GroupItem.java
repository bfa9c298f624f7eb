package cards.digitalstar.digitalstarandroid.custom.expandablelistview.data;

/**
 * {@link GroupItem} a specialized {@link BaseItem} for grouping
 *
 */
public class GroupItem extends BaseItem {

    /**
     * Level stays 0 until setLevel is called.
     */
    private int mLevel = 0;

    public GroupItem(String name) {
        super(name);
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    public int getLevel() {
        return mLevel;
    }

}
