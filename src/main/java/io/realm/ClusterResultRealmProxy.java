/*
 * Maps the ClusterResult model onto a storage table keyed by the nullable string column
 * required_version, with 14 columns: three strings, two integers, three single links and six link
 * lists. Each proxy instance is a live view of one row. Column indices come from
 * ClusterResultColumnInfo, and proxyState carries the Realm, the row and the construction flags
 * taken from BaseRealm.objectContext, which callers fill just before constructing a proxy and
 * clear in a finally block. The static methods create and check the schema, turn JSON, unmanaged
 * objects or iterators into rows, and detach rows back into plain objects, recursing through the
 * proxies of the linked classes. Setters follow one set of rules while construction is still under
 * way and a stricter set afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so that every access through the realmGet$ and realmSet$ accessors reads or
 * writes the backing row instead of Java fields. The six RealmList fields cache wrappers around
 * the row's link lists; each is created on first read and reused for the life of the proxy.
 */
public class ClusterResultRealmProxy extends cards.digitalstar.digitalstarandroid.model.ClusterResult
    implements RealmObjectProxy, ClusterResultRealmProxyInterface {

    /**
     * Holds the column index of each of the 14 persisted fields for one opened table, so accessors
     * can address cells by number instead of by name. An instance is returned by validateTable and
     * is read back through context.getColumnInfo() whenever a proxy is built.
     */
    static final class ClusterResultColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Index of the primary-key column; validateTable compares it with table.getPrimaryKey()
         * and rejects the file if the two differ.
         */
        public long required_versionIndex;
        public long banner_urlIndex;
        public long bannerIndex;
        public long show_fullscreen_admobIndex;
        public long showAdvertismentIndex;
        /**
         * The six link-list columns keep their indices here like plain columns; the lists
         * themselves are reached through getLinkList or nativeGetLinkView on the row with this
         * index.
         */
        public long genresIndex;
        public long mainPageSchemeIndex;
        public long clustersIndex;
        public long offersIndex;
        public long starterPacksIndex;
        public long myOffersIndex;
        public long categoriesIndex;
        public long lastChangeTimestampIndex;
        public long promo_packIndex;

        /**
         * Looks up every column by name through getValidColumnIndex against the given table,
         * storing each index both in its own field and in a name-to-index map sized for the 14
         * entries. The map is handed to setIndicesMap only after all 14 lookups are done.
         */
        ClusterResultColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(14);
            this.required_versionIndex = getValidColumnIndex(path, table, "ClusterResult", "required_version");
            indicesMap.put("required_version", this.required_versionIndex);

            this.banner_urlIndex = getValidColumnIndex(path, table, "ClusterResult", "banner_url");
            indicesMap.put("banner_url", this.banner_urlIndex);

            this.bannerIndex = getValidColumnIndex(path, table, "ClusterResult", "banner");
            indicesMap.put("banner", this.bannerIndex);

            this.show_fullscreen_admobIndex = getValidColumnIndex(path, table, "ClusterResult", "show_fullscreen_admob");
            indicesMap.put("show_fullscreen_admob", this.show_fullscreen_admobIndex);

            this.showAdvertismentIndex = getValidColumnIndex(path, table, "ClusterResult", "showAdvertisment");
            indicesMap.put("showAdvertisment", this.showAdvertismentIndex);

            this.genresIndex = getValidColumnIndex(path, table, "ClusterResult", "genres");
            indicesMap.put("genres", this.genresIndex);

            this.mainPageSchemeIndex = getValidColumnIndex(path, table, "ClusterResult", "mainPageScheme");
            indicesMap.put("mainPageScheme", this.mainPageSchemeIndex);

            this.clustersIndex = getValidColumnIndex(path, table, "ClusterResult", "clusters");
            indicesMap.put("clusters", this.clustersIndex);

            this.offersIndex = getValidColumnIndex(path, table, "ClusterResult", "offers");
            indicesMap.put("offers", this.offersIndex);

            this.starterPacksIndex = getValidColumnIndex(path, table, "ClusterResult", "starterPacks");
            indicesMap.put("starterPacks", this.starterPacksIndex);

            this.myOffersIndex = getValidColumnIndex(path, table, "ClusterResult", "myOffers");
            indicesMap.put("myOffers", this.myOffersIndex);

            this.categoriesIndex = getValidColumnIndex(path, table, "ClusterResult", "categories");
            indicesMap.put("categories", this.categoriesIndex);

            this.lastChangeTimestampIndex = getValidColumnIndex(path, table, "ClusterResult", "lastChangeTimestamp");
            indicesMap.put("lastChangeTimestamp", this.lastChangeTimestampIndex);

            this.promo_packIndex = getValidColumnIndex(path, table, "ClusterResult", "promo_pack");
            indicesMap.put("promo_pack", this.promo_packIndex);

            // Registering the map lets it be read back through getIndicesMap, as
            // copyColumnInfoFrom does when another instance takes over this layout.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's indices in place with those of another instance, so every
         * holder of this object sees the new layout without being given a new object. The cast
         * means the argument must be a ClusterResultColumnInfo, or a ClassCastException follows
         * before any field changes.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ClusterResultColumnInfo otherInfo = (ClusterResultColumnInfo) other;
            this.required_versionIndex = otherInfo.required_versionIndex;
            this.banner_urlIndex = otherInfo.banner_urlIndex;
            this.bannerIndex = otherInfo.bannerIndex;
            this.show_fullscreen_admobIndex = otherInfo.show_fullscreen_admobIndex;
            this.showAdvertismentIndex = otherInfo.showAdvertismentIndex;
            this.genresIndex = otherInfo.genresIndex;
            this.mainPageSchemeIndex = otherInfo.mainPageSchemeIndex;
            this.clustersIndex = otherInfo.clustersIndex;
            this.offersIndex = otherInfo.offersIndex;
            this.starterPacksIndex = otherInfo.starterPacksIndex;
            this.myOffersIndex = otherInfo.myOffersIndex;
            this.categoriesIndex = otherInfo.categoriesIndex;
            this.lastChangeTimestampIndex = otherInfo.lastChangeTimestampIndex;
            this.promo_packIndex = otherInfo.promo_packIndex;

            // The name map is taken over as well, so lookups by field name and by field stay in
            // step after the copy.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Returns the superclass clone cast to this class, so callers get a
         * ClusterResultColumnInfo without a cast of their own.
         */
        @Override
        public final ClusterResultColumnInfo clone() {
            return (ClusterResultColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for the table this proxy reads; set once in injectObjectContext and only read
     * by the accessors.
     */
    private ClusterResultColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this object. It stays null until injectObjectContext
     * runs, which is why every accessor tests it first: the model's constructor can call accessors
     * before this class's own constructor body executes.
     */
    private ProxyState<cards.digitalstar.digitalstarandroid.model.ClusterResult> proxyState;
    /**
     * Names of the 14 persisted fields, filled once in the static initializer and handed out
     * read-only through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    /**
     * Lazily created wrapper around this row's genres link list; once built, realmGet$genres
     * returns the same instance on every later call. The five list fields below follow the same
     * pattern for their own columns.
     */
    private RealmList<cards.digitalstar.digitalstarandroid.model.Genres> genresRealmList;
    private RealmList<cards.digitalstar.digitalstarandroid.model.TypedMainPage> mainPageSchemeRealmList;
    private RealmList<cards.digitalstar.digitalstarandroid.model.Cluster> clustersRealmList;
    private RealmList<cards.digitalstar.digitalstarandroid.model.Offer> offersRealmList;
    private RealmList<cards.digitalstar.digitalstarandroid.model.RealmInt> starterPacksRealmList;
    private RealmList<cards.digitalstar.digitalstarandroid.model.Category> categoriesRealmList;

    static {
        // The order matches the column order that initTable creates, from the primary key
        // required_version through promo_pack.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("required_version");
        fieldNames.add("banner_url");
        fieldNames.add("banner");
        fieldNames.add("show_fullscreen_admob");
        fieldNames.add("showAdvertisment");
        fieldNames.add("genres");
        fieldNames.add("mainPageScheme");
        fieldNames.add("clusters");
        fieldNames.add("offers");
        fieldNames.add("starterPacks");
        fieldNames.add("myOffers");
        fieldNames.add("categories");
        fieldNames.add("lastChangeTimestamp");
        fieldNames.add("promo_pack");
        // The unmodifiable view stops callers of getFieldNames from adding or removing names; the
        // mutable list is not kept anywhere else.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Builds a proxy from whatever BaseRealm.objectContext holds at that moment, so callers must
     * fill the context before new ClusterResultRealmProxy() and clear it afterwards, as
     * createOrUpdateUsingJsonObject and copyOrUpdate do. The superclass constructor runs first and
     * may already have triggered injectObjectContext through an accessor; the null check keeps
     * that state instead of building a second one.
     */
    ClusterResultRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Ends construction mode: from here on the realmSet$ methods skip their construction
        // branch, default-value filtering no longer applies and any attempt to change
        // required_version throws.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the pending construction context into this proxy: column info, a fresh ProxyState
     * bound to this object, the Realm and row, the acceptDefaultValue flag and the excluded field
     * names. It runs at most once per proxy because every caller checks proxyState for null first.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this class's column info, as the callers in
        // this class do with realm.schema.getColumnInfo for ClusterResult.
        this.columnInfo = (ClusterResultColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<cards.digitalstar.digitalstarandroid.model.ClusterResult>(cards.digitalstar.digitalstarandroid.model.ClusterResult.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether values assigned by the model's constructor reach the
        // row; excludeFields names link fields the caller will fill itself, whose constructor
        // defaults are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary-key string straight from the row after checkIfValid on the owning Realm; a
     * row created with a null key returns null here, because validateTable requires this column to
     * be nullable.
     */
    @SuppressWarnings("cast")
    public String realmGet$required_version() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.required_versionIndex);
    }

    /**
     * Accepts a call only during construction and then writes nothing, because
     * createObjectInternal has already stored the key in the new row; the value assigned by the
     * model's constructor is thus discarded. Once construction has finished, any call, even one
     * passing the current key, ends in a RealmException after the validity check.
     */
    public void realmSet$required_version(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        // The primary key can only be set while the object is under construction.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        // checkIfValid runs before the primary-key exception is thrown, so whatever it reports
        // comes first.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'required_version' cannot be changed after object was created.");
    }

    /**
     * Nullable string column; a null cell comes back as Java null.
     */
    @SuppressWarnings("cast")
    public String realmGet$banner_url() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.banner_urlIndex);
    }

    /**
     * Has two write paths. During construction the value is written through the Table with a final
     * true argument, and only when acceptDefaultValue is set; after construction it goes through
     * the Row setters, following a validity check. In both paths null is stored with setNull
     * rather than passed to setString.
     */
    public void realmSet$banner_url(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // When defaults are refused, the value assigned by the model's constructor is dropped;
            // copy and the update paths rely on this and then set every field themselves.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // validateTable has ensured this column accepts nulls, so the setNull branch is always
            // a legal write.
            if (value == null) {
                row.getTable().setNull(columnInfo.banner_urlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.banner_urlIndex, row.getIndex(), value, true);
            }
            // Returning here keeps construction-time writes off the Row path and its validity
            // check.
            return;
        }

        // Outside construction the Realm is checked first, so no cell is touched on an invalid
        // object.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.banner_urlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.banner_urlIndex, value);
    }

    /**
     * Resolves the single link: an empty link yields null; otherwise the target row index from
     * getLink is turned into a Banner through the Realm's get, with false and an empty
     * excluded-field list as the construction arguments.
     */
    @SuppressWarnings("cast")
    public cards.digitalstar.digitalstarandroid.model.Banner realmGet$banner() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.bannerIndex)) {
            return null;
        }
        return (cards.digitalstar.digitalstarandroid.model.Banner) proxyState.getRealm$realm().get(cards.digitalstar.digitalstarandroid.model.Banner.class, proxyState.getRow$realm().getLink(columnInfo.bannerIndex), false, Collections.<String> emptyList());
    }

    /**
     * Stores a link to a Banner row. During construction an unmanaged Banner is first copied into
     * this Realm with copyToRealm, so a model constructor may assign a plain object; after
     * construction only a managed, valid Banner of the same Realm is accepted and anything else
     * raises IllegalArgumentException. Null clears the link in both paths.
     */
    public void realmSet$banner(cards.digitalstar.digitalstarandroid.model.Banner value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the caller listed banner in excludeFields, for example
            // createOrUpdateUsingJsonObject when the JSON has a banner key, so a constructor
            // default is not copied into the Realm only to be replaced moments later.
            if (proxyState.getExcludeFields$realm().contains("banner")) {
                return;
            }
            // The copy happens before the checks below, so a fresh unmanaged default becomes a
            // managed row that can pass them; an already managed value is kept as is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.bannerIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                // The Realm instances are compared by reference, so a value held by a different
                // Realm instance is rejected even if it belongs to the same file.
                if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // Only the target's row index goes into the link column; the link refers to that
                // row, not to the Java object passed in.
                row.getTable().setLink(columnInfo.bannerIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.bannerIndex);
        } else {
            // After construction no copy is made, so an unmanaged Banner fails this test and the
            // caller must copy it into the Realm first.
            if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            proxyState.getRow$realm().setLink(columnInfo.bannerIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * The row stores a long; the (int) cast keeps the low 32 bits, so a stored 4294967297 reads
     * back as 1, while any value within int range comes back unchanged.
     */
    @SuppressWarnings("cast")
    public int realmGet$show_fullscreen_admob() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.show_fullscreen_admobIndex);
    }

    /**
     * Integers have no null case. During construction the value is written through the Table when
     * defaults are accepted; afterwards it goes through the Row, widened to long without loss.
     */
    public void realmSet$show_fullscreen_admob(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.show_fullscreen_admobIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.show_fullscreen_admobIndex, (long) value);
    }

    /**
     * Nullable string column read the same way as banner_url, after the same validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$showAdvertisment() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.showAdvertismentIndex);
    }

    /**
     * Same two-path write as realmSet$banner_url, with setNull for null; plain value fields have
     * no excludeFields check, because only link and list names are ever excluded by
     * createOrUpdateUsingJsonObject.
     */
    public void realmSet$showAdvertisment(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.showAdvertismentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.showAdvertismentIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.showAdvertismentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.showAdvertismentIndex, value);
    }

    /**
     * Returns a RealmList backed by the row's genres link list, built on the first call from
     * getLinkList and then cached in genresRealmList, so later calls return the same wrapper and
     * changes made through it act on the stored list.
     */
    @SuppressWarnings("cast")
    public RealmList<cards.digitalstar.digitalstarandroid.model.Genres> realmGet$genres() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (genresRealmList != null) {
            return genresRealmList;
        } else {
            // The LinkView is fetched only once per proxy; the wrapper keeps it for all later
            // reads.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.genresIndex);
            genresRealmList = new RealmList<cards.digitalstar.digitalstarandroid.model.Genres>(cards.digitalstar.digitalstarandroid.model.Genres.class, linkView, proxyState.getRealm$realm());
            return genresRealmList;
        }
    }

    /**
     * Replaces the whole link list with the elements of value. During construction, unless
     * defaults are refused or genres is excluded, an unmanaged list is rebuilt with each unmanaged
     * element copied in by copyToRealm and managed or null elements kept; control then falls
     * through to the common path. There the stored list is cleared and each element, which must be
     * managed, valid and from this Realm instance, is appended by its row index.
     */
    public void realmSet$genres(RealmList<cards.digitalstar.digitalstarandroid.model.Genres> value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("genres")) {
                return;
            }
            // A managed list is used as it is; only an unmanaged list has its elements copied.
            // Example: an unmanaged list holding a managed A and a plain B becomes a new list
            // holding A and the managed copy of B.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<cards.digitalstar.digitalstarandroid.model.Genres> original = value;
                value = new RealmList<cards.digitalstar.digitalstarandroid.model.Genres>();
                for (cards.digitalstar.digitalstarandroid.model.Genres item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // There is no return after the construction branch: construction-time and later calls
        // share the clear-and-refill below, so a constructor-assigned list is also checked here.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.genresIndex);
        // Clearing first means a null value leaves an empty list, and an element rejected by the
        // checks below leaves only the elements appended before it.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Elements are appended in iteration order, so the stored list ends with exactly
            // value's elements in value's order.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Cached wrapper over the mainPageScheme link list of TypedMainPage rows, built the same way
     * as the genres wrapper on first read.
     */
    @SuppressWarnings("cast")
    public RealmList<cards.digitalstar.digitalstarandroid.model.TypedMainPage> realmGet$mainPageScheme() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mainPageSchemeRealmList != null) {
            return mainPageSchemeRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.mainPageSchemeIndex);
            mainPageSchemeRealmList = new RealmList<cards.digitalstar.digitalstarandroid.model.TypedMainPage>(cards.digitalstar.digitalstarandroid.model.TypedMainPage.class, linkView, proxyState.getRealm$realm());
            return mainPageSchemeRealmList;
        }
    }

    /**
     * Same replace-all logic as realmSet$genres, applied to the mainPageScheme column, with
     * excludeFields checked for the name mainPageScheme.
     */
    public void realmSet$mainPageScheme(RealmList<cards.digitalstar.digitalstarandroid.model.TypedMainPage> value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mainPageScheme")) {
                return;
            }
            // Rebuilding into a new RealmList leaves the caller's list untouched; the managed
            // copies go only into the new list.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<cards.digitalstar.digitalstarandroid.model.TypedMainPage> original = value;
                value = new RealmList<cards.digitalstar.digitalstarandroid.model.TypedMainPage>();
                for (cards.digitalstar.digitalstarandroid.model.TypedMainPage item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.mainPageSchemeIndex);
        // Existing links are dropped before the new ones are added, so nothing from the previous
        // list survives the call.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Caches the Cluster list wrapper in clustersRealmList after the first read; the validity
     * check still runs on every call.
     */
    @SuppressWarnings("cast")
    public RealmList<cards.digitalstar.digitalstarandroid.model.Cluster> realmGet$clusters() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (clustersRealmList != null) {
            return clustersRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.clustersIndex);
            clustersRealmList = new RealmList<cards.digitalstar.digitalstarandroid.model.Cluster>(cards.digitalstar.digitalstarandroid.model.Cluster.class, linkView, proxyState.getRealm$realm());
            return clustersRealmList;
        }
    }

    /**
     * Replaces the clusters link list. Under construction, unmanaged Cluster elements are copied
     * into this Realm before linking; afterwards every element must already be managed by this
     * Realm instance or the call throws part-way.
     */
    public void realmSet$clusters(RealmList<cards.digitalstar.digitalstarandroid.model.Cluster> value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("clusters")) {
                return;
            }
            // value.isManaged() is true for a list taken from a managed object, and such a list is
            // linked without copying its items.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<cards.digitalstar.digitalstarandroid.model.Cluster> original = value;
                value = new RealmList<cards.digitalstar.digitalstarandroid.model.Cluster>();
                for (cards.digitalstar.digitalstarandroid.model.Cluster item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.clustersIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // The unchecked cast lets one loop test every element as a RealmModel, whatever the
        // element class.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Lazy, cached wrapper for the offers list of Offer rows, bound to the Realm held by
     * proxyState at the time of the first read.
     */
    @SuppressWarnings("cast")
    public RealmList<cards.digitalstar.digitalstarandroid.model.Offer> realmGet$offers() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (offersRealmList != null) {
            return offersRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.offersIndex);
            offersRealmList = new RealmList<cards.digitalstar.digitalstarandroid.model.Offer>(cards.digitalstar.digitalstarandroid.model.Offer.class, linkView, proxyState.getRealm$realm());
            return offersRealmList;
        }
    }

    /**
     * Replaces the offers list. Construction-time calls honour acceptDefaultValue and an offers
     * entry in excludeFields before copying unmanaged Offer items; every call that gets past those
     * checks ends in clearing and relinking.
     */
    public void realmSet$offers(RealmList<cards.digitalstar.digitalstarandroid.model.Offer> value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("offers")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<cards.digitalstar.digitalstarandroid.model.Offer> original = value;
                value = new RealmList<cards.digitalstar.digitalstarandroid.model.Offer>();
                for (cards.digitalstar.digitalstarandroid.model.Offer item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // This validity check also covers the construction path, which skipped it above.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.offersIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Both conditions are needed: an unmanaged element fails isManaged, and a managed
            // element whose row is no longer valid fails isValid.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Wrapper over the starterPacks list of RealmInt rows, created once and then reused.
     */
    @SuppressWarnings("cast")
    public RealmList<cards.digitalstar.digitalstarandroid.model.RealmInt> realmGet$starterPacks() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (starterPacksRealmList != null) {
            return starterPacksRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.starterPacksIndex);
            starterPacksRealmList = new RealmList<cards.digitalstar.digitalstarandroid.model.RealmInt>(cards.digitalstar.digitalstarandroid.model.RealmInt.class, linkView, proxyState.getRealm$realm());
            return starterPacksRealmList;
        }
    }

    /**
     * Replaces the starterPacks list under the same construction rules as the other list setters;
     * unmanaged RealmInt items are copied into the Realm one at a time, in order.
     */
    public void realmSet$starterPacks(RealmList<cards.digitalstar.digitalstarandroid.model.RealmInt> value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("starterPacks")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<cards.digitalstar.digitalstarandroid.model.RealmInt> original = value;
                // The RealmList built here is unmanaged; it only gathers the managed items until
                // they are linked below.
                value = new RealmList<cards.digitalstar.digitalstarandroid.model.RealmInt>();
                for (cards.digitalstar.digitalstarandroid.model.RealmInt item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.starterPacksIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only each element's row index is stored, so later changes to the Java objects do not
            // affect which rows the list refers to.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Single link to a MyOffers row: null when the link column is empty, otherwise a MyOffers
     * object built for the linked row index.
     */
    @SuppressWarnings("cast")
    public cards.digitalstar.digitalstarandroid.model.MyOffers realmGet$myOffers() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.myOffersIndex)) {
            return null;
        }
        return (cards.digitalstar.digitalstarandroid.model.MyOffers) proxyState.getRealm$realm().get(cards.digitalstar.digitalstarandroid.model.MyOffers.class, proxyState.getRow$realm().getLink(columnInfo.myOffersIndex), false, Collections.<String> emptyList());
    }

    /**
     * Same rules as realmSet$banner for the myOffers link: construction-time copies of unmanaged
     * values, later calls only with managed values of this Realm instance, and null to clear.
     */
    public void realmSet$myOffers(cards.digitalstar.digitalstarandroid.model.MyOffers value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("myOffers")) {
                return;
            }
            // copyToRealm returns the managed copy, which replaces value so that the row index
            // written below comes from the stored object.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.myOffersIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // Through the Table during construction and through the Row afterwards; both write
                // the target's row index into the link column.
                row.getTable().setLink(columnInfo.myOffersIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.myOffersIndex);
        } else {
            if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            proxyState.getRow$realm().setLink(columnInfo.myOffersIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Cached wrapper for the categories list of Category rows; the validity check runs on every
     * call, including calls served from the cache.
     */
    @SuppressWarnings("cast")
    public RealmList<cards.digitalstar.digitalstarandroid.model.Category> realmGet$categories() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (categoriesRealmList != null) {
            return categoriesRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.categoriesIndex);
            categoriesRealmList = new RealmList<cards.digitalstar.digitalstarandroid.model.Category>(cards.digitalstar.digitalstarandroid.model.Category.class, linkView, proxyState.getRealm$realm());
            return categoriesRealmList;
        }
    }

    /**
     * Replaces the categories list. During construction, a categories entry in excludeFields or a
     * false acceptDefaultValue makes the call return without touching the stored list.
     */
    public void realmSet$categories(RealmList<cards.digitalstar.digitalstarandroid.model.Category> value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("categories")) {
                return;
            }
            // Null entries and managed entries pass through unchanged; only unmanaged entries are
            // copied.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<cards.digitalstar.digitalstarandroid.model.Category> original = value;
                value = new RealmList<cards.digitalstar.digitalstarandroid.model.Category>();
                for (cards.digitalstar.digitalstarandroid.model.Category item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.categoriesIndex);
        // After the clear, a null value returns with the list empty; the list column itself always
        // remains.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the full 64-bit value; the cast to long changes nothing.
     */
    @SuppressWarnings("cast")
    public long realmGet$lastChangeTimestamp() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.lastChangeTimestampIndex);
    }

    /**
     * Non-nullable long column: construction-time writes go through the Table when defaults are
     * accepted, later writes through the Row after the validity check.
     */
    public void realmSet$lastChangeTimestamp(long value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lastChangeTimestampIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lastChangeTimestampIndex, (long) value);
    }

    /**
     * Returns null for an empty link, otherwise a PromoPack for the linked row index.
     */
    @SuppressWarnings("cast")
    public cards.digitalstar.digitalstarandroid.model.PromoPack realmGet$promo_pack() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.promo_packIndex)) {
            return null;
        }
        return (cards.digitalstar.digitalstarandroid.model.PromoPack) proxyState.getRealm$realm().get(cards.digitalstar.digitalstarandroid.model.PromoPack.class, proxyState.getRow$realm().getLink(columnInfo.promo_packIndex), false, Collections.<String> emptyList());
    }

    /**
     * Link setter for promo_pack with the same behaviour as the banner and myOffers setters, and
     * exclusion under the name promo_pack.
     */
    public void realmSet$promo_pack(cards.digitalstar.digitalstarandroid.model.PromoPack value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("promo_pack")) {
                return;
            }
            // Copying turns an unmanaged default from the model's constructor into a row of this
            // Realm, so the same-Realm check below can pass.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.promo_packIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // Writes the link with the Table call that the construction path uses, rather than
                // the Row setter used after construction.
                row.getTable().setLink(columnInfo.promo_packIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.promo_packIndex);
        } else {
            // After construction an unmanaged PromoPack is refused here instead of being copied
            // in.
            if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            proxyState.getRow$realm().setLink(columnInfo.promo_packIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Registers the ClusterResult class in the given schema with its 14 properties, or returns the
     * existing entry unchanged. Each linked class is created first through its own proxy when
     * absent, because the link property needs realmSchema.get of the target class.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        final RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("ClusterResult")) {
            realmObjectSchema = realmSchema.create("ClusterResult");
            // The three booleans are the primary-key, indexed and required flags: required_version
            // is the primary key, indexed, and may hold null, in line with initTable and
            // validateTable.
            realmObjectSchema.add(new Property("required_version", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("banner_url", RealmFieldType.STRING, false, false, false));
            if (!realmSchema.contains("Banner")) {
                BannerRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("banner", RealmFieldType.OBJECT, realmSchema.get("Banner")));
            // Integer properties are marked required and string properties are not, matching the
            // non-nullable integer columns and nullable string columns that initTable adds.
            realmObjectSchema.add(new Property("show_fullscreen_admob", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("showAdvertisment", RealmFieldType.STRING, false, false, false));
            if (!realmSchema.contains("Genres")) {
                GenresRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("genres", RealmFieldType.LIST, realmSchema.get("Genres")));
            if (!realmSchema.contains("TypedMainPage")) {
                TypedMainPageRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("mainPageScheme", RealmFieldType.LIST, realmSchema.get("TypedMainPage")));
            if (!realmSchema.contains("Cluster")) {
                ClusterRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("clusters", RealmFieldType.LIST, realmSchema.get("Cluster")));
            if (!realmSchema.contains("Offer")) {
                OfferRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("offers", RealmFieldType.LIST, realmSchema.get("Offer")));
            if (!realmSchema.contains("RealmInt")) {
                RealmIntRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("starterPacks", RealmFieldType.LIST, realmSchema.get("RealmInt")));
            if (!realmSchema.contains("MyOffers")) {
                MyOffersRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("myOffers", RealmFieldType.OBJECT, realmSchema.get("MyOffers")));
            if (!realmSchema.contains("Category")) {
                CategoryRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("categories", RealmFieldType.LIST, realmSchema.get("Category")));
            realmObjectSchema.add(new Property("lastChangeTimestamp", RealmFieldType.INTEGER, false, false, true));
            if (!realmSchema.contains("PromoPack")) {
                PromoPackRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("promo_pack", RealmFieldType.OBJECT, realmSchema.get("PromoPack")));
        } else {
            // An existing class is returned without checking its properties; that comparison
            // belongs to validateTable.
            realmObjectSchema = realmSchema.get("ClusterResult");
        }
        return realmObjectSchema;
    }

    /**
     * Creates class_ClusterResult with its 14 columns when the shared Realm lacks it, and
     * otherwise returns the existing table untouched. Target tables of link columns are created
     * first through the other proxies' initTable, because addColumnLink needs the target Table
     * object.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        final Table table;
        if (!sharedRealm.hasTable("class_ClusterResult")) {
            table = sharedRealm.getTable("class_ClusterResult");
            // The boolean is nullability: true for the three string columns, false for the two
            // integer columns, which validateTable later checks the same way.
            table.addColumn(RealmFieldType.STRING, "required_version", true);
            table.addColumn(RealmFieldType.STRING, "banner_url", true);
            if (!sharedRealm.hasTable("class_Banner")) {
                BannerRealmProxy.initTable(sharedRealm);
            }
            // Single-link columns take no nullability flag; an empty link is the null state that
            // isNullLink reports.
            table.addColumnLink(RealmFieldType.OBJECT, "banner", sharedRealm.getTable("class_Banner"));
            table.addColumn(RealmFieldType.INTEGER, "show_fullscreen_admob", false);
            table.addColumn(RealmFieldType.STRING, "showAdvertisment", true);
            if (!sharedRealm.hasTable("class_Genres")) {
                GenresRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "genres", sharedRealm.getTable("class_Genres"));
            if (!sharedRealm.hasTable("class_TypedMainPage")) {
                TypedMainPageRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "mainPageScheme", sharedRealm.getTable("class_TypedMainPage"));
            if (!sharedRealm.hasTable("class_Cluster")) {
                ClusterRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "clusters", sharedRealm.getTable("class_Cluster"));
            if (!sharedRealm.hasTable("class_Offer")) {
                OfferRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "offers", sharedRealm.getTable("class_Offer"));
            if (!sharedRealm.hasTable("class_RealmInt")) {
                RealmIntRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "starterPacks", sharedRealm.getTable("class_RealmInt"));
            if (!sharedRealm.hasTable("class_MyOffers")) {
                MyOffersRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "myOffers", sharedRealm.getTable("class_MyOffers"));
            if (!sharedRealm.hasTable("class_Category")) {
                CategoryRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "categories", sharedRealm.getTable("class_Category"));
            table.addColumn(RealmFieldType.INTEGER, "lastChangeTimestamp", false);
            if (!sharedRealm.hasTable("class_PromoPack")) {
                PromoPackRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "promo_pack", sharedRealm.getTable("class_PromoPack"));
            // The search index is added before setPrimaryKey, and validateTable later insists on
            // both for required_version.
            table.addSearchIndex(table.getColumnIndex("required_version"));
            table.setPrimaryKey("required_version");
        } else {
            // An existing table is returned as found; any mismatch with the model is caught by
            // validateTable, not here.
            table = sharedRealm.getTable("class_ClusterResult");
        }
        return table;
    }

    /**
     * Checks an existing class_ClusterResult against this model and returns its column indices on
     * success; each mismatch throws RealmMigrationNeededException carrying the Realm path. The
     * checks run in a fixed order: table present, column count, primary key, then each field's
     * presence, type, nullability and, for links, target table.
     */
    public static ClusterResultColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ClusterResult")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ClusterResult' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ClusterResult");
        final long columnCount = table.getColumnCount();
        // Example: 13 columns always fails; 15 columns fails unless allowExtraColumns is true, in
        // which case it is only logged and the extra column is left out of the returned indices.
        if (columnCount != 14) {
            if (columnCount < 14) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 14 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 14 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 14 but was " + columnCount);
            }
        }
        // A name-to-type map over every column, extra ones included, so the field checks below
        // look columns up by name and do not depend on their positions.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks, so the name lookups happen here and the checks below can
        // use the resolved indices for nullability and link targets.
        final ClusterResultColumnInfo columnInfo = new ClusterResultColumnInfo(sharedRealm.getPath(), table);

        // A table with no primary key, or with the key on another column, needs migration; the
        // second message names the column currently holding the key.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'required_version' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.required_versionIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field required_version");
            }
        }

        if (!columnTypes.containsKey("required_version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'required_version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("required_version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'required_version' in existing Realm file.");
        }
        // The key column must be nullable, since createOrUpdateUsingJsonObject, copyOrUpdate and
        // the insert methods all search for or create rows with a null key.
        if (!table.isColumnNullable(columnInfo.required_versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'required_version' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The index check resolves the column by name with getColumnIndex rather than using the
        // stored index; both refer to required_version.
        if (!table.hasSearchIndex(table.getColumnIndex("required_version"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'required_version' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("banner_url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'banner_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("banner_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'banner_url' in existing Realm file.");
        }
        // String fields must be nullable in the file because the setters store null through
        // setNull.
        if (!table.isColumnNullable(columnInfo.banner_urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'banner_url' is required. Either set @Required to field 'banner_url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("banner")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'banner' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("banner") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Banner' for field 'banner'");
        }
        // The Banner class must exist, and the link column must point at a table whose schema
        // matches class_Banner.
        if (!sharedRealm.hasTable("class_Banner")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Banner' for field 'banner'");
        }
        Table table_2 = sharedRealm.getTable("class_Banner");
        if (!table.getLinkTarget(columnInfo.bannerIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'banner': '" + table.getLinkTarget(columnInfo.bannerIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("show_fullscreen_admob")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'show_fullscreen_admob' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("show_fullscreen_admob") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'show_fullscreen_admob' in existing Realm file.");
        }
        // Integer fields follow the opposite rule: a nullable column is rejected, because the
        // getter returns a primitive with no null case.
        if (table.isColumnNullable(columnInfo.show_fullscreen_admobIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'show_fullscreen_admob' does support null values in the existing Realm file. Use corresponding boxed type for field 'show_fullscreen_admob' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("showAdvertisment")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'showAdvertisment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("showAdvertisment") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'showAdvertisment' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.showAdvertismentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'showAdvertisment' is required. Either set @Required to field 'showAdvertisment' or migrate using RealmObjectSchema.setNullable().");
        }
        // List fields are checked for presence, LIST type and target table only; there is no
        // nullability test for them.
        if (!columnTypes.containsKey("genres")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'genres'");
        }
        if (columnTypes.get("genres") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Genres' for field 'genres'");
        }
        if (!sharedRealm.hasTable("class_Genres")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Genres' for field 'genres'");
        }
        Table table_5 = sharedRealm.getTable("class_Genres");
        if (!table.getLinkTarget(columnInfo.genresIndex).hasSameSchema(table_5)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'genres': '" + table.getLinkTarget(columnInfo.genresIndex).getName() + "' expected - was '" + table_5.getName() + "'");
        }
        if (!columnTypes.containsKey("mainPageScheme")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mainPageScheme'");
        }
        if (columnTypes.get("mainPageScheme") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'TypedMainPage' for field 'mainPageScheme'");
        }
        if (!sharedRealm.hasTable("class_TypedMainPage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_TypedMainPage' for field 'mainPageScheme'");
        }
        // Same target-table check as for genres, against class_TypedMainPage.
        Table table_6 = sharedRealm.getTable("class_TypedMainPage");
        if (!table.getLinkTarget(columnInfo.mainPageSchemeIndex).hasSameSchema(table_6)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'mainPageScheme': '" + table.getLinkTarget(columnInfo.mainPageSchemeIndex).getName() + "' expected - was '" + table_6.getName() + "'");
        }
        if (!columnTypes.containsKey("clusters")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'clusters'");
        }
        if (columnTypes.get("clusters") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Cluster' for field 'clusters'");
        }
        if (!sharedRealm.hasTable("class_Cluster")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Cluster' for field 'clusters'");
        }
        Table table_7 = sharedRealm.getTable("class_Cluster");
        if (!table.getLinkTarget(columnInfo.clustersIndex).hasSameSchema(table_7)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'clusters': '" + table.getLinkTarget(columnInfo.clustersIndex).getName() + "' expected - was '" + table_7.getName() + "'");
        }
        if (!columnTypes.containsKey("offers")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'offers'");
        }
        if (columnTypes.get("offers") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Offer' for field 'offers'");
        }
        if (!sharedRealm.hasTable("class_Offer")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Offer' for field 'offers'");
        }
        Table table_8 = sharedRealm.getTable("class_Offer");
        if (!table.getLinkTarget(columnInfo.offersIndex).hasSameSchema(table_8)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'offers': '" + table.getLinkTarget(columnInfo.offersIndex).getName() + "' expected - was '" + table_8.getName() + "'");
        }
        if (!columnTypes.containsKey("starterPacks")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'starterPacks'");
        }
        if (columnTypes.get("starterPacks") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmInt' for field 'starterPacks'");
        }
        if (!sharedRealm.hasTable("class_RealmInt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmInt' for field 'starterPacks'");
        }
        // The RealmInt class must be present for starterPacks, and the link target must share its
        // schema.
        Table table_9 = sharedRealm.getTable("class_RealmInt");
        if (!table.getLinkTarget(columnInfo.starterPacksIndex).hasSameSchema(table_9)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'starterPacks': '" + table.getLinkTarget(columnInfo.starterPacksIndex).getName() + "' expected - was '" + table_9.getName() + "'");
        }
        // Single links use the longer missing-field message and lists the short one; the checks
        // themselves are alike.
        if (!columnTypes.containsKey("myOffers")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'myOffers' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("myOffers") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'MyOffers' for field 'myOffers'");
        }
        if (!sharedRealm.hasTable("class_MyOffers")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_MyOffers' for field 'myOffers'");
        }
        Table table_10 = sharedRealm.getTable("class_MyOffers");
        if (!table.getLinkTarget(columnInfo.myOffersIndex).hasSameSchema(table_10)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'myOffers': '" + table.getLinkTarget(columnInfo.myOffersIndex).getName() + "' expected - was '" + table_10.getName() + "'");
        }
        if (!columnTypes.containsKey("categories")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'categories'");
        }
        if (columnTypes.get("categories") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Category' for field 'categories'");
        }
        if (!sharedRealm.hasTable("class_Category")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Category' for field 'categories'");
        }
        Table table_11 = sharedRealm.getTable("class_Category");
        if (!table.getLinkTarget(columnInfo.categoriesIndex).hasSameSchema(table_11)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'categories': '" + table.getLinkTarget(columnInfo.categoriesIndex).getName() + "' expected - was '" + table_11.getName() + "'");
        }
        if (!columnTypes.containsKey("lastChangeTimestamp")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lastChangeTimestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastChangeTimestamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'lastChangeTimestamp' in existing Realm file.");
        }
        // lastChangeTimestamp must be non-nullable, like show_fullscreen_admob, since its getter
        // returns a primitive long.
        if (table.isColumnNullable(columnInfo.lastChangeTimestampIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lastChangeTimestamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'lastChangeTimestamp' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("promo_pack")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'promo_pack' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("promo_pack") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'PromoPack' for field 'promo_pack'");
        }
        if (!sharedRealm.hasTable("class_PromoPack")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_PromoPack' for field 'promo_pack'");
        }
        Table table_13 = sharedRealm.getTable("class_PromoPack");
        if (!table.getLinkTarget(columnInfo.promo_packIndex).hasSameSchema(table_13)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'promo_pack': '" + table.getLinkTarget(columnInfo.promo_packIndex).getName() + "' expected - was '" + table_13.getName() + "'");
        }
        // Reaching here means all 14 fields matched; any extra columns that were allowed stay out
        // of the returned indices.
        return columnInfo;
    }

    /**
     * Storage tables carry the class_ prefix; initTable and validateTable use the same name.
     */
    public static String getTableName() {
        return "class_ClusterResult";
    }

    /**
     * Returns the shared unmodifiable list; every caller gets the same instance.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Writes one JSON object into the Realm and returns the managed result. With update set, the
     * row whose key equals required_version is reused; otherwise, or when no row matches, a new
     * row is created with that key. Only keys present in the JSON are written, nested objects and
     * arrays are converted recursively through the linked proxies with the same update flag, and
     * JSON null for an integer field throws.
     */
    @SuppressWarnings("cast")
    public static cards.digitalstar.digitalstarandroid.model.ClusterResult createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 9 matches the nine link and list fields that can be excluded below.
        final List<String> excludeFields = new ArrayList<String>(9);
        cards.digitalstar.digitalstarandroid.model.ClusterResult obj = null;
        if (update) {
            Table table = realm.getTable(cards.digitalstar.digitalstarandroid.model.ClusterResult.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for an absent key, so with update set a JSON object
            // lacking required_version looks up the row whose key is null.
            if (json.isNull("required_version")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("required_version"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled just for the constructor call and cleared in finally, so
                // it is cleared even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false so that the model constructor's defaults do not
                    // overwrite the stored row's values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(cards.digitalstar.digitalstarandroid.model.ClusterResult.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ClusterResultRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Also reached with update set when no row matched the key.
        if (obj == null) {
            // Each link or list key present in the JSON is excluded, so that field's constructor
            // default is not written during creation; the JSON value is applied afterwards.
            if (json.has("banner")) {
                excludeFields.add("banner");
            }
            if (json.has("genres")) {
                excludeFields.add("genres");
            }
            if (json.has("mainPageScheme")) {
                excludeFields.add("mainPageScheme");
            }
            if (json.has("clusters")) {
                excludeFields.add("clusters");
            }
            if (json.has("offers")) {
                excludeFields.add("offers");
            }
            if (json.has("starterPacks")) {
                excludeFields.add("starterPacks");
            }
            if (json.has("myOffers")) {
                excludeFields.add("myOffers");
            }
            if (json.has("categories")) {
                excludeFields.add("categories");
            }
            if (json.has("promo_pack")) {
                excludeFields.add("promo_pack");
            }
            // createObjectInternal receives the key at creation because required_version cannot be
            // changed after construction; defaults are accepted (true) except for the excluded
            // fields.
            if (json.has("required_version")) {
                if (json.isNull("required_version")) {
                    obj = (io.realm.ClusterResultRealmProxy) realm.createObjectInternal(cards.digitalstar.digitalstarandroid.model.ClusterResult.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ClusterResultRealmProxy) realm.createObjectInternal(cards.digitalstar.digitalstarandroid.model.ClusterResult.class, json.getString("required_version"), true, excludeFields);
                }
            } else {
                // A missing key on the creation path is an error; the update path above may still
                // have matched a row with a null key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'required_version'.");
            }
        }
        // From here obj is a finished proxy, so these setters take the post-construction path, and
        // every key absent from the JSON leaves its field as it was.
        if (json.has("banner_url")) {
            if (json.isNull("banner_url")) {
                ((ClusterResultRealmProxyInterface) obj).realmSet$banner_url(null);
            } else {
                ((ClusterResultRealmProxyInterface) obj).realmSet$banner_url((String) json.getString("banner_url"));
            }
        }
        // A nested banner object is created or updated through its own proxy before being linked;
        // JSON null clears the link.
        if (json.has("banner")) {
            if (json.isNull("banner")) {
                ((ClusterResultRealmProxyInterface) obj).realmSet$banner(null);
            } else {
                cards.digitalstar.digitalstarandroid.model.Banner bannerObj = BannerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("banner"), update);
                ((ClusterResultRealmProxyInterface) obj).realmSet$banner(bannerObj);
            }
        }
        // JSON null cannot be stored in this integer column, so it raises IllegalArgumentException
        // instead of writing zero.
        if (json.has("show_fullscreen_admob")) {
            if (json.isNull("show_fullscreen_admob")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'show_fullscreen_admob' to null.");
            } else {
                ((ClusterResultRealmProxyInterface) obj).realmSet$show_fullscreen_admob((int) json.getInt("show_fullscreen_admob"));
            }
        }
        if (json.has("showAdvertisment")) {
            if (json.isNull("showAdvertisment")) {
                ((ClusterResultRealmProxyInterface) obj).realmSet$showAdvertisment(null);
            } else {
                ((ClusterResultRealmProxyInterface) obj).realmSet$showAdvertisment((String) json.getString("showAdvertisment"));
            }
        }
        // A present, non-null array replaces the list: the list is cleared first, then each
        // element is created or updated through GenresRealmProxy and appended in array order.
        // Example: the array [g1, g2] applied to a list holding g3 leaves exactly g1, g2.
        if (json.has("genres")) {
            if (json.isNull("genres")) {
                ((ClusterResultRealmProxyInterface) obj).realmSet$genres(null);
            } else {
                ((ClusterResultRealmProxyInterface) obj).realmGet$genres().clear();
                // getJSONArray throws JSONException when the value is not an array, after the list
                // has already been cleared.
                JSONArray array = json.getJSONArray("genres");
                for (int i = 0; i < array.length(); i++) {
                    cards.digitalstar.digitalstarandroid.model.Genres item = GenresRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((ClusterResultRealmProxyInterface) obj).realmGet$genres().add(item);
                }
            }
        }
        // Same clear-and-append handling as genres, with elements built by
        // TypedMainPageRealmProxy.
        if (json.has("mainPageScheme")) {
            if (json.isNull("mainPageScheme")) {
                ((ClusterResultRealmProxyInterface) obj).realmSet$mainPageScheme(null);
            } else {
                ((ClusterResultRealmProxyInterface) obj).realmGet$mainPageScheme().clear();
                JSONArray array = json.getJSONArray("mainPageScheme");
                for (int i = 0; i < array.length(); i++) {
                    cards.digitalstar.digitalstarandroid.model.TypedMainPage item = TypedMainPageRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((ClusterResultRealmProxyInterface) obj).realmGet$mainPageScheme().add(item);
                }
            }
        }
        // Cluster elements are created or updated one by one and appended after the list is
        // cleared.
        if (json.has("clusters")) {
            if (json.isNull("clusters")) {
                ((ClusterResultRealmProxyInterface) obj).realmSet$clusters(null);
            } else {
                ((ClusterResultRealmProxyInterface) obj).realmGet$clusters().clear();
                JSONArray array = json.getJSONArray("clusters");
                for (int i = 0; i < array.length(); i++) {
                    cards.digitalstar.digitalstarandroid.model.Cluster item = ClusterRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((ClusterResultRealmProxyInterface) obj).realmGet$clusters().add(item);
                }
            }
        }
        // Offers follow the same pattern; JSON null clears the list through the setter instead.
        if (json.has("offers")) {
            if (json.isNull("offers")) {
                ((ClusterResultRealmProxyInterface) obj).realmSet$offers(null);
            } else {
                ((ClusterResultRealmProxyInterface) obj).realmGet$offers().clear();
                JSONArray array = json.getJSONArray("offers");
                for (int i = 0; i < array.length(); i++) {
                    cards.digitalstar.digitalstarandroid.model.Offer item = OfferRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((ClusterResultRealmProxyInterface) obj).realmGet$offers().add(item);
                }
            }
        }
        // starterPacks elements are JSON objects handled by RealmIntRealmProxy, appended in array
        // order.
        if (json.has("starterPacks")) {
            if (json.isNull("starterPacks")) {
                ((ClusterResultRealmProxyInterface) obj).realmSet$starterPacks(null);
            } else {
                ((ClusterResultRealmProxyInterface) obj).realmGet$starterPacks().clear();
                JSONArray array = json.getJSONArray("starterPacks");
                for (int i = 0; i < array.length(); i++) {
                    cards.digitalstar.digitalstarandroid.model.RealmInt item = RealmIntRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((ClusterResultRealmProxyInterface) obj).realmGet$starterPacks().add(item);
                }
            }
        }
        // The nested myOffers object is built through its own proxy with the same update flag,
        // then linked.
        if (json.has("myOffers")) {
            if (json.isNull("myOffers")) {
                ((ClusterResultRealmProxyInterface) obj).realmSet$myOffers(null);
            } else {
                cards.digitalstar.digitalstarandroid.model.MyOffers myOffersObj = MyOffersRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("myOffers"), update);
                ((ClusterResultRealmProxyInterface) obj).realmSet$myOffers(myOffersObj);
            }
        }
        // Categories are cleared and refilled from the array, each element converted by
        // CategoryRealmProxy.
        if (json.has("categories")) {
            if (json.isNull("categories")) {
                ((ClusterResultRealmProxyInterface) obj).realmSet$categories(null);
            } else {
                ((ClusterResultRealmProxyInterface) obj).realmGet$categories().clear();
                JSONArray array = json.getJSONArray("categories");
                for (int i = 0; i < array.length(); i++) {
                    cards.digitalstar.digitalstarandroid.model.Category item = CategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((ClusterResultRealmProxyInterface) obj).realmGet$categories().add(item);
                }
            }
        }
        // JSON null is refused for this non-nullable long field, exactly as for
        // show_fullscreen_admob.
        if (json.has("lastChangeTimestamp")) {
            if (json.isNull("lastChangeTimestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastChangeTimestamp' to null.");
            } else {
                ((ClusterResultRealmProxyInterface) obj).realmSet$lastChangeTimestamp((long) json.getLong("lastChangeTimestamp"));
            }
        }
        // The nested promo_pack object is created or updated first and then linked; JSON null
        // clears the link.
        if (json.has("promo_pack")) {
            if (json.isNull("promo_pack")) {
                ((ClusterResultRealmProxyInterface) obj).realmSet$promo_pack(null);
            } else {
                cards.digitalstar.digitalstarandroid.model.PromoPack promo_packObj = PromoPackRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("promo_pack"), update);
                ((ClusterResultRealmProxyInterface) obj).realmSet$promo_pack(promo_packObj);
            }
        }
        // The returned object is managed in every path: either a proxy over an existing row or one
        // made by createObjectInternal.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static cards.digitalstar.digitalstarandroid.model.ClusterResult createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set whenever the key name is seen, even with a null value, since null is a valid key for
        // this nullable column.
        boolean jsonHasPrimaryKey = false;
        // A plain model instance rather than a proxy, so no row exists until copyToRealm at the
        // end.
        cards.digitalstar.digitalstarandroid.model.ClusterResult obj = new cards.digitalstar.digitalstarandroid.model.ClusterResult();
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys may arrive in any order; each is matched by name.
            String name = reader.nextName();
            if (name.equals("required_version")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed with skipValue so the reader moves past it before
                    // the next nextName.
                    reader.skipValue();
                    ((ClusterResultRealmProxyInterface) obj).realmSet$required_version(null);
                } else {
                    ((ClusterResultRealmProxyInterface) obj).realmSet$required_version((String) reader.nextString());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("banner_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ClusterResultRealmProxyInterface) obj).realmSet$banner_url(null);
                } else {
                    ((ClusterResultRealmProxyInterface) obj).realmSet$banner_url((String) reader.nextString());
                }
            } else if (name.equals("banner")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ClusterResultRealmProxyInterface) obj).realmSet$banner(null);
                } else {
                    // The nested call consumes the whole banner object from the stream.
                    cards.digitalstar.digitalstarandroid.model.Banner bannerObj = BannerRealmProxy.createUsingJsonStream(realm, reader);
                    ((ClusterResultRealmProxyInterface) obj).realmSet$banner(bannerObj);
                }
            } else if (name.equals("show_fullscreen_admob")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing; the exception ends parsing of
                    // this object.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'show_fullscreen_admob' to null.");
                } else {
                    ((ClusterResultRealmProxyInterface) obj).realmSet$show_fullscreen_admob((int) reader.nextInt());
                }
            } else if (name.equals("showAdvertisment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ClusterResultRealmProxyInterface) obj).realmSet$showAdvertisment(null);
                } else {
                    ((ClusterResultRealmProxyInterface) obj).realmSet$showAdvertisment((String) reader.nextString());
                }
            } else if (name.equals("genres")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ClusterResultRealmProxyInterface) obj).realmSet$genres(null);
                } else {
                    ((ClusterResultRealmProxyInterface) obj).realmSet$genres(new RealmList<cards.digitalstar.digitalstarandroid.model.Genres>());
                    // A fresh unmanaged list is assigned first, then filled with items read one at
                    // a time until the array ends.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        cards.digitalstar.digitalstarandroid.model.Genres item = GenresRealmProxy.createUsingJsonStream(realm, reader);
                        ((ClusterResultRealmProxyInterface) obj).realmGet$genres().add(item);
                    }
                    // Closing the array returns the reader to the enclosing object so the next key
                    // can be read.
                    reader.endArray();
                }
            } else if (name.equals("mainPageScheme")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ClusterResultRealmProxyInterface) obj).realmSet$mainPageScheme(null);
                } else {
                    ((ClusterResultRealmProxyInterface) obj).realmSet$mainPageScheme(new RealmList<cards.digitalstar.digitalstarandroid.model.TypedMainPage>());
                    // mainPageScheme items are read the same way and appended in stream order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        cards.digitalstar.digitalstarandroid.model.TypedMainPage item = TypedMainPageRealmProxy.createUsingJsonStream(realm, reader);
                        ((ClusterResultRealmProxyInterface) obj).realmGet$mainPageScheme().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("clusters")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ClusterResultRealmProxyInterface) obj).realmSet$clusters(null);
                } else {
                    ((ClusterResultRealmProxyInterface) obj).realmSet$clusters(new RealmList<cards.digitalstar.digitalstarandroid.model.Cluster>());
                    // Each Cluster in the array is parsed by the nested proxy before being added.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        cards.digitalstar.digitalstarandroid.model.Cluster item = ClusterRealmProxy.createUsingJsonStream(realm, reader);
                        ((ClusterResultRealmProxyInterface) obj).realmGet$clusters().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("offers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ClusterResultRealmProxyInterface) obj).realmSet$offers(null);
                } else {
                    ((ClusterResultRealmProxyInterface) obj).realmSet$offers(new RealmList<cards.digitalstar.digitalstarandroid.model.Offer>());
                    // Offers are parsed element by element until hasNext reports the end of the
                    // array.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        cards.digitalstar.digitalstarandroid.model.Offer item = OfferRealmProxy.createUsingJsonStream(realm, reader);
                        ((ClusterResultRealmProxyInterface) obj).realmGet$offers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("starterPacks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ClusterResultRealmProxyInterface) obj).realmSet$starterPacks(null);
                } else {
                    ((ClusterResultRealmProxyInterface) obj).realmSet$starterPacks(new RealmList<cards.digitalstar.digitalstarandroid.model.RealmInt>());
                    // starterPacks elements are parsed by RealmIntRealmProxy from the stream.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        cards.digitalstar.digitalstarandroid.model.RealmInt item = RealmIntRealmProxy.createUsingJsonStream(realm, reader);
                        ((ClusterResultRealmProxyInterface) obj).realmGet$starterPacks().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("myOffers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ClusterResultRealmProxyInterface) obj).realmSet$myOffers(null);
                } else {
                    // The nested myOffers object is parsed in full and then assigned.
                    cards.digitalstar.digitalstarandroid.model.MyOffers myOffersObj = MyOffersRealmProxy.createUsingJsonStream(realm, reader);
                    ((ClusterResultRealmProxyInterface) obj).realmSet$myOffers(myOffersObj);
                }
            } else if (name.equals("categories")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ClusterResultRealmProxyInterface) obj).realmSet$categories(null);
                } else {
                    ((ClusterResultRealmProxyInterface) obj).realmSet$categories(new RealmList<cards.digitalstar.digitalstarandroid.model.Category>());
                    // Category elements are parsed one at a time into the fresh list.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        cards.digitalstar.digitalstarandroid.model.Category item = CategoryRealmProxy.createUsingJsonStream(realm, reader);
                        ((ClusterResultRealmProxyInterface) obj).realmGet$categories().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("lastChangeTimestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Null is refused for lastChangeTimestamp after being consumed, as for the
                    // other integer field.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lastChangeTimestamp' to null.");
                } else {
                    ((ClusterResultRealmProxyInterface) obj).realmSet$lastChangeTimestamp((long) reader.nextLong());
                }
            } else if (name.equals("promo_pack")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ClusterResultRealmProxyInterface) obj).realmSet$promo_pack(null);
                } else {
                    // The nested promo_pack object is parsed in full and then assigned.
                    cards.digitalstar.digitalstarandroid.model.PromoPack promo_packObj = PromoPackRealmProxy.createUsingJsonStream(realm, reader);
                    ((ClusterResultRealmProxyInterface) obj).realmSet$promo_pack(promo_packObj);
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested or not.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check comes after the whole object is read, since the key may appear last.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'required_version'.");
        }
        // copyToRealm returns the managed copy, which replaces the unmanaged instance as the
        // result.
        obj = realm.copyToRealm(obj);
        return obj;
    }

    /**
     * Entry point for copying an object graph into this Realm. An object managed by a Realm on the
     * same file is returned as it is, and an already-visited object comes from cache, which maps
     * source objects to their managed counterparts and so breaks cycles. With update set and a row
     * holding the same key, that row is overwritten through update; otherwise copy creates a new
     * row.
     */
    public static cards.digitalstar.digitalstarandroid.model.ClusterResult copyOrUpdate(Realm realm, cards.digitalstar.digitalstarandroid.model.ClusterResult object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An object from a Realm on another thread is refused outright, before any other check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Managed objects of the same file need no copy; paths are compared, so another Realm
        // instance on the same file also counts.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (cards.digitalstar.digitalstarandroid.model.ClusterResult) cachedRealmObject;
        } else {
            cards.digitalstar.digitalstarandroid.model.ClusterResult realmObject = null;
            // canUpdate starts as update and drops to false when no row has the key, which
            // switches to copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(cards.digitalstar.digitalstarandroid.model.ClusterResult.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((ClusterResultRealmProxyInterface) object).realmGet$required_version();
                long rowIndex = Table.NO_MATCH;
                // A null key is matched with findFirstNull and any other key with findFirstString.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // acceptDefaultValue false keeps the model constructor's defaults out of
                        // the existing row.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(cards.digitalstar.digitalstarandroid.model.ClusterResult.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.ClusterResultRealmProxy();
                        // The found proxy is cached before update runs, so references back to this
                        // object within the graph resolve to this row.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // With no matching row the object is copied as new, even though update was
                    // requested.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                // copy still receives the original update flag, so linked objects are matched by
                // key where possible.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row with newObject's key and writes every field into it, linking children
     * through cache or copyOrUpdate. The row is created with acceptDefaultValue false so
     * constructor defaults do not land in it, and it enters the cache before children are
     * processed, so a child pointing back at newObject reuses this row.
     */
    public static cards.digitalstar.digitalstarandroid.model.ClusterResult copy(Realm realm, cards.digitalstar.digitalstarandroid.model.ClusterResult newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (cards.digitalstar.digitalstarandroid.model.ClusterResult) cachedRealmObject;
        } else {
            // The key must be supplied at creation, since realmSet$required_version refuses
            // changes once construction has finished.
            cards.digitalstar.digitalstarandroid.model.ClusterResult realmObject = realm.createObjectInternal(cards.digitalstar.digitalstarandroid.model.ClusterResult.class, ((ClusterResultRealmProxyInterface) newObject).realmGet$required_version(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((ClusterResultRealmProxyInterface) realmObject).realmSet$banner_url(((ClusterResultRealmProxyInterface) newObject).realmGet$banner_url());
            // Links are resolved through the cache first, so one Banner shared by several objects
            // in the graph is copied only once.
            cards.digitalstar.digitalstarandroid.model.Banner bannerObj = ((ClusterResultRealmProxyInterface) newObject).realmGet$banner();
            if (bannerObj != null) {
                cards.digitalstar.digitalstarandroid.model.Banner cachebanner = (cards.digitalstar.digitalstarandroid.model.Banner) cache.get(bannerObj);
                if (cachebanner != null) {
                    ((ClusterResultRealmProxyInterface) realmObject).realmSet$banner(cachebanner);
                } else {
                    ((ClusterResultRealmProxyInterface) realmObject).realmSet$banner(BannerRealmProxy.copyOrUpdate(realm, bannerObj, update, cache));
                }
            } else {
                ((ClusterResultRealmProxyInterface) realmObject).realmSet$banner(null);
            }
            ((ClusterResultRealmProxyInterface) realmObject).realmSet$show_fullscreen_admob(((ClusterResultRealmProxyInterface) newObject).realmGet$show_fullscreen_admob());
            ((ClusterResultRealmProxyInterface) realmObject).realmSet$showAdvertisment(((ClusterResultRealmProxyInterface) newObject).realmGet$showAdvertisment());
            // A null source list adds nothing; otherwise items are appended in order to the new
            // row's list, which starts empty because construction defaults were refused.
            RealmList<cards.digitalstar.digitalstarandroid.model.Genres> genresList = ((ClusterResultRealmProxyInterface) newObject).realmGet$genres();
            if (genresList != null) {
                RealmList<cards.digitalstar.digitalstarandroid.model.Genres> genresRealmList = ((ClusterResultRealmProxyInterface) realmObject).realmGet$genres();
                // For each item the cache is consulted first, and only an unseen item is passed to
                // copyOrUpdate.
                for (int i = 0; i < genresList.size(); i++) {
                    cards.digitalstar.digitalstarandroid.model.Genres genresItem = genresList.get(i);
                    cards.digitalstar.digitalstarandroid.model.Genres cachegenres = (cards.digitalstar.digitalstarandroid.model.Genres) cache.get(genresItem);
                    if (cachegenres != null) {
                        genresRealmList.add(cachegenres);
                    } else {
                        genresRealmList.add(GenresRealmProxy.copyOrUpdate(realm, genresList.get(i), update, cache));
                    }
                }
            }
            // mainPageScheme items are copied the same way, reusing cached managed copies.
            RealmList<cards.digitalstar.digitalstarandroid.model.TypedMainPage> mainPageSchemeList = ((ClusterResultRealmProxyInterface) newObject).realmGet$mainPageScheme();
            if (mainPageSchemeList != null) {
                RealmList<cards.digitalstar.digitalstarandroid.model.TypedMainPage> mainPageSchemeRealmList = ((ClusterResultRealmProxyInterface) realmObject).realmGet$mainPageScheme();
                for (int i = 0; i < mainPageSchemeList.size(); i++) {
                    cards.digitalstar.digitalstarandroid.model.TypedMainPage mainPageSchemeItem = mainPageSchemeList.get(i);
                    cards.digitalstar.digitalstarandroid.model.TypedMainPage cachemainPageScheme = (cards.digitalstar.digitalstarandroid.model.TypedMainPage) cache.get(mainPageSchemeItem);
                    if (cachemainPageScheme != null) {
                        mainPageSchemeRealmList.add(cachemainPageScheme);
                    } else {
                        mainPageSchemeRealmList.add(TypedMainPageRealmProxy.copyOrUpdate(realm, mainPageSchemeList.get(i), update, cache));
                    }
                }
            }
            // Cluster items are appended in source order, each either from the cache or freshly
            // copied.
            RealmList<cards.digitalstar.digitalstarandroid.model.Cluster> clustersList = ((ClusterResultRealmProxyInterface) newObject).realmGet$clusters();
            if (clustersList != null) {
                RealmList<cards.digitalstar.digitalstarandroid.model.Cluster> clustersRealmList = ((ClusterResultRealmProxyInterface) realmObject).realmGet$clusters();
                for (int i = 0; i < clustersList.size(); i++) {
                    cards.digitalstar.digitalstarandroid.model.Cluster clustersItem = clustersList.get(i);
                    cards.digitalstar.digitalstarandroid.model.Cluster cacheclusters = (cards.digitalstar.digitalstarandroid.model.Cluster) cache.get(clustersItem);
                    if (cacheclusters != null) {
                        clustersRealmList.add(cacheclusters);
                    } else {
                        clustersRealmList.add(ClusterRealmProxy.copyOrUpdate(realm, clustersList.get(i), update, cache));
                    }
                }
            }
            // Offer items follow the same cache-then-copy rule.
            RealmList<cards.digitalstar.digitalstarandroid.model.Offer> offersList = ((ClusterResultRealmProxyInterface) newObject).realmGet$offers();
            if (offersList != null) {
                RealmList<cards.digitalstar.digitalstarandroid.model.Offer> offersRealmList = ((ClusterResultRealmProxyInterface) realmObject).realmGet$offers();
                for (int i = 0; i < offersList.size(); i++) {
                    cards.digitalstar.digitalstarandroid.model.Offer offersItem = offersList.get(i);
                    cards.digitalstar.digitalstarandroid.model.Offer cacheoffers = (cards.digitalstar.digitalstarandroid.model.Offer) cache.get(offersItem);
                    if (cacheoffers != null) {
                        offersRealmList.add(cacheoffers);
                    } else {
                        offersRealmList.add(OfferRealmProxy.copyOrUpdate(realm, offersList.get(i), update, cache));
                    }
                }
            }
            // RealmInt items are copied or reused in order; a null source list leaves the new list
            // empty.
            RealmList<cards.digitalstar.digitalstarandroid.model.RealmInt> starterPacksList = ((ClusterResultRealmProxyInterface) newObject).realmGet$starterPacks();
            if (starterPacksList != null) {
                RealmList<cards.digitalstar.digitalstarandroid.model.RealmInt> starterPacksRealmList = ((ClusterResultRealmProxyInterface) realmObject).realmGet$starterPacks();
                for (int i = 0; i < starterPacksList.size(); i++) {
                    cards.digitalstar.digitalstarandroid.model.RealmInt starterPacksItem = starterPacksList.get(i);
                    cards.digitalstar.digitalstarandroid.model.RealmInt cachestarterPacks = (cards.digitalstar.digitalstarandroid.model.RealmInt) cache.get(starterPacksItem);
                    if (cachestarterPacks != null) {
                        starterPacksRealmList.add(cachestarterPacks);
                    } else {
                        starterPacksRealmList.add(RealmIntRealmProxy.copyOrUpdate(realm, starterPacksList.get(i), update, cache));
                    }
                }
            }
            // A null myOffers leaves the link cleared; otherwise the cached or newly copied
            // MyOffers is linked.
            cards.digitalstar.digitalstarandroid.model.MyOffers myOffersObj = ((ClusterResultRealmProxyInterface) newObject).realmGet$myOffers();
            if (myOffersObj != null) {
                cards.digitalstar.digitalstarandroid.model.MyOffers cachemyOffers = (cards.digitalstar.digitalstarandroid.model.MyOffers) cache.get(myOffersObj);
                if (cachemyOffers != null) {
                    ((ClusterResultRealmProxyInterface) realmObject).realmSet$myOffers(cachemyOffers);
                } else {
                    ((ClusterResultRealmProxyInterface) realmObject).realmSet$myOffers(MyOffersRealmProxy.copyOrUpdate(realm, myOffersObj, update, cache));
                }
            } else {
                ((ClusterResultRealmProxyInterface) realmObject).realmSet$myOffers(null);
            }
            // Category items are appended in source order after the cache lookup.
            RealmList<cards.digitalstar.digitalstarandroid.model.Category> categoriesList = ((ClusterResultRealmProxyInterface) newObject).realmGet$categories();
            if (categoriesList != null) {
                RealmList<cards.digitalstar.digitalstarandroid.model.Category> categoriesRealmList = ((ClusterResultRealmProxyInterface) realmObject).realmGet$categories();
                for (int i = 0; i < categoriesList.size(); i++) {
                    cards.digitalstar.digitalstarandroid.model.Category categoriesItem = categoriesList.get(i);
                    cards.digitalstar.digitalstarandroid.model.Category cachecategories = (cards.digitalstar.digitalstarandroid.model.Category) cache.get(categoriesItem);
                    if (cachecategories != null) {
                        categoriesRealmList.add(cachecategories);
                    } else {
                        categoriesRealmList.add(CategoryRealmProxy.copyOrUpdate(realm, categoriesList.get(i), update, cache));
                    }
                }
            }
            ((ClusterResultRealmProxyInterface) realmObject).realmSet$lastChangeTimestamp(((ClusterResultRealmProxyInterface) newObject).realmGet$lastChangeTimestamp());
            // promo_pack is handled like banner and myOffers: cached copy, fresh copy or null.
            cards.digitalstar.digitalstarandroid.model.PromoPack promo_packObj = ((ClusterResultRealmProxyInterface) newObject).realmGet$promo_pack();
            if (promo_packObj != null) {
                cards.digitalstar.digitalstarandroid.model.PromoPack cachepromo_pack = (cards.digitalstar.digitalstarandroid.model.PromoPack) cache.get(promo_packObj);
                if (cachepromo_pack != null) {
                    ((ClusterResultRealmProxyInterface) realmObject).realmSet$promo_pack(cachepromo_pack);
                } else {
                    ((ClusterResultRealmProxyInterface) realmObject).realmSet$promo_pack(PromoPackRealmProxy.copyOrUpdate(realm, promo_packObj, update, cache));
                }
            } else {
                ((ClusterResultRealmProxyInterface) realmObject).realmSet$promo_pack(null);
            }
            // The returned proxy is the same instance stored in cache for newObject.
            return realmObject;
        }
    }

    /**
     * Adds one object as a new row through low-level table calls without building a proxy, and
     * returns its row index. cache maps each inserted model object to its row index, so shared
     * children are inserted once and links use the cached index. An existing row with the same key
     * is handed to Table.throwDuplicatePrimaryKeyException instead of being overwritten.
     */
    public static long insert(Realm realm, cards.digitalstar.digitalstarandroid.model.ClusterResult object, Map<RealmModel,Long> cache) {
        // An object already managed by this Realm's file is not inserted again; its current row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(cards.digitalstar.digitalstarandroid.model.ClusterResult.class);
        // The native table pointer is read once and reused for every cell write below.
        long tableNativePtr = table.getNativeTablePointer();
        ClusterResultColumnInfo columnInfo = (ClusterResultColumnInfo) realm.schema.getColumnInfo(cards.digitalstar.digitalstarandroid.model.ClusterResult.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((ClusterResultRealmProxyInterface) object).realmGet$required_version();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the children are inserted, so a child that links back to this object finds
        // its row index.
        cache.put(object, rowIndex);
        String realmGet$banner_url = ((ClusterResultRealmProxyInterface) object).realmGet$banner_url();
        // A null string is skipped rather than written, so the new row keeps the value it was
        // created with.
        if (realmGet$banner_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.banner_urlIndex, rowIndex, realmGet$banner_url, false);
        }
        cards.digitalstar.digitalstarandroid.model.Banner bannerObj = ((ClusterResultRealmProxyInterface) object).realmGet$banner();
        if (bannerObj != null) {
            // A cache hit means the Banner was already inserted in this batch, and its row index
            // is reused.
            Long cachebanner = cache.get(bannerObj);
            if (cachebanner == null) {
                cachebanner = BannerRealmProxy.insert(realm, bannerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bannerIndex, rowIndex, cachebanner, false);
        }
        // Integers are always written, since a primitive has no null case to skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.show_fullscreen_admobIndex, rowIndex, ((ClusterResultRealmProxyInterface) object).realmGet$show_fullscreen_admob(), false);
        String realmGet$showAdvertisment = ((ClusterResultRealmProxyInterface) object).realmGet$showAdvertisment();
        if (realmGet$showAdvertisment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showAdvertismentIndex, rowIndex, realmGet$showAdvertisment, false);
        }
        RealmList<cards.digitalstar.digitalstarandroid.model.Genres> genresList = ((ClusterResultRealmProxyInterface) object).realmGet$genres();
        if (genresList != null) {
            // Items are appended to the new row's list one by one; an item not yet in the cache is
            // inserted first to obtain its row index.
            long genresNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.genresIndex, rowIndex);
            for (cards.digitalstar.digitalstarandroid.model.Genres genresItem : genresList) {
                Long cacheItemIndexgenres = cache.get(genresItem);
                if (cacheItemIndexgenres == null) {
                    cacheItemIndexgenres = GenresRealmProxy.insert(realm, genresItem, cache);
                }
                LinkView.nativeAdd(genresNativeLinkViewPtr, cacheItemIndexgenres);
            }
        }
        RealmList<cards.digitalstar.digitalstarandroid.model.TypedMainPage> mainPageSchemeList = ((ClusterResultRealmProxyInterface) object).realmGet$mainPageScheme();
        if (mainPageSchemeList != null) {
            long mainPageSchemeNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mainPageSchemeIndex, rowIndex);
            for (cards.digitalstar.digitalstarandroid.model.TypedMainPage mainPageSchemeItem : mainPageSchemeList) {
                Long cacheItemIndexmainPageScheme = cache.get(mainPageSchemeItem);
                if (cacheItemIndexmainPageScheme == null) {
                    cacheItemIndexmainPageScheme = TypedMainPageRealmProxy.insert(realm, mainPageSchemeItem, cache);
                }
                LinkView.nativeAdd(mainPageSchemeNativeLinkViewPtr, cacheItemIndexmainPageScheme);
            }
        }
        RealmList<cards.digitalstar.digitalstarandroid.model.Cluster> clustersList = ((ClusterResultRealmProxyInterface) object).realmGet$clusters();
        if (clustersList != null) {
            long clustersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.clustersIndex, rowIndex);
            for (cards.digitalstar.digitalstarandroid.model.Cluster clustersItem : clustersList) {
                Long cacheItemIndexclusters = cache.get(clustersItem);
                if (cacheItemIndexclusters == null) {
                    cacheItemIndexclusters = ClusterRealmProxy.insert(realm, clustersItem, cache);
                }
                LinkView.nativeAdd(clustersNativeLinkViewPtr, cacheItemIndexclusters);
            }
        }
        RealmList<cards.digitalstar.digitalstarandroid.model.Offer> offersList = ((ClusterResultRealmProxyInterface) object).realmGet$offers();
        if (offersList != null) {
            long offersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.offersIndex, rowIndex);
            for (cards.digitalstar.digitalstarandroid.model.Offer offersItem : offersList) {
                Long cacheItemIndexoffers = cache.get(offersItem);
                if (cacheItemIndexoffers == null) {
                    cacheItemIndexoffers = OfferRealmProxy.insert(realm, offersItem, cache);
                }
                LinkView.nativeAdd(offersNativeLinkViewPtr, cacheItemIndexoffers);
            }
        }
        RealmList<cards.digitalstar.digitalstarandroid.model.RealmInt> starterPacksList = ((ClusterResultRealmProxyInterface) object).realmGet$starterPacks();
        if (starterPacksList != null) {
            long starterPacksNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.starterPacksIndex, rowIndex);
            for (cards.digitalstar.digitalstarandroid.model.RealmInt starterPacksItem : starterPacksList) {
                Long cacheItemIndexstarterPacks = cache.get(starterPacksItem);
                if (cacheItemIndexstarterPacks == null) {
                    cacheItemIndexstarterPacks = RealmIntRealmProxy.insert(realm, starterPacksItem, cache);
                }
                LinkView.nativeAdd(starterPacksNativeLinkViewPtr, cacheItemIndexstarterPacks);
            }
        }
        // A null myOffers leaves the fresh row's link empty; otherwise the cached or newly
        // inserted row index is linked.
        cards.digitalstar.digitalstarandroid.model.MyOffers myOffersObj = ((ClusterResultRealmProxyInterface) object).realmGet$myOffers();
        if (myOffersObj != null) {
            Long cachemyOffers = cache.get(myOffersObj);
            if (cachemyOffers == null) {
                cachemyOffers = MyOffersRealmProxy.insert(realm, myOffersObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.myOffersIndex, rowIndex, cachemyOffers, false);
        }
        RealmList<cards.digitalstar.digitalstarandroid.model.Category> categoriesList = ((ClusterResultRealmProxyInterface) object).realmGet$categories();
        if (categoriesList != null) {
            long categoriesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoriesIndex, rowIndex);
            for (cards.digitalstar.digitalstarandroid.model.Category categoriesItem : categoriesList) {
                Long cacheItemIndexcategories = cache.get(categoriesItem);
                if (cacheItemIndexcategories == null) {
                    cacheItemIndexcategories = CategoryRealmProxy.insert(realm, categoriesItem, cache);
                }
                LinkView.nativeAdd(categoriesNativeLinkViewPtr, cacheItemIndexcategories);
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lastChangeTimestampIndex, rowIndex, ((ClusterResultRealmProxyInterface) object).realmGet$lastChangeTimestamp(), false);
        cards.digitalstar.digitalstarandroid.model.PromoPack promo_packObj = ((ClusterResultRealmProxyInterface) object).realmGet$promo_pack();
        if (promo_packObj != null) {
            Long cachepromo_pack = cache.get(promo_packObj);
            if (cachepromo_pack == null) {
                cachepromo_pack = PromoPackRealmProxy.insert(realm, promo_packObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.promo_packIndex, rowIndex, cachepromo_pack, false);
        }
        // The row index is returned so a parent's insert can link to this row.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer, column info and key column are fetched once
     * for all objects. Objects already in cache are skipped, and objects managed by this Realm
     * only have their row index recorded; the rest are written as in the single insert, including
     * the duplicate-key handling.
     */
    public static void insert(Realm realm, java.util.Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(cards.digitalstar.digitalstarandroid.model.ClusterResult.class);
        long tableNativePtr = table.getNativeTablePointer();
        ClusterResultColumnInfo columnInfo = (ClusterResultColumnInfo) realm.schema.getColumnInfo(cards.digitalstar.digitalstarandroid.model.ClusterResult.class);
        long pkColumnIndex = table.getPrimaryKey();
        cards.digitalstar.digitalstarandroid.model.ClusterResult object = null;
        while (objects.hasNext()) {
            // The cast requires every element to be a ClusterResult; any other type throws
            // ClassCastException.
            object = (cards.digitalstar.digitalstarandroid.model.ClusterResult) objects.next();
            // Skipping cached objects means an object appearing twice in the iterator, or already
            // inserted as someone's child, is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((ClusterResultRealmProxyInterface) object).realmGet$required_version();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$banner_url = ((ClusterResultRealmProxyInterface) object).realmGet$banner_url();
                if (realmGet$banner_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.banner_urlIndex, rowIndex, realmGet$banner_url, false);
                }
                cards.digitalstar.digitalstarandroid.model.Banner bannerObj = ((ClusterResultRealmProxyInterface) object).realmGet$banner();
                if (bannerObj != null) {
                    Long cachebanner = cache.get(bannerObj);
                    if (cachebanner == null) {
                        cachebanner = BannerRealmProxy.insert(realm, bannerObj, cache);
                    }
                    // Single links go through table.setLink here, where the single insert uses
                    // Table.nativeSetLink; both take the column, the row and the target's row
                    // index.
                    table.setLink(columnInfo.bannerIndex, rowIndex, cachebanner, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.show_fullscreen_admobIndex, rowIndex, ((ClusterResultRealmProxyInterface) object).realmGet$show_fullscreen_admob(), false);
                String realmGet$showAdvertisment = ((ClusterResultRealmProxyInterface) object).realmGet$showAdvertisment();
                if (realmGet$showAdvertisment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showAdvertismentIndex, rowIndex, realmGet$showAdvertisment, false);
                }
                RealmList<cards.digitalstar.digitalstarandroid.model.Genres> genresList = ((ClusterResultRealmProxyInterface) object).realmGet$genres();
                if (genresList != null) {
                    long genresNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.genresIndex, rowIndex);
                    for (cards.digitalstar.digitalstarandroid.model.Genres genresItem : genresList) {
                        Long cacheItemIndexgenres = cache.get(genresItem);
                        if (cacheItemIndexgenres == null) {
                            cacheItemIndexgenres = GenresRealmProxy.insert(realm, genresItem, cache);
                        }
                        LinkView.nativeAdd(genresNativeLinkViewPtr, cacheItemIndexgenres);
                    }
                }
                RealmList<cards.digitalstar.digitalstarandroid.model.TypedMainPage> mainPageSchemeList = ((ClusterResultRealmProxyInterface) object).realmGet$mainPageScheme();
                if (mainPageSchemeList != null) {
                    long mainPageSchemeNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mainPageSchemeIndex, rowIndex);
                    for (cards.digitalstar.digitalstarandroid.model.TypedMainPage mainPageSchemeItem : mainPageSchemeList) {
                        Long cacheItemIndexmainPageScheme = cache.get(mainPageSchemeItem);
                        if (cacheItemIndexmainPageScheme == null) {
                            cacheItemIndexmainPageScheme = TypedMainPageRealmProxy.insert(realm, mainPageSchemeItem, cache);
                        }
                        LinkView.nativeAdd(mainPageSchemeNativeLinkViewPtr, cacheItemIndexmainPageScheme);
                    }
                }
                RealmList<cards.digitalstar.digitalstarandroid.model.Cluster> clustersList = ((ClusterResultRealmProxyInterface) object).realmGet$clusters();
                if (clustersList != null) {
                    long clustersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.clustersIndex, rowIndex);
                    for (cards.digitalstar.digitalstarandroid.model.Cluster clustersItem : clustersList) {
                        Long cacheItemIndexclusters = cache.get(clustersItem);
                        if (cacheItemIndexclusters == null) {
                            cacheItemIndexclusters = ClusterRealmProxy.insert(realm, clustersItem, cache);
                        }
                        LinkView.nativeAdd(clustersNativeLinkViewPtr, cacheItemIndexclusters);
                    }
                }
                RealmList<cards.digitalstar.digitalstarandroid.model.Offer> offersList = ((ClusterResultRealmProxyInterface) object).realmGet$offers();
                if (offersList != null) {
                    long offersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.offersIndex, rowIndex);
                    for (cards.digitalstar.digitalstarandroid.model.Offer offersItem : offersList) {
                        Long cacheItemIndexoffers = cache.get(offersItem);
                        if (cacheItemIndexoffers == null) {
                            cacheItemIndexoffers = OfferRealmProxy.insert(realm, offersItem, cache);
                        }
                        LinkView.nativeAdd(offersNativeLinkViewPtr, cacheItemIndexoffers);
                    }
                }
                RealmList<cards.digitalstar.digitalstarandroid.model.RealmInt> starterPacksList = ((ClusterResultRealmProxyInterface) object).realmGet$starterPacks();
                if (starterPacksList != null) {
                    long starterPacksNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.starterPacksIndex, rowIndex);
                    for (cards.digitalstar.digitalstarandroid.model.RealmInt starterPacksItem : starterPacksList) {
                        Long cacheItemIndexstarterPacks = cache.get(starterPacksItem);
                        if (cacheItemIndexstarterPacks == null) {
                            cacheItemIndexstarterPacks = RealmIntRealmProxy.insert(realm, starterPacksItem, cache);
                        }
                        LinkView.nativeAdd(starterPacksNativeLinkViewPtr, cacheItemIndexstarterPacks);
                    }
                }
                cards.digitalstar.digitalstarandroid.model.MyOffers myOffersObj = ((ClusterResultRealmProxyInterface) object).realmGet$myOffers();
                if (myOffersObj != null) {
                    Long cachemyOffers = cache.get(myOffersObj);
                    if (cachemyOffers == null) {
                        cachemyOffers = MyOffersRealmProxy.insert(realm, myOffersObj, cache);
                    }
                    table.setLink(columnInfo.myOffersIndex, rowIndex, cachemyOffers, false);
                }
                RealmList<cards.digitalstar.digitalstarandroid.model.Category> categoriesList = ((ClusterResultRealmProxyInterface) object).realmGet$categories();
                if (categoriesList != null) {
                    long categoriesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoriesIndex, rowIndex);
                    for (cards.digitalstar.digitalstarandroid.model.Category categoriesItem : categoriesList) {
                        Long cacheItemIndexcategories = cache.get(categoriesItem);
                        if (cacheItemIndexcategories == null) {
                            cacheItemIndexcategories = CategoryRealmProxy.insert(realm, categoriesItem, cache);
                        }
                        LinkView.nativeAdd(categoriesNativeLinkViewPtr, cacheItemIndexcategories);
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.lastChangeTimestampIndex, rowIndex, ((ClusterResultRealmProxyInterface) object).realmGet$lastChangeTimestamp(), false);
                cards.digitalstar.digitalstarandroid.model.PromoPack promo_packObj = ((ClusterResultRealmProxyInterface) object).realmGet$promo_pack();
                if (promo_packObj != null) {
                    Long cachepromo_pack = cache.get(promo_packObj);
                    if (cachepromo_pack == null) {
                        cachepromo_pack = PromoPackRealmProxy.insert(realm, promo_packObj, cache);
                    }
                    table.setLink(columnInfo.promo_packIndex, rowIndex, cachepromo_pack, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused and fully overwritten: nulls are written
     * explicitly, empty links are nullified, and each list is cleared before refilling, so no old
     * value survives. Children go through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, cards.digitalstar.digitalstarandroid.model.ClusterResult object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(cards.digitalstar.digitalstarandroid.model.ClusterResult.class);
        long tableNativePtr = table.getNativeTablePointer();
        ClusterResultColumnInfo columnInfo = (ClusterResultColumnInfo) realm.schema.getColumnInfo(cards.digitalstar.digitalstarandroid.model.ClusterResult.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((ClusterResultRealmProxyInterface) object).realmGet$required_version();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // There is no duplicate check here; a matching row simply becomes the target.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        String realmGet$banner_url = ((ClusterResultRealmProxyInterface) object).realmGet$banner_url();
        if (realmGet$banner_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.banner_urlIndex, rowIndex, realmGet$banner_url, false);
        } else {
            // The explicit null is needed because a reused row may still hold an old string.
            Table.nativeSetNull(tableNativePtr, columnInfo.banner_urlIndex, rowIndex, false);
        }
        cards.digitalstar.digitalstarandroid.model.Banner bannerObj = ((ClusterResultRealmProxyInterface) object).realmGet$banner();
        if (bannerObj != null) {
            Long cachebanner = cache.get(bannerObj);
            if (cachebanner == null) {
                cachebanner = BannerRealmProxy.insertOrUpdate(realm, bannerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bannerIndex, rowIndex, cachebanner, false);
        } else {
            // A null banner clears any link left on a reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.bannerIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.show_fullscreen_admobIndex, rowIndex, ((ClusterResultRealmProxyInterface) object).realmGet$show_fullscreen_admob(), false);
        String realmGet$showAdvertisment = ((ClusterResultRealmProxyInterface) object).realmGet$showAdvertisment();
        if (realmGet$showAdvertisment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showAdvertismentIndex, rowIndex, realmGet$showAdvertisment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showAdvertismentIndex, rowIndex, false);
        }
        // The list is cleared even when the source list is null, which leaves it empty. Example: a
        // stored list [a, b] with source list [c] ends as [c].
        long genresNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.genresIndex, rowIndex);
        LinkView.nativeClear(genresNativeLinkViewPtr);
        RealmList<cards.digitalstar.digitalstarandroid.model.Genres> genresList = ((ClusterResultRealmProxyInterface) object).realmGet$genres();
        if (genresList != null) {
            for (cards.digitalstar.digitalstarandroid.model.Genres genresItem : genresList) {
                Long cacheItemIndexgenres = cache.get(genresItem);
                if (cacheItemIndexgenres == null) {
                    cacheItemIndexgenres = GenresRealmProxy.insertOrUpdate(realm, genresItem, cache);
                }
                LinkView.nativeAdd(genresNativeLinkViewPtr, cacheItemIndexgenres);
            }
        }
        long mainPageSchemeNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mainPageSchemeIndex, rowIndex);
        LinkView.nativeClear(mainPageSchemeNativeLinkViewPtr);
        RealmList<cards.digitalstar.digitalstarandroid.model.TypedMainPage> mainPageSchemeList = ((ClusterResultRealmProxyInterface) object).realmGet$mainPageScheme();
        if (mainPageSchemeList != null) {
            for (cards.digitalstar.digitalstarandroid.model.TypedMainPage mainPageSchemeItem : mainPageSchemeList) {
                Long cacheItemIndexmainPageScheme = cache.get(mainPageSchemeItem);
                if (cacheItemIndexmainPageScheme == null) {
                    cacheItemIndexmainPageScheme = TypedMainPageRealmProxy.insertOrUpdate(realm, mainPageSchemeItem, cache);
                }
                LinkView.nativeAdd(mainPageSchemeNativeLinkViewPtr, cacheItemIndexmainPageScheme);
            }
        }
        long clustersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.clustersIndex, rowIndex);
        LinkView.nativeClear(clustersNativeLinkViewPtr);
        RealmList<cards.digitalstar.digitalstarandroid.model.Cluster> clustersList = ((ClusterResultRealmProxyInterface) object).realmGet$clusters();
        if (clustersList != null) {
            for (cards.digitalstar.digitalstarandroid.model.Cluster clustersItem : clustersList) {
                Long cacheItemIndexclusters = cache.get(clustersItem);
                if (cacheItemIndexclusters == null) {
                    cacheItemIndexclusters = ClusterRealmProxy.insertOrUpdate(realm, clustersItem, cache);
                }
                LinkView.nativeAdd(clustersNativeLinkViewPtr, cacheItemIndexclusters);
            }
        }
        long offersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.offersIndex, rowIndex);
        LinkView.nativeClear(offersNativeLinkViewPtr);
        RealmList<cards.digitalstar.digitalstarandroid.model.Offer> offersList = ((ClusterResultRealmProxyInterface) object).realmGet$offers();
        if (offersList != null) {
            for (cards.digitalstar.digitalstarandroid.model.Offer offersItem : offersList) {
                Long cacheItemIndexoffers = cache.get(offersItem);
                if (cacheItemIndexoffers == null) {
                    cacheItemIndexoffers = OfferRealmProxy.insertOrUpdate(realm, offersItem, cache);
                }
                LinkView.nativeAdd(offersNativeLinkViewPtr, cacheItemIndexoffers);
            }
        }
        long starterPacksNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.starterPacksIndex, rowIndex);
        LinkView.nativeClear(starterPacksNativeLinkViewPtr);
        RealmList<cards.digitalstar.digitalstarandroid.model.RealmInt> starterPacksList = ((ClusterResultRealmProxyInterface) object).realmGet$starterPacks();
        if (starterPacksList != null) {
            for (cards.digitalstar.digitalstarandroid.model.RealmInt starterPacksItem : starterPacksList) {
                Long cacheItemIndexstarterPacks = cache.get(starterPacksItem);
                if (cacheItemIndexstarterPacks == null) {
                    cacheItemIndexstarterPacks = RealmIntRealmProxy.insertOrUpdate(realm, starterPacksItem, cache);
                }
                LinkView.nativeAdd(starterPacksNativeLinkViewPtr, cacheItemIndexstarterPacks);
            }
        }
        cards.digitalstar.digitalstarandroid.model.MyOffers myOffersObj = ((ClusterResultRealmProxyInterface) object).realmGet$myOffers();
        if (myOffersObj != null) {
            Long cachemyOffers = cache.get(myOffersObj);
            if (cachemyOffers == null) {
                cachemyOffers = MyOffersRealmProxy.insertOrUpdate(realm, myOffersObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.myOffersIndex, rowIndex, cachemyOffers, false);
        } else {
            // A null myOffers clears the link instead of keeping the old target.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.myOffersIndex, rowIndex);
        }
        long categoriesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoriesIndex, rowIndex);
        LinkView.nativeClear(categoriesNativeLinkViewPtr);
        RealmList<cards.digitalstar.digitalstarandroid.model.Category> categoriesList = ((ClusterResultRealmProxyInterface) object).realmGet$categories();
        if (categoriesList != null) {
            for (cards.digitalstar.digitalstarandroid.model.Category categoriesItem : categoriesList) {
                Long cacheItemIndexcategories = cache.get(categoriesItem);
                if (cacheItemIndexcategories == null) {
                    cacheItemIndexcategories = CategoryRealmProxy.insertOrUpdate(realm, categoriesItem, cache);
                }
                LinkView.nativeAdd(categoriesNativeLinkViewPtr, cacheItemIndexcategories);
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lastChangeTimestampIndex, rowIndex, ((ClusterResultRealmProxyInterface) object).realmGet$lastChangeTimestamp(), false);
        cards.digitalstar.digitalstarandroid.model.PromoPack promo_packObj = ((ClusterResultRealmProxyInterface) object).realmGet$promo_pack();
        if (promo_packObj != null) {
            Long cachepromo_pack = cache.get(promo_packObj);
            if (cachepromo_pack == null) {
                cachepromo_pack = PromoPackRealmProxy.insertOrUpdate(realm, promo_packObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.promo_packIndex, rowIndex, cachepromo_pack, false);
        } else {
            // A null promo_pack likewise clears any existing link on the reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.promo_packIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate: the same per-object writes as the single form, with the table, pointer,
     * column info and key column fetched once, and cached objects skipped.
     */
    public static void insertOrUpdate(Realm realm, java.util.Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(cards.digitalstar.digitalstarandroid.model.ClusterResult.class);
        long tableNativePtr = table.getNativeTablePointer();
        ClusterResultColumnInfo columnInfo = (ClusterResultColumnInfo) realm.schema.getColumnInfo(cards.digitalstar.digitalstarandroid.model.ClusterResult.class);
        long pkColumnIndex = table.getPrimaryKey();
        cards.digitalstar.digitalstarandroid.model.ClusterResult object = null;
        while (objects.hasNext()) {
            object = (cards.digitalstar.digitalstarandroid.model.ClusterResult) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((ClusterResultRealmProxyInterface) object).realmGet$required_version();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A new row is added only when no row has the key; otherwise the existing row
                    // is overwritten below.
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                String realmGet$banner_url = ((ClusterResultRealmProxyInterface) object).realmGet$banner_url();
                if (realmGet$banner_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.banner_urlIndex, rowIndex, realmGet$banner_url, false);
                } else {
                    // Nulls are written explicitly because the target may be an existing row with
                    // old data.
                    Table.nativeSetNull(tableNativePtr, columnInfo.banner_urlIndex, rowIndex, false);
                }
                cards.digitalstar.digitalstarandroid.model.Banner bannerObj = ((ClusterResultRealmProxyInterface) object).realmGet$banner();
                if (bannerObj != null) {
                    Long cachebanner = cache.get(bannerObj);
                    if (cachebanner == null) {
                        cachebanner = BannerRealmProxy.insertOrUpdate(realm, bannerObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.bannerIndex, rowIndex, cachebanner, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.bannerIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.show_fullscreen_admobIndex, rowIndex, ((ClusterResultRealmProxyInterface) object).realmGet$show_fullscreen_admob(), false);
                String realmGet$showAdvertisment = ((ClusterResultRealmProxyInterface) object).realmGet$showAdvertisment();
                if (realmGet$showAdvertisment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showAdvertismentIndex, rowIndex, realmGet$showAdvertisment, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.showAdvertismentIndex, rowIndex, false);
                }
                long genresNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.genresIndex, rowIndex);
                // Each list of a reused row is cleared before new items are appended, as in the
                // single form.
                LinkView.nativeClear(genresNativeLinkViewPtr);
                RealmList<cards.digitalstar.digitalstarandroid.model.Genres> genresList = ((ClusterResultRealmProxyInterface) object).realmGet$genres();
                if (genresList != null) {
                    for (cards.digitalstar.digitalstarandroid.model.Genres genresItem : genresList) {
                        Long cacheItemIndexgenres = cache.get(genresItem);
                        if (cacheItemIndexgenres == null) {
                            cacheItemIndexgenres = GenresRealmProxy.insertOrUpdate(realm, genresItem, cache);
                        }
                        LinkView.nativeAdd(genresNativeLinkViewPtr, cacheItemIndexgenres);
                    }
                }
                long mainPageSchemeNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.mainPageSchemeIndex, rowIndex);
                LinkView.nativeClear(mainPageSchemeNativeLinkViewPtr);
                RealmList<cards.digitalstar.digitalstarandroid.model.TypedMainPage> mainPageSchemeList = ((ClusterResultRealmProxyInterface) object).realmGet$mainPageScheme();
                if (mainPageSchemeList != null) {
                    for (cards.digitalstar.digitalstarandroid.model.TypedMainPage mainPageSchemeItem : mainPageSchemeList) {
                        Long cacheItemIndexmainPageScheme = cache.get(mainPageSchemeItem);
                        if (cacheItemIndexmainPageScheme == null) {
                            cacheItemIndexmainPageScheme = TypedMainPageRealmProxy.insertOrUpdate(realm, mainPageSchemeItem, cache);
                        }
                        LinkView.nativeAdd(mainPageSchemeNativeLinkViewPtr, cacheItemIndexmainPageScheme);
                    }
                }
                long clustersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.clustersIndex, rowIndex);
                LinkView.nativeClear(clustersNativeLinkViewPtr);
                RealmList<cards.digitalstar.digitalstarandroid.model.Cluster> clustersList = ((ClusterResultRealmProxyInterface) object).realmGet$clusters();
                if (clustersList != null) {
                    for (cards.digitalstar.digitalstarandroid.model.Cluster clustersItem : clustersList) {
                        Long cacheItemIndexclusters = cache.get(clustersItem);
                        if (cacheItemIndexclusters == null) {
                            cacheItemIndexclusters = ClusterRealmProxy.insertOrUpdate(realm, clustersItem, cache);
                        }
                        LinkView.nativeAdd(clustersNativeLinkViewPtr, cacheItemIndexclusters);
                    }
                }
                long offersNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.offersIndex, rowIndex);
                LinkView.nativeClear(offersNativeLinkViewPtr);
                RealmList<cards.digitalstar.digitalstarandroid.model.Offer> offersList = ((ClusterResultRealmProxyInterface) object).realmGet$offers();
                if (offersList != null) {
                    for (cards.digitalstar.digitalstarandroid.model.Offer offersItem : offersList) {
                        Long cacheItemIndexoffers = cache.get(offersItem);
                        if (cacheItemIndexoffers == null) {
                            cacheItemIndexoffers = OfferRealmProxy.insertOrUpdate(realm, offersItem, cache);
                        }
                        LinkView.nativeAdd(offersNativeLinkViewPtr, cacheItemIndexoffers);
                    }
                }
                long starterPacksNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.starterPacksIndex, rowIndex);
                LinkView.nativeClear(starterPacksNativeLinkViewPtr);
                RealmList<cards.digitalstar.digitalstarandroid.model.RealmInt> starterPacksList = ((ClusterResultRealmProxyInterface) object).realmGet$starterPacks();
                if (starterPacksList != null) {
                    for (cards.digitalstar.digitalstarandroid.model.RealmInt starterPacksItem : starterPacksList) {
                        Long cacheItemIndexstarterPacks = cache.get(starterPacksItem);
                        if (cacheItemIndexstarterPacks == null) {
                            cacheItemIndexstarterPacks = RealmIntRealmProxy.insertOrUpdate(realm, starterPacksItem, cache);
                        }
                        LinkView.nativeAdd(starterPacksNativeLinkViewPtr, cacheItemIndexstarterPacks);
                    }
                }
                cards.digitalstar.digitalstarandroid.model.MyOffers myOffersObj = ((ClusterResultRealmProxyInterface) object).realmGet$myOffers();
                if (myOffersObj != null) {
                    Long cachemyOffers = cache.get(myOffersObj);
                    if (cachemyOffers == null) {
                        cachemyOffers = MyOffersRealmProxy.insertOrUpdate(realm, myOffersObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.myOffersIndex, rowIndex, cachemyOffers, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.myOffersIndex, rowIndex);
                }
                long categoriesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categoriesIndex, rowIndex);
                LinkView.nativeClear(categoriesNativeLinkViewPtr);
                RealmList<cards.digitalstar.digitalstarandroid.model.Category> categoriesList = ((ClusterResultRealmProxyInterface) object).realmGet$categories();
                if (categoriesList != null) {
                    for (cards.digitalstar.digitalstarandroid.model.Category categoriesItem : categoriesList) {
                        Long cacheItemIndexcategories = cache.get(categoriesItem);
                        if (cacheItemIndexcategories == null) {
                            cacheItemIndexcategories = CategoryRealmProxy.insertOrUpdate(realm, categoriesItem, cache);
                        }
                        LinkView.nativeAdd(categoriesNativeLinkViewPtr, cacheItemIndexcategories);
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.lastChangeTimestampIndex, rowIndex, ((ClusterResultRealmProxyInterface) object).realmGet$lastChangeTimestamp(), false);
                cards.digitalstar.digitalstarandroid.model.PromoPack promo_packObj = ((ClusterResultRealmProxyInterface) object).realmGet$promo_pack();
                if (promo_packObj != null) {
                    Long cachepromo_pack = cache.get(promo_packObj);
                    if (cachepromo_pack == null) {
                        cachepromo_pack = PromoPackRealmProxy.insertOrUpdate(realm, promo_packObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.promo_packIndex, rowIndex, cachepromo_pack, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.promo_packIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged ClusterResult holding the values of a managed one, following links up to
     * maxDepth levels. cache maps each managed object to its unmanaged copy and the smallest depth
     * at which it was reached, so shared and cyclic references resolve to one copy.
     */
    public static cards.digitalstar.digitalstarandroid.model.ClusterResult createDetachedCopy(cards.digitalstar.digitalstarandroid.model.ClusterResult realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth past the limit or a null source yields null; links are passed currentDepth + 1,
        // so for this class a link followed from an object at maxDepth comes back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        cards.digitalstar.digitalstarandroid.model.ClusterResult unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object cached at depth 2 and met again at depth 3 is returned as it
                // is; met again at depth 1 it is refilled below with minDepth set to 1, because
                // from depth 1 more of its links fit under maxDepth.
                return (cards.digitalstar.digitalstarandroid.model.ClusterResult) cachedObject.object;
            }
            unmanagedObject = (cards.digitalstar.digitalstarandroid.model.ClusterResult) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new cards.digitalstar.digitalstarandroid.model.ClusterResult();
            // The copy is cached before its fields are filled, so a link cycle back to this object
            // returns this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((ClusterResultRealmProxyInterface) unmanagedObject).realmSet$required_version(((ClusterResultRealmProxyInterface) realmObject).realmGet$required_version());
        ((ClusterResultRealmProxyInterface) unmanagedObject).realmSet$banner_url(((ClusterResultRealmProxyInterface) realmObject).realmGet$banner_url());

        // Deep copy of banner
        ((ClusterResultRealmProxyInterface) unmanagedObject).realmSet$banner(BannerRealmProxy.createDetachedCopy(((ClusterResultRealmProxyInterface) realmObject).realmGet$banner(), currentDepth + 1, maxDepth, cache));
        ((ClusterResultRealmProxyInterface) unmanagedObject).realmSet$show_fullscreen_admob(((ClusterResultRealmProxyInterface) realmObject).realmGet$show_fullscreen_admob());
        ((ClusterResultRealmProxyInterface) unmanagedObject).realmSet$showAdvertisment(((ClusterResultRealmProxyInterface) realmObject).realmGet$showAdvertisment());

        // Deep copy of genres
        if (currentDepth == maxDepth) {
            ((ClusterResultRealmProxyInterface) unmanagedObject).realmSet$genres(null);
        } else {
            // Below maxDepth each managed list is copied into a new unmanaged list, element by
            // element at currentDepth + 1; at maxDepth the list field is set to null instead of an
            // empty list.
            RealmList<cards.digitalstar.digitalstarandroid.model.Genres> managedgenresList = ((ClusterResultRealmProxyInterface) realmObject).realmGet$genres();
            RealmList<cards.digitalstar.digitalstarandroid.model.Genres> unmanagedgenresList = new RealmList<cards.digitalstar.digitalstarandroid.model.Genres>();
            ((ClusterResultRealmProxyInterface) unmanagedObject).realmSet$genres(unmanagedgenresList);
            // One level deeper for every element of this list; elements share the cache with the
            // rest of the copy.
            int nextDepth = currentDepth + 1;
            int size = managedgenresList.size();
            for (int i = 0; i < size; i++) {
                cards.digitalstar.digitalstarandroid.model.Genres item = GenresRealmProxy.createDetachedCopy(managedgenresList.get(i), nextDepth, maxDepth, cache);
                unmanagedgenresList.add(item);
            }
        }

        // Deep copy of mainPageScheme
        if (currentDepth == maxDepth) {
            ((ClusterResultRealmProxyInterface) unmanagedObject).realmSet$mainPageScheme(null);
        } else {
            // mainPageScheme is copied into its own unmanaged list with the same depth rule.
            RealmList<cards.digitalstar.digitalstarandroid.model.TypedMainPage> managedmainPageSchemeList = ((ClusterResultRealmProxyInterface) realmObject).realmGet$mainPageScheme();
            RealmList<cards.digitalstar.digitalstarandroid.model.TypedMainPage> unmanagedmainPageSchemeList = new RealmList<cards.digitalstar.digitalstarandroid.model.TypedMainPage>();
            ((ClusterResultRealmProxyInterface) unmanagedObject).realmSet$mainPageScheme(unmanagedmainPageSchemeList);
            int nextDepth = currentDepth + 1;
            int size = managedmainPageSchemeList.size();
            for (int i = 0; i < size; i++) {
                cards.digitalstar.digitalstarandroid.model.TypedMainPage item = TypedMainPageRealmProxy.createDetachedCopy(managedmainPageSchemeList.get(i), nextDepth, maxDepth, cache);
                unmanagedmainPageSchemeList.add(item);
            }
        }

        // Deep copy of clusters
        if (currentDepth == maxDepth) {
            ((ClusterResultRealmProxyInterface) unmanagedObject).realmSet$clusters(null);
        } else {
            // Cluster elements are detached one by one at the next depth.
            RealmList<cards.digitalstar.digitalstarandroid.model.Cluster> managedclustersList = ((ClusterResultRealmProxyInterface) realmObject).realmGet$clusters();
            RealmList<cards.digitalstar.digitalstarandroid.model.Cluster> unmanagedclustersList = new RealmList<cards.digitalstar.digitalstarandroid.model.Cluster>();
            ((ClusterResultRealmProxyInterface) unmanagedObject).realmSet$clusters(unmanagedclustersList);
            int nextDepth = currentDepth + 1;
            int size = managedclustersList.size();
            for (int i = 0; i < size; i++) {
                cards.digitalstar.digitalstarandroid.model.Cluster item = ClusterRealmProxy.createDetachedCopy(managedclustersList.get(i), nextDepth, maxDepth, cache);
                unmanagedclustersList.add(item);
            }
        }

        // Deep copy of offers
        if (currentDepth == maxDepth) {
            ((ClusterResultRealmProxyInterface) unmanagedObject).realmSet$offers(null);
        } else {
            // Offer elements are detached at the next depth into a fresh list.
            RealmList<cards.digitalstar.digitalstarandroid.model.Offer> managedoffersList = ((ClusterResultRealmProxyInterface) realmObject).realmGet$offers();
            RealmList<cards.digitalstar.digitalstarandroid.model.Offer> unmanagedoffersList = new RealmList<cards.digitalstar.digitalstarandroid.model.Offer>();
            ((ClusterResultRealmProxyInterface) unmanagedObject).realmSet$offers(unmanagedoffersList);
            int nextDepth = currentDepth + 1;
            int size = managedoffersList.size();
            for (int i = 0; i < size; i++) {
                cards.digitalstar.digitalstarandroid.model.Offer item = OfferRealmProxy.createDetachedCopy(managedoffersList.get(i), nextDepth, maxDepth, cache);
                unmanagedoffersList.add(item);
            }
        }

        // Deep copy of starterPacks
        if (currentDepth == maxDepth) {
            ((ClusterResultRealmProxyInterface) unmanagedObject).realmSet$starterPacks(null);
        } else {
            // RealmInt elements are detached the same way.
            RealmList<cards.digitalstar.digitalstarandroid.model.RealmInt> managedstarterPacksList = ((ClusterResultRealmProxyInterface) realmObject).realmGet$starterPacks();
            RealmList<cards.digitalstar.digitalstarandroid.model.RealmInt> unmanagedstarterPacksList = new RealmList<cards.digitalstar.digitalstarandroid.model.RealmInt>();
            ((ClusterResultRealmProxyInterface) unmanagedObject).realmSet$starterPacks(unmanagedstarterPacksList);
            int nextDepth = currentDepth + 1;
            int size = managedstarterPacksList.size();
            for (int i = 0; i < size; i++) {
                cards.digitalstar.digitalstarandroid.model.RealmInt item = RealmIntRealmProxy.createDetachedCopy(managedstarterPacksList.get(i), nextDepth, maxDepth, cache);
                unmanagedstarterPacksList.add(item);
            }
        }

        // Deep copy of myOffers
        ((ClusterResultRealmProxyInterface) unmanagedObject).realmSet$myOffers(MyOffersRealmProxy.createDetachedCopy(((ClusterResultRealmProxyInterface) realmObject).realmGet$myOffers(), currentDepth + 1, maxDepth, cache));

        // Deep copy of categories
        if (currentDepth == maxDepth) {
            ((ClusterResultRealmProxyInterface) unmanagedObject).realmSet$categories(null);
        } else {
            // Category elements are detached at the next depth into a fresh list.
            RealmList<cards.digitalstar.digitalstarandroid.model.Category> managedcategoriesList = ((ClusterResultRealmProxyInterface) realmObject).realmGet$categories();
            RealmList<cards.digitalstar.digitalstarandroid.model.Category> unmanagedcategoriesList = new RealmList<cards.digitalstar.digitalstarandroid.model.Category>();
            ((ClusterResultRealmProxyInterface) unmanagedObject).realmSet$categories(unmanagedcategoriesList);
            int nextDepth = currentDepth + 1;
            int size = managedcategoriesList.size();
            for (int i = 0; i < size; i++) {
                cards.digitalstar.digitalstarandroid.model.Category item = CategoryRealmProxy.createDetachedCopy(managedcategoriesList.get(i), nextDepth, maxDepth, cache);
                unmanagedcategoriesList.add(item);
            }
        }
        ((ClusterResultRealmProxyInterface) unmanagedObject).realmSet$lastChangeTimestamp(((ClusterResultRealmProxyInterface) realmObject).realmGet$lastChangeTimestamp());

        // Deep copy of promo_pack
        ((ClusterResultRealmProxyInterface) unmanagedObject).realmSet$promo_pack(PromoPackRealmProxy.createDetachedCopy(((ClusterResultRealmProxyInterface) realmObject).realmGet$promo_pack(), currentDepth + 1, maxDepth, cache));

        // The same unmanaged instance may be returned again from the cache for later references to
        // this row.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with newObject's values, resolving
     * links through cache or copyOrUpdate with update forced to true. Lists are cleared before
     * refilling, and a null link or list in newObject clears the stored value; the key is left as
     * it is, since the row was found by it.
     */
    static cards.digitalstar.digitalstarandroid.model.ClusterResult update(Realm realm, cards.digitalstar.digitalstarandroid.model.ClusterResult realmObject, cards.digitalstar.digitalstarandroid.model.ClusterResult newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ClusterResultRealmProxyInterface) realmObject).realmSet$banner_url(((ClusterResultRealmProxyInterface) newObject).realmGet$banner_url());
        // A null banner in newObject clears the link; otherwise the cached or copied-or-updated
        // Banner is linked.
        cards.digitalstar.digitalstarandroid.model.Banner bannerObj = ((ClusterResultRealmProxyInterface) newObject).realmGet$banner();
        if (bannerObj != null) {
            cards.digitalstar.digitalstarandroid.model.Banner cachebanner = (cards.digitalstar.digitalstarandroid.model.Banner) cache.get(bannerObj);
            if (cachebanner != null) {
                ((ClusterResultRealmProxyInterface) realmObject).realmSet$banner(cachebanner);
            } else {
                ((ClusterResultRealmProxyInterface) realmObject).realmSet$banner(BannerRealmProxy.copyOrUpdate(realm, bannerObj, true, cache));
            }
        } else {
            ((ClusterResultRealmProxyInterface) realmObject).realmSet$banner(null);
        }
        ((ClusterResultRealmProxyInterface) realmObject).realmSet$show_fullscreen_admob(((ClusterResultRealmProxyInterface) newObject).realmGet$show_fullscreen_admob());
        ((ClusterResultRealmProxyInterface) realmObject).realmSet$showAdvertisment(((ClusterResultRealmProxyInterface) newObject).realmGet$showAdvertisment());
        RealmList<cards.digitalstar.digitalstarandroid.model.Genres> genresList = ((ClusterResultRealmProxyInterface) newObject).realmGet$genres();
        RealmList<cards.digitalstar.digitalstarandroid.model.Genres> genresRealmList = ((ClusterResultRealmProxyInterface) realmObject).realmGet$genres();
        // Cleared even when the source list is null, so null in newObject leaves an empty list.
        genresRealmList.clear();
        if (genresList != null) {
            for (int i = 0; i < genresList.size(); i++) {
                cards.digitalstar.digitalstarandroid.model.Genres genresItem = genresList.get(i);
                cards.digitalstar.digitalstarandroid.model.Genres cachegenres = (cards.digitalstar.digitalstarandroid.model.Genres) cache.get(genresItem);
                if (cachegenres != null) {
                    genresRealmList.add(cachegenres);
                } else {
                    // Children are matched by their own keys with update true, so an existing
                    // Genres row is updated rather than duplicated.
                    genresRealmList.add(GenresRealmProxy.copyOrUpdate(realm, genresList.get(i), true, cache));
                }
            }
        }
        RealmList<cards.digitalstar.digitalstarandroid.model.TypedMainPage> mainPageSchemeList = ((ClusterResultRealmProxyInterface) newObject).realmGet$mainPageScheme();
        RealmList<cards.digitalstar.digitalstarandroid.model.TypedMainPage> mainPageSchemeRealmList = ((ClusterResultRealmProxyInterface) realmObject).realmGet$mainPageScheme();
        // mainPageScheme is emptied before the source items are re-added in order.
        mainPageSchemeRealmList.clear();
        if (mainPageSchemeList != null) {
            for (int i = 0; i < mainPageSchemeList.size(); i++) {
                cards.digitalstar.digitalstarandroid.model.TypedMainPage mainPageSchemeItem = mainPageSchemeList.get(i);
                cards.digitalstar.digitalstarandroid.model.TypedMainPage cachemainPageScheme = (cards.digitalstar.digitalstarandroid.model.TypedMainPage) cache.get(mainPageSchemeItem);
                if (cachemainPageScheme != null) {
                    mainPageSchemeRealmList.add(cachemainPageScheme);
                } else {
                    mainPageSchemeRealmList.add(TypedMainPageRealmProxy.copyOrUpdate(realm, mainPageSchemeList.get(i), true, cache));
                }
            }
        }
        RealmList<cards.digitalstar.digitalstarandroid.model.Cluster> clustersList = ((ClusterResultRealmProxyInterface) newObject).realmGet$clusters();
        RealmList<cards.digitalstar.digitalstarandroid.model.Cluster> clustersRealmList = ((ClusterResultRealmProxyInterface) realmObject).realmGet$clusters();
        // The clusters list is rebuilt from scratch in source order.
        clustersRealmList.clear();
        if (clustersList != null) {
            for (int i = 0; i < clustersList.size(); i++) {
                cards.digitalstar.digitalstarandroid.model.Cluster clustersItem = clustersList.get(i);
                cards.digitalstar.digitalstarandroid.model.Cluster cacheclusters = (cards.digitalstar.digitalstarandroid.model.Cluster) cache.get(clustersItem);
                if (cacheclusters != null) {
                    clustersRealmList.add(cacheclusters);
                } else {
                    clustersRealmList.add(ClusterRealmProxy.copyOrUpdate(realm, clustersList.get(i), true, cache));
                }
            }
        }
        RealmList<cards.digitalstar.digitalstarandroid.model.Offer> offersList = ((ClusterResultRealmProxyInterface) newObject).realmGet$offers();
        RealmList<cards.digitalstar.digitalstarandroid.model.Offer> offersRealmList = ((ClusterResultRealmProxyInterface) realmObject).realmGet$offers();
        // The offers list is rebuilt the same way, with children updated by key.
        offersRealmList.clear();
        if (offersList != null) {
            for (int i = 0; i < offersList.size(); i++) {
                cards.digitalstar.digitalstarandroid.model.Offer offersItem = offersList.get(i);
                cards.digitalstar.digitalstarandroid.model.Offer cacheoffers = (cards.digitalstar.digitalstarandroid.model.Offer) cache.get(offersItem);
                if (cacheoffers != null) {
                    offersRealmList.add(cacheoffers);
                } else {
                    offersRealmList.add(OfferRealmProxy.copyOrUpdate(realm, offersList.get(i), true, cache));
                }
            }
        }
        RealmList<cards.digitalstar.digitalstarandroid.model.RealmInt> starterPacksList = ((ClusterResultRealmProxyInterface) newObject).realmGet$starterPacks();
        RealmList<cards.digitalstar.digitalstarandroid.model.RealmInt> starterPacksRealmList = ((ClusterResultRealmProxyInterface) realmObject).realmGet$starterPacks();
        // starterPacks is cleared and refilled; cached items are linked without another copy.
        starterPacksRealmList.clear();
        if (starterPacksList != null) {
            for (int i = 0; i < starterPacksList.size(); i++) {
                cards.digitalstar.digitalstarandroid.model.RealmInt starterPacksItem = starterPacksList.get(i);
                cards.digitalstar.digitalstarandroid.model.RealmInt cachestarterPacks = (cards.digitalstar.digitalstarandroid.model.RealmInt) cache.get(starterPacksItem);
                if (cachestarterPacks != null) {
                    starterPacksRealmList.add(cachestarterPacks);
                } else {
                    starterPacksRealmList.add(RealmIntRealmProxy.copyOrUpdate(realm, starterPacksList.get(i), true, cache));
                }
            }
        }
        // myOffers follows the same null-or-link rule as banner.
        cards.digitalstar.digitalstarandroid.model.MyOffers myOffersObj = ((ClusterResultRealmProxyInterface) newObject).realmGet$myOffers();
        if (myOffersObj != null) {
            cards.digitalstar.digitalstarandroid.model.MyOffers cachemyOffers = (cards.digitalstar.digitalstarandroid.model.MyOffers) cache.get(myOffersObj);
            if (cachemyOffers != null) {
                ((ClusterResultRealmProxyInterface) realmObject).realmSet$myOffers(cachemyOffers);
            } else {
                ((ClusterResultRealmProxyInterface) realmObject).realmSet$myOffers(MyOffersRealmProxy.copyOrUpdate(realm, myOffersObj, true, cache));
            }
        } else {
            ((ClusterResultRealmProxyInterface) realmObject).realmSet$myOffers(null);
        }
        RealmList<cards.digitalstar.digitalstarandroid.model.Category> categoriesList = ((ClusterResultRealmProxyInterface) newObject).realmGet$categories();
        RealmList<cards.digitalstar.digitalstarandroid.model.Category> categoriesRealmList = ((ClusterResultRealmProxyInterface) realmObject).realmGet$categories();
        // The categories list is cleared and refilled from newObject's list.
        categoriesRealmList.clear();
        if (categoriesList != null) {
            for (int i = 0; i < categoriesList.size(); i++) {
                cards.digitalstar.digitalstarandroid.model.Category categoriesItem = categoriesList.get(i);
                cards.digitalstar.digitalstarandroid.model.Category cachecategories = (cards.digitalstar.digitalstarandroid.model.Category) cache.get(categoriesItem);
                if (cachecategories != null) {
                    categoriesRealmList.add(cachecategories);
                } else {
                    categoriesRealmList.add(CategoryRealmProxy.copyOrUpdate(realm, categoriesList.get(i), true, cache));
                }
            }
        }
        ((ClusterResultRealmProxyInterface) realmObject).realmSet$lastChangeTimestamp(((ClusterResultRealmProxyInterface) newObject).realmGet$lastChangeTimestamp());
        // promo_pack is linked to the cached or updated PromoPack, or cleared when newObject has
        // none.
        cards.digitalstar.digitalstarandroid.model.PromoPack promo_packObj = ((ClusterResultRealmProxyInterface) newObject).realmGet$promo_pack();
        if (promo_packObj != null) {
            cards.digitalstar.digitalstarandroid.model.PromoPack cachepromo_pack = (cards.digitalstar.digitalstarandroid.model.PromoPack) cache.get(promo_packObj);
            if (cachepromo_pack != null) {
                ((ClusterResultRealmProxyInterface) realmObject).realmSet$promo_pack(cachepromo_pack);
            } else {
                ((ClusterResultRealmProxyInterface) realmObject).realmSet$promo_pack(PromoPackRealmProxy.copyOrUpdate(realm, promo_packObj, true, cache));
            }
        } else {
            ((ClusterResultRealmProxyInterface) realmObject).realmSet$promo_pack(null);
        }
        // Returns the same managed object it was given, now holding newObject's values.
        return realmObject;
    }

    /**
     * Describes the object field by field without following links: single links print their class
     * name or null, and lists print their size. Example: key "7", no banner URL and one genre give
     * output starting ClusterResult = [{required_version:7},{banner_url:null}, and the genres part
     * reads RealmList<Genres>[1].
     */
    @Override
    public String toString() {
        // An invalid object is reported without touching its row, since the accessors would fail
        // their validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ClusterResult = [");
        stringBuilder.append("{required_version:");
        stringBuilder.append(realmGet$required_version() != null ? realmGet$required_version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{banner_url:");
        stringBuilder.append(realmGet$banner_url() != null ? realmGet$banner_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{banner:");
        stringBuilder.append(realmGet$banner() != null ? "Banner" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{show_fullscreen_admob:");
        stringBuilder.append(realmGet$show_fullscreen_admob());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showAdvertisment:");
        stringBuilder.append(realmGet$showAdvertisment() != null ? realmGet$showAdvertisment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{genres:");
        stringBuilder.append("RealmList<Genres>[").append(realmGet$genres().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mainPageScheme:");
        stringBuilder.append("RealmList<TypedMainPage>[").append(realmGet$mainPageScheme().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clusters:");
        stringBuilder.append("RealmList<Cluster>[").append(realmGet$clusters().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offers:");
        stringBuilder.append("RealmList<Offer>[").append(realmGet$offers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{starterPacks:");
        stringBuilder.append("RealmList<RealmInt>[").append(realmGet$starterPacks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{myOffers:");
        stringBuilder.append(realmGet$myOffers() != null ? "MyOffers" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categories:");
        stringBuilder.append("RealmList<Category>[").append(realmGet$categories().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastChangeTimestamp:");
        stringBuilder.append(realmGet$lastChangeTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promo_pack:");
        stringBuilder.append(realmGet$promo_pack() != null ? "PromoPack" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set by injectObjectContext; the static methods above read it on other
     * objects to reach their Realm and row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, made of Realm path, table name and row index, rather than the
     * field values, so it agrees with equals. Example: with both names hashing to 0 and row 5 the
     * result is 31 * (31 * (31 * 17)) + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its high half into its low half; for
        // index 5 the term is just 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and point at the same row index of a
     * table with the same name in a Realm with the same path; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ClusterResultRealmProxy aClusterResult = (ClusterResultRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aClusterResult.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, while one null and one non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aClusterResult.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aClusterResult.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
