/*
 * Declares the getter and setter pairs, named with the realmGet$ and realmSet$ prefixes, through
 * which a cluster record's fields are read and written. Each field has exactly one getter and one
 * setter of the same type, so adding a field means adding both methods with matching types. The
 * scalar fields are String or boxed Integer and Boolean, so every one of them can hold null. The
 * collections use RealmList of the RealmString and RealmInt wrapper types.
 */
package io.realm;

import cards.digitalstar.digitalstarandroid.model.RealmInt;
import cards.digitalstar.digitalstarandroid.model.RealmString;

public interface ClusterRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Boolean realmGet$local_push_active();
    public void realmSet$local_push_active(Boolean value);
    public String realmGet$local_push_text();
    public void realmSet$local_push_text(String value);
    public String realmGet$main_image();
    public void realmSet$main_image(String value);
    public String realmGet$sliderImage();
    public void realmSet$sliderImage(String value);
    public String realmGet$texture();
    public void realmSet$texture(String value);
    public String realmGet$files();
    public void realmSet$files(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$url_scheme();
    public void realmSet$url_scheme(String value);
    public RealmList<RealmString> realmGet$keywords();
    public void realmSet$keywords(RealmList<RealmString> value);
    /**
     * Holds RealmInt entries rather than Offer objects, unlike the offers list declared for the
     * cluster result.
     */
    public RealmList<RealmInt> realmGet$offers();
    public void realmSet$offers(RealmList<RealmInt> value);
    public String realmGet$status_image();
    public void realmSet$status_image(String value);
    public String realmGet$xmlName();
    public void realmSet$xmlName(String value);
    public String realmGet$storeId();
    public void realmSet$storeId(String value);
    public RealmList<RealmString> realmGet$tags();
    public void realmSet$tags(RealmList<RealmString> value);
    public String realmGet$modifiedCategory();
    public void realmSet$modifiedCategory(String value);
    public RealmList<RealmInt> realmGet$similar_clusters();
    public void realmSet$similar_clusters(RealmList<RealmInt> value);
    public String realmGet$action_type_text();
    public void realmSet$action_type_text(String value);
}
