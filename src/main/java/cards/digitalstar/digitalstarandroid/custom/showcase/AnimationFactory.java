package cards.digitalstar.digitalstarandroid.custom.showcase;

import android.graphics.Point;
import android.view.View;

/**
 * A factory class which determines how the different animations on the {@link ShowcaseView} should
 * be performed
 *
 */
interface AnimationFactory {

    /**
     * Called when a fade-in starts; a factory that cannot report the start may never call it.
     */
    interface AnimationStartListener {
        public void onAnimationStart();
    }

    /**
     * Called when a fade-out ends; a factory that cannot report the end may never call it.
     */
    interface AnimationEndListener {
        public void onAnimationEnd();
    }

    /**
     * Animate the showcase view to it's new position on the screen.
     *
     * @param showcaseView the showcase view to animate.
     * @param point the co-ordinates of the showcase view.
     */
    void animateTargetToPoint(ShowcaseView showcaseView, Point point);

    /**
     * Make the showcase view appear on the screen.
     *
     * @param showcaseView the target view
     * @param duration how long the animation should take to complete
     * @param listener listener which is notified of the start of the animation (if supported)
     */
    void fadeInView(View showcaseView, long duration, AnimationStartListener listener);

    /**
     * Make the showcase view disappear from the screen.
     *
     * @param showcaseView the target view
     * @param duration how long the animation should take to complete
     * @param listener listener which is notified of the end of the animation (if supported)
     */
    void fadeOutView(View showcaseView, long duration, AnimationEndListener listener);
}
