package cards.digitalstar.digitalstarandroid.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The offers this client activated, and their count.
 */
public class MyOffers extends RealmObject {
    private int counter;
    private RealmList<RealmInt> offers;

    public MyOffers() {
        this.offers = new RealmList<>();
    }

    public int getCounter() {
        return counter;
    }

    public RealmList<RealmInt> getOffers() {
        return offers;
    }
}
