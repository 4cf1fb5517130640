// Stand-in for Realm (in-memory, not the real library): a store's file is read back by field name, so a stored schema is never migrated and this never runs.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
