// Stand-in for Realm (in-memory, not the real library): base class of the models; a stored object is the instance held in memory.
package io.realm;

public abstract class RealmObject implements RealmModel {
    /**
     * The store holding this instance, or null for an object that was never stored.
     */
    transient RealmStore realmStore;
    transient boolean realmDeleted;

    /**
     * Only inside a write transaction.
     */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        realmStore.delete(this);
    }
}
