/*
 * Answers queries for clusters, offers and the user's offer set against one lazily opened Realm
 * instance. Each query method first calls updateInstance, then wraps its read in beginTransaction
 * and commitTransaction. Single-object lookups return detached copies made with copyFromRealm,
 * while the two list methods return managed objects. All methods share that instance until
 * closeRealm releases it, and the next call after that reopens it.
 */
package cards.digitalstar.digitalstarandroid.provider;

import cards.digitalstar.digitalstarandroid.model.Cluster;
import cards.digitalstar.digitalstarandroid.model.MyOffers;
import cards.digitalstar.digitalstarandroid.model.Offer;

import io.realm.Realm;
import io.realm.exceptions.RealmException;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads app data from the default Realm. The provider holds one reference-counted instance, opened
 * on the thread that first uses it and released by closeRealm.
 */
public class RealmDataProvider{

    private Realm realm;

    public Realm getRealm() {
        // The instance is rechecked on every call, so repeated getRealm() calls within one method
        // reach the same open Realm.
        updateInstance();
        return realm;
    }


    public Cluster getClusterById(int id) {
        updateInstance();
        Cluster obj = new Cluster();
        try {
            getRealm().beginTransaction();
            // When no cluster has this id, findFirst gives null and copyFromRealm throws. The
            // catch commits the transaction, and the empty Cluster created above is returned.
            obj = getRealm().copyFromRealm(getRealm().where(Cluster.class)
                    .equalTo("id", id)
                    .findFirst());
            getRealm().commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            getRealm().commitTransaction();
        }

        return obj;
    }

    public String getClusterNameFromOfferId(int offerId) {
        updateInstance();
        String clusterName;
        getRealm().beginTransaction();
        try {
            // Matches a cluster whose offers list holds this value. With no match, getName throws
            // NullPointerException, and the finally block commits before the exception propagates.
            clusterName = getRealm().where(Cluster.class).equalTo("offers.value", offerId).findFirst().getName();
        } finally {
            getRealm().commitTransaction();
        }
        return  clusterName;
    }

    public Cluster getClusterFromOfferId(int offerId) {
        updateInstance();
        Cluster cluster = new Cluster();
        getRealm().beginTransaction();
        try {
            // Unlike in getClusterById, a missing match here is not caught; the exception reaches
            // the caller after the commit.
            cluster = getRealm().copyFromRealm(getRealm().where(Cluster.class).equalTo("offers.value", offerId).findFirst());
        } finally {
            getRealm().commitTransaction();
        }
        return  cluster;
    }

    public Offer getOfferById(int id) {
        updateInstance();
        Offer obj = new Offer();
        getRealm().beginTransaction();
        Offer object =  getRealm().where(Offer.class)
                .equalTo("id", id)
                .findFirst();

        if(object != null){
            obj = getRealm().copyFromRealm(object);
        }
        getRealm().commitTransaction();
        return obj;
    }

    public List<Cluster> getClusterList() {
        updateInstance();
        List<Cluster> clusterList = new ArrayList<>();
        getRealm().beginTransaction();
        // These clusters, like the offers from getOfferList, remain managed by this provider's
        // instance. They are readable only on its thread and only until closeRealm.
        clusterList.addAll(getRealm().where(Cluster.class).findAll());
        getRealm().commitTransaction();
        return clusterList;
    }

    public List<Offer> getOfferList() {
        updateInstance();
        List<Offer> offerList = new ArrayList<>();
        getRealm().beginTransaction();
        offerList.addAll(getRealm().where(Offer.class).findAll());
        getRealm().commitTransaction();
        return offerList;
    }

    /**
     * Only IllegalArgumentException is caught, for example when no MyOffers row exists. In that
     * case the transaction is committed and an empty MyOffers is returned.
     */
    public MyOffers getMyOfferList() {
        updateInstance();
        MyOffers realmResults = new MyOffers();
        try {
            getRealm().beginTransaction();
            realmResults = getRealm().copyFromRealm(getRealm().where(MyOffers.class).findFirst());
            getRealm().commitTransaction();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            getRealm().commitTransaction();
        }

        return realmResults;
    }

    /**
     * Closes this provider's instance while it is still open.
     */
    public void closeRealm() {
        // Because updateInstance runs first, a call on an already closed instance opens a fresh
        // one and closes it again.
        updateInstance();
        try {
            if (getRealm() != null) {
                if (!getRealm().isClosed()) {
                    getRealm().close();
                }
            }
        } catch (RealmException r) {
            r.printStackTrace();
        }
    }


    /**
     * Opens the instance on first use, or again after closeRealm.
     */
    public void updateInstance() {
        // Reopening only when the instance is null or closed keeps this provider holding at most
        // one open default instance.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
    }

}
