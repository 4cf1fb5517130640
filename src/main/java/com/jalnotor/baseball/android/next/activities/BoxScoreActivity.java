/*
 * Shows the box score of one game as two swipeable pages, home team first and visitor second. The
 * game score and both teams come from one of two sources. Without the league extra, they are
 * looked up in the current season held by DataContainer. With it, they are downloaded through
 * NetworkManager, parsed from JSON on a background pool, and applied back on the main thread. Both
 * paths must fill selectedGameScore, homeTeam and visitorTeam before setBoxScoreUi runs, because
 * that method colors the bars with the home team and builds the pager adapter. The activity
 * finishes whenever extras are missing or a lookup or parse fails.
 */
package com.jalnotor.baseball.android.next.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.api.ruth.NetworkManager;
import com.jalnotor.baseball.android.next.api.ruth.models.MpGameScore;
import com.jalnotor.baseball.android.next.interfaces.ITaskCallback;
import com.jalnotor.baseball.android.next.models.BaseballGameDay;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.GameScore;
import com.jalnotor.baseball.android.next.tools.SuperTuple;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.jalnotor.baseball.android.next.views.BoxScoreView;
import com.jalnotor.cyengine.models.SportsPlayer;
import com.jalnotor.cyengine.models.realm.RealmRuthGameScore;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class BoxScoreActivity extends SportsActivity {
    // Identifies a game day of the current season holding the game score
    public static final String INTENT_GAMEDAY_ID = "INTENT_GAMEDAY_ID";
    // When present, the game score is downloaded from the web service
    public static final String INTENT_MP_LEAGUE = "INTENT_MP_LEAGUE";
    // Necessary for all use cases
    public static final String INTENT_GAMESCORE_ID = "INTENT_GAMESCORE_ID";

    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.pager_title_strip) PagerTitleStrip pagerTitleStrip;
    @BindView(R.id.loadingLayout) View loadingLayout;

    private GameScore selectedGameScore;
    private BaseballTeam homeTeam;
    private BaseballTeam visitorTeam;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A game score id is always required, plus at least one source: a game day id or a league.
        // For example, an intent carrying only a game score id finishes at once.
        if ((!getIntent().hasExtra(INTENT_GAMEDAY_ID) && !getIntent().hasExtra(INTENT_MP_LEAGUE))
                || !getIntent().hasExtra(INTENT_GAMESCORE_ID)) {
            this.finish();
            return;
        }

        // When both extras are present, the league extra wins and the game day id is ignored.
        if (getIntent().hasExtra(INTENT_MP_LEAGUE)) {
            // We will download the gamescore from the WS
            String idGameScore = getIntent().getStringExtra(INTENT_GAMESCORE_ID);
            // Returning here skips the season lookup below. On this path the UI is built later,
            // from the main-thread continuation in onGameScoreLoadedFromWs.
            loadGameScoreFromWs(idGameScore);
            return;
        }

        String idGameDay = getIntent().getStringExtra(INTENT_GAMEDAY_ID);
        String idGameScore = getIntent().getStringExtra(INTENT_GAMESCORE_ID);

        BaseballSeason currentSeason = DataContainer.INSTANCE.getSeason();
        // The game day is resolved within the current season only, so ids from other seasons end
        // up in the null branch below.
        BaseballGameDay gameDay = currentSeason.getGameDayById(idGameDay);
        if (gameDay == null) {
            this.finish();
            return;
        }
        selectedGameScore = gameDay.getGameScoreById(idGameScore);
        if (selectedGameScore == null) {
            this.finish();
            return;
        }

        homeTeam = currentSeason.getTeamById(selectedGameScore.getHomeTeamId());
        visitorTeam = currentSeason.getTeamById(selectedGameScore.getVisitorTeamId());

        setBoxScoreUi();
    }

    /**
     * Called from both loading paths once the three fields are filled. The action bar, status bar
     * and title strip all take the home team's color.
     */
    private void setBoxScoreUi() {
        initActionBar(getString(R.string.box_score));
        initCustomActionBar(homeTeam.getColorAsInt());

        setStatusBarColor(homeTeam.getColorAsInt());
        pagerTitleStrip.setBackgroundColor(homeTeam.getColorAsInt());
        updateBoxScore();

        sendEvent("EVENT_BOXSCORE");
    }

    /**
     * A new adapter is built from the current field values on each call. The adapter keeps its own
     * references, so the pager shows later changes to the fields only after another call.
     */
    private void updateBoxScore() {
        BoxScorePagerAdapter adapter = new BoxScorePagerAdapter(
                selectedGameScore, homeTeam, visitorTeam);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void seePlayerDetails(BaseballTeam team, SportsPlayer player) {
        // Player details are not shown for games loaded from the WS
        if (getIntent().hasExtra(INTENT_MP_LEAGUE)) {
            return;
        }
        // Local games fall through to the details screen of SportsActivity.
        super.seePlayerDetails(team, player);
    }

    // Get gamescore from ws
    ITaskCallback<RealmRuthGameScore> wsCallback = new ITaskCallback<RealmRuthGameScore>() {
        @Override
        public void onSuccess(RealmRuthGameScore response) {
            onGameScoreLoadedFromWs(response);
        }

        @Override
        public void onFailure(Throwable t) {
            UIHelper.toast(BoxScoreActivity.this, getString(R.string.mp_gamescore_loading_error));
            // A failed download leaves nothing to show, so the activity closes after the toast.
            BoxScoreActivity.this.finish();
        }
    };

    private void loadGameScoreFromWs(String gameScoreId) {
        // The loading layout stays visible until the main-thread continuation either hides it or
        // finishes the activity.
        loadingLayout.setVisibility(View.VISIBLE);
        NetworkManager.INSTANCE.getGameScoreById(gameScoreId, new WeakReference<>(wsCallback));
    }

    /**
     * Called with the downloaded record. Parsing runs on AsyncTask.THREAD_POOL_EXECUTOR, and the
     * result is applied in a continuation on TaskExecutors.MAIN_THREAD, since it writes the fields
     * and touches views.
     */
    private void onGameScoreLoadedFromWs(final RealmRuthGameScore response) {
        // Parse the game score and both teams off the main thread
        Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<SuperTuple<GameScore, BaseballTeam, BaseballTeam>>() {
            @Override
            public SuperTuple<GameScore, BaseballTeam, BaseballTeam> call() throws Exception {
                try {
                    Gson gson = new Gson();

                    // Convert the MP gamescore into a GameScore
                    MpGameScore mpGameScore = gson.fromJson(response.getDetailsAsJson(), MpGameScore.class);
                    GameScore gameScore = new GameScore();
                    gameScore.copy(mpGameScore);

                    // Each team is parsed from its own JSON carried on the response.
                    BaseballTeam homeTeam = gson.fromJson(response.getHomeTeam().getTeamJson(), BaseballTeam.class);
                    BaseballTeam visitorTeam = gson.fromJson(response.getVisitorTeam().getTeamJson(), BaseballTeam.class);

                    return new SuperTuple<GameScore, BaseballTeam, BaseballTeam>(gameScore, homeTeam, visitorTeam);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    // Any parse error is caught here, so the task still succeeds, with a null
                    // result. The continuation treats that null as failure.
                    return null;
                }
            }
        }).continueWith(TaskExecutors.MAIN_THREAD,
                new Continuation<SuperTuple<GameScore, BaseballTeam, BaseballTeam>, Object>() {
            @Override
            public Object then(@NonNull Task<SuperTuple<GameScore, BaseballTeam, BaseballTeam>> task) throws Exception {
                // A null result, from the catch above, closes the activity instead of showing an
                // empty box score.
                if (task.getResult() != null) {
                    SuperTuple<GameScore, BaseballTeam, BaseballTeam> result = task.getResult();
                    selectedGameScore = result.first;
                    homeTeam = result.second;
                    visitorTeam = result.third;
                    // The loading layout is hidden before setBoxScoreUi installs the adapter.
                    loadingLayout.setVisibility(View.GONE);
                    setBoxScoreUi();
                } else {
                    finish();
                }
                return null;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_box_score;
    }

    /**
     * Serves exactly two pages from the game score and team references given to the constructor.
     * Position 0 is the home team and every other position is the visitor.
     */
    private class BoxScorePagerAdapter extends PagerAdapter {

        private BaseballTeam homeTeam;
        private BaseballTeam visitorTeam;
        private GameScore selectedGameScore;

        public BoxScorePagerAdapter(GameScore gameScore,
                                            BaseballTeam homeTeam, BaseballTeam visitorTeam) {
            this.selectedGameScore = gameScore;
            this.homeTeam = homeTeam;
            this.visitorTeam = visitorTeam;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new BoxScoreView is created for each instantiation and removed in destroyItem, so
            // pages are never reused.
            BoxScoreView view = new BoxScoreView(BoxScoreActivity.this);
            view.setGameScore(selectedGameScore, position == 0 ? homeTeam : visitorTeam);

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so comparing the view with
            // the key is enough.
            return view.equals(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same position-to-team mapping as instantiateItem, so each title matches its
            // page.
            return position == 0 ? homeTeam.getTeamCompleteName(BoxScoreActivity.this)
                    : visitorTeam.getTeamCompleteName(BoxScoreActivity.this);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
