// Stand-in for Play Games' Snapshot (not served): an open saved game kept on the device.
package com.google.android.gms.games.snapshot;

public final class Snapshot {

  private final SnapshotMetadata metadata;

  private final SnapshotContents contents;

  Snapshot(SnapshotMetadata metadata, SnapshotContents contents) {
    this.metadata = metadata;
    this.contents = contents;
  }

  public SnapshotMetadata getMetadata() {
    return metadata;
  }

  public SnapshotContents getSnapshotContents() {
    return contents;
  }
}
