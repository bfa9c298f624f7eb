/*
 * Declares getter and setter pairs for an offer record's fields, each field having one getter and
 * one setter of the same type. Most scalars are String or boxed Integer, which can hold null. The
 * fields local_push_active, expanded, timeToActivate and lastChangeTimestamp are primitives and
 * cannot hold null. The collections are RealmList of the RealmInt and RealmString wrapper types.
 */
package io.realm;

import cards.digitalstar.digitalstarandroid.model.RealmInt;
import cards.digitalstar.digitalstarandroid.model.RealmString;

public interface OfferRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * Stores RealmInt entries, the same wrapper type the cluster-side lists use, not Cluster
     * objects.
     */
    public RealmList<RealmInt> realmGet$unlocking_clusters();
    public void realmSet$unlocking_clusters(RealmList<RealmInt> value);
    public Integer realmGet$type();
    public void realmSet$type(Integer value);
    public Integer realmGet$parentClusterId();
    public void realmSet$parentClusterId(Integer value);
    public String realmGet$clusterName();
    public void realmSet$clusterName(String value);
    public String realmGet$params();
    public void realmSet$params(String value);
    public Integer realmGet$locked();
    public void realmSet$locked(Integer value);
    public String realmGet$promoCode();
    public void realmSet$promoCode(String value);
    public Integer realmGet$action();
    public void realmSet$action(Integer value);
    public String realmGet$main_image();
    public void realmSet$main_image(String value);
    public String realmGet$texture();
    public void realmSet$texture(String value);
    public String realmGet$files();
    public void realmSet$files(String value);
    /**
     * Primitive boolean here, whereas the cluster interface declares the same-named field as boxed
     * Boolean. Copying a null Boolean from a cluster into this setter would throw
     * NullPointerException on unboxing.
     */
    public boolean realmGet$local_push_active();
    public void realmSet$local_push_active(boolean value);
    public String realmGet$local_push_text();
    public void realmSet$local_push_text(String value);
    public boolean realmGet$expanded();
    public void realmSet$expanded(boolean value);
    public String realmGet$activate_button();
    public void realmSet$activate_button(String value);
    public int realmGet$timeToActivate();
    public void realmSet$timeToActivate(int value);
    public RealmList<RealmString> realmGet$tags();
    public void realmSet$tags(RealmList<RealmString> value);
    public String realmGet$xmlName();
    public void realmSet$xmlName(String value);
    public long realmGet$lastChangeTimestamp();
    public void realmSet$lastChangeTimestamp(long value);
}
