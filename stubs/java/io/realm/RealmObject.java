// Stand-in for Realm's RealmObject: a model that knows whether it is a stored row of the Realm
// stand-in, so that it can delete itself; Realm is native and cannot run on the JVM.
package io.realm;

public abstract class RealmObject implements RealmModel {
    /** Set on the stored row itself; copies and new objects are unmanaged. */
    transient boolean managed;

    /**
     * Removes this stored row.
     */
    public final void deleteFromRealm() {
        if (!managed) {
            throw new IllegalStateException("Only objects stored in Realm can be deleted.");
        }
        Realm.delete(this);
    }
}
