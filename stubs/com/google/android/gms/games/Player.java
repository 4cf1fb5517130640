// Stand-in for Play Games' Player (not served): the signed-in stand-in player, who has no title and no images.
package com.google.android.gms.games;

import android.net.Uri;

public class Player {

  private final String playerId;

  private final String displayName;

  Player(String playerId, String displayName) {
    this.playerId = playerId;
    this.displayName = displayName;
  }

  public String getPlayerId() {
    return playerId;
  }

  public String getDisplayName() {
    return displayName;
  }

  public String getTitle() {
    return null;
  }

  public boolean hasHiResImage() {
    return false;
  }

  public Uri getHiResImageUri() {
    return null;
  }

  public boolean hasIconImage() {
    return false;
  }

  public Uri getIconImageUri() {
    return null;
  }
}
