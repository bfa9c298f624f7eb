/*
 * Realm-stored aggregate keyed by its required version string. It bundles clusters, offers,
 * categories, genres, MyOffers and PromoPack objects, banner data, a main page layout and a
 * last-change timestamp. Gson annotations map several snake_case JSON keys to camelCase fields.
 * The constructor creates only some of the lists, so callers must treat the rest as possibly null.
 */
package cards.digitalstar.digitalstarandroid.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class ClusterResult extends RealmObject {

    /**
     * Realm keeps at most one stored ClusterResult for each required_version value.
     */
    @PrimaryKey
    private String required_version;
    /**
     * Read and written through get_fullscreen_admob and set_fullscreen_admob.
     */
    @Deprecated
    private int show_fullscreen_admob;
    @SerializedName("show_advertisment")
    private String showAdvertisment;
    private RealmList<Cluster> clusters;
    private RealmList<Offer> offers;
    private RealmList<Category> categories;
    @SerializedName("my_offers")
    private MyOffers myOffers;
    private PromoPack promo_pack;
    @SerializedName("promo_packs_page")
    private RealmList<RealmInt> starterPacks;
    private Banner banner;

    /**
     * Filled from the JSON key main_page. It has no accessor in this class, and the constructor
     * leaves it null.
     */
    @SerializedName("main_page")
    private RealmList<TypedMainPage> mainPageScheme;

    private String banner_url;
    private RealmList<Genres> genres;
    /**
     * Has no JSON key annotation. The constructor sets it to 0, and it keeps that value until
     * setLastChangeTimestamp is called.
     */
    private long lastChangeTimestamp;

    public long getLastChangeTimestamp() {
        return lastChangeTimestamp;
    }

    public void setLastChangeTimestamp(long value) {
        lastChangeTimestamp = value;
    }

    /**
     * Creates empty clusters, offers, starterPacks and categories lists and a new MyOffers.
     * genres, mainPageScheme, banner, promo_pack and the string fields stay null until set.
     */
    public ClusterResult() {
        this.clusters = new RealmList<>();
        this.offers = new RealmList<>();
        this.starterPacks = new RealmList<>();
        this.myOffers = new MyOffers();
        this.categories = new RealmList<>();
        this.lastChangeTimestamp = 0;
    }

    public Banner getBanner() {
        return banner;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    /**
     * Returns the RealmList typed as a plain List, or null if genres was never set.
     */
    public List<Genres> getGenres() {
        return genres;
    }

    public void setGenres(RealmList<Genres> genres) {
        this.genres = genres;
    }

    public PromoPack getPromo_pack() {
        return promo_pack;
    }

    public void setPromo_pack(PromoPack promo_pack) {
        this.promo_pack = promo_pack;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public String getRequired_version() {
        return required_version;
    }

    public void setRequired_version(String required_version) {
        this.required_version = required_version;
    }

    public List<Cluster> getClusters() {
        return clusters;
    }

    public void setClusters(RealmList<Cluster> clusters) {
        this.clusters = clusters;
    }

    public RealmList<Offer> getOffers() {
        return offers;
    }

    public void setOffers(RealmList<Offer> offers) {
        this.offers = offers;
    }

    public RealmList<Category> getCategories() {
        return categories;
    }

    public void setCategories(RealmList<Category> categories) {
        this.categories = categories;
    }

    public MyOffers getMyOffers() {
        return myOffers;
    }

    public void setMyOffers(MyOffers myOffers) {
        this.myOffers = myOffers;
    }

    public RealmList<RealmInt> getStarterPacks() {
        return starterPacks;
    }

    public void setStarterPacks(RealmList<RealmInt> starterPacks) {
        this.starterPacks = starterPacks;
    }

    public int get_fullscreen_admob() {
        return show_fullscreen_admob;
    }

    public void set_fullscreen_admob(int _fullscreen_admob) {
        this.show_fullscreen_admob = _fullscreen_admob;
    }

    /**
     * No setter is declared for this value; it is filled from the show_advertisment JSON key.
     */
    public String getShowAdvertisment() {
        return showAdvertisment;
    }
}
