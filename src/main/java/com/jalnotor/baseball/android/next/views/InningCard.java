/*
 * Card for one inning of a game, showing each team's name on a team-colored label, its runs in
 * that inning, and an HTML list of what happened. setInningData sets the inning title, then calls
 * generateInningText once for the home side and once for the away side. Each call turns that
 * side's GameHit list into lines, counts runs and fills that side's three TextViews. The card
 * fades in once when it is constructed.
 */
package com.jalnotor.baseball.android.next.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.SportsActivity;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.tools.ColorUtils;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.jalnotor.cyengine.models.baseball.GameHit;

import java.util.List;
import java.util.Locale;

public class InningCard extends FrameLayout {

    /**
     * Public HTML bold tags, used here around the pitching line.
     */
    public static final String BOLD_START = "<b>";
    public static final String BOLD_END = "</b>";
    private static final String LINEBREAK = "<br/>";
    @BindView(R.id.scoreAwayTeamScore) TextView scoreAwayTeamScore;
    @BindView(R.id.scoreHomeTeamScore) TextView scoreHomeTeamScore;
    @BindView(R.id.awayTeamLabel) TextView awayTeamLabel;
    @BindView(R.id.homeTeamLabel) TextView homeTeamLabel;
    @BindView(R.id.inningLabel) TextView inningLabel;
    @BindView(R.id.scoreHomeTeamHitsDetails) TextView scoreHomeTeamHitsDetails;
    @BindView(R.id.scoreAwayTeamHitsDetails) TextView scoreAwayTeamHitsDetails;

    public InningCard(@NonNull Context context) {
        super(context);
        init();
    }

    public InningCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InningCard(@NonNull Context context, @Nullable AttributeSet attrs,
                      @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View inflatedView = View.inflate(getContext(), R.layout.view_inning_card, this);

        ButterKnife.bind(this, inflatedView);

        // Starts the inflated content invisible and fades it to full opacity over 350 ms after a
        // 50 ms delay.
        inflatedView.setAlpha(0.f);
        inflatedView.animate()
                .setDuration(350)
                .setStartDelay(50)
                .alpha(1.f);
    }

    /**
     * Fills both halves of the card; the opponent passed second to generateInningText is where
     * pitcher ids are looked up.
     */
    public void setInningData(int inning,
                              List<GameHit> homeTeamHitList,
                              List<GameHit> awayTeamHitList,
                              BaseballTeam homeTeam,
                              BaseballTeam awayTeam) {
        inningLabel.setText(getContext().getString(R.string.inning_label,
                inning));

        generateInningText(homeTeam, awayTeam, homeTeamHitList, true, homeTeamLabel,
                scoreHomeTeamHitsDetails, scoreHomeTeamScore);

        // For the away side the roles swap: the away team supplies batters and the home team
        // supplies the pitcher.
        generateInningText(awayTeam, homeTeam, awayTeamHitList, false, awayTeamLabel,
                scoreAwayTeamHitsDetails, scoreAwayTeamScore);
    }

    /**
     * Builds one side's HTML text from the hit list. A PITCHING entry becomes a bold line, an OUT
     * or STRIKEOUT entry becomes a formatted line with the batter's name, and any other result
     * becomes the result name followed by the batter. A null or empty list leaves the text blank
     * and the score at 0.
     */
    private void generateInningText(BaseballTeam baseballTeam,
                                    BaseballTeam baseballAwayTeam,
                                    List<GameHit> gameHitList,
                                    boolean hasHomeField,
                                    TextView scoreTeamLabel,
                                    TextView scoreHitsDetailsView,
                                    TextView scoreTeamScoreView) {
        final String[] hitResults = getContext().getResources().getStringArray(R.array.hit_results);
        final StringBuilder builder = new StringBuilder();
        // Counts only RUN entries, so a list with two RUN entries and one HOME entry of another
        // code shows 2.
        int score = 0;

        if (gameHitList != null && !gameHitList.isEmpty()) {
            // Result codes index into R.array.hit_results
            for (final GameHit gameHit : gameHitList) {

                if (gameHit.result == GameHit.PITCHING) {
                    // A pitching line is written only while the builder is still empty, which
                    // means only when it is the first entry; later PITCHING entries add just a
                    // line break.
                    if (builder.toString().equals("")) {
                        // The pitcher is found on the opposing team by the entry's hitterId; if
                        // none is found, the bold result name appears alone.
                        BaseballPitcher pitcherById = baseballAwayTeam.getPitcherById(gameHit.hitterId);

                        if (pitcherById != null) {
                            builder.append(BOLD_START);
                            builder.append(hitResults[gameHit.result]);
                            builder.append(getContext().getString(R.string._by_));
                            builder.append(pitcherById.getName());
                            builder.append(BOLD_END);
                        } else {
                            builder.append(BOLD_START);
                            builder.append(hitResults[gameHit.result]);
                            builder.append(BOLD_END);
                        }

                    }
                } else {
                    if (gameHit.result == GameHit.STRIKEOUT ||
                            gameHit.result == GameHit.OUT) {
                        final String strikeoutString;
                        // If no batter matches the id, nothing but the line break below is added
                        // for this entry.
                        BaseballBatter batterById = baseballTeam.getBatterById(gameHit.hitterId);

                        if (batterById != null) {
                            if (gameHit.result == GameHit.OUT)
                                strikeoutString = getContext().getString(R.string.hit_result_out,
                                        batterById.getName());
                            else
                                strikeoutString = getContext().getString(
                                        R.string.hit_result_strikeout, batterById.getName());

                            builder.append(strikeoutString);
                        }
                    } else {
                        if (gameHit.result == GameHit.RUN) score++;
                        BaseballBatter batterById = baseballTeam.getBatterById(gameHit.hitterId);
                        if (getContext() != null && batterById != null) {
                            builder.append(hitResults[gameHit.result]);
                            builder.append(getContext().getString(R.string._by_));
                            builder.append(batterById.getName());
                        }
                    }
                }

                // Every entry, written or not, ends with a line break.
                builder.append(LINEBREAK);
            }
        }

        // Renders the collected markup, so the bold tags and breaks take effect.
        scoreHitsDetailsView.setText(Html.fromHtml(builder.toString()));
        scoreTeamScoreView.setText(String.format(Locale.US, "%d", score));
        scoreTeamLabel.setText(baseballTeam.getTeamCompleteName(getContext()));

        // On Marshmallow and later the existing label background is tinted in MULTIPLY mode; on
        // older versions it is replaced with a freshly colored oblique drawable.
        if (SportsActivity.isMarshmallow()) {
            scoreTeamLabel.getBackground().setColorFilter(
                    baseballTeam.getColorAsInt(), PorterDuff.Mode.MULTIPLY);
        } else {
            scoreTeamLabel.setBackground(ColorUtils.getColoredDrawable(getContext(),
                    R.drawable.team_oblique_bg_left,
                    baseballTeam.getColorAsInt()));
        }

        builder.setLength(0);
    }
}
