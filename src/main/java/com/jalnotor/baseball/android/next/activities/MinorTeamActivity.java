/*
 * Shows the minor team attached to the user's own season team: its name, its logo tinted with the
 * minor team's color, its win-loss record, an advice line chosen by winning percentage, and a
 * tappable list of batters followed by pitchers. onCreate looks up the user's team in
 * DataContainer, whose color themes the action bar, status bar and player icons, then fetches the
 * minor team or creates one when none exists. onResume redraws whenever a minor team is held, so
 * the screen refreshes after returning from player details. updateUi reads the shared minorTeam
 * and playerTeam fields and hands the roster rows to inflatePlayers and addPlayerView, each row
 * opening PlayerDetailsActivity.
 */
package com.jalnotor.baseball.android.next.activities;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.game.BaseballGameHelper;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.MinorTeam;
import com.jalnotor.baseball.android.next.tools.ColorUtils;
import com.jalnotor.cyengine.models.SportsTeam;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;

import java.util.Locale;

public class MinorTeamActivity extends SportsActivity {

    @BindView(R.id.teamName)
    TextView teamName;

    @BindView(R.id.teamLogo)
    ImageView teamLogo;

    @BindView(R.id.teamWins)
    TextView teamWins;

    @BindView(R.id.teamDescription)
    TextView teamDescription;

    @BindView(R.id.teamWinningRecord)
    TextView teamWinningRecord;

    @BindView(R.id.playersContainer)
    ViewGroup playersContainer;

    @BindView(R.id.emptyListPlayers)
    TextView emptyListPlayers;

    /**
     * Null until onCreate fetches or creates it; onResume skips the redraw while it is null.
     */
    private MinorTeam minorTeam;

    /**
     * The user's season team; it supplies the city used in the minor team's full name and the team
     * id passed to player details.
     */
    private SportsTeam playerTeam;

    /**
     * Packed color int taken from playerTeam, reused for the bars and for tinting each player's
     * level icon.
     */
    private int teamColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar(R.string.minor_team);

        // The team color is needed right away for the action bar, so the user's team is resolved
        // first.
        playerTeam = DataContainer.INSTANCE.getSeason().getTeamById(DataContainer.INSTANCE.getPlayerTeamId());
        teamColor = playerTeam.getColorAsInt();

        initCustomActionBar(teamColor);
        setStatusBarColor(teamColor);
        minorTeam = DataContainer.INSTANCE.getMinorTeam();

        // When DataContainer holds no minor team yet, one is created and drawn at once; onResume,
        // which follows onCreate, draws it again.
        if (minorTeam == null) {
            minorTeam = DataContainer.INSTANCE.createMinorTeam(this);
            updateUi();
        }

        sendEvent("EVENT_MINOR_TEAM");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_minor_team;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (minorTeam != null) {
            updateUi();
        }
    }

    private void updateUi() {
        teamName.setText(minorTeam.getTeamCompleteName(this, playerTeam.getCity()));

        // A logo index of -1 is replaced by 0 and stored on the team, so the array lookup below
        // receives index 0 instead of -1 and the first logo is shown.
        if (minorTeam.getLogo() == -1) {
            minorTeam.setLogo(0);
        }
        int logoRes = DataContainer.INSTANCE.getListTeamLogos()[minorTeam.getLogo()];
        teamLogo.setImageResource(logoRes);
        // MULTIPLY keeps the background drawable's shading while tinting it with the minor team's
        // own color rather than teamColor.
        teamLogo.getBackground().setColorFilter(minorTeam.getColor(), PorterDuff.Mode.MULTIPLY);

        // Update record
        double winningRecord = minorTeam.getWinningPercentage();
        teamWins.setText(getString(R.string.pitcher_wins_format,
                                   minorTeam.getWins(),
                                   minorTeam.getLosses()));

        // Locale.US keeps a dot as the decimal mark, and three decimals are printed, so a
        // percentage of 0.5625 shows as "(0.563)".
        teamWinningRecord.setText(String.format(Locale.US,
                                                "(%.3f)",
                                                winningRecord));
        // Winning record
        if (winningRecord < 0.5) {
            teamDescription.setText(getString(R.string.minor_team_advice_losing,
                                              minorTeam.getTeamCompleteName(this,
                                                                            playerTeam.getCity())));
        } else {
            teamDescription.setText(getString(R.string.minor_team_advice_winning,
                                              minorTeam.getTeamCompleteName(this,
                                                                            playerTeam.getCity())));
        }

        // Update players list
        if (minorTeam.getListAllPlayers().isEmpty()) {
            // An empty roster hides the row container and shows the message instead, with its HTML
            // markup rendered by Html.fromHtml.
            playersContainer.setVisibility(View.GONE);
            emptyListPlayers.setVisibility(View.VISIBLE);

            emptyListPlayers.setText(Html.fromHtml(getString(R.string.minor_team_empty_players)));

        } else {
            inflatePlayers();
        }
    }

    private void inflatePlayers() {
        // Old rows are removed first, since each onResume rebuilds the list and would otherwise
        // stack duplicate rows.
        playersContainer.removeAllViews();

        // Repeats the empty check so the method also leaves a consistent view state when called on
        // its own.
        if (minorTeam.getListAllPlayers().isEmpty()) {
            emptyListPlayers.setVisibility(View.VISIBLE);
            playersContainer.setVisibility(View.GONE);

            return;
        }

        // One pitcher label is shared by every row; addPlayerView shows it only for players who
        // are not batters.
        String pitcherPosition = getString(R.string.position_pitcher);

        // Resolves the theme's selectableItemBackground drawable id (0 if missing) so each row
        // gives touch feedback; the TypedArray is recycled only after both loops have used the id.
        TypedArray attributes = obtainStyledAttributes(new int[] { R.attr.selectableItemBackground });
        int backgroundId = attributes.getResourceId(0, 0);

        // Batters are added before pitchers, which fixes the row order on screen.
        for (final BaseballPlayer player : minorTeam.getListBatters()) {
            addPlayerView(pitcherPosition,
                          backgroundId,
                          player);
        }
        for (final BaseballPitcher player : minorTeam.getListPitchers()) {
            addPlayerView(pitcherPosition,
                          backgroundId,
                          player);
        }
        attributes.recycle();

        emptyListPlayers.setVisibility(View.GONE);
        playersContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates one lineup row, shows the name and a position label, hides the morale and energy
     * indicators this screen has no use for, and sets a level icon tinted with teamColor before
     * appending the row to playersContainer.
     */
    private void addPlayerView(final String pitcherPosition, final int backgroundId, final BaseballPlayer player) {
        final View playerView = View.inflate(this,
                                             R.layout.item_lineup_batter,
                                             null);
        ((TextView) playerView.findViewById(R.id.playerName))
                .setText(player.getName());

        // The same type check picks both the position text and which icon set
        // getLevelIconFromPlayerLevel uses.
        boolean isPlayerBatter = player instanceof BaseballBatter;

        String preferedPosition = pitcherPosition;
        if (isPlayerBatter) {
            preferedPosition = ((BaseballBatter) player).getPreferedPosition();
        }
        ((TextView) playerView.findViewById(R.id.playerAverage))
                .setText(preferedPosition);

        playerView.findViewById(R.id.moraleIndicator)
                  .setVisibility(View.GONE);
        playerView.findViewById(R.id.energyIndicator)
                  .setVisibility(View.GONE);

        // The listener captures this row's player, so a tap opens details for exactly that player.
        playerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                selectPlayer(player);
            }
        });

        ((ImageView) playerView.findViewById(R.id.playerIcon))
                .setImageDrawable(ColorUtils.getColoredDrawable(this,
                                                                BaseballGameHelper.getLevelIconFromPlayerLevel(isPlayerBatter, player.getPlayerLevel()),
                                                                teamColor));

        playerView.setBackgroundResource(backgroundId);

        playersContainer.addView(playerView);
    }

    /**
     * Start player details activity for custom player
     *
     * @param selectedPlayer Selected player.
     */
    private void selectPlayer(final BaseballPlayer selectedPlayer) {
        // The player is identified by id within the user's team id, and INTENT_MINOR_TEAM set to
        // true marks them as a minor-team player.
        Intent intent = new Intent(this, PlayerDetailsActivity.class);
        intent.putExtra("INTENT_TEAM_ID", playerTeam.getId());
        intent.putExtra("INTENT_PLAYER_ID", selectedPlayer.getId());
        intent.putExtra("INTENT_MINOR_TEAM", true);

        startActivity(intent);
    }
}
