/*
 * Converts dp to whole pixels by scaling with the screen density and rounding, so 16 dp at density
 * 1.5 gives 24.
 */
package cards.digitalstar.digitalstarandroid.utils;

import android.content.Context;

public class ScreenUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
