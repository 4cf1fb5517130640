// Stand-in for AdMob's RewardItem (not served): the reward handed to onRewarded.
package com.google.android.gms.ads.reward;

public final class RewardItem {

  RewardItem() {
  }
}
