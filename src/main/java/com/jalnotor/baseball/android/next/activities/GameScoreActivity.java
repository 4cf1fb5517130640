/*
 * Shows a finished game's score details, taken from one of two sources chosen by intent extras.
 * With INTENT_MP_LEAGUE it shows a loading view, fetches the score over the network, parses the
 * JSON on a background pool and builds the list back on the main thread. Otherwise it reads the
 * game day and the score from the local season. Both paths end in setGameScoreUi, which titles and
 * colours the bars from the teams and fills the list through GameScoreAdapter. A missing extra, an
 * unknown id or a failed load closes the screen.
 */
package com.jalnotor.baseball.android.next.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.adapters.GameScoreAdapter;
import com.jalnotor.baseball.android.next.api.analytics.AnalyticsUtils;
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
import com.jalnotor.cyengine.models.realm.RealmRuthGameScore;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

/**
 * Details of a finished game: header, game facts (with the money earned) and innings, for a game
 * of the current season or one downloaded from the multiplayer league.
 */
public class GameScoreActivity extends SportsActivity {

  /**
   * These keys alias BoxScoreActivity's keys, so openBoxScore can forward this intent's extras
   * unchanged.
   */
  public static final String INTENT_GAMEDAY_ID = BoxScoreActivity.INTENT_GAMEDAY_ID;
  public static final String INTENT_MP_LEAGUE = BoxScoreActivity.INTENT_MP_LEAGUE;
  public static final String INTENT_GAMESCORE_ID = BoxScoreActivity.INTENT_GAMESCORE_ID;
  /**
   * Read only on the local path; the multiplayer path always passes zero money.
   */
  public static final String INTENT_MONEY = "INTENT_MONEY";

  private RecyclerView recyclerView;
  private View loadingLayout;

  @Override protected int getLayoutId() {
    return R.layout.activity_game_score;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A game score id is required, together with either a game day id (local game) or the
    // multiplayer league extra; otherwise the screen closes before any view is touched.
    if ((!getIntent().hasExtra(INTENT_GAMEDAY_ID) && !getIntent().hasExtra(INTENT_MP_LEAGUE))
        || !getIntent().hasExtra(INTENT_GAMESCORE_ID)) {
      finish();
      return;
    }

    recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    loadingLayout = findViewById(R.id.loadingLayout);

    String idGameScore = getIntent().getStringExtra(INTENT_GAMESCORE_ID);

    if (getIntent().hasExtra(INTENT_MP_LEAGUE)) {
      sendEvent(AnalyticsUtils.EVENT_MULTIPLAYER_GAMESCORE);
      loadingLayout.setVisibility(View.VISIBLE);
      // The network layer gets only a weak reference, and the wsCallback field keeps the callback
      // alive as long as this activity. Field initializers run at construction, so wsCallback is
      // already set by this point.
      NetworkManager.INSTANCE.getGameScoreById(idGameScore, new WeakReference<>(wsCallback));
      return;
    }

    BaseballSeason season = DataContainer.INSTANCE.getSeason();
    BaseballGameDay gameDay = season.getGameDayById(getIntent().getStringExtra(INTENT_GAMEDAY_ID));
    // A missing game day or score on the local path closes the screen rather than showing an empty
    // list.
    GameScore gameScore = gameDay == null ? null : gameDay.getGameScoreById(idGameScore);
    if (gameScore == null) {
      finish();
      return;
    }

    // When INTENT_MONEY is absent, the money shown defaults to 0.
    setGameScoreUi(gameScore, season.getTeamById(gameScore.getHomeTeamId()),
        season.getTeamById(gameScore.getVisitorTeamId()), getIntent().getDoubleExtra(INTENT_MONEY, 0));
    sendEvent(AnalyticsUtils.EVENT_GAMESCORE);
  }

  private void setGameScoreUi(GameScore gameScore, BaseballTeam homeTeam, BaseballTeam visitorTeam, double money) {
    // The title format takes the visitor name first, then the home name; the home team's colour
    // tints the bars.
    initActionBar(getString(R.string.game_score_title, visitorTeam.getName(), homeTeam.getName()));
    initCustomActionBar(homeTeam.getColorAsInt());
    setStatusBarColor(homeTeam.getColorAsInt());

    recyclerView.setAdapter(new GameScoreAdapter(gameScore, homeTeam, visitorTeam, money));
  }

  /**
   * Opens the box score of the same game, in the same mode.
   */
  public void openBoxScore() {
    Intent intent = new Intent(this, BoxScoreActivity.class);
    // Copies every extra, so the box score opens the same game in the same local or multiplayer
    // mode.
    intent.putExtras(getIntent());
    startActivity(intent);
  }

  private final ITaskCallback<RealmRuthGameScore> wsCallback = new ITaskCallback<RealmRuthGameScore>() {
    @Override public void onSuccess(RealmRuthGameScore response) {
      onGameScoreLoadedFromWs(response);
    }

    // Any network failure shows a toast and closes the screen.
    @Override public void onFailure(Throwable t) {
      UIHelper.toast(GameScoreActivity.this, getString(R.string.mp_gamescore_loading_error));
      finish();
    }
  };

  /**
   * The three JSON payloads are parsed off the main thread, and the result is handled on the main
   * thread, where views may be touched.
   */
  private void onGameScoreLoadedFromWs(final RealmRuthGameScore response) {
    Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<SuperTuple<GameScore, BaseballTeam, BaseballTeam>>() {
      @Override public SuperTuple<GameScore, BaseballTeam, BaseballTeam> call() throws Exception {
        try {
          Gson gson = new Gson();
          GameScore gameScore = new GameScore();
          gameScore.copy(gson.fromJson(response.getDetailsAsJson(), MpGameScore.class));
          BaseballTeam homeTeam = gson.fromJson(response.getHomeTeam().getTeamJson(), BaseballTeam.class);
          BaseballTeam visitorTeam = gson.fromJson(response.getVisitorTeam().getTeamJson(), BaseballTeam.class);
          return new SuperTuple<>(gameScore, homeTeam, visitorTeam);
        } catch (Exception exception) {
          // Any parse error becomes a null result rather than a failed task, so the continuation
          // covers both outcomes with one null check.
          exception.printStackTrace();
          return null;
        }
      }
    }).continueWith(TaskExecutors.MAIN_THREAD, new Continuation<SuperTuple<GameScore, BaseballTeam, BaseballTeam>, Object>() {
      @Override public Object then(@NonNull Task<SuperTuple<GameScore, BaseballTeam, BaseballTeam>> task) throws Exception {
        SuperTuple<GameScore, BaseballTeam, BaseballTeam> result = task.getResult();
        // A null result means parsing failed, so the screen closes.
        if (result == null) {
          finish();
        } else {
          loadingLayout.setVisibility(View.GONE);
          // Downloaded games always show zero money.
          setGameScoreUi(result.first, result.second, result.third, 0);
        }
        return null;
      }
    });
  }
}
