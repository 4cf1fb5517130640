// Stand-in for Play Games' GamesStatusCodes (not served): the codes the snapshot stand-in reports.
package com.google.android.gms.games;

public final class GamesStatusCodes {

  public static final int STATUS_OK = 0;
  public static final int STATUS_SNAPSHOT_NOT_FOUND = 4000;
  public static final int STATUS_SNAPSHOT_CONTENTS_UNAVAILABLE = 4002;
  public static final int STATUS_SNAPSHOT_COMMIT_FAILED = 4003;
  public static final int STATUS_SNAPSHOT_CONFLICT = 4004;

  private GamesStatusCodes() {
  }
}
