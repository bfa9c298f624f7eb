/*
 * Callback for a click on a list item, given its view and position.
 */
package cards.digitalstar.digitalstarandroid.listener;

import android.view.View;

public interface RecyclerOnClickListener {
    void onItemClick(View view, int position);
}
