// Stand-in for Realm (its native core doesn't run on a JVM): an in-memory store with the calls that
// the app makes. Each thread gets its own reference-counted instance; one writer at a time.
package io.realm;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.realm.internal.Table;

public class Realm extends BaseRealm {
    static final RealmStore STORE = new RealmStore();
    private static final ThreadLocal<Realm> INSTANCES = new ThreadLocal<>();
    private static final ExecutorService ASYNC = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "RealmAsync");
        thread.setDaemon(true);
        return thread;
    });
    private static volatile boolean initialized;

    private int references;
    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        // This stub ignores the context and only sets the flag, whereas Realm uses the context to
        // load its native library and set the default configuration.
        initialized = true;
    }

    public static Realm getDefaultInstance() {
        if (!initialized) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Realm realm = INSTANCES.get();
        if (realm == null) {
            realm = new Realm();
            INSTANCES.set(realm);
        }
        realm.references++;
        return realm;
    }

    public void close() {
        checkIfValid();
        if (--references == 0) {
            if (inTransaction) {
                cancelTransaction();
            }
            INSTANCES.remove();
        }
    }

    public boolean isClosed() {
        return references <= 0;
    }

    /**
     * True when no object of any class is stored.
     */
    public boolean isEmpty() {
        checkIfValid();
        return STORE.isEmpty();
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        STORE.writeLock.lock();
        STORE.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        STORE.commit();
        end();
    }

    public void cancelTransaction() {
        checkInTransaction();
        STORE.rollback();
        end();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            cancelTransaction();
            throw e;
        }
    }

    /**
     * Runs the body on a background thread, with that thread's own instance, inside a transaction.
     */
    public void executeTransactionAsync(final Transaction transaction) {
        checkIfValid();
        // This stub returns nothing, whereas Realm returns a RealmAsyncTask through which the
        // caller can cancel the write.
        ASYNC.execute(() -> {
            Realm realm = getDefaultInstance();
            try {
                realm.executeTransaction(transaction);
            } catch (RuntimeException e) {
                Log.e("Realm", "Async transaction failed", e);
            } finally {
                realm.close();
            }
        });
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        // Other threads see the writes of an open transaction here, and the query runs over a copy
        // that later writes never update, whereas Realm results are live.
        return new RealmQuery<>(STORE.all(clazz));
    }

    /**
     * Stores a deep copy of the graph; the argument itself stays unmanaged.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        // A class without a @PrimaryKey is simply appended in this stub, whereas Realm throws
        // IllegalArgumentException for it.
        return STORE.store(object);
    }

    public void deleteAll() {
        checkInTransaction();
        STORE.deleteAll();
    }

    /**
     * A deep copy, detached from the store.
     */
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        if (!STORE.isManaged(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return STORE.detach(object);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    /**
     * Only the generated proxy calls this; the in-memory store doesn't use it.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKey, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    private void checkInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void end() {
        inTransaction = false;
        STORE.writeLock.unlock();
    }

    @Override
    public void checkIfValid() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }
}
