package cards.digitalstar.digitalstarandroid.custom.showcase;

import android.widget.RelativeLayout;

/**
 * Outlines the interactions between the {@link ShowcaseView} and the client application.
 *
 */
public interface ShowcaseViewApi {
    /**
     * Change the title text on the ShowcaseView.
     * @param title the text to show
     */
    void setContentTitle(CharSequence title);

    /**
     * Change the body text on the ShowcaseView.
     * @param text the text to show
     */
    void setContentText(CharSequence text);

    /**
     * Hide the {@link ShowcaseView}, applying a fade-out animation.
     */
    void hide();

    /**
     * Show the {@link ShowcaseView}, applying a fade-in animation.
     */
    void show();

    /**
     * Whether or not the {@link ShowcaseView} currently has a fade-out animation
     * applied to it.
     *
     * @return if it is fading out
     */
    boolean isShowing();

    /**
     * Set the style of the {@link ShowcaseView}. This must only be called immediately
     * after the {@link Builder} has finished building the {@link ShowcaseView}.
     * @param showcaseStyle the style to apply
     */
    void setStyle(int showcaseStyle);

    /**
     * Enable or disable the ability of the user to dismiss the {@link ShowcaseView}
     * by touching outside of the content area.
     * @param disallow  if true, the user can't dismiss the view. If false, they
     *                  can dismiss it.
     */
    void setBlocksTouches(boolean disallow);

    /**
     * Set whether the view is hidden when the user touches outside of the content
     * area.<br>
     * Do note, if this <strong>is</strong> used the view will invoke its showcase clicked
     * listeners.
     * @param hideWhenTouchedAway   Whether the view is hidden when touched away
     */
    void setHideOnTouchOutside(boolean hideWhenTouchedAway);

    /**
     * Change the position of the button within the content block of the
     * {@link ShowcaseView}.
     * @param layoutParams the layout the params to apply
     */
    void setButtonPosition(RelativeLayout.LayoutParams layoutParams);
}
