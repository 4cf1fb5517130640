// Stand-in for Realm (in-memory, not the real library): attribute of a field added by a migration.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
