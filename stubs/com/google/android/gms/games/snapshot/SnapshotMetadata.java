// Stand-in for Play Games' SnapshotMetadata (not served): names a saved game kept on the device; the select-snapshot result carries it.
package com.google.android.gms.games.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

public final class SnapshotMetadata implements Parcelable {

  private final String uniqueName;

  private final long lastModifiedTimestamp;

  SnapshotMetadata(String uniqueName, long lastModifiedTimestamp) {
    this.uniqueName = uniqueName;
    this.lastModifiedTimestamp = lastModifiedTimestamp;
  }

  public String getUniqueName() {
    return uniqueName;
  }

  /** Milliseconds since the epoch; 0 for a save that was never committed. */
  public long getLastModifiedTimestamp() {
    return lastModifiedTimestamp;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(uniqueName);
    dest.writeLong(lastModifiedTimestamp);
  }

  public static final Creator<SnapshotMetadata> CREATOR = new Creator<SnapshotMetadata>() {
    @Override
    public SnapshotMetadata createFromParcel(Parcel source) {
      return new SnapshotMetadata(source.readString(), source.readLong());
    }

    @Override
    public SnapshotMetadata[] newArray(int size) {
      return new SnapshotMetadata[size];
    }
  };
}
