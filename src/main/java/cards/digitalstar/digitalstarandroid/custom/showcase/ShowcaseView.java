package cards.digitalstar.digitalstarandroid.custom.showcase;

import android.content.Context;
import android.view.View;

/**
 * The view that highlights a target on the screen, as ShowcaseViewApi and the animation and
 * drawer interfaces describe it. No screen shows one yet.
 */
public class ShowcaseView extends View {
    public ShowcaseView(Context context) {
        super(context);
    }
}
