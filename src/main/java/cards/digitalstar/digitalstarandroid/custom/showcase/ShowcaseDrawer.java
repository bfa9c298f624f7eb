package cards.digitalstar.digitalstarandroid.custom.showcase;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.ColorInt;

/**
 * Used by the {@link ShowcaseView} to draw it's own components, such as the background, target or
 * "bleeding" background when no target is present.
 *
 */
public interface ShowcaseDrawer {

    /**
     * Erase the bitmap which the {@link ShowcaseView} uses to draw on.
     *
     * @param bitmapBuffer the target bitmap
     */
    void erase(Bitmap bitmapBuffer);

    /**
     * draw the background of the {@link ShowcaseView}
     *
     * @param bitmapBuffer the target bitmap
     * @param showcaseX the showcased x co-ordinate
     * @param showcaseY the showcased y co-ordinate
     * @param scaleMultiplier the multiplier to apply to the showcase.
     */
    void drawShowcase(Bitmap bitmapBuffer, float showcaseX, float showcaseY, float scaleMultiplier);

    /**
     * Draw {@link ShowcaseView}'s internal bitmap to a canvas.
     *
     * @param canvas the canvas to draw on
     * @param bitmapBuffer the bitmap to apply to the canvas
     */
    void drawToCanvas(Canvas canvas, Bitmap bitmapBuffer);

    /**
     * @return width of the showcase
     */
    int getShowcaseWidth();

    /**
     * @return height of the showcase
     */
    int getShowcaseHeight();

    /**
     * @return the radius which the showcase should block interactions in.
     */
    float getBlockedRadius();

    /**
     * Set the colour to draw the background with
     *
     * @param backgroundColour the colour to draw
     */
    void setBackgroundColour(@ColorInt int backgroundColour);

    /**
     * Set the colour to draw the target with
     *
     * @param showcaseColour the colour to draw
     */
    void setShowcaseColour(@ColorInt int showcaseColour);
}
