// Stand-in for Realm (in-memory, not the real library): sort order of a query.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
