// Stand-in for Fabric (not served): records that it was set up; the kits report to the log only.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

  private static volatile Fabric singleton;

  private Fabric() {
  }

  public static Fabric with(Context context, Kit... kits) {
    if (singleton == null) {
      singleton = new Fabric();
      for (Kit kit : kits) {
        Log.d("Fabric", "kit " + kit.getClass().getSimpleName() + " ready");
      }
    }
    return singleton;
  }

  public static boolean isInitialized() {
    return singleton != null;
  }
}
