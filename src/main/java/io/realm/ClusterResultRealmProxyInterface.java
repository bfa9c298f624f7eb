/*
 * Declares getter and setter pairs for a cluster result record, the type that ties the other
 * records together. It holds a single Banner, PromoPack and MyOffers object. It also holds
 * RealmList collections of Genres, Category, Offer, Cluster and TypedMainPage, plus starter packs
 * kept as RealmInt entries. Each field has one getter and one setter of the same type.
 */
package io.realm;

import cards.digitalstar.digitalstarandroid.model.Banner;
import cards.digitalstar.digitalstarandroid.model.Category;
import cards.digitalstar.digitalstarandroid.model.Cluster;
import cards.digitalstar.digitalstarandroid.model.Genres;
import cards.digitalstar.digitalstarandroid.model.MyOffers;
import cards.digitalstar.digitalstarandroid.model.Offer;
import cards.digitalstar.digitalstarandroid.model.PromoPack;
import cards.digitalstar.digitalstarandroid.model.RealmInt;
import cards.digitalstar.digitalstarandroid.model.TypedMainPage;

public interface ClusterResultRealmProxyInterface {
    public String realmGet$required_version();
    public void realmSet$required_version(String value);
    /**
     * Primitive long, like the int of show_fullscreen_admob, so these accessors cannot carry null
     * the way the String and object fields can.
     */
    public long realmGet$lastChangeTimestamp();
    public void realmSet$lastChangeTimestamp(long value);
    public int realmGet$show_fullscreen_admob();
    public void realmSet$show_fullscreen_admob(int value);
    public String realmGet$banner_url();
    public void realmSet$banner_url(String value);
    public String realmGet$showAdvertisment();
    public void realmSet$showAdvertisment(String value);
    public Banner realmGet$banner();
    public void realmSet$banner(Banner value);
    public RealmList<Genres> realmGet$genres();
    public void realmSet$genres(RealmList<Genres> value);
    public PromoPack realmGet$promo_pack();
    public void realmSet$promo_pack(PromoPack value);
    public MyOffers realmGet$myOffers();
    public void realmSet$myOffers(MyOffers value);
    public RealmList<Category> realmGet$categories();
    public void realmSet$categories(RealmList<Category> value);
    public RealmList<RealmInt> realmGet$starterPacks();
    public void realmSet$starterPacks(RealmList<RealmInt> value);
    public RealmList<Offer> realmGet$offers();
    public void realmSet$offers(RealmList<Offer> value);
    /**
     * Holds full Cluster objects, whereas TypedMainPage refers to clusters only through RealmInt
     * entries.
     */
    public RealmList<Cluster> realmGet$clusters();
    public void realmSet$clusters(RealmList<Cluster> value);
    public RealmList<TypedMainPage> realmGet$mainPageScheme();
    public void realmSet$mainPageScheme(RealmList<TypedMainPage> value);
}
