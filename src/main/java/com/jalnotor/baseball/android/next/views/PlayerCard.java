/*
 * A card that shows a player's name, level title, games count, morale and energy icons and team,
 * plus one action button chosen from the current game state. Each constructor inflates the card
 * layout into itself and binds its views. setPlayer fills the labels, tints the level icon with
 * the team color, and when no game is running shows the training, enrol or trade button. Button
 * clicks go to the hosting PlayerDetailsActivity, so the card must be created with that activity
 * as its context. getLevelIcon maps a morale or energy value to one of five arrow icons, with
 * thresholds every 20 points.
 */
package com.jalnotor.baseball.android.next.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.PlayerDetailsActivity;
import com.jalnotor.baseball.android.next.game.BaseballGameHelper;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.tools.ColorUtils;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;

public class PlayerCard extends FrameLayout {

    /*
     | Butter knife
     |--------------------------------------------------------------------------
     */

    @BindView(R.id.playerIcon)
    ImageView playerIcon;

    @BindView(R.id.nameLabel)
    TextView nameLabel;

    @BindView(R.id.titleLabel)
    TextView titleLabel;

    @BindView(R.id.gamesCountLabel)
    TextView gamesCountLabel;

    @BindView(R.id.moralLabel)
    TextView moralLabel;

    @BindView(R.id.energyLabel)
    TextView energyLabel;

    @BindView(R.id.teamLabel)
    TextView teamLabel;

    @BindView(R.id.trainingButton)
    View trainingButton;

    @BindView(R.id.enrolValidateButton)
    View enrolValidateButton;

    @BindView(R.id.tradeValidateButton)
    View tradeValidateButton;

    /*
     | Initialization
     |--------------------------------------------------------------------------
     */

    public PlayerCard(Context context) {
        super(context);
        init();
    }

    public PlayerCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayerCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this, so the card's layout is always inflated into this view and
     * its widgets bound, whichever way the card is created.
     */
    private void init() {
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.view_player_card, this));
    }

    /*
     | Display
     |--------------------------------------------------------------------------
     */

    public void setPlayer(BaseballPlayer player, BaseballTeam team, boolean tradesOpen, boolean isFreeAgent) {
        // A player that is not a BaseballBatter is treated as a pitcher in every branch below.
        boolean isBatter = player instanceof BaseballBatter;

        // Name label
        nameLabel.setText(player.getName());
        animateEnterText(nameLabel);

        // Player icon
        playerIcon.setImageDrawable(ColorUtils.getColoredDrawable(getContext(), BaseballGameHelper.getLevelIconFromPlayerLevel(isBatter, player.getPlayerLevel()), team.getColor()));

        // Title label
        String playerTypeLabel;
        // The player level indexes the player_level string array, so a level outside that array
        // throws ArrayIndexOutOfBoundsException. The trailing space separates the level name from
        // the role word.
        String levelLabel = getResources().getStringArray(R.array.player_level)[player.getPlayerLevel()] + " ";
        if (isBatter) {
            levelLabel += getContext().getString(R.string.batter);
            // A batter's title becomes level, then "Batter", then a dash and the preferred
            // position; a pitcher's title is only level plus "Pitcher".
            playerTypeLabel = levelLabel + " - " + ((BaseballBatter) player).getPreferedPosition();
        } else {
            playerTypeLabel = levelLabel + getContext().getString(R.string.pitcher);
        }
        titleLabel.setText(playerTypeLabel);

        // Games count label
        if (isBatter) {
            // Only batters show a season games count; for pitchers the label is hidden.
            gamesCountLabel.setText(Html.fromHtml(getContext().getString(R.string.games_, (int) player.getSeasonGames())));
        } else {
            gamesCountLabel.setVisibility(GONE);
        }

        // Moral labels
        moralLabel.setText(R.string.moral_s);

        // Morale and energy icons
        updateMoraleAndEnergyLabels(player);

        // Team
        if (team.getCity().equals("Free Agents")) {
            teamLabel.setText("Free Agents");
        } else {
            teamLabel.setText(team.getTeamCompleteName(getContext()));
        }

        // Action buttons, hidden while a game is ongoing
        String currentTeamId = DataContainer.INSTANCE.getPlayerTeamId();
        boolean gameOngoing = DataContainer.INSTANCE.getCurrentGame() != null;
        // When no game is in progress, at most one button is shown, checked in this order:
        // training for the user's own team, enrol for a free agent, trade when trades are open.
        // Buttons are only made visible here, never hidden again.
        if (!gameOngoing) {
            if (team.getId().equals(currentTeamId)) {
                trainingButton.setVisibility(VISIBLE);
            } else if (isFreeAgent) {
                enrolValidateButton.setVisibility(VISIBLE);
            } else if (tradesOpen) {
                tradeValidateButton.setVisibility(VISIBLE);
            }
        }
    }

    public void updateMoraleAndEnergyLabels(BaseballPlayer player) {
        // The icon goes in the right-hand compound-drawable slot, after the label text.
        moralLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, getLevelIcon(player.getMorale()), 0);
        energyLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, getLevelIcon(player.getEnergy()), 0);
    }

    private void animateEnterText(final View view) {
        // The text starts 64 pixels to the right and fully transparent, then slides in and fades
        // up over 350 ms after a 100 ms delay; animate() starts on its own without a start() call.
        view.setTranslationX(64.0f);
        view.setAlpha(0f);
        view.animate()
                .alpha(1f)
                .translationX(0f)
                .setDuration(350)
                .setStartDelay(100)
                .setInterpolator(new DecelerateInterpolator());
    }

    /**
     * Like the other two click handlers, this casts the context to PlayerDetailsActivity, which
     * throws ClassCastException if the card was inflated in any other context.
     */
    @OnClick(R.id.tradeValidateButton)
    public void onTradeClick() {
        ((PlayerDetailsActivity) getContext()).onTradeClick();
    }

    @OnClick(R.id.trainingButton)
    void onTrainingClick() {
        ((PlayerDetailsActivity) getContext()).onTrainingClick();
    }

    @OnClick(R.id.enrolValidateButton)
    void onEnrolClick() {
        ((PlayerDetailsActivity) getContext()).onEnrolClick();
    }

    /**
     * The thresholds are checked from the top down, so 80 or more gives up, 75 gives half-up, 40
     * gives forward, 20 gives half-down, and 19 or any negative value gives down.
     */
    public int getLevelIcon(int level) {
        if (level >= 80) {
            return R.drawable.ic_action_up;
        } else if (level >= 60) {
            return R.drawable.ic_action_halfup;
        } else if (level >= 40) {
            return R.drawable.ic_navigation_forward;
        } else if (level >= 20) {
            return R.drawable.ic_action_halfdown;
        } else {
            return R.drawable.ic_action_down;
        }
    }
}
