// Stand-in for Realm (in-memory, not the real library): one thread's handle on a store of model objects.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * As with Realm, getInstance returns the same instance on one thread until it has been closed as
 * many times as it was opened. After a commit, the instances opened on a Looper thread refresh
 * their RealmResults and call their listeners on that Looper.
 */
public class Realm {
    static Context applicationContext;

    private static final ThreadLocal<Map<String, Realm>> THREAD_REALMS = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<>();
        }
    };

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private final Map<String, Realm> threadRealms;
    /**
     * Null on a thread without a Looper: such an instance gets no notifications.
     */
    private final Handler handler;
    private final List<RealmChangeListener<Realm>> listeners = new CopyOnWriteArrayList<>();
    private final List<WeakReference<RealmResults<?>>> liveResults = new ArrayList<>();
    private int references;
    private boolean closed;
    private boolean inTransaction;
    private boolean notificationPending;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
        this.threadRealms = THREAD_REALMS.get();
        Looper looper = Looper.myLooper();
        this.handler = looper != null ? new Handler(looper) : null;
    }

    /**
     * Marks the start of the process: the stores are read again from their files.
     */
    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
        RealmStore.reset();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        Map<String, Realm> realms = THREAD_REALMS.get();
        RealmStore store = RealmStore.get(configuration.getRealmFileName());
        Realm realm = realms.get(configuration.getRealmFileName());
        if (realm == null || realm.store != store) {
            realm = new Realm(configuration, store);
            realms.put(configuration.getRealmFileName(), realm);
            store.register(realm);
        }
        realm.references++;
        return realm;
    }

    /**
     * Closes the instance once every getInstance call has been matched by a close.
     */
    public void close() {
        if (closed || --references > 0) {
            return;
        }
        closed = true;
        listeners.clear();
        if (threadRealms.get(configuration.getRealmFileName()) == this) {
            threadRealms.remove(configuration.getRealmFileName());
        }
        store.unregister(this);
    }

    public boolean isClosed() {
        return closed;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    // region Transactions

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkIfValid();
        checkInTransaction();
        inTransaction = false;
        store.commit();
    }

    /**
     * Puts back every object as it was when the transaction began.
     */
    public void cancelTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.cancel();
    }

    /**
     * Runs the transaction later on the main Looper, on the main thread's instance. A transaction
     * that throws is cancelled and its exception is thrown there.
     */
    public void executeTransactionAsync(final Transaction transaction) {
        checkIfValid();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Realm realm = Realm.getInstance(configuration);
                try {
                    realm.beginTransaction();
                    transaction.execute(realm);
                    realm.commitTransaction();
                } finally {
                    if (realm.inTransaction) {
                        realm.cancelTransaction();
                    }
                    realm.close();
                }
            }
        });
    }

    // endregion

    // region Writes and copies

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        return store.copyOrUpdate(object, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkIfValid();
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(store.copyOrUpdate(object, copies));
        }
        return stored;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        store.deleteAll(clazz);
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
        checkIfValid();
        store.createOrUpdateAllFromJson(clazz, json);
    }

    /**
     * Detached copies, which later writes do not change.
     */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkIfValid();
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> detached = new ArrayList<>();
        for (E object : realmObjects) {
            detached.add(store.detach(object, copies));
        }
        return detached;
    }

    // endregion

    // region Notifications

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        checkIfValid();
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        checkIfValid();
        listeners.remove(listener);
    }

    public void removeAllChangeListeners() {
        checkIfValid();
        listeners.clear();
    }

    void track(RealmResults<?> results) {
        synchronized (liveResults) {
            liveResults.add(new WeakReference<RealmResults<?>>(results));
        }
    }

    /**
     * Called by the store after any commit, from the committing thread.
     */
    void notifyChange() {
        if (handler == null) {
            return;
        }
        synchronized (this) {
            if (notificationPending) {
                return;
            }
            notificationPending = true;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (Realm.this) {
                    notificationPending = false;
                }
                if (!closed) {
                    deliverChanges();
                }
            }
        });
    }

    private void deliverChanges() {
        List<RealmResults<?>> results = new ArrayList<>();
        synchronized (liveResults) {
            for (Iterator<WeakReference<RealmResults<?>>> it = liveResults.iterator(); it.hasNext(); ) {
                RealmResults<?> result = it.next().get();
                if (result == null) {
                    it.remove();
                } else {
                    result.refresh();
                    results.add(result);
                }
            }
        }
        for (RealmResults<?> result : results) {
            result.notifyListeners();
        }
        for (RealmChangeListener<Realm> listener : listeners) {
            if (!closed) {
                listener.onChange(this);
            }
        }
    }

    // endregion

    RealmStore getStore() {
        return store;
    }

    private void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
