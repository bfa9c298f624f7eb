package cards.digitalstar.digitalstarandroid.model;

import io.realm.RealmObject;

/**
 * One id in a stored list, as JSON {"value": n}. The value stays a primitive int, so it compares
 * with == against an Integer id.
 */
public class RealmInt extends RealmObject {
    private int value;

    public int getVal() {
        return value;
    }

    public int realmGet$value() {
        return value;
    }
}
