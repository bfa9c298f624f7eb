package cards.digitalstar.digitalstarandroid.events;

/**
 * The text typed into the main window's search view.
 */
public class SearchEvent {
    private String searchQuery;

    public SearchEvent(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public String getSearchQuery() {
        return searchQuery;
    }
}
