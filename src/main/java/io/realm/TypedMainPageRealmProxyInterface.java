/*
 * Declares getter and setter pairs for the string type and title fields and for a RealmList of
 * RealmInt cluster entries.
 */
package io.realm;

import cards.digitalstar.digitalstarandroid.model.RealmInt;

public interface TypedMainPageRealmProxyInterface {
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public RealmList<RealmInt> realmGet$clusters();
    public void realmSet$clusters(RealmList<RealmInt> value);
}
