// Stand-in for Realm (in-memory, not the real library): called on its thread's Looper after a commit.
package io.realm;

public interface RealmChangeListener<T> {

    void onChange(T element);
}
