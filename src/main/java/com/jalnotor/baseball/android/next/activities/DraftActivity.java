/*
 * Runs a three-round player draft in which each season team takes one pick per round from a shared
 * pool of batters and pitchers, in ascending order of win percentage. generateDraftPlayers loads
 * or creates the pool off the main thread and gives it to the adapter. A tap on the hint then
 * calls playDraft, which walks listSortedTeams by pickingTeamIndex. Computer teams choose on a
 * worker thread through choosePlayerToDraft, while the user's team picks through a scout-report
 * dialog. Both paths end in draftPlayer, which records the pick, advances the index and calls
 * playDraft again until finishDraft writes every pick to the season and closes the screen.
 */
package com.jalnotor.baseball.android.next.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.annotation.WorkerThread;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.adapters.DraftAdapter;
import com.jalnotor.baseball.android.next.game.SportsGenerator;
import com.jalnotor.baseball.android.next.game.StatsEngine;
import com.jalnotor.baseball.android.next.game.persona.BaseballPersonaEngine;
import com.jalnotor.baseball.android.next.interfaces.IDraftListener;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.realm.RealmGuardian;
import com.jalnotor.baseball.android.next.tools.StringUtils;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.jalnotor.cyengine.models.SportsPlayer;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import io.paperdb.Paper;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public class DraftActivity extends SportsActivity implements IDraftListener {
    // region Constants
    private static final String PREFS_DRAFT_BATTERS = "PREFS_DRAFT_BATTERS";
    private static final String PREFS_DRAFT_PITCHERS = "PREFS_DRAFT_PITCHERS";
    // endregion

    // region Views
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadingScreen)
    View loadingScreen;
    @BindView(R.id.loadingImage)
    ImageView loadingImage;

    @BindView(R.id.draftHint)
    TextView draftHint;
    @BindView(R.id.draftTitle)
    TextView draftTitle;
    @BindView(R.id.loadingText)
    TextView loadingText;
    @BindView(R.id.draftHintImage)
    ImageView draftHintImage;
    // endregion

    // region Variables
    private DraftAdapter adapter;

    /**
     * Caches each player's scout rating by id, so tapping the same player again reuses the first
     * rating instead of computing a new one.
     */
    private ArrayMap<String, Integer> mapPlayerIdAndRating = new ArrayMap<>();
    /**
     * Picks made so far, grouped by team id. They live only in memory until finishDraft copies
     * them into the team rosters.
     */
    private ArrayMap<String, List<BaseballPlayer>> mapTeamIdDraftedPlayers = new ArrayMap<>();
    /**
     * Teams in pick order, lowest win percentage first. It is filled in onCreate and indexed by
     * pickingTeamIndex.
     */
    private List<BaseballTeam> listSortedTeams;

    /**
     * One-based round number. Rounds 1 to 3 are played, and reaching 4 ends the draft.
     */
    private int currentTurn = 1;
    /**
     * Position in listSortedTeams of the team whose pick is pending. draftPlayer advances it, and
     * playDraft resets it to 0 at the end of a round.
     */
    private int pickingTeamIndex = 0;
    // endregion

    // region Override methods
    @Override
    protected int getLayoutId() {
        return R.layout.activity_draft;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unlockForcedOrientation in onDestroy, so a rotation cannot rebuild the
        // activity and lose the in-memory draft state.
        lockCurrentOrientation();
        initActionBar(R.string.draft_title);

        recyclerView.setNestedScrollingEnabled(false);

        // The hint image starts transparent and 100 pixels low, so the animation below can fade it
        // in and slide it up.
        draftHintImage.setAlpha(0f);
        draftHintImage.setTranslationY(100);
        draftHint.setText(Html.fromHtml(getString(R.string.draft_hint)));

        // A grid with a span count of 1 lays the pool out as a single column.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        // This returns at once. The adapter is set later by a main-thread continuation, which can
        // only run after onCreate finishes, so listSortedTeams is always set before any draft step
        // reads it.
        generateDraftPlayers();

        // Fades the hint image in and slides it back to its resting place, with a 200 ms delay and
        // a 300 ms overshoot.
        draftHintImage.animate()
                .alpha(1f)
                .translationY(0)
                .setInterpolator(new OvershootInterpolator())
                .setStartDelay(200)
                .setDuration(300);

        final BaseballSeason season = DataContainer.INSTANCE.getSeason();
        listSortedTeams = new ArrayList<>(season.getListTeams());
        // Sorts ascending, so a team with a .400 percentage picks before one with .600. The
        // weakest record opens every round.
        Collections.sort(listSortedTeams, new Comparator<BaseballTeam>() {
            @Override
            public int compare(BaseballTeam lhs, BaseballTeam rhs) {
                return Double.compare(season.getTeamStatsById(lhs.getId()).getPercentage(),
                        season.getTeamStatsById(rhs.getId()).getPercentage());
            }
        });
        sendEvent("EVENT_DRAFT");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unlockForcedOrientation();
    }

    // endregion

    // region User actions
    @OnClick(R.id.draftHint)
    void onDraftHintClick() {
        // The first tap on the hint after the pool has loaded reveals the list and starts round one.
        if (adapter == null) {
            return;
        }
        // Hides the hint, shows the pool and draws the round one label before the first pick
        // starts.
        draftHint.setVisibility(View.GONE);
        draftHintImage.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        updateDraftTurnLabel();
        showLoadingScreen();
        playDraft();
    }

    @Override
    public void onPlayerClick(SportsPlayer player) {
        // A rating is computed only on a cache miss and then stored under the player's id.
        int rating = 0;
        if (!mapPlayerIdAndRating.containsKey(player.getId())) {
            rating = StatsEngine.getScoutReportRating((BaseballPlayer) player);
            mapPlayerIdAndRating.put(player.getId(), rating);
        } else {
            rating = mapPlayerIdAndRating.get(player.getId());
        }
        displayDraftDialog((BaseballPlayer) player, rating);
    }
    // endregion

    // region Draft logic
    private void playDraft() {
        // Past the last team the round ends: the round number goes up, and either the draft
        // finishes after round 3 or the index returns to 0 and the next round starts with the
        // first team.
        if (pickingTeamIndex >= listSortedTeams.size()) {
            currentTurn++;
            updateDraftTurnLabel();
            if (currentTurn > 3) {
                finishDraft();
            } else {
                pickingTeamIndex = 0;
                playDraft();
            }
            return;
        }

        final BaseballTeam pickingTeam = listSortedTeams.get(pickingTeamIndex);
        // On the user's turn the loading screen is hidden and the loop stops. It resumes only when
        // onDraftPlayerClick calls draftPlayer.
        if (pickingTeam.getId().equals(DataContainer.INSTANCE.getPlayerTeamId())) {
            hideLoadingScreen();
            UIHelper.toast(this, getString(R.string.draft_pick_hint));
        } else {
            // Every other team picks asynchronously, and its continuation calls draftPlayer, which
            // calls playDraft again.
            generatePickForTeam(pickingTeam);
        }
    }

    private void generatePickForTeam(final BaseballTeam team) {
        loadingText.setText(getString(R.string.draft_loading_text, team.getTeamCompleteName(this)));
        loadingImage.setAlpha(0f);
        // The team's logo field is an index into the shared logo resource array. The image is
        // tinted with the team color through a MULTIPLY filter and faded in over 300 ms.
        int logo = DataContainer.INSTANCE.getListTeamLogos()[team.getLogo()];
        loadingImage.setImageResource(logo);
        loadingImage.setColorFilter(team.getColorAsInt(), PorterDuff.Mode.MULTIPLY);
        loadingImage.animate().alpha(1f).setInterpolator(new AccelerateInterpolator()).setDuration(300);

        Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<BaseballPlayer>() {
            @Override
            public BaseballPlayer call() throws Exception {
                BaseballPlayer player = choosePlayerToDraft(team);
                // Keeps the team's loading screen up for an extra 600 ms per computer pick.
                Thread.sleep(600);
                return player;
            }
        }).continueWith(TaskExecutors.MAIN_THREAD, new Continuation<BaseballPlayer, Object>() {
            @Override
            public Object then(@NonNull Task<BaseballPlayer> task) throws Exception {
                draftPlayer(team.getId(), task.getResult());
                return null;
            }
        });
    }

    @WorkerThread
    private BaseballPlayer choosePlayerToDraft(BaseballTeam team) {
        // Chooses between a pitcher search and a batter search. A batter is returned whenever no
        // pitcher qualifies.
        int advice = BaseballPersonaEngine.getAdviceType(team, false);

        // Advice type 1 asks for a starting pitcher, 4 for a reliever
        if (advice == StatsEngine.ADVICE_TYPE_ERA || advice == StatsEngine.ADVICE_TYPE_BULLPEN) {
            // Only an advice value of 1 asks for a starter. Any other value that enters this
            // branch searches relievers.
            boolean wantStarter = advice == 1;
            BaseballPitcher bestPitch = null;
            int bestPitcherRating = 0;
            for (BaseballPitcher player : adapter.getListPitchers()) {
                // Only pitchers whose starter flag matches the wanted role are rated, and the
                // highest rating wins. Because the best rating starts at 0, a pitcher rated 0 is
                // never chosen.
                if (player.isStarter() && wantStarter || (!wantStarter && !player.isStarter())) {
                    int rating = StatsEngine.getScoutReportRating(player);
                    if (rating > bestPitcherRating) {
                        bestPitcherRating = rating;
                        bestPitch = player;
                    }
                }
            }
            if (bestPitch != null) {
                return bestPitch;
            }
        }

        // Two candidates are tracked in one pass: the best batter overall, and the best batter
        // whose preferred position equals the team's weakest one.
        String weakestPosition = StatsEngine.getWeakestPositionPlayer(team);
        BaseballBatter bestPlayer = null;
        BaseballBatter bestBatter = null;
        int bestPlayerRating = 0;
        int bestBatterRating = 0;
        for (BaseballBatter player : adapter.getListBatters()) {
            int rating = StatsEngine.getScoutReportRating(player);
            if (rating > bestBatterRating) {
                bestBatterRating = rating;
                bestBatter = player;
            }

            if (player.getPreferedPosition().equals(weakestPosition)) {
                if (rating > bestPlayerRating) {
                    bestPlayerRating = rating;
                    bestPlayer = player;
                }
            }
        }
        // A batter at the weakest position is preferred even if a better batter plays elsewhere.
        // For example, a catcher rated 3 beats an outfielder rated 5 when catcher is the weakest
        // spot. bestBatter stays null only if no batter rates above 0.
        if (bestPlayer != null) {
            return bestPlayer;
        }
        return bestBatter;
    }

    private void generateDraftPlayers() {
        // Loads the draft pool on a worker thread and passes both lists to the main thread as a
        // Pair.
        Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<Pair<List<BaseballBatter>, List<BaseballPitcher>>>() {
            @Override
            public Pair<List<BaseballBatter>, List<BaseballPitcher>> call() throws Exception {
                List<BaseballBatter> listBatters = null;
                List<BaseballPitcher> listPitchers = null;

                // Lists saved under these keys are reused, so reopening the screen before the
                // draft finishes shows the same pool.
                if (Paper.book().exist(PREFS_DRAFT_BATTERS)) {
                    listBatters = Paper.book().read(PREFS_DRAFT_BATTERS, null);
                }

                if (Paper.book().exist(PREFS_DRAFT_PITCHERS)) {
                    listPitchers = Paper.book().read(PREFS_DRAFT_PITCHERS, null);
                }

                // Each list missing from storage is generated fresh: 45 batters and 15 pitchers.
                if (listBatters == null) {
                    listBatters = SportsGenerator.generateListBatters(DraftActivity.this, 45, 0);
                }

                if (listPitchers == null) {
                    listPitchers = SportsGenerator.generateListPitchers(DraftActivity.this, 15, 0);
                }

                // Both lists are written back every time. finishDraft deletes them, so a later
                // draft starts from a new pool.
                Paper.book().write(PREFS_DRAFT_BATTERS, listBatters);
                Paper.book().write(PREFS_DRAFT_PITCHERS, listPitchers);

                return new Pair<>(listBatters, listPitchers);
            }
        }).continueWith(TaskExecutors.MAIN_THREAD, new Continuation<Pair<List<BaseballBatter>, List<BaseballPitcher>>, Object>() {
            @Override
            public Object then(@NonNull Task<Pair<List<BaseballBatter>, List<BaseballPitcher>>> task) throws Exception {
                inflateRecyclerView(task.getResult());
                return null;
            }
        });
    }

    @UiThread
    private void inflateRecyclerView(Pair<List<BaseballBatter>, List<BaseballPitcher>> values) {
        // Once the adapter is set, onDraftHintClick no longer returns early.
        adapter = new DraftAdapter(this, this, values.first, values.second);
        recyclerView.setAdapter(adapter);
    }

    private void displayDraftDialog(final BaseballPlayer player, int rating) {
        final String[] arrayDescriptions = getResources().getStringArray(R.array.scout_report_description);
        // The rating is one-based: a rating of 3 selects element 2 of the description array. Each
        // description is a format string that takes the player's name.
        final String description = arrayDescriptions[rating - 1];
        final View v = View.inflate(this, R.layout.dialog_scout_report, null);
        ((TextView) v.findViewById(R.id.scoutReport)).setText(String.format(Locale.US, description, player.getName()));
        ((ImageView) v.findViewById(R.id.teamImage)).setImageResource(R.drawable.ic_draft);
        // A resource id of 0 removes the image view's background.
        v.findViewById(R.id.teamImage).setBackgroundResource(0);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(v);
        // Only the positive button drafts the player. The negative button closes the dialog
        // without a pick.
        builder.setPositiveButton(R.string.draft, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onDraftPlayerClick(player);
            }
        });
        builder.setNegativeButton(getString(R.string.draft_cancel), null);
        builder.create().show();
    }

    private void onDraftPlayerClick(final BaseballPlayer player) {
        // The loading screen is shown before the loop moves on to the next team.
        showLoadingScreen();
        draftPlayer(DataContainer.INSTANCE.getPlayerTeamId(), player);
        UIHelper.toast(this, getString(R.string.draft_success, player.getName()));
    }

    private void draftPlayer(String teamId, BaseballPlayer player) {
        // Creates a team's pick list on its first pick. Later picks append to it.
        if (!mapTeamIdDraftedPlayers.containsKey(teamId)) {
            mapTeamIdDraftedPlayers.put(teamId, new ArrayList<BaseballPlayer>());
        }
        mapTeamIdDraftedPlayers.get(teamId).add(player);
        // Removing the pick from the adapter takes the player out of the pool that later picks
        // search.
        adapter.removePlayerAfterDraft(player);
        // Moves the turn to the next team in listSortedTeams before the loop continues.
        pickingTeamIndex++;

        // Send analytics event
        Bundle arguments = new Bundle();
        // The analytics event reports a batter's preferred position, or the pitcher label for any
        // other player.
        arguments.putString("ARG_DRAFT_POSITION", player instanceof BaseballBatter ?
                ((BaseballBatter) player).getPreferedPosition() :
                getString(R.string.pitcher));
        arguments.putInt("ARG_DRAFT_RATING", player.getPlayerRating());
        sendEvent("EVENT_DRAFT_PLAYER", arguments);

        // Re-enters the loop, which either starts the next pick or closes the round.
        playDraft();
    }

    private void finishDraft() {
        // Applies every pick on a worker thread, then shows a toast and closes the screen on the
        // main thread.
        Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final BaseballSeason season = DataContainer.INSTANCE.getSeason();
                Realm realm = RealmGuardian.getRealm();
                List<String> positionAcronyms = Arrays.asList(getResources().getStringArray(R.array.batter_positions_acronyms));

                // Batters join the team's batter list, and pitchers go through addNewPitcher. Only
                // the user's team gets draft messages, written through the shared Realm instance.
                for (String teamId : mapTeamIdDraftedPlayers.keySet()) {
                    BaseballTeam team = season.getTeamById(teamId);
                    boolean isPlayerTeam = teamId.equals(DataContainer.INSTANCE.getPlayerTeamId());
                    for (BaseballPlayer player : mapTeamIdDraftedPlayers.get(teamId)) {
                        if (player instanceof BaseballBatter) {
                            team.getListBatters().add((BaseballBatter) player);
                        } else {
                            team.addNewPitcher((BaseballPitcher) player);
                        }

                        if (isPlayerTeam) {
                            String position = SportsGenerator.getPlayerPositionLabel(DraftActivity.this, player, positionAcronyms);
                            ((BaseballPersonaEngine) DataContainer.INSTANCE.getPersonaEngine(DraftActivity.this))
                                    .addDraftMessage(DraftActivity.this, realm, player, team, position);
                        }
                    }
                }
                // The Realm is closed only after every draft message has been written.
                realm.close();
                // The season is flagged as drafted before it is saved, so the flag is stored along
                // with the new rosters.
                season.setHasDraftedPlayers(true);
                DataContainer.INSTANCE.saveCurrentSeason();
                // Deleting the stored pool means the next draft generates a new one.
                Paper.book().delete(PREFS_DRAFT_BATTERS);
                Paper.book().delete(PREFS_DRAFT_PITCHERS);
                return null;
            }
        }).continueWith(TaskExecutors.MAIN_THREAD, new Continuation<Void, Object>() {
            @Override
            public Object then(@NonNull Task<Void> task) throws Exception {
                UIHelper.toast(DraftActivity.this, getString(R.string.draft_finish));
                finish();
                return null;
            }
        });
    }
    // endregion

    // region Utils methods
    private void updateDraftTurnLabel() {
        // Shows the current round as an ordinal. When currentTurn reaches 4, this is set just
        // before finishDraft runs.
        draftTitle.setText(getString(R.string.draft_round, StringUtils.getOrdinalFor(currentTurn)));
    }

    private void showLoadingScreen() {
        loadingScreen.setVisibility(View.VISIBLE);
    }

    private void hideLoadingScreen() {
        loadingScreen.setVisibility(View.GONE);
    }

    // endregion
}
