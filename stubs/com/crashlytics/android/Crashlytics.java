// Stand-in for Crashlytics (not served): reported exceptions go to the log only.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

  public static void logException(Throwable throwable) {
    Log.e("Crashlytics", "non-fatal exception", throwable);
  }
}
