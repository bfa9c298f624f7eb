/*
 * Declares getter and setter pairs for a genre's string id and name, and for its RealmList of
 * RealmString keywords.
 */
package io.realm;

import cards.digitalstar.digitalstarandroid.model.RealmString;

public interface GenresRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public RealmList<RealmString> realmGet$keywords();
    public void realmSet$keywords(RealmList<RealmString> value);
}
