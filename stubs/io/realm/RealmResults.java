// Stand-in for Realm's RealmResults: the stored objects that a query matched, as a list.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E> extends ArrayList<E> {

    RealmResults(Collection<E> matched) {
        super(matched);
    }

    /**
     * A query within these results.
     */
    public RealmQuery<E> where() {
        return new RealmQuery<>(this);
    }
}
