package cards.digitalstar.digitalstarandroid.model;

import io.realm.RealmObject;

/**
 * One keyword or tag in a stored list, as JSON {"value": "..."}.
 */
public class RealmString extends RealmObject {
    private String value;

    public String getValue() {
        return value;
    }
}
