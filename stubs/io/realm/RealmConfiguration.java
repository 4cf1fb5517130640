// Stand-in for Realm (in-memory, not the real library): names the store that Realm.getInstance opens.
package io.realm;

public class RealmConfiguration {
    static final String DEFAULT_REALM_NAME = "default.realm";

    private final String realmFileName;
    private final long schemaVersion;
    private final RealmMigration migration;

    private RealmConfiguration(String realmFileName, long schemaVersion, RealmMigration migration) {
        this.realmFileName = realmFileName;
        this.schemaVersion = schemaVersion;
        this.migration = migration;
    }

    String getRealmFileName() {
        return realmFileName;
    }

    public static class Builder {
        private long schemaVersion;
        private RealmMigration migration;

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        /**
         * The kept schema version and migration are never read, while Realm runs the migration on
         * a file stored with an older version.
         */
        public RealmConfiguration build() {
            return new RealmConfiguration(DEFAULT_REALM_NAME, schemaVersion, migration);
        }
    }
}
