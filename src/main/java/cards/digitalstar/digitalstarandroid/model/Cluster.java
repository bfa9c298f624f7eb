/*
 * Realm-stored cluster identified by an integer primary key. It holds image and text fields,
 * keyword and tag string lists, RealmInt lists for similar clusters and offers, and local push
 * settings. Both constructors start with four fresh empty lists, so getTags, getOffers,
 * getKeywords and getSimilar_clusters return non-null lists until a setter replaces them. The
 * slider image is the only field given an explicit JSON key.
 */
package cards.digitalstar.digitalstarandroid.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Cluster extends RealmObject {

    /**
     * Realm keeps this key unique among stored Cluster objects. The copy constructor reuses the
     * source's id, so a copy and its source map to the same stored row.
     */
    @PrimaryKey
    private Integer id;
    private String texture;
    private String files;
    private String xmlName;
    private String storeId;
    private String category;
    private String main_image;
    private String status_image;
    private String name;
    private RealmList<RealmString> keywords;
    private RealmList<RealmString> tags;
    private RealmList<RealmInt> similar_clusters;
    private Boolean local_push_active;
    private String local_push_text;
    private RealmList<RealmInt> offers;
    private String action_type_text;

    private String url_scheme;
    private String modifiedCategory;

    /**
     * Builds an unmanaged copy of group. Field values are copied across, and the elements of tags,
     * offers and similar_clusters are added into this object's own new lists, so a later add or
     * remove on one list leaves the other unchanged. keywords stays an empty list, and
     * local_push_text and sliderImage stay null, because they are not copied. group and its three
     * copied lists must be non-null.
     */
    public Cluster(Cluster group) {
        this.tags = new RealmList<>();
        this.offers = new RealmList<>();
        this.keywords = new RealmList<>();
        this.similar_clusters = new RealmList<>();
        setId(group.getId());
        setTexture(group.getTexture());
        setFiles(group.getFiles());
        setXmlName(group.getXmlName());
        setAction_type_text(group.getAction_type_text());
        getTags().addAll(group.getTags());
        getOffers().addAll(group.getOffers());
        setStoreId(group.getStoreId());
        setCategory(group.getCategory());
        setMain_image(group.getMain_image());
        setStatus_image(group.getStatus_image());
        setName(group.getName());
        setLocal_push_active(group.getLocal_push_active());
        setModifiedCategory(group.getModifiedCategory());
        setUrl_scheme(group.getUrl_scheme());
        getSimilar_clusters().addAll(group.getSimilar_clusters());
    }

    /**
     * Gson reads this field from the JSON key slider_image instead of the field name.
     */
    @SerializedName("slider_image")
    private String sliderImage;

    public String getSliderImage() {
        return sliderImage;
    }

    public void setSliderImage(String sliderImage) {
        this.sliderImage = sliderImage;
    }

    public RealmList<RealmString> getTags() {
        return tags;
    }

    public void setTags(RealmList<RealmString> tags) {
        this.tags = tags;
    }

    public RealmList<RealmInt> getOffers() {
        return offers;
    }

    public void setOffers(RealmList<RealmInt> offers) {
        this.offers = offers;
    }

    public RealmList<RealmInt> getSimilar_clusters() {
        return similar_clusters;
    }

    public void setSimilar_clusters(RealmList<RealmInt> similar_clusters) {
        this.similar_clusters = similar_clusters;
    }

    public String getAction_type_text() {
        return action_type_text;
    }

    public void setAction_type_text(String action_type_text) {
        this.action_type_text = action_type_text;
    }

    public String getUrl_scheme() {
        return url_scheme;
    }

    public void setUrl_scheme(String url_scheme) {
        this.url_scheme = url_scheme;
    }

    public String getModifiedCategory() {
        return modifiedCategory;
    }

    public void setModifiedCategory(String modifiedCategory) {
        this.modifiedCategory = modifiedCategory;
    }

    /**
     * Returns a Boolean that is null when never set, so unboxing it directly can throw a
     * NullPointerException.
     */
    public Boolean getLocal_push_active() {
        return local_push_active;
    }

    public void setLocal_push_active(Boolean local_push_active) {
        this.local_push_active = local_push_active;
    }

    public String getLocal_push_text() {
        return local_push_text;
    }

    public void setLocal_push_text(String local_push_text) {
        this.local_push_text = local_push_text;
    }

    /**
     * Realm requires a public no-argument constructor. This one also creates the empty lists, so a
     * fresh object's list getters do not return null.
     */
    public Cluster() {
        this.tags = new RealmList<>();
        this.offers = new RealmList<>();
        this.keywords = new RealmList<>();
        this.similar_clusters = new RealmList<>();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTexture() {
        return texture;
    }

    public void setTexture(String texture) {
        this.texture = texture;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getXmlName() {
        return xmlName;
    }

    public void setXmlName(String xmlName) {
        this.xmlName = xmlName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMain_image() {
        return main_image;
    }

    public void setMain_image(String main_image) {
        this.main_image = main_image;
    }

    public String getStatus_image() {
        return status_image;
    }

    public void setStatus_image(String status_image) {
        this.status_image = status_image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RealmList<RealmString> getKeywords() {
        return keywords;
    }

    public void setKeywords(RealmList<RealmString> keywords) {
        this.keywords = keywords;
    }
}
