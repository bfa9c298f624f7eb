/*
 * Provides one lazily created ClusterDataController through getInstance and keeps a static cluster
 * list that every caller shares; the class implements the update, save and delete operations of
 * DataInterface.
 */
package cards.digitalstar.digitalstarandroid.data;

import cards.digitalstar.digitalstarandroid.model.Cluster;

import java.util.ArrayList;
import java.util.List;

public class ClusterDataController implements DataInterface {
    private static List<Cluster> clusters = new ArrayList<>();
    private static ClusterDataController instance;

    /**
     * Synchronized, so two threads making the first call together still create only one instance,
     * and every later call returns that same object.
     */
    public static synchronized ClusterDataController getInstance() {
        if (instance == null) {
            instance = new ClusterDataController();
        }
        return instance;
    }

    @Override
    public void update() {

    }

    @Override
    public void save() {

    }

    @Override
    public void delete() {

    }
}
