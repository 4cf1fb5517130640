// Stand-in for Realm (in-memory, not the real library): thrown when an import or an object copy fails.
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
