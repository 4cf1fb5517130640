// Stand-in for AdMob's AdRequest (not served): holds the test devices named by the caller.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Only test device ids are kept, unlike AdMob's builder, which takes many more settings.
 */
public final class AdRequest {

  private final List<String> testDevices;

  private AdRequest(Builder builder) {
    this.testDevices = Collections.unmodifiableList(new ArrayList<>(builder.testDevices));
  }

  @Override
  public String toString() {
    return "AdRequest" + testDevices;
  }

  public static final class Builder {

    private final List<String> testDevices = new ArrayList<>();

    public Builder addTestDevice(String deviceId) {
      testDevices.add(deviceId);
      return this;
    }

    public AdRequest build() {
      return new AdRequest(this);
    }
  }
}
