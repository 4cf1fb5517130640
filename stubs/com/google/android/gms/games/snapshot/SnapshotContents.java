// Stand-in for Play Games' SnapshotContents (not served): the bytes of an open saved game, written to the device on commit.
package com.google.android.gms.games.snapshot;

import java.io.IOException;

public final class SnapshotContents {

  private byte[] bytes;

  SnapshotContents(byte[] bytes) {
    this.bytes = bytes;
  }

  public boolean writeBytes(byte[] content) {
    bytes = content.clone();
    return true;
  }

  public byte[] readFully() throws IOException {
    return bytes.clone();
  }
}
