// Stand-in for Realm (in-memory, not the real library): the stored objects of one configuration, shared by its Realm instances and kept in the app's files.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    /**
     * Held for a whole write transaction, and briefly by every read.
     */
    private final ReentrantLock lock = new ReentrantLock();
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private final List<Realm> openRealms = new CopyOnWriteArrayList<>();
    /**
     * State at the start of the current transaction, put back by cancel().
     */
    private Map<Class<?>, List<RealmObject>> savedTables;
    private Map<RealmObject, Object[]> savedValues;
    /**
     * The app's file that the store is read from when first opened and written to at each commit.
     */
    private File file;

    private RealmStore() {
    }

    static synchronized RealmStore get(String name) {
        RealmStore store = STORES.get(name);
        if (store == null) {
            store = new RealmStore();
            if (Realm.applicationContext != null) {
                store.file = new File(Realm.applicationContext.getFilesDir(), name);
                store.load();
            }
            STORES.put(name, store);
        }
        return store;
    }

    /**
     * A new process reads its stores from their files again.
     */
    static synchronized void reset() {
        STORES.clear();
    }

    void register(Realm realm) {
        openRealms.add(realm);
    }

    void unregister(Realm realm) {
        openRealms.remove(realm);
    }

    // region Transactions

    void begin() {
        lock.lock();
        savedTables = new HashMap<>();
        savedValues = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
            savedTables.put(table.getKey(), new ArrayList<>(table.getValue()));
            for (RealmObject object : table.getValue()) {
                savedValues.put(object, readValues(object));
            }
        }
    }

    void commit() {
        savedTables = null;
        savedValues = null;
        try {
            save();
        } finally {
            lock.unlock();
        }
        // Every open instance is notified at once, on the committing thread; real Realm instead
        // delivers change notifications later, through the Looper of the thread that owns each
        // instance.
        for (Realm realm : openRealms) {
            realm.notifyChange();
        }
    }

    void cancel() {
        // Objects added during the transaction are dropped, deleted ones come back.
        for (List<RealmObject> rows : tables.values()) {
            for (RealmObject object : rows) {
                if (!savedValues.containsKey(object)) {
                    object.realmDeleted = true;
                }
            }
        }
        tables.clear();
        tables.putAll(savedTables);
        for (Map.Entry<RealmObject, Object[]> saved : savedValues.entrySet()) {
            writeValues(saved.getKey(), saved.getValue());
            saved.getKey().realmDeleted = false;
        }
        savedTables = null;
        savedValues = null;
        lock.unlock();
    }

    void checkInTransaction() {
        if (!lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // endregion

    // region Rows

    /**
     * A copy of the stored objects of a class, in insertion order.
     */
    List<RealmObject> rows(Class<?> clazz) {
        // Reads take the same lock as write transactions, so a read on another thread waits until
        // an open transaction commits or is cancelled; real Realm reads from its own snapshot and
        // does not wait for a writer.
        lock.lock();
        try {
            List<RealmObject> rows = tables.get(clazz);
            return rows == null ? new ArrayList<RealmObject>() : new ArrayList<>(rows);
        } finally {
            lock.unlock();
        }
    }

    void delete(RealmObject object) {
        checkInTransaction();
        List<RealmObject> rows = tables.get(object.getClass());
        for (int i = 0; rows != null && i < rows.size(); i++) {
            if (rows.get(i) == object) {
                rows.remove(i);
                object.realmDeleted = true;
                return;
            }
        }
        throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
    }

    void deleteAll(Class<?> clazz) {
        checkInTransaction();
        List<RealmObject> rows = tables.remove(clazz);
        if (rows != null) {
            for (RealmObject object : rows) {
                object.realmDeleted = true;
            }
        }
    }

    private void add(RealmObject object) {
        object.realmStore = this;
        object.realmDeleted = false;
        // A stored object always has its lists.
        for (Field field : persistedFields(object.getClass())) {
            if (field.getType() == RealmList.class && getValue(field, object) == null) {
                setValue(field, object, new RealmList<>());
            }
        }
        List<RealmObject> rows = tables.get(object.getClass());
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(object.getClass(), rows);
        }
        rows.add(object);
    }

    private RealmObject findByPrimaryKey(Class<?> clazz, Field primaryKey, Object value) {
        List<RealmObject> rows = tables.get(clazz);
        if (rows != null) {
            for (RealmObject object : rows) {
                if (valuesEqual(getValue(primaryKey, object), value)) {
                    return object;
                }
            }
        }
        return null;
    }

    // endregion

    // region Copies

    /**
     * Stores a copy of an object and of the objects it links to, or updates the stored objects
     * with the same primary key. An object already stored here is returned as is.
     */
    @SuppressWarnings("unchecked")
    <E> E copyOrUpdate(E object, Map<Object, Object> copies) {
        checkInTransaction();
        RealmObject source = (RealmObject) object;
        if (source.realmStore == this && !source.realmDeleted) {
            return object;
        }
        Object done = copies.get(source);
        if (done != null) {
            return (E) done;
        }
        Class<?> clazz = source.getClass();
        Field primaryKey = primaryKey(clazz);
        // A class without @PrimaryKey simply gets a new stored copy here, whereas Realm's
        // copyToRealmOrUpdate throws IllegalArgumentException for such a class.
        RealmObject target = primaryKey == null ? null
                : findByPrimaryKey(clazz, primaryKey, getValue(primaryKey, source));
        if (target == null) {
            target = newInstance(clazz);
            add(target);
        }
        copies.put(source, target);
        for (Field field : persistedFields(clazz)) {
            Object value = getValue(field, source);
            if (value instanceof RealmObject) {
                value = copyOrUpdate(value, copies);
            } else if (field.getType() == RealmList.class) {
                value = storedList(getValue(field, target), (List<?>) value, copies);
            }
            setValue(field, target, value);
        }
        return (E) target;
    }

    /**
     * Fills the stored list (kept, so holders of it see the change) with the stored items.
     */
    @SuppressWarnings("unchecked")
    private RealmList<Object> storedList(Object current, List<?> items, Map<Object, Object> copies) {
        List<Object> stored = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                stored.add(item instanceof RealmObject ? copyOrUpdate(item, copies) : item);
            }
        }
        RealmList<Object> list = current != null ? (RealmList<Object>) current : new RealmList<>();
        list.clear();
        list.addAll(stored);
        return list;
    }

    /**
     * A detached copy of a stored object and of the objects it links to.
     */
    @SuppressWarnings("unchecked")
    <E> E detach(E object, Map<Object, Object> copies) {
        Object done = copies.get(object);
        if (done != null) {
            return (E) done;
        }
        lock.lock();
        try {
            RealmObject copy = newInstance(object.getClass());
            copies.put(object, copy);
            for (Field field : persistedFields(object.getClass())) {
                Object value = getValue(field, object);
                if (value instanceof RealmObject) {
                    value = detach(value, copies);
                } else if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object item : (List<?>) value) {
                        list.add(item instanceof RealmObject ? detach(item, copies) : item);
                    }
                    value = list;
                }
                setValue(field, copy, value);
            }
            return (E) copy;
        } finally {
            lock.unlock();
        }
    }

    // endregion

    // region JSON

    /**
     * Each JSON object updates the stored object with its primary key, or makes a new one with the
     * model's defaults. Keys are the model's field names; absent keys leave fields unchanged.
     */
    void createOrUpdateAllFromJson(Class<?> clazz, String json) {
        checkInTransaction();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                createOrUpdateFromJson(clazz, array.getJSONObject(i));
            }
        } catch (JSONException e) {
            throw new RealmException("Could not create JSON array from string", e);
        }
    }

    private RealmObject createOrUpdateFromJson(Class<?> clazz, JSONObject json) throws JSONException {
        Field primaryKey = primaryKey(clazz);
        RealmObject target = null;
        // A class without @PrimaryKey falls through to a new object here; Realm's createOrUpdate
        // JSON imports throw IllegalArgumentException for a class that has no primary key.
        if (primaryKey != null && json.has(primaryKey.getName())) {
            target = findByPrimaryKey(clazz, primaryKey,
                    jsonValue(json, primaryKey.getName(), primaryKey.getType()));
        }
        if (target == null) {
            target = newInstance(clazz);
            add(target);
        }
        for (Field field : persistedFields(clazz)) {
            String name = field.getName();
            if (!json.has(name)) {
                continue;
            }
            Object value;
            if (json.isNull(name) && field.getType() != RealmList.class) {
                value = null;
            } else if (RealmObject.class.isAssignableFrom(field.getType())) {
                value = createOrUpdateFromJson(field.getType(), json.getJSONObject(name));
            } else if (field.getType() == RealmList.class) {
                List<Object> items = new ArrayList<>();
                JSONArray array = json.optJSONArray(name);
                Class<?> itemType = listItemType(field);
                for (int i = 0; array != null && i < array.length(); i++) {
                    items.add(createOrUpdateFromJson(itemType, array.getJSONObject(i)));
                }
                value = storedList(getValue(field, target), items, new IdentityHashMap<Object, Object>());
            } else {
                value = jsonValue(json, name, field.getType());
            }
            setValue(field, target, value);
        }
        return target;
    }

    private static Object jsonValue(JSONObject json, String name, Class<?> type) throws JSONException {
        if (json.isNull(name)) {
            return null;
        } else if (type == int.class || type == Integer.class) {
            return json.getInt(name);
        } else if (type == long.class || type == Long.class) {
            return json.getLong(name);
        } else if (type == boolean.class || type == Boolean.class) {
            return json.getBoolean(name);
        } else if (type == double.class || type == Double.class) {
            return json.getDouble(name);
        } else if (type == float.class || type == Float.class) {
            return (float) json.getDouble(name);
        }
        // Any other field type is read with getString, unlike Realm's JSON import, which also
        // converts values for Date and binary fields.
        return json.getString(name);
    }

    // endregion

    // region File

    /**
     * Each class's rows as JSON objects of their fields; a linked object is written as
     * "class#row", its place in its own class's rows.
     */
    private void save() {
        if (file == null) {
            return;
        }
        Map<Object, String> refs = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
            for (int i = 0; i < table.getValue().size(); i++) {
                refs.put(table.getValue().get(i), table.getKey().getName() + "#" + i);
            }
        }
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
                JSONArray rows = new JSONArray();
                for (RealmObject object : table.getValue()) {
                    JSONObject row = new JSONObject();
                    for (Field field : persistedFields(table.getKey())) {
                        Object value = getValue(field, object);
                        if (value instanceof RealmList) {
                            JSONArray items = new JSONArray();
                            for (Object item : (List<?>) value) {
                                items.put(item instanceof RealmObject ? refs.get(item) : item);
                            }
                            value = items;
                        } else if (value instanceof RealmObject) {
                            value = refs.get(value);
                        }
                        row.put(field.getName(), value == null ? JSONObject.NULL : value);
                    }
                    rows.put(row);
                }
                json.put(table.getKey().getName(), rows);
            }
            // The whole store is rewritten as one JSON text file at each commit, unlike Realm,
            // which keeps its data in its own binary database file.
            Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException | IOException e) {
            throw new RealmException("Could not write " + file, e);
        }
    }

    /**
     * Makes every saved row first, then fills their fields, so that links find their objects.
     */
    @SuppressWarnings("unchecked")
    private void load() {
        if (!file.exists()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            Map<String, RealmObject> refs = new HashMap<>();
            for (Iterator<String> names = json.keys(); names.hasNext(); ) {
                String name = names.next();
                Class<?> clazz = Class.forName(name);
                for (int i = 0; i < json.getJSONArray(name).length(); i++) {
                    RealmObject object = newInstance(clazz);
                    add(object);
                    refs.put(name + "#" + i, object);
                }
            }
            for (Iterator<String> names = json.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONArray rows = json.getJSONArray(name);
                for (int r = 0; r < rows.length(); r++) {
                    RealmObject object = refs.get(name + "#" + r);
                    JSONObject row = rows.getJSONObject(r);
                    for (Field field : persistedFields(object.getClass())) {
                        if (!row.has(field.getName())) {
                            continue;
                        }
                        if (field.getType() == RealmList.class) {
                            RealmList<Object> list = (RealmList<Object>) getValue(field, object);
                            JSONArray items = row.getJSONArray(field.getName());
                            boolean links = RealmObject.class.isAssignableFrom(listItemType(field));
                            for (int i = 0; i < items.length(); i++) {
                                list.add(links ? refs.get(items.opt(i)) : items.opt(i));
                            }
                        } else if (RealmObject.class.isAssignableFrom(field.getType())) {
                            setValue(field, object, refs.get(row.opt(field.getName())));
                        } else {
                            setValue(field, object, jsonValue(row, field.getName(), field.getType()));
                        }
                    }
                }
            }
        } catch (JSONException | IOException | ClassNotFoundException e) {
            throw new RealmException("Could not read " + file, e);
        }
    }

    // endregion

    // region Reflection

    /**
     * The model's own fields, without static, transient and @Ignore ones.
     */
    static synchronized List<Field> persistedFields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                            && !field.isAnnotationPresent(Ignore.class) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String fieldName) {
        for (Field field : persistedFields(clazz)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name '" + fieldName + "' in " + clazz.getSimpleName());
    }

    private static Class<?> listItemType(Field listField) {
        return (Class<?>) ((ParameterizedType) listField.getGenericType()).getActualTypeArguments()[0];
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : persistedFields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object getValue(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setValue(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RealmObject newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmObject) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    /**
     * Field values, plus the items of each list, for cancel().
     */
    private static Object[] readValues(RealmObject object) {
        List<Field> fields = persistedFields(object.getClass());
        Object[] values = new Object[fields.size() * 2];
        for (int i = 0; i < fields.size(); i++) {
            values[2 * i] = getValue(fields.get(i), object);
            if (values[2 * i] instanceof RealmList) {
                values[2 * i + 1] = new ArrayList<>((RealmList<?>) values[2 * i]);
            }
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    private static void writeValues(RealmObject object, Object[] values) {
        List<Field> fields = persistedFields(object.getClass());
        for (int i = 0; i < fields.size(); i++) {
            setValue(fields.get(i), object, values[2 * i]);
            if (values[2 * i + 1] != null) {
                RealmList<Object> list = (RealmList<Object>) values[2 * i];
                list.clear();
                list.addAll((List<Object>) values[2 * i + 1]);
            }
        }
    }

    static boolean valuesEqual(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    // endregion
}
