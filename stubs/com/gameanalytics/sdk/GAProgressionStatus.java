// Stand-in for GameAnalytics' GAProgressionStatus (not served).
package com.gameanalytics.sdk;

public enum GAProgressionStatus {
  Complete,
  Fail
}
