package cards.digitalstar.digitalstarandroid.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Stored offer of a cluster. Field names double as JSON keys. action: -1 ad row, 1 promo code,
 * 8 button; timeToActivate is the cool-down left in seconds.
 */
public class Offer extends RealmObject {
    private Integer id;
    private String name;
    private String description;
    private RealmList<RealmInt> unlocking_clusters;
    private Integer type;
    private Integer parentClusterId;
    private String clusterName;
    private String params;
    private Integer locked;
    private String promoCode;
    private Integer action;
    private String main_image;
    private String texture;
    private String files;
    private boolean local_push_active;
    private String local_push_text;
    private boolean expanded;
    private String activate_button;
    private int timeToActivate;
    private RealmList<RealmString> tags;
    private String xmlName;
    private long lastChangeTimestamp;

    public Offer() {
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public RealmList<RealmInt> getUnlocking_clusters() {
        return unlocking_clusters;
    }

    public Integer getType() {
        return type;
    }

    public String getClusterName() {
        return clusterName;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public Integer getLocked() {
        return locked;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public Integer getAction() {
        return action;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public String getMain_image() {
        return main_image;
    }

    public String getTexture() {
        return texture;
    }

    public String getFiles() {
        return files;
    }

    public boolean isLocal_push_active() {
        return local_push_active;
    }

    public String getLocal_push_text() {
        return local_push_text;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getActivate_button() {
        return activate_button;
    }

    public int getTimeToActivate() {
        return timeToActivate;
    }

    public void setTimeToActivate(int timeToActivate) {
        this.timeToActivate = timeToActivate;
    }

    public RealmList<RealmString> getTags() {
        return tags;
    }

    public String getXmlName() {
        return xmlName;
    }

    public long getLastChangeTimestamp() {
        return lastChangeTimestamp;
    }
}
