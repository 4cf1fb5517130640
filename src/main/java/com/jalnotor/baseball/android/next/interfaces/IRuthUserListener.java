/*
 * Single-method callback that receives the RealmRuthUser a user clicked.
 */
package com.jalnotor.baseball.android.next.interfaces;

import com.jalnotor.cyengine.models.realm.RealmRuthUser;

public interface IRuthUserListener {
    void onRuthUserClick(RealmRuthUser ruthUser);
}
