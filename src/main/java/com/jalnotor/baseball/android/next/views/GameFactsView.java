/*
 * Summarises a finished game for the winning side: the first pitcher found for the winners, up to
 * his replacement, and the notable winning batter, each with a stats line, plus an optional
 * earned-money row. setGameScore picks the winner by final score, then tallies batter stats from
 * the winners' hit results and pitcher stats from the losers' hit results, since those are the
 * at-bats the winning pitcher faced. It also checks Realm for a stored article on the game and, if
 * there is one, shows a button that opens it. The box-score button forwards to the hosting
 * GameScoreActivity.
 */
package com.jalnotor.baseball.android.next.views;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.BillyActivity;
import com.jalnotor.baseball.android.next.activities.GameScoreActivity;
import com.jalnotor.baseball.android.next.game.BaseballGameHelper;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.GameScore;
import com.jalnotor.baseball.android.next.models.realm.RealmGuardian;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.jalnotor.cyengine.models.baseball.GameHit;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Displays the notable pitcher and batter of a game as well as the earned money.
 */
public class GameFactsView extends FrameLayout {

    @BindView(R.id.notableBatterStats)
    TextView notableBatterStats;
    @BindView(R.id.moneyContainer)
    View moneyContainer;
    @BindView(R.id.notablePitcherStats)
    TextView notablePitcherStats;
    @BindView(R.id.earnedMoneyLabel)
    TextView earnedMoneyLabel;
    @BindView(R.id.notableBatterName)
    TextView notableBatterName;
    @BindView(R.id.notablePitcherName)
    TextView notablePitcherName;
    @BindView(R.id.readStoryButton) View readStoryButton;

    public GameFactsView(@NonNull Context context) {
        super(context);

        init();
    }

    public GameFactsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public GameFactsView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.view_game_facts, this);
        ButterKnife.bind(this);
    }

    /**
     * Load a given gameScore to display notable stats from the winning side.
     */
    public void setGameScore(BaseballTeam baseballTeam, BaseballTeam otherBaseballTeam, final GameScore gameScore) {

        Map<Integer, ArrayList<GameHit>> winningResult;
        Map<Integer, ArrayList<GameHit>> losingResult;
        // A tie falls to the else branch, so the visitor side counts as winning; baseballTeam is
        // kept only when home wins, so callers must pass the home team first and the visitor team
        // second.
        if (gameScore.finalHomeTeamScore > gameScore.finalVisitorTeamScore) {
            winningResult = gameScore.getHomeHitResults();
            losingResult = gameScore.getVisitorHitResults();
        } else {
            winningResult = gameScore.getVisitorHitResults();
            losingResult = gameScore.getHomeHitResults();
            baseballTeam = otherBaseballTeam;
        }

        // Both lookups use the winning team's roster, because the losers' hits are the plate
        // appearances against the winning pitcher.
        findNotablePitcher(baseballTeam, losingResult);
        findNotableBatter(baseballTeam, winningResult);

        // The Realm opened here is closed at the end; the click listener reads only gameScore,
        // which is final so the anonymous class can capture it.
        Realm realm = RealmGuardian.getRealm();

        if (RealmGuardian.getBillyArticleByGameScoreId(realm, gameScore.id) != null) {
            // The button is made visible here and never hidden, so without an article it keeps the
            // visibility set in the layout.
            readStoryButton.setVisibility(View.VISIBLE);
            readStoryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), BillyActivity.class);
                    intent.putExtra("INTENT_GAMESCORE_ID", gameScore.getId());
                    getContext().startActivity(intent);
                }
            });
        }

        realm.close();
    }

    public void setMoneyBonus(double money) {
        // A zero or negative amount leaves the row as the layout has it; a positive one is shown
        // through the money_formatter string.
        if (money > 0) {
            moneyContainer.setVisibility(View.VISIBLE);
            earnedMoneyLabel.setText(getContext().getString(R.string.money_formatter, money));
        }
    }

    private void findNotableBatter(BaseballTeam baseballTeam, Map<Integer, ArrayList<GameHit>> winningResult) {
        // Stats are tallied even when the id isn't on the roster; only the display is skipped in
        // that case.
        String notableBatterId = BaseballGameHelper.getNotableBatter(winningResult);
        BaseballBatter notableBatter = baseballTeam.getBatterById(notableBatterId);

        int atBats = 0;
        int hits = 0;
        int runs = 0;
        int homeruns = 0;
        int walks = 0;

        // Innings are visited in map order, which doesn't matter here because only totals are
        // kept.
        for (Integer inning : winningResult.keySet()) {
            ArrayList<GameHit> hitResult = winningResult.get(inning);

            for (GameHit hit : hitResult) {
                if (hit.hitterId.equals(notableBatterId)) {
                    // Example: results 2, 5, 1, 6, 0 give 3 at-bats, 2 hits, 1 homerun, 1 walk
                    // and 1 run. Steals, and the out of a runner caught stealing, are
                    // neither.
                    if (hit.result != GameHit.WALK && hit.result != GameHit.RUN && hit.result != GameHit.STEAL
                            && !GameHit.isCaughtStealing(hitResult, hit)) {
                        atBats++;
                    }

                    // Any result outside this list counts as a hit, so singles, doubles, triples
                    // and homeruns all count, and homeruns are also counted on their own below.
                    if (hit.result != GameHit.WALK && hit.result != GameHit.STRIKEOUT && hit.result != GameHit.RUN && hit.result != GameHit.OUT
                            && hit.result != GameHit.STEAL) {
                        hits++;
                        if (hit.result == GameHit.HOMERUN) {
                            homeruns++;
                        }
                    }

                    if (hit.result == GameHit.WALK) {
                        walks++;
                    }

                    if (hit.result == GameHit.RUN) {
                        runs++;
                    }
                }
            }
        }

        if (notableBatter != null) {
            displayNotableBatter(baseballTeam, notableBatter, atBats, hits, runs, homeruns, walks);
        }
    }

    private void displayNotableBatter(final BaseballTeam baseballTeam,
                                      final BaseballBatter notableBatter,
                                      final int atBats,
                                      final int hits,
                                      final int runs,
                                      final int homeruns,
                                      final int walks) {
        notableBatterName.setText(notableBatter.getName() + " - " + baseballTeam.getCity());
        // The five values fill notable_batter_stats in this order, so the string's placeholders
        // must follow it.
        String notableStats = getContext().getString(
                R.string.notable_batter_stats,
                atBats, hits, runs, homeruns, walks);
        notableBatterStats.setText(notableStats);
    }

    protected void findNotablePitcher(BaseballTeam baseballTeam, Map<Integer, ArrayList<GameHit>> losingResult) {
        BaseballPitcher notablePitcher = null;
        int hitsAllowed = 0;
        int runsAllowed = 0;
        int walks = 0;
        int innings = 0;
        int strikeouts = 0;
        boolean pitcherChanged = false;

        // Innings are sorted because the walk through them stops at the first pitcher change, so
        // their order decides which stats count.
        Set<Integer> set = losingResult.keySet();
        List<Integer> list = new ArrayList<Integer>(set);
        Collections.sort(list);

        for (Integer inning : list) {
            ArrayList<GameHit> hitResult = losingResult.get(inning);

            for (GameHit hit : hitResult) {
                // Result 7 carries the pitcher's id in hitterId
                if (hit.result == GameHit.PITCHING) {
                    // The first pitching event fixes the notable pitcher; later ones with the same
                    // id are ignored and one with a different id ends the count.
                    if (notablePitcher == null) {
                        notablePitcher = baseballTeam.getPitcherById(hit.hitterId);
                    } else {
                        if (!notablePitcher.getId().equals(hit.hitterId)) {
                            pitcherChanged = true;
                            // This break leaves only the inner loop; the flag carries the stop to
                            // the outer loop.
                            break;
                        }
                    }

                } else {
                    if (hit.result == GameHit.RUN) {
                        runsAllowed++;
                    } else if (hit.result == GameHit.WALK) {
                        walks++;
                    } else if (hit.result == GameHit.SINGLE
                            || hit.result == GameHit.DOUBLE
                            || hit.result == GameHit.TRIPLE
                            || hit.result == GameHit.HOMERUN) {
                        hitsAllowed++;
                    } else if (hit.result == GameHit.STRIKEOUT) {
                        strikeouts++;
                    }
                }
            }

            // The inning with the change isn't counted, though its events before the change
            // already are: pitcher A through innings 1 to 5 and a new id after a walk in inning 6
            // give 5 innings with that walk included.
            if (pitcherChanged) {
                break;
            } else {
                innings++;
            }
        }

        // With no pitching event, or an id missing from the roster, the pitcher fields keep what
        // the layout shows.
        if (notablePitcher != null) {
            displayNotablePitcher(baseballTeam, notablePitcher, innings, hitsAllowed, runsAllowed, walks, strikeouts);
        }
    }

    @UiThread
    protected void displayNotablePitcher(final BaseballTeam baseballTeam,
                                         final BaseballPitcher notablePitcher,
                                         final int innings,
                                         final int hitsAllowed,
                                         final int runsAllowed,
                                         final int walks,
                                         final int strikeouts) {
        notablePitcherName.setText(notablePitcher.getName() + " - " + baseballTeam.getCity());
        String notableStats = getContext().getString(
                R.string.notable_pitcher_stats,
                innings, hitsAllowed, runsAllowed, walks, strikeouts);
        notablePitcherStats.setText(notableStats);
    }

    /**
     * Wired to boxscoreButton in the binding class; the cast requires a GameScoreActivity context.
     */
    @OnClick(R.id.boxscoreButton)
    void onBoxScoreClick() {
        ((GameScoreActivity) getContext()).openBoxScore();
    }
}
