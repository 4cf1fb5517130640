// Stand-in for play-services-base's PendingResult (not served): a result the stand-ins already hold when they return it.
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {

  private final R result;

  public PendingResult(R result) {
    this.result = result;
  }

  public R await() {
    return result;
  }
}
