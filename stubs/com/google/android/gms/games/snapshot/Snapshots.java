// Stand-in for Play Games' saved-games API (not served): each saved game is a file in the app's files dir (snapshots/<unique name>), so a save then a load round-trips on the device.
package com.google.android.gms.games.snapshot;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public final class Snapshots {

  /** Result extra: the metadata of the saved game the player picked. */
  public static final String EXTRA_SNAPSHOT_METADATA = "com.google.android.gms.games.SNAPSHOT_METADATA";

  /** Result extra: present when the player asked for a new saved game. */
  public static final String EXTRA_SNAPSHOT_NEW = "com.google.android.gms.games.SNAPSHOT_NEW";

  /**
   * Extra of the select-snapshot Intent: the saved games the picker lists (an ArrayList of
   * SnapshotMetadata, newest first, at most the maximum asked for), one of which the picker hands
   * back under EXTRA_SNAPSHOT_METADATA.
   */
  public static final String EXTRA_SNAPSHOTS_LISTED = "com.google.android.gms.games.SNAPSHOTS_LISTED";

  public static final String ACTION_SELECT_SNAPSHOT = "com.google.android.gms.games.SHOW_SELECT_SNAPSHOT";

  private static final String TAG = "Snapshots";

  private static final String DIRECTORY = "snapshots";

  private static final String TEMPORARY_SUFFIX = ".tmp";

  public Snapshots() {
  }

  public static final class OpenSnapshotResult implements Result {

    private final Status status;

    private final Snapshot snapshot;

    OpenSnapshotResult(Status status, Snapshot snapshot) {
      this.status = status;
      this.snapshot = snapshot;
    }

    @Override
    public Status getStatus() {
      return status;
    }

    /** Null when the saved game could not be opened. */
    public Snapshot getSnapshot() {
      return snapshot;
    }

    /** Saved games live on one device only, so there is never a conflicting version. */
    public Snapshot getConflictingSnapshot() {
      return null;
    }

    public String getConflictId() {
      return null;
    }
  }

  /**
   * The picker's Intent: its extras hold the caller's choices and the saved games on the device.
   */
  public Intent getSelectSnapshotIntent(GoogleApiClient client, String title, boolean allowAddButton,
                                        boolean allowDelete, int maxSnapshots) {
    File[] files = directory(client).listFiles(new FileFilter() {
      @Override
      public boolean accept(File file) {
        return !file.getName().endsWith(TEMPORARY_SUFFIX);
      }
    });
    if (files == null) {
      files = new File[0];
    }
    Arrays.sort(files, new Comparator<File>() {
      @Override
      public int compare(File first, File second) {
        return Long.compare(second.lastModified(), first.lastModified());
      }
    });
    ArrayList<SnapshotMetadata> listed = new ArrayList<>();
    for (int i = 0; i < files.length && listed.size() < maxSnapshots; i++) {
      listed.add(new SnapshotMetadata(files[i].getName(), files[i].lastModified()));
    }
    return new Intent(ACTION_SELECT_SNAPSHOT)
        .putExtra("title", title)
        .putExtra("allowAddButton", allowAddButton)
        .putExtra("allowDelete", allowDelete)
        .putExtra("maxSnapshots", maxSnapshots)
        .putParcelableArrayListExtra(EXTRA_SNAPSHOTS_LISTED, listed);
  }

  /**
   * Opens the saved game of that name; an unknown name gives an empty new one when
   * createIfNotFound is set, and STATUS_SNAPSHOT_NOT_FOUND otherwise.
   */
  public PendingResult<OpenSnapshotResult> open(GoogleApiClient client, String fileName, boolean createIfNotFound) {
    File file = new File(directory(client), fileName);
    if (!file.exists()) {
      if (!createIfNotFound) {
        return new PendingResult<>(new OpenSnapshotResult(new Status(GamesStatusCodes.STATUS_SNAPSHOT_NOT_FOUND), null));
      }
      return ok(new Snapshot(new SnapshotMetadata(fileName, 0), new SnapshotContents(new byte[0])));
    }
    try {
      byte[] bytes = read(file);
      return ok(new Snapshot(new SnapshotMetadata(fileName, file.lastModified()), new SnapshotContents(bytes)));
    } catch (IOException e) {
      Log.e(TAG, "Cannot read the saved game " + fileName, e);
      return new PendingResult<>(new OpenSnapshotResult(new Status(GamesStatusCodes.STATUS_SNAPSHOT_CONTENTS_UNAVAILABLE), null));
    }
  }

  /**
   * Writes the snapshot's contents to the device; the result tells whether that worked.
   */
  public PendingResult<Status> commitAndClose(GoogleApiClient client, Snapshot snapshot, SnapshotMetadataChange metadataChange) {
    String name = snapshot.getMetadata().getUniqueName();
    try {
      write(new File(directory(client), name), snapshot.getSnapshotContents().readFully());
      Log.d(TAG, "saved game " + name + " committed: " + metadataChange.getDescription());
      return new PendingResult<>(new Status(GamesStatusCodes.STATUS_OK));
    } catch (IOException e) {
      Log.e(TAG, "Cannot write the saved game " + name, e);
      return new PendingResult<>(new Status(GamesStatusCodes.STATUS_SNAPSHOT_COMMIT_FAILED));
    }
  }

  /**
   * Drops the snapshot's unsaved changes. Snapshots on the device hold nothing open, so there is
   * nothing else to release.
   */
  public void discardAndClose(GoogleApiClient client, Snapshot snapshot) {
  }

  /**
   * Keeps the given snapshot as the saved game and reopens it.
   */
  public PendingResult<OpenSnapshotResult> resolveConflict(GoogleApiClient client, String conflictId, Snapshot snapshot) {
    Status status = commitAndClose(client, snapshot, new SnapshotMetadataChange.Builder().build()).await();
    if (!status.isSuccess()) {
      return new PendingResult<>(new OpenSnapshotResult(status, null));
    }
    return open(client, snapshot.getMetadata().getUniqueName(), false);
  }

  private static PendingResult<OpenSnapshotResult> ok(Snapshot snapshot) {
    return new PendingResult<>(new OpenSnapshotResult(new Status(GamesStatusCodes.STATUS_OK), snapshot));
  }

  private static File directory(GoogleApiClient client) {
    return new File(client.getContext().getFilesDir(), DIRECTORY);
  }

  private static byte[] read(File file) throws IOException {
    byte[] bytes = new byte[(int) file.length()];
    InputStream in = new FileInputStream(file);
    try {
      int offset = 0;
      while (offset < bytes.length) {
        int count = in.read(bytes, offset, bytes.length - offset);
        if (count < 0) {
          throw new IOException("Unexpected end of " + file);
        }
        offset += count;
      }
    } finally {
      in.close();
    }
    return bytes;
  }

  /** Writes through a temporary file, so a failed write leaves the previous save whole. */
  private static void write(File file, byte[] bytes) throws IOException {
    File directory = file.getParentFile();
    if (!directory.isDirectory() && !directory.mkdirs()) {
      throw new IOException("Cannot create " + directory);
    }
    File temporary = new File(directory, file.getName() + TEMPORARY_SUFFIX);
    OutputStream out = new FileOutputStream(temporary);
    try {
      out.write(bytes);
    } finally {
      out.close();
    }
    if (!temporary.renameTo(file)) {
      throw new IOException("Cannot replace " + file);
    }
  }
}
