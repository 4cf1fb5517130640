// Stand-in for the GameAnalytics SDK (not served): events go to the log only.
package com.gameanalytics.sdk;

import android.util.Log;

public class GameAnalytics {

  private static final String TAG = "GameAnalytics";

  private GameAnalytics() {
  }

  public static void addDesignEventWithEventId(String eventId) {
    Log.d(TAG, "design event " + eventId);
  }

  public static void addProgressionEventWithProgressionStatus(GAProgressionStatus status, String progression) {
    Log.d(TAG, "progression event " + status + " " + progression);
  }
}
