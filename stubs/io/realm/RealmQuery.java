// Stand-in for Realm (in-memory, not the real library): filters and sorts the stored objects of one class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEqualTo(fieldName, value);
    }

    private RealmQuery<E> addEqualTo(String fieldName, Object value) {
        fields.add(RealmStore.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    public long count() {
        return find(new String[0], new Sort[0]).size();
    }

    /**
     * The first match in insertion order, or null.
     */
    public E findFirst() {
        List<E> rows = find(new String[0], new Sort[0]);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return new RealmResults<>(realm, this, new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmResults<E> findAllSorted(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return new RealmResults<>(realm, this, new String[]{fieldName1, fieldName2},
                new Sort[]{sortOrder1, sortOrder2});
    }

    /**
     * Runs the query on the current content of the store. Ties keep insertion order; null sorts
     * before any value.
     */
    @SuppressWarnings("unchecked")
    List<E> find(String[] sortFields, final Sort[] sortOrders) {
        // The query runs without checking that its Realm is still open or on its own thread,
        // unlike Realm, whose queries throw an IllegalStateException on a closed instance or from
        // another thread.
        List<E> matches = new ArrayList<>();
        for (RealmObject object : realm.getStore().rows(clazz)) {
            boolean match = true;
            for (int i = 0; i < fields.size() && match; i++) {
                match = RealmStore.valuesEqual(RealmStore.getValue(fields.get(i), object), values.get(i));
            }
            if (match) {
                matches.add((E) object);
            }
        }
        final Field[] sortBy = new Field[sortFields.length];
        for (int i = 0; i < sortFields.length; i++) {
            sortBy[i] = RealmStore.field(clazz, sortFields[i]);
        }
        Collections.sort(matches, new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                for (int i = 0; i < sortBy.length; i++) {
                    int result = compareValues(RealmStore.getValue(sortBy[i], a), RealmStore.getValue(sortBy[i], b));
                    if (result != 0) {
                        return sortOrders[i] == Sort.DESCENDING ? -result : result;
                    }
                }
                return 0;
            }
        });
        return matches;
    }

    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
