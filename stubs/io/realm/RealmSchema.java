// Stand-in for Realm (in-memory, not the real library): the classes of a schema, by name.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    RealmSchema() {
    }

    public RealmObjectSchema create(String className) {
        RealmObjectSchema objectSchema = new RealmObjectSchema(className);
        classes.put(className, objectSchema);
        return objectSchema;
    }

    /**
     * Null when the schema has no such class.
     */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }
}
