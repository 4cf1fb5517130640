/*
 * Shows a scoreboard header for a game: each team's name, logo and score, plus the current inning
 * with top and bottom markers. Every constructor inflates the layout into the view itself and
 * binds the child views, then fades in the two score labels. A caller first passes both teams and
 * scores to setTeams, which also resets the inning display to a dash with both markers hidden.
 * setCurrentInning then shows the inning number and highlights one half. startPresentationMode
 * hides the inning and score parts and keeps the names and logos.
 */
package com.jalnotor.baseball.android.next.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;

import java.util.Locale;

public class GameHeaderView extends FrameLayout {

    /**
     * Length in milliseconds of the score-change animation in setTeamUi.
     */
    public static final long ANIMATION_DURATION = 400;

    @BindView(R.id.awayTeamLabel)
    TextView awayTeamLabel;

    @BindView(R.id.awayTeamLogo)
    ImageView awayTeamLogo;

    @BindView(R.id.awayTeamScore)
    TextView awayTeamScore;

    @BindView(R.id.bottomInningSign)
    View bottomInningSign;

    @BindView(R.id.homeTeamLabel)
    TextView homeTeamLabel;

    @BindView(R.id.homeTeamLogo)
    ImageView homeTeamLogo;

    @BindView(R.id.homeTeamScore)
    TextView homeTeamScore;

    @BindView(R.id.inningLabel)
    TextView inningLabel;

    @BindView(R.id.topInningSign)
    View topInningSign;

    public GameHeaderView(@NonNull Context context) {
        super(context);
        init();
    }

    public GameHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GameHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Binding must come before the animations below, because animateEnterText works on the
        // bound score fields.
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.view_game_header, this));
        animateEnterText(homeTeamScore);
        animateEnterText(awayTeamScore);
    }

    public void setTeams(BaseballTeam homeTeam, BaseballTeam awayTeam, int homeScore, int awayScore) {
        setTeamUi(homeTeam, homeScore, homeTeamLabel, homeTeamScore, homeTeamLogo);
        setTeamUi(awayTeam, awayScore, awayTeamLabel, awayTeamScore, awayTeamLogo);

        // The dash stays until setCurrentInning is called, and both markers stay hidden so that no
        // half is shown as active.
        inningLabel.setText("-");
        topInningSign.setVisibility(GONE);
        bottomInningSign.setVisibility(GONE);
    }

    public void setCurrentInning(int currentInning, boolean isTop) {
        inningLabel.setText(String.format(Locale.US, "%d", currentInning));
        topInningSign.setVisibility(VISIBLE);
        bottomInningSign.setVisibility(VISIBLE);

        // The active half is drawn fully opaque and the other is dimmed to 0.4. For example, isTop
        // false fades the top marker to 0.4 and the bottom one to 1.0, using the animator's
        // default duration.
        if (isTop) {
            topInningSign.animate().alpha(1.0f);
            bottomInningSign.animate().alpha(0.4f);
        } else {
            topInningSign.animate().alpha(0.4f);
            bottomInningSign.animate().alpha(1.0f);
        }
    }

    /**
     * Fills one team's label, score and tinted logo. The team's logo index picks a drawable from
     * the shared logo list, so the index must lie inside that array.
     */
    private void setTeamUi(BaseballTeam team, int points, TextView teamLabel,
                           TextView pointsLabel, ImageView teamLogo) {
        teamLabel.setText(team.getTeamCompleteName(getContext()));

        String points_ = String.format(Locale.US, "%d", points);

        // The check reads the old text, so it has to run before setText below. An empty label
        // means this is the first fill, which gets no animation. A change such as "3" to "4" drops
        // the score in from 32 pixels above with an overshoot, and an unchanged score stays still.
        if(!pointsLabel.getText().toString().equals(points_) && pointsLabel.getText().length() > 0) {
            pointsLabel.setAlpha(0.0f);
            pointsLabel.setTranslationY(-32.f);
            pointsLabel.animate().setDuration(ANIMATION_DURATION).setInterpolator(new OvershootInterpolator()).alpha(1.0f).translationY(0.0f);
        }

        pointsLabel.setText(points_);

        teamLogo.setImageResource(DataContainer.INSTANCE.getListTeamLogos()[team.getLogo()]);
        // Multiplies the logo background by the team color. The logo view must have a background
        // drawable.
        teamLogo.getBackground().setColorFilter(team.getColorAsInt(), PorterDuff.Mode.MULTIPLY);
    }

    public void startPresentationMode() {
        topInningSign.setVisibility(GONE);
        bottomInningSign.setVisibility(GONE);
        inningLabel.setVisibility(GONE);
        homeTeamScore.setVisibility(GONE);
        awayTeamScore.setVisibility(GONE);
    }

    /**
     * Entrance effect: the view starts 64 pixels above and transparent, then after 200 ms slides
     * down and fades in over 300 ms.
     */
    private void animateEnterText(View view) {
        view.setTranslationY(-64.f);
        view.setAlpha(0.0f);
        view.animate()
                .alpha(1.0f)
                .translationY(0.0f)
                .setDuration(300)
                .setStartDelay(200)
                .setInterpolator(new DecelerateInterpolator());
    }
}
