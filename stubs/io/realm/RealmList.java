// Stand-in for Realm (in-memory, not the real library): a list field of a model; a stored object's list is the stored one.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
