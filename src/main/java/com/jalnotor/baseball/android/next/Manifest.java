/*
 * Exposes the app-scoped C2D_MESSAGE permission name as a constant string for code references.
 */
package com.jalnotor.baseball.android.next;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.jalnotor.baseball.android.next.permission.C2D_MESSAGE";
  }
}
