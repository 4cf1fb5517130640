/*
 * Single-method callback that receives the clicked RealmProfileTitle entry.
 */
package com.jalnotor.baseball.android.next.interfaces;

import com.jalnotor.cyengine.models.realm.RealmProfileTitle;

public interface IProfileTitleListener {
    void onProfileTitleClick(RealmProfileTitle profileTitle);
}
