package cards.digitalstar.digitalstarandroid.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Stored genre with its search keywords.
 */
public class Genres extends RealmObject {
    private String id;
    private String name;
    private RealmList<RealmString> keywords;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public RealmList<RealmString> getKeywords() {
        return keywords;
    }
}
