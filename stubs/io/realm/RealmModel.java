// Stand-in for Realm (in-memory, not the real library): the type of every object a Realm stores.
package io.realm;

public interface RealmModel {
}
