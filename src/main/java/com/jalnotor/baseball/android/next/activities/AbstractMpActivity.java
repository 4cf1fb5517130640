package com.jalnotor.baseball.android.next.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.jalnotor.baseball.android.next.models.realm.RealmGuardian;

import io.realm.Realm;

/**
 * Base of the multiplayer screens: holds the Realm that they and their fragments read.
 */
public abstract class AbstractMpActivity extends SportsActivity {

  protected Realm realm;

  @Override public void onCreate(Bundle savedInstanceState) {
    realm = RealmGuardian.getRealm();
    super.onCreate(savedInstanceState);
  }

  @Override protected void onDestroy() {
    super.onDestroy();

    // Subclasses still remove their listeners after this returns, so the Realm closes afterwards.
    final Realm closingRealm = realm;
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override public void run() {
        closingRealm.close();
      }
    });
  }

  public Realm getRealm() {
    return realm;
  }
}
