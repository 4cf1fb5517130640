/*
 * Lets the user see and rearrange which lineup batter fields each of nine positions, DH included,
 * for the player's team. On create it finds that team through DataContainer, colours the bars and
 * calls updateUi, which has the team organize its positions and then repaints every label and
 * field image. Tapping a position label opens a dialog of lineup batters; the pick trades
 * positions with the current holder and updateUi runs again. The season is saved in the background
 * whenever the screen stops, so swaps made in the dialog persist without a separate save step.
 */
package com.jalnotor.baseball.android.next.activities;

import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.api.analytics.AnalyticsUtils;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;

import java.util.List;

/**
 * Shows who fields each position of the player's lineup and lets the user swap two positions.
 * A spot is green when its batter plays his preferred (or utility) position, red otherwise.
 */
public class FieldPositionActivity extends SportsActivity {

  @BindView(R.id.fieldingHint) TextView fieldingHint;
  @BindView(R.id.firstBasePlayer) TextView firstBasePlayer;
  @BindView(R.id.secondBasePlayer) TextView secondBasePlayer;
  @BindView(R.id.thirdBasePlayer) TextView thirdBasePlayer;
  @BindView(R.id.shortstopPlayer) TextView shortstopPlayer;
  @BindView(R.id.catcherPlayer) TextView catcherPlayer;
  @BindView(R.id.leftFieldPlayer) TextView leftFieldPlayer;
  @BindView(R.id.centerFieldPlayer) TextView centerFieldPlayer;
  @BindView(R.id.rightFieldPlayer) TextView rightFieldPlayer;
  @BindView(R.id.dhPlayer) TextView dhPlayer;
  @BindView(R.id.firstBaseField) ImageView firstBaseField;
  @BindView(R.id.secondBaseField) ImageView secondBaseField;
  @BindView(R.id.thirdBaseField) ImageView thirdBaseField;
  @BindView(R.id.shortstopField) ImageView shortstopField;
  @BindView(R.id.catcherField) ImageView catcherField;
  @BindView(R.id.leftField) ImageView leftField;
  @BindView(R.id.centerField) ImageView centerField;
  @BindView(R.id.rightField) ImageView rightField;
  @BindView(R.id.dhField) ImageView dhField;

  /**
   * The player's team, set in onCreate and read by every repaint and by the dialog; onCreate must
   * have run before any click handler fires.
   */
  private BaseballTeam team;

  @Override protected int getLayoutId() {
    return R.layout.activity_field_position;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initActionBar(R.string.field_positions);

    // The team is looked up by the player's team id, and its colour tints both the action bar and
    // the status bar.
    team = DataContainer.INSTANCE.getSeason().getTeamById(DataContainer.INSTANCE.getPlayerTeamId());
    initCustomActionBar(team.getColorAsInt());
    setStatusBarColor(team.getColorAsInt());

    fieldingHint.setText(R.string.field_positions_hint);
    updateUi();

    sendEvent(AnalyticsUtils.EVENT_FIELD);
  }

  @Override protected void onStop() {
    super.onStop();
    // Saving on each stop, rather than after every swap, persists all the swaps made while the
    // screen was shown.
    DataContainer.INSTANCE.saveCurrentSeasonInBackground(false);
  }

  private void updateUi() {
    // Runs before any lookup, so the nine lookups below read positions only after
    // team.organizePositions has dealt with them.
    team.organizePositions();

    updatePosition("1B", firstBasePlayer, firstBaseField);
    updatePosition("2B", secondBasePlayer, secondBaseField);
    updatePosition("3B", thirdBasePlayer, thirdBaseField);
    updatePosition("SS", shortstopPlayer, shortstopField);
    updatePosition("C", catcherPlayer, catcherField);
    updatePosition("LF", leftFieldPlayer, leftField);
    updatePosition("CF", centerFieldPlayer, centerField);
    updatePosition("RF", rightFieldPlayer, rightField);
    updatePosition("DH", dhPlayer, dhField);
  }

  /**
   * Shows the batter at the position, or an empty label when nobody holds it. The tint is good
   * when a batter exists and any of these holds: the spot is DH, which any batter fits; it is his
   * preferred position; or he is flagged as playing a utility spot. An empty spot is always bad.
   * Example: a batter who prefers SS, placed at 2B without the utility flag, tints 2B with the bad
   * colour.
   */
  private void updatePosition(String position, TextView playerLabel, ImageView field) {
    BaseballBatter batter = team.getBatterByPosition(position);
    playerLabel.setText(batter == null ? "" : batter.getName());

    boolean isWellPlaced = batter != null && ("DH".equals(position)
        || position.equals(batter.getPreferedPosition()) || batter.isPlayingAtUtilitySpot());
    // SRC_IN keeps the image's alpha and paints it entirely in the tint colour.
    field.setColorFilter(ContextCompat.getColor(this, isWellPlaced ? R.color.field_position_good : R.color.field_position_bad),
        PorterDuff.Mode.SRC_IN);
  }

  /**
   * Lets the user pick the lineup batter who takes the position; the batter who held it takes the
   * picked one's former position.
   */
  private void selectPosition(final String position) {
    sendEvent(AnalyticsUtils.EVENT_FIELD_DETAILS);

    final List<BaseballBatter> lineup = team.getBattingLineup();
    // The dialog has one row per lineup batter, in lineup order, so the tapped index maps straight
    // back into lineup. Each row shows the batter's name, preferred position and current position.
    String[] names = new String[lineup.size()];
    for (int i = 0; i < lineup.size(); i++) {
      BaseballBatter batter = lineup.get(i);
      names[i] = getString(R.string.field_position_choice, batter.getName(), batter.getPreferedPosition(), batter.getCurrentPosition());
    }

    new AlertDialog.Builder(this)
        .setTitle(position)
        .setItems(names, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            BaseballBatter chosen = lineup.get(which);
            BaseballBatter holder = team.getBatterByPosition(position);
            // The holder must take the chosen batter's old position before the chosen batter
            // moves, because once he moves his old position can no longer be read. Example: holder
            // at SS, chosen at 2B, user taps SS, so the holder becomes 2B and the chosen batter
            // becomes SS. With no holder, the chosen batter moves and his old spot is left empty.
            // Picking the holder himself changes nothing.
            if (holder != null && holder != chosen) {
              holder.setCurrentPosition(chosen.getCurrentPosition());
            }
            chosen.setCurrentPosition(position);

            sendEvent(AnalyticsUtils.EVENT_FIELD_DETAILS_REPLACE);
            // Repaints all nine spots, since a swap changes two of them.
            updateUi();
          }
        })
        .show();
  }

  /**
   * Each label opens the chooser for its position code, using the same codes that updateUi reads.
   */
  @OnClick(R.id.firstBaseFieldLabel) void onFirstBaseFieldClick(View view) {
    selectPosition("1B");
  }

  @OnClick(R.id.secondBaseFieldLabel) void onSecondBaseFieldClick(View view) {
    selectPosition("2B");
  }

  @OnClick(R.id.thirdBaseFieldLabel) void onThirdBaseFieldClick(View view) {
    selectPosition("3B");
  }

  @OnClick(R.id.shortstopFieldLabel) void onShortStopFieldClick(View view) {
    selectPosition("SS");
  }

  @OnClick(R.id.catcherFieldLabel) void onCatcherFieldClick(View view) {
    selectPosition("C");
  }

  @OnClick(R.id.leftFieldLabel) void onLeftFieldClick(View view) {
    selectPosition("LF");
  }

  @OnClick(R.id.centerFieldLabel) void onCenterFieldClick(View view) {
    selectPosition("CF");
  }

  @OnClick(R.id.rightFieldLabel) void onRightFieldClick(View view) {
    selectPosition("RF");
  }

  @OnClick(R.id.dhFieldLabel) void onDhFieldClick(View view) {
    selectPosition("DH");
  }
}
