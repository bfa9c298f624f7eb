/*
 * Serializable holder for a search query and whether search is enabled.
 */
package cards.digitalstar.digitalstarandroid.data;

import java.io.Serializable;

public class ClusterSaveState implements Serializable {
    public String searchQuery;
    public boolean isSearchEnable;
}
