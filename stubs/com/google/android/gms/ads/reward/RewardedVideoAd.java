// Stand-in for AdMob's RewardedVideoAd (not served): loads at once and "plays" no video, but reports opened, started, rewarded and closed to the listener.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  private RewardedVideoAdListener listener;

  private boolean loaded;

  public RewardedVideoAd() {
  }

  public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    this.listener = listener;
  }

  /**
   * Reports the ad as loaded on the main thread after the caller returns, as the real SDK does.
   */
  public void loadAd(String adUnitId, AdRequest request) {
    Log.d("RewardedVideoAd", "load " + adUnitId + " " + request);
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        loaded = true;
        if (listener != null) {
          listener.onRewardedVideoAdLoaded();
        }
      }
    });
  }

  /**
   * Does nothing until an ad has loaded; each load is shown once.
   */
  public void show() {
    if (!loaded) {
      return;
    }
    loaded = false;
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        if (listener == null) {
          return;
        }
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewarded(new RewardItem());
        listener.onRewardedVideoAdClosed();
      }
    });
  }

  /** No video plays, so there is nothing to resume. */
  public void resume(Context context) {
  }

  /** No video plays, so there is nothing to pause. */
  public void pause(Context context) {
  }

  public void destroy(Context context) {
    listener = null;
    loaded = false;
    mainHandler.removeCallbacksAndMessages(null);
  }
}
