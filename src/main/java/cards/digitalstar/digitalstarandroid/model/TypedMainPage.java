package cards.digitalstar.digitalstarandroid.model;

import java.util.ArrayList;
import java.util.List;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

/**
 * A block of the main page: "slider" or a titled collection, with the ids of its clusters.
 */
public class TypedMainPage extends RealmObject {
    private String type;
    private String title;
    private RealmList<RealmInt> clusters;

    /**
     * The clusters themselves, filled by AllActionsFragment from the ids; not stored.
     */
    @Ignore
    private transient List<Cluster> clusterObjects = new ArrayList<>();

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public RealmList<RealmInt> getClusters() {
        return clusters;
    }

    public List<Cluster> getClusterObjects() {
        return clusterObjects;
    }
}
