/*
 * Shows one player's details and carries out the card's actions on the shared season data.
 * onCreate resolves the team and player from the intent, falling back to the free-agents team and
 * to the minor team, and closes at once when no player is found. It then colours the bars and adds
 * a batter or pitcher details view. Training charges the team and changes the player, enrolment
 * moves a free agent into the minor team, and trading hands off to another screen whose success
 * closes this one. Each change is saved through the data container, and then the details view is
 * refreshed or the screen closed.
 */
package com.jalnotor.baseball.android.next.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.adapters.TrainingAdapter;
import com.jalnotor.baseball.android.next.api.analytics.AnalyticsUtils;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.MinorTeam;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.jalnotor.baseball.android.next.views.ListenableScrollView;
import com.jalnotor.baseball.android.next.views.PlayerBatterDetailsView;
import com.jalnotor.baseball.android.next.views.PlayerDetailsView;
import com.jalnotor.baseball.android.next.views.PlayerPitcherDetailsView;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;

import java.util.Arrays;
import java.util.Locale;

/**
 * Details of one player (header, card, stats and charts) with the card's actions: training for
 * the player's own team, enrolment of a free agent in the minor team, and trade offers.
 */
public class PlayerDetailsActivity extends SportsActivity {

  /**
   * Keys of the extras read in onCreate. The team and player ids are strings, and the minor-team
   * flag defaults to false when absent.
   */
  public static final String INTENT_TEAM_ID = "INTENT_TEAM_ID";
  public static final String INTENT_PLAYER_ID = "INTENT_PLAYER_ID";
  public static final String INTENT_MINOR_TEAM = "INTENT_MINOR_TEAM";

  /**
   * Request code matched in onActivityResult to close this screen after a completed trade.
   */
  private static final int REQUEST_TRADE = 410;
  /**
   * Index of the bootcamp in the trainings and trainings_price arrays, and also the length the
   * trainings list is cut to for minor-team players.
   */
  private static final int TRAINING_BOOTCAMP = 3;

  @BindView(R.id.listenableScrollView) ListenableScrollView listenableScrollView;
  @BindView(R.id.container) ViewGroup container;

  private BaseballTeam selectedTeam;
  private BaseballPlayer selectedPlayer;
  /**
   * Set only when the team id matched the free-agents team rather than a season team.
   */
  private boolean isFreeAgent;
  /**
   * True when the player is looked up in the minor team rather than in selectedTeam.
   */
  private boolean isMinorTeam;
  private PlayerDetailsView detailsView;

  @Override protected int getLayoutId() {
    return R.layout.activity_player_details;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    BaseballSeason season = DataContainer.INSTANCE.getSeason();
    String teamId = getIntent().getStringExtra(INTENT_TEAM_ID);
    String playerId = getIntent().getStringExtra(INTENT_PLAYER_ID);
    isMinorTeam = getIntent().getBooleanExtra(INTENT_MINOR_TEAM, false);

    selectedTeam = season.getTeamById(teamId);
    // A free-agents team id is not found by getTeamById, so it is compared with the free-agents
    // team's id separately.
    if (selectedTeam == null && season.getFreeAgentsTeam(this).getId().equals(teamId)) {
      selectedTeam = season.getFreeAgentsTeam(this);
      isFreeAgent = true;
    }

    if (selectedTeam != null) {
      MinorTeam minorTeam = DataContainer.INSTANCE.getMinorTeam();
      // For a minor-team player, selectedTeam still comes from the intent, but the player is
      // searched for in the minor team, which may not exist yet.
      if (isMinorTeam) {
        selectedPlayer = minorTeam == null ? null : minorTeam.getPlayerById(playerId);
      } else {
        selectedPlayer = selectedTeam.getPlayerById(playerId);
      }
    }

    // Covers an unknown team, an unknown player and a missing minor team. The screen closes before
    // any bar or view is set up.
    if (selectedPlayer == null) {
      finish();
      return;
    }

    initActionBar(selectedPlayer.getName());
    initCustomActionBar(selectedTeam.getColorAsInt());
    setStatusBarColor(selectedTeam.getColorAsInt());

    // Any player that is not a batter gets the pitcher view.
    detailsView = selectedPlayer instanceof BaseballBatter
        ? new PlayerBatterDetailsView(this) : new PlayerPitcherDetailsView(this);
    container.addView(detailsView);
    detailsView.setPlayer(selectedTeam, selectedPlayer, isFreeAgent, isMinorTeam);

    sendEvent(AnalyticsUtils.EVENT_PLAYER_DETAILS);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // After a trade the player has left this team.
    if (requestCode == REQUEST_TRADE && resultCode == RESULT_OK) {
      finish();
    }
  }

  /////////////
  // ACTIONS //
  /////////////

  public void onTradeClick() {
    sendEvent(AnalyticsUtils.EVENT_TRADE);
    Intent intent = new Intent(this, TradeActivity.class);
    intent.putExtra(TradeActivity.INTENT_TEAM_ID, selectedTeam.getId());
    intent.putExtra(TradeActivity.INTENT_PLAYER_ID, selectedPlayer.getId());
    startActivityForResult(intent, REQUEST_TRADE);
  }

  /**
   * Lists the trainings; the bootcamp is left out for a minor-team player, whom the bootcamp
   * cannot find in the team.
   */
  public void onTrainingClick() {
    sendEvent(AnalyticsUtils.EVENT_TRAINING_DIALOG);

    String[] trainings = getResources().getStringArray(R.array.trainings);
    if (isMinorTeam) {
      // copyOf keeps indices 0 to 2, so the bootcamp at index 3 and any entries after it are not
      // offered.
      trainings = Arrays.copyOf(trainings, TRAINING_BOOTCAMP);
    }

    new AlertDialog.Builder(this)
        .setTitle(getString(R.string.training_dialog_title, selectedPlayer.getName()))
        .setAdapter(new TrainingAdapter(this, trainings), new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            onTrainingSelected(which);
          }
        })
        .show();
  }

  private void onTrainingSelected(int training) {
    // The price shares its index with the training name, so the two arrays must stay in the same
    // order.
    int price = Integer.valueOf(getResources().getStringArray(R.array.trainings_price)[training]);
    // The check is strict: a price equal to the team's money is allowed and leaves the team at
    // zero.
    if (price > selectedTeam.getTeamMoney()) {
      UIHelper.toast(this, getString(R.string.training_not_enough_money));
      return;
    }

    if (training == TRAINING_BOOTCAMP) {
      // The bootcamp charges the price itself, and only when no training is running.
      Intent intent = new Intent(this, BootcampActivity.class);
      // The player id is passed only when no training is running; otherwise the bootcamp screen
      // opens without it.
      if (DataContainer.INSTANCE.getPlayer().getTrainingPlayerId() == null) {
        intent.putExtra(BootcampActivity.INTENT_PLAYER_ID, selectedPlayer.getId());
      }
      startActivity(intent);
      return;
    }

    // Index 0 raises morale by 25 and index 1 raises energy by 50. Any other index shifts the hits
    // bonus by 0.5, down for a pitcher and up for anyone else, and costs 50 energy.
    if (training == 0) {
      selectedPlayer.addOrRemoveMorale(25);
    } else if (training == 1) {
      selectedPlayer.addOrRemoveEnergy(50);
    } else {
      selectedPlayer.addOrRemoveHitsBonus(selectedPlayer instanceof BaseballPitcher ? -0.5 : 0.5);
      selectedPlayer.addOrRemoveEnergy(-50);
    }

    // The price is taken from the team shown, which for a minor-team player is the team from the
    // intent.
    selectedTeam.addMoneyBonus(-price);
    sendMoneySink(price);
    sendEvent(String.format(Locale.US, AnalyticsUtils.EVENT_TRAINING_DETAILS, training));

    DataContainer.INSTANCE.saveCurrentSeasonInBackground(false);
    // A minor-team player is kept in the minor team's own storage, so that is saved as well.
    if (isMinorTeam) {
      DataContainer.INSTANCE.saveMinorTeam();
    }

    UIHelper.toast(this, getString(R.string.training_complete));
    detailsView.updateUi();
  }

  /**
   * A free agent joins the minor team for his price, paid by the player's team.
   */
  public void onEnrolClick() {
    // Enrolment is paid by the user's own team, not by the free-agents team shown on this screen.
    BaseballTeam playerTeam = DataContainer.INSTANCE.getSeason().getTeamById(DataContainer.INSTANCE.getPlayerTeamId());
    int price = selectedPlayer.getPlayerPrice();
    if (price > playerTeam.getTeamMoney()) {
      UIHelper.toast(this, getString(R.string.enrol_not_enough_money));
      return;
    }

    MinorTeam minorTeam = DataContainer.INSTANCE.getMinorTeamOrCreateIt(this);
    // The player is released from the shown team first and then added to the minor team's batters
    // or pitchers list according to his type.
    selectedTeam.releasePlayer(selectedPlayer);
    if (selectedPlayer instanceof BaseballBatter) {
      minorTeam.getListBatters().add((BaseballBatter) selectedPlayer);
    } else {
      minorTeam.getListPitchers().add((BaseballPitcher) selectedPlayer);
    }

    playerTeam.addMoneyBonus(-price);
    sendMoneySink(price);
    sendEvent(AnalyticsUtils.EVENT_ENROLMENT_FREE_AGENTS);

    // Both the minor team and the season are saved, because the player moved from one to the other
    // and money was spent.
    DataContainer.INSTANCE.saveMinorTeam();
    DataContainer.INSTANCE.saveCurrentSeasonInBackground(false);

    UIHelper.toast(this, getString(R.string.enrol_success, selectedPlayer.getName(), minorTeam.getName()));
    finish();
  }
}
