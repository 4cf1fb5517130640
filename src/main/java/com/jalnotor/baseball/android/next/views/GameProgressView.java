/*
 * Shows the live state of a game: the batter and pitcher with level icons, names and game stats, a
 * field picture marking the occupied bases, and the count of outs. setGame refreshes everything on
 * each update and uses the game's current turn to decide which side holds the batter. The home and
 * away slots are then filled through setBatterView and setPitcherView. A name and icon slot
 * animates only when a different player replaces the one shown, and a home run spins the field
 * image. Taps on a player and on the change-pitcher button cast the context, so the view must live
 * in activities of those types.
 */
package com.jalnotor.baseball.android.next.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.GameActivity;
import com.jalnotor.baseball.android.next.activities.SportsActivity;
import com.jalnotor.baseball.android.next.game.BaseballGameHelper;
import com.jalnotor.baseball.android.next.models.BaseballGame;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.tools.ColorUtils;
import com.jalnotor.baseball.android.next.tools.Strings;
import com.jalnotor.cyengine.models.SportsPlayer;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.jalnotor.cyengine.models.baseball.GameHit;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

public class GameProgressView extends FrameLayout {

    @BindView(R.id.awayPlayerIcon)
    ImageView awayPlayerIcon;

    @BindView(R.id.awayTeamPlayerName)
    TextView awayTeamPlayerName;

    @BindView(R.id.awayTeamPlayerStats)
    TextView awayTeamPlayerStats;

    @BindView(R.id.fieldImage)
    ImageView fieldImage;

    @BindView(R.id.homePlayerIcon)
    ImageView homePlayerIcon;

    @BindView(R.id.homeTeamPlayerName)
    TextView homeTeamPlayerName;

    @BindView(R.id.homeTeamPlayerStats)
    TextView homeTeamPlayerStats;

    @BindView(R.id.outsLabel)
    TextView outsLabel;

    /**
     * Milliseconds for the player-swap and home-run animations.
     */
    private static final long ANIMATION_DURATION = 400;
    /**
     * Drawable name pattern for the field picture. The three numbers stand for first, second and
     * third base, each 1 when occupied and 0 otherwise.
     */
    public static final String FIELD_IMAGE_NAME = "field_color_%d_%d_%d";

    public GameProgressView(@NonNull Context context) {
        super(context);
        init();
    }

    public GameProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GameProgressView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.view_game_progress, this));
    }

    public void setGame(BaseballGame game) {
        final BaseballBatter currentBatter = game.currentBatter;
        final BaseballPitcher currentPitcher = game.currentPitcher;

        // Turn 0 puts the home team at bat and the visitor pitching, and any other value swaps
        // them. Either way, each team's player lands in that team's own views.
        if (game.currentTurn == 0) {
            setBatterView(game, homePlayerIcon, homeTeamPlayerName, homeTeamPlayerStats, currentBatter, game.getHomeTeam(), true);
            setPitcherView(game, awayPlayerIcon, awayTeamPlayerName, awayTeamPlayerStats, currentPitcher, game.getVisitorTeam(), false);
        } else {
            setBatterView(game, awayPlayerIcon, awayTeamPlayerName, awayTeamPlayerStats, currentBatter, game.getVisitorTeam(), false);
            setPitcherView(game, homePlayerIcon, homeTeamPlayerName, homeTeamPlayerStats, currentPitcher, game.getHomeTeam(), true);
        }

        setFieldImage(game);

        // The outs count goes into the format string and again into pluralize, so the wording can
        // follow the number.
        outsLabel.setText(Strings.pluralize(
                getContext().getString(R.string.game_progress_outs, game.getNumberOfOuts()),
                game.getNumberOfOuts()));

        // The spin starts on every setGame call in which the game reports its last hit as a home
        // run.
        if(game.isLastHitHomerun()) {
            animateHomerun();
        }
    }

    private void setFieldImage(BaseballGame game) {
        // For example, runners on first and third only give "field_color_1_0_1", which is then
        // looked up by name among the app's drawables.
        int firstBase = (game.playerIdOnFirstBase != null) ? 1 : 0;
        int secondBase = (game.playerIdOnSecondBase != null) ? 1 : 0;
        int thirdBase = (game.playerIdOnThirdBase != null) ? 1 : 0;

        String imageName = String.format(Locale.US, FIELD_IMAGE_NAME, firstBase, secondBase, thirdBase);
        int resourceId = getContext().getResources().getIdentifier(imageName, "drawable", getContext().getPackageName());
        fieldImage.setImageResource(resourceId);
    }

    private void setBatterView(BaseballGame game, ImageView playerIcon, TextView homeTeamPlayerName, TextView playerStats,
                               BaseballBatter batter, BaseballTeam team, boolean isHomeTeam) {
        // The icon depends on the batter's level and is colored with the team's color. The true
        // flag picks the batter variant, while the pitcher view passes false.
        final Drawable levelDrawable = ColorUtils.getColoredDrawable(getContext(),
                BaseballGameHelper.getLevelIconFromPlayerLevel(true, batter.getPlayerLevel()),
                team.getColor());
        playerIcon.setImageDrawable(levelDrawable);

        // A batter's stats come from his own team's hit results: the home map for a home batter
        // and the visitor map otherwise.
        Map<Integer, ArrayList<GameHit>> isVisitorResults = isHomeTeam
                ? game.getHomeHitResults() : game.getVisitorHitResults();

        playerStats.setText(BaseballGameHelper.getGameStatsForBatter(getContext().getString(R.string.notable_batter_stats),
                batter, isVisitorResults));

        // Must run before setText, because it compares the name shown now with the new one.
        animatePlayerView(homeTeamPlayerName, playerIcon, batter.getName());
        homeTeamPlayerName.setText(batter.getName());

        setClickListenerOnPlayer(homeTeamPlayerName, batter, team);
    }

    private void setPitcherView(BaseballGame game, ImageView playerIcon, TextView awayPlayerName, TextView awayTeamPlayerStats,
                                BaseballPitcher pitcher, BaseballTeam team, boolean isHomeTeam) {
        final Drawable levelDrawable = ColorUtils.getColoredDrawable(getContext(),
                BaseballGameHelper.getLevelIconFromPlayerLevel(false, pitcher.getPlayerLevel()),
                team.getColor());
        playerIcon.setImageDrawable(levelDrawable);

        // The pitcher is measured against the hits of the team he faces, so this picks the
        // opposite map from the batter case: visitor hits for a home pitcher.
        Map<Integer, ArrayList<GameHit>> isVisitorResults = isHomeTeam
                ? game.getVisitorHitResults() : game.getHomeHitResults();

        awayTeamPlayerStats.setText(BaseballGameHelper.getGameStatsForPitcher(getContext().getString(R.string.notable_pitcher_stats),
                pitcher, isVisitorResults, false));

        animatePlayerView(awayPlayerName, playerIcon, pitcher.getName());
        awayPlayerName.setText(pitcher.getName());

        setClickListenerOnPlayer(awayPlayerName, pitcher, team);
    }

    /**
     * Drops the box around a name and the icon in from 32 pixels above with an overshoot. Nothing
     * moves when the slot is empty, as on the first fill, or when the same player is shown again;
     * only a replacement triggers it.
     */
    private void animatePlayerView(TextView homeTeamPlayerName, ImageView playerIcon, String batter) {
        if(homeTeamPlayerName.getText().length() > 0 && !homeTeamPlayerName.getText().toString().equals(batter)) {
            // Animate the name
            ((View)homeTeamPlayerName.getParent()).setAlpha(0.0f);
            playerIcon.setAlpha(0.0f);

            ((View)homeTeamPlayerName.getParent()).setTranslationY(-32.f);
            playerIcon.setTranslationY(-32.f);

            ((View)homeTeamPlayerName.getParent()).animate().setDuration(ANIMATION_DURATION).setInterpolator(new OvershootInterpolator()).alpha(1.0f).translationY(0.0f);
            playerIcon.animate().setDuration(ANIMATION_DURATION).setInterpolator(new OvershootInterpolator()).alpha(1.0f).translationY(0.0f);
        }
    }

    private void animateHomerun() {
        // rotationYBy adds a full turn to the current angle, so repeated home runs keep spinning
        // instead of going to a fixed angle.
        fieldImage.animate().rotationYBy(360.0f).setDuration(ANIMATION_DURATION).setInterpolator(new OvershootInterpolator());
    }

    /**
     * The listener goes on the name's parent, the same box that animatePlayerView moves. Each call
     * replaces the earlier listener, so a tap opens the player last shown in that slot.
     */
    private void setClickListenerOnPlayer(View playerNameView, final SportsPlayer playerIdOnFirstBase, final BaseballTeam gameContainer) {
        ((View)playerNameView.getParent()).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SportsActivity)getContext()).seePlayerDetails(gameContainer, playerIdOnFirstBase);
            }
        });
    }

    /**
     * Runs from the change-pitcher button and requires the context to be a GameActivity.
     */
    @OnClick(R.id.changePitcherButton)
    void onChangePitcherClick() {
        ((GameActivity)getContext()).callToBullpen();
    }
}
