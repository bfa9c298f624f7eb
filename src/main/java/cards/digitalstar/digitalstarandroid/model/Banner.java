package cards.digitalstar.digitalstarandroid.model;

import io.realm.RealmObject;

/**
 * Banner of the catalogue: its id and the page it shows.
 */
public class Banner extends RealmObject {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
