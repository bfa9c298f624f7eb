/*
 * Callback for choosing a search item, given its position and text.
 */
package cards.digitalstar.digitalstarandroid.listener;

public interface SearchViewListener {
    void onItemClick(int position, String item);
}
