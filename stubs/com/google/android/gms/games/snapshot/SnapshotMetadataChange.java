// Stand-in for Play Games' SnapshotMetadataChange (not served): the description given to a saved game on commit.
package com.google.android.gms.games.snapshot;

public final class SnapshotMetadataChange {

  private final String description;

  private SnapshotMetadataChange(String description) {
    this.description = description;
  }

  String getDescription() {
    return description;
  }

  public static final class Builder {

    private String description;

    public Builder setDescription(String description) {
      this.description = description;
      return this;
    }

    public SnapshotMetadataChange build() {
      return new SnapshotMetadataChange(description);
    }
  }
}
