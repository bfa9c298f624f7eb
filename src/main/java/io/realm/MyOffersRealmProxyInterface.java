/*
 * Declares accessors for a primitive int counter and a RealmList of RealmInt offer entries.
 */
package io.realm;

import cards.digitalstar.digitalstarandroid.model.RealmInt;

public interface MyOffersRealmProxyInterface {
    public int realmGet$counter();
    public void realmSet$counter(int value);
    public RealmList<RealmInt> realmGet$offers();
    public void realmSet$offers(RealmList<RealmInt> value);
}
