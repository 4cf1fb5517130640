/*
 * Runs a timed training for one team player. It charges the price when training starts, counts
 * down to the stored end time and applies the result when time runs out. The player in training
 * comes from DataContainer's player state, falling back to the intent extra. A Timer posts a UI
 * refresh every second, and updateTimerUi ends training once no time is left. A rewarded video can
 * shorten training: the ad button loads it, the listener callbacks show it or restore the button,
 * and onRewarded applies the time bonus. The ad instance follows the activity's resume, pause and
 * destroy, and onDestroy cancels the timer.
 */
package com.jalnotor.baseball.android.next.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.tools.Converter;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class BootcampActivity extends SportsActivity implements RewardedVideoAdListener {

  public static final String AD_SAMPLE_ID = "ca-app-pub-3940256099942544/5224354917";
  public static final String NEXUS_5_DEVICE_ID = "17F2C45C60BB1F91C7585643338BB5BD";
  public static final String INTENT_PLAYER_ID = "INTENT_PLAYER_ID";

  private RewardedVideoAd adInstance;
  private Timer timer;
  private BaseballPlayer selectedPlayer;

  @BindView(R.id.trainingHint) TextView trainingHint;
  @BindView(R.id.loadingLayout) View loadingLayout;
  @BindView(R.id.trainingTimer) TextView trainingTimer;
  @BindView(R.id.playerName) TextView playerName;
  @BindView(R.id.adCard) View adCard;

  @Override protected int getLayoutId() {
    return R.layout.activity_bootcamp;
  }

  @Override public void onCreate(Bundle pSavedInstanceState) {
    super.onCreate(pSavedInstanceState);

    // Training starts only when none is already running, so reopening the screen with an intent
    // does not charge the price twice. It runs before updateUi so that the new training id is
    // picked up there.
    if (getIntent().hasExtra(INTENT_PLAYER_ID) && DataContainer.INSTANCE.getPlayer().getTrainingPlayerId() == null) {
      startBootcampTraining(getIntent().getStringExtra(INTENT_PLAYER_ID));
    }

    initActionBar(R.string.bootcamp_training);
    sendEvent("EVENT_TRAINING_BOOTCAMP");

    // Rewarded video ad granting a training time bonus
    adInstance = MobileAds.getRewardedVideoAdInstance(this);
    adInstance.setRewardedVideoAdListener(this);

    updateUi();
  }

  @Override protected void onResume() {
    super.onResume();
    if (adInstance != null) {
      adInstance.resume(this);
    }
  }

  @Override protected void onPause() {
    super.onPause();
    if (adInstance != null) {
      adInstance.pause(this);
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (adInstance != null) {
      adInstance.destroy(this);
    }

    if (timer != null) {
      timer.cancel();
      timer.purge();
      timer = null;
    }
  }

  ////////////////
  /// ACTIONS ////
  ////////////////

  private void updateUi() {
    BaseballTeam team = DataContainer.INSTANCE.getSeason().getTeamById(DataContainer.INSTANCE.getPlayerTeamId());
    // The player already in training takes precedence; otherwise it falls back to the intent's
    // player.
    String selectedPlayerId = DataContainer.INSTANCE.getPlayer().getTrainingPlayerId() != null ?
        DataContainer.INSTANCE.getPlayer().getTrainingPlayerId() :
        getIntent().getStringExtra(INTENT_PLAYER_ID);

    // A player the team cannot find closes the screen before any view is filled or the timer
    // started.
    selectedPlayer = team.getPlayerById(selectedPlayerId);

    if (selectedPlayer == null) {
      finish();
      return;
    }

    playerName.setText(selectedPlayer.getName());
    trainingHint.setText(Html.fromHtml(getString(R.string.bootcamp_training_hint, selectedPlayer.getName())));

    // Refresh the countdown every second
    if (timer == null) {
      // Created only once, so a second updateUi call does not start a second countdown; the first
      // tick runs at once with zero delay.
      timer = new Timer();
      timer.scheduleAtFixedRate(new TimerTask() {
        @Override public void run() {
          BootcampActivity.this.runOnUiThread(new TimerTask() {
            @Override public void run() {
              updateTimerUi();
            }
          });
        }
      }, 0, 1000);
    }
  }

  private void updateTimerUi() {
    long time = DataContainer.INSTANCE.getPlayer().getTrainingEndTime();
    // Whole seconds left, truncated: an end time 90,500 ms ahead gives 90. Past the end time the
    // value is zero or negative.
    long timeLeft = (time - System.currentTimeMillis()) / 1000;
    String timerFormatted = Converter.formatSecondsCountWithHours((int) timeLeft);

    trainingTimer.setText(timerFormatted);

    // The timer keeps firing after finish until onDestroy cancels it.
    if (timeLeft <= 0) {
      endTraining();
    }
  }

  ///////////////////
  /// TRAININGS ////
  //////////////////

  private void startBootcampTraining(String pPlayerId) {
    DataContainer.INSTANCE.getPlayer().startTraining(pPlayerId);
    DataContainer.INSTANCE.savePlayer();

    BaseballTeam team = DataContainer.INSTANCE.getSeason().getTeamById(DataContainer.INSTANCE.getPlayerTeamId());

    // Bootcamp uses the entry at index 3 of the trainings price array, parsed from its string; an
    // entry that is not a number throws.
    int trainingPrice = Integer.valueOf(getResources().getStringArray(R.array.trainings_price)[3]);
    // Charged as a negative money bonus and reported as a money sink of the same positive amount.
    team.addMoneyBonus(-trainingPrice);
    sendMoneySink(trainingPrice);

    DataContainer.INSTANCE.saveCurrentSeasonInBackground(false);

    // Formats to EVENT_TRAINING_3, matching the price index used above.
    sendEvent(String.format(Locale.US, "EVENT_TRAINING_%d", 3));
  }

  private void endTraining() {
    final String trainingPlayerId = DataContainer.INSTANCE.getPlayer().getTrainingPlayerId();
    // Does nothing when no training id is stored.
    if (trainingPlayerId != null) {
      // Pitchers get a hits bonus of -1 and other players +1; both lose 50 energy.
      int bonus = selectedPlayer instanceof BaseballPitcher ? -1 : 1;
      selectedPlayer.addOrRemoveHitsBonus(bonus);
      selectedPlayer.addOrRemoveEnergy(-50);
      DataContainer.INSTANCE.getPlayer().endTraining();

      DataContainer.INSTANCE.saveCurrentSeasonInBackground();
      DataContainer.INSTANCE.savePlayer();

      UIHelper.toast(this, getString(R.string.training_bootcamp_end, selectedPlayer.getName()));
      finish();
    }
  }

  @OnClick(R.id.videoAdButton) void onVideoAdClick() {
    sendEvent("EVENT_VIDEO_AD");

    String adId = getString(R.string.admob_bootcamp);
    AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice("17F2C45C60BB1F91C7585643338BB5BD")
        .build();

    // The ad card stays hidden and the loading view shown until one of the load callbacks below
    // restores them.
    adInstance.loadAd(adId, adRequest);
    adCard.setVisibility(View.GONE);
    loadingLayout.setVisibility(View.VISIBLE);
  }

  /////////////////////
  /// LISTENER AD ////
  ////////////////////

  @Override public void onRewardedVideoAdLoaded() {
    // Shows the ad as soon as it loads and puts the ad card back behind it.
    adInstance.show();
    adCard.setVisibility(View.VISIBLE);
    loadingLayout.setVisibility(View.GONE);
  }

  @Override public void onRewardedVideoAdClosed() {
  }

  /**
   * updateTimerUi re-reads the end time on every tick, so any change the bonus makes shows within
   * a second.
   */
  @Override public void onRewarded(RewardItem pRewardItem) {
    DataContainer.INSTANCE.getPlayer().applyTrainingTimeBonus();
    DataContainer.INSTANCE.savePlayer();
    UIHelper.toast(this, getString(R.string.bootcamp_training_ad_success));
  }

  @Override public void onRewardedVideoAdLeftApplication() {
  }

  /**
   * Restores the ad card so the user can try loading again.
   */
  @Override public void onRewardedVideoAdFailedToLoad(int i) {
    adCard.setVisibility(View.VISIBLE);
    loadingLayout.setVisibility(View.GONE);
    UIHelper.toast(this, getString(R.string.bootcamp_ad_error));
  }

  @Override public void onRewardedVideoAdOpened() {
  }

  @Override public void onRewardedVideoStarted() {
  }
}
