package cards.digitalstar.digitalstarandroid.custom.showcase.targets;

import android.view.View;
import android.view.ViewParent;

/**
 * Hooks for locating action bar views for the showcase overlay, with one implementation per action
 * bar type.
 */
interface Reflector {

    /**
     * The action bar implementations a Reflector can target.
     */
    public enum ActionBarType {
        STANDARD, APP_COMPAT, ACTIONBAR_SHERLOCK
    }

    /**
     * Open action bar item
     *
     * @param itemPosition Actionbar item position
     */
    void showcaseActionItem(int itemPosition);

    /**
     * Get the real actionbar view.
     */
    ViewParent getActionBarView();

    /**
     * Get the SherlockActionbar home view
     */
    View getHomeButton();
}
