// Stand-in for Realm (in-memory, not the real library): a store lives only in memory, so no stored schema is ever older and this never runs.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
