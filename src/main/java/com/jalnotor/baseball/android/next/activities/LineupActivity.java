/*
 * Shows one team's roster as a two-page pager of batters and pitchers, taking the team from the
 * launching intent or falling back to the player's own team. onCreate resolves the team from the
 * shared DataContainer season, tints the bars with the team color, and hands the team to
 * LineupPagerAdapter, which passes it to both page fragments. Menu items open related screens or a
 * paid team-training dialog, and most are kept only for the player's team while no game is
 * running. A training changes player energy, morale or hit bonus, charges the team, saves the
 * season and refreshes both pages.
 */
package com.jalnotor.baseball.android.next.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.fragments.LineupBattersFragment;
import com.jalnotor.baseball.android.next.fragments.LineupPitchersFragment;
import com.jalnotor.baseball.android.next.game.StatsEngine;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.google.android.gms.tasks.Tasks;

import java.util.Objects;
import java.util.concurrent.Callable;

public class LineupActivity extends SportsActivity {

    /**
     * Extra keys: INTENT_TEAM_ID carries a team id string, while the mere presence of
     * INTENT_FREE_AGENTS, whatever its value, switches the screen to the free-agent pool.
     */
    public static final String INTENT_TEAM_ID = "INTENT_TEAM_ID";
    public static final String INTENT_FREE_AGENTS = "INTENT_FREE_AGENTS";

    @BindView(R.id.pager) ViewPager pager;
    @BindView(R.id.pager_title_strip) PagerTitleStrip pagerTitleStrip;

    /**
     * Created in onCreate, which runs before onResume, so onResume finds it set.
     */
    private LineupPagerAdapter pagerAdapter;
    private BaseballSeason selectedSeason;
    private BaseballTeam selectedTeam;
    /**
     * Both flags are set once in onCreate and afterwards only read by onPrepareOptionsMenu to
     * decide which menu items survive.
     */
    private boolean isGameInProgress = false;
    private boolean isPlayerTeam = false;

    @Override protected int getLayoutId() {
        return R.layout.activity_lineup;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar(getString(R.string.lineup));

        String teamId;
        // The id is read from the intent only when one of the two extras is present; with only
        // INTENT_FREE_AGENTS set this yields null, which the free-agent branch below never uses.
        if (getIntent().getExtras() != null && (getIntent().hasExtra(INTENT_TEAM_ID) || getIntent().hasExtra(INTENT_FREE_AGENTS))) {
            teamId = getIntent().getStringExtra(INTENT_TEAM_ID);
        } else {
            teamId = DataContainer.INSTANCE.getPlayerTeamId();
        }

        // Objects.equals accepts a null teamId. When opened from displayFreeAgents, the id is the
        // INTENT_FREE_AGENTS key string rather than a team id.
        if (Objects.equals(teamId, DataContainer.INSTANCE.getPlayerTeamId())) {
            isPlayerTeam = true;
        }

        // A snapshot; the menu rules are not recomputed if a game starts or ends while this screen
        // stays open.
        isGameInProgress = DataContainer.INSTANCE.getCurrentGame() != null;
        selectedSeason = DataContainer.INSTANCE.getSeason();

        // Free-agent mode is chosen by the extra's presence, not by teamId.
        if (getIntent().hasExtra(INTENT_FREE_AGENTS)) {
            selectedTeam = selectedSeason.getFreeAgentsTeam(this);
            setActionbarTitle("Free Agents");
        } else {
            selectedTeam = selectedSeason.getTeamById(teamId);
        }

        // selectedTeam must be non-null here, because its color tints the custom action bar, the
        // status bar and the pager strip.
        int teamColor = selectedTeam.getColorAsInt();
        initCustomActionBar(teamColor);
        setStatusBarColor(teamColor);
        pagerTitleStrip.setBackgroundColor(teamColor);

        // The free-agent flag is forwarded so that both fragments receive ARGS_FREE_AGENTS.
        pagerAdapter = new LineupPagerAdapter(this, getSupportFragmentManager(), selectedTeam, getIntent().hasExtra(INTENT_FREE_AGENTS));
        pager.setAdapter(pagerAdapter);

        // Achievements are checked only when the player's own team is shown.
        if (isPlayerTeam) {
            unlockAchievements();
        }

        sendEvent("EVENT_LINEUP");
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_lineup, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override protected void onStop() {
        super.onStop();
        // Saves on every stop, so training and lineup changes made here are persisted even if the
        // user leaves by another path.
        DataContainer.INSTANCE.saveCurrentSeasonInBackground(false);
    }

    @Override protected void onResume() {
        super.onResume();
        // Refreshes both pages when returning, for example from the field-position, bootcamp or
        // minor-team screens started from here.
        pagerAdapter.notifyDataSetChanged();
    }

    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        // For the player's team outside a game, every item is kept except the bootcamp, which
        // needs a training player id. In all other cases, including free agents and other teams,
        // the six management items are removed.
        if (isPlayerTeam && !isGameInProgress) {
            if (DataContainer.INSTANCE.getPlayer().getTrainingPlayerId() == null) {
                menu.removeItem(R.id.action_training_bootcamp);
            }
        } else {
            menu.removeItem(R.id.action_edit);
            menu.removeItem(R.id.action_field);
            menu.removeItem(R.id.action_team_training);
            menu.removeItem(R.id.action_free_agents);
            menu.removeItem(R.id.action_minor_team);
            menu.removeItem(R.id.action_training_bootcamp);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Handled items still fall through to super, and its result is returned.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            onEditClick();
        } else if (item.getItemId() == R.id.action_field) {
            changeFieldPositions();
        } else if (item.getItemId() == R.id.action_team_training) {
            displayTeamTrainingDialog();
        } else if (item.getItemId() == R.id.action_free_agents) {
            displayFreeAgents();
        } else if (item.getItemId() == R.id.action_minor_team) {
            displayMinorTeam();
        } else if (item.getItemId() == R.id.action_training_bootcamp) {
            displayTrainingBootcamp();
        }

        return super.onOptionsItemSelected(item);
    }

    private void onEditClick() {
        UIHelper.toast(this, getString(R.string.lineup_help));
    }

    private void changeFieldPositions() {
        Intent intent = new Intent(this, FieldPositionActivity.class);
        startActivity(intent);
    }

    private void displayTeamTrainingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_team_training, null);

        // Spinner labels, descriptions and prices live in three parallel arrays indexed by the
        // same position, and validateTraining maps those positions to effects, so all three arrays
        // must stay aligned with its branches.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.team_trainings));
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        final Spinner trainingSpinner = (Spinner) view.findViewById(R.id.trainingSpinner);
        trainingSpinner.setAdapter(spinnerArrayAdapter);

        final TextView trainingDescription = (TextView) view.findViewById(R.id.trainingDescription);
        // Shows the first description up front, before any selection callback has fired.
        updateTrainingDescription(trainingDescription, getResources().getStringArray(R.array.team_trainings_description)[0]);

        String formattedBudget = getString(R.string.money_formatter, selectedTeam.getTeamMoney());
        TextView budgetField = (TextView) view.findViewById(R.id.budgectLabel);
        budgetField.setText(getString(R.string.budget_label, formattedBudget));

        builder.setTitle(R.string.team_training);
        builder.setView(view);

        trainingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updateTrainingDescription(trainingDescription, getResources().getStringArray(R.array.team_trainings_description)[position]);
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {
                updateTrainingDescription(trainingDescription, getResources().getStringArray(R.array.team_trainings_description)[0]);
            }
        });

        // The dialog is built before the button listener is attached so the listener can dismiss
        // it; the button belongs to the custom view, not to the dialog.
        final Dialog dialog = builder.create();

        view.findViewById(R.id.trainingValidateButton).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                int selectedTraining = trainingSpinner.getSelectedItemPosition();
                // Example: a price of 300 against a budget of 250 shows the not-enough-money toast
                // and keeps the dialog open. A price of 300 against 300 passes, because only a
                // strictly higher price is refused.
                int price = Integer.valueOf(getResources().getStringArray(R.array.team_trainings_price)[selectedTraining]);

                if (price > selectedTeam.getTeamMoney()) {
                    UIHelper.toast(LineupActivity.this, getString(R.string.training_not_enough_money));
                } else {
                    dialog.dismiss();
                    validateTraining(selectedTraining, price);
                }
            }
        });

        dialog.show();
    }

    private void validateTraining(int selectedTraining, int price) {
        // A negative position, which a spinner reports when nothing is selected, applies nothing
        // and charges nothing.
        if (selectedTraining < 0) {
            return;
        }

        // Option 0 gives 50 energy to the batting lineup only. Option 1 gives the same to every
        // listed batter, and option 2 to every pitcher.
        if (selectedTraining == 0) {
            for (BaseballBatter batter: selectedTeam.getBattingLineup()) {
                batter.addOrRemoveEnergy(50);
            }

        } else if (selectedTraining == 1) {
            for (BaseballBatter batter: selectedTeam.getListBatters()) {
                batter.addOrRemoveEnergy(50);
            }

        } else if (selectedTraining == 2) {
            for (BaseballPitcher pitcher: selectedTeam.getListPitchers()) {
                pitcher.addOrRemoveEnergy(50);
            }

        } else if (selectedTraining == 3) {
            // Option 3 adds 25 morale to every batter and every pitcher.
            for (BaseballBatter batter: selectedTeam.getListBatters()) {
                batter.addOrRemoveMorale(25);
            }
            for (BaseballPitcher pitcher: selectedTeam.getListPitchers()) {
                pitcher.addOrRemoveMorale(25);
            }

        } else if (selectedTraining == 4) {
            // Option 4 trades energy for hitting: each batter gains one hit bonus and each pitcher
            // loses one, and everyone loses 100 energy.
            for (BaseballBatter batter: selectedTeam.getListBatters()) {
                batter.addOrRemoveHitsBonus(1);
                batter.addOrRemoveEnergy(-100);
            }
            for (BaseballPitcher pitcher: selectedTeam.getListPitchers()) {
                pitcher.addOrRemoveHitsBonus(-1);
                pitcher.addOrRemoveEnergy(-100);
            }
        }

        // The price is charged after the effects as a negative bonus, so a price of 300 lowers the
        // team money by 300. The amount spent is then reported through sendMoneySink.
        selectedTeam.addMoneyBonus(-price);
        sendMoneySink(price);
        UIHelper.toast(this, getString(R.string.training_complete));
        DataContainer.INSTANCE.saveCurrentSeasonInBackground(false);

        // The adapter is refreshed so both pages show the new energy, morale and bonus values.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    private void updateTrainingDescription(TextView text, String description) {
        // Each description is a format string whose placeholder takes the name of the team's first
        // listed batter, so the batter list must not be empty.
        text.setText(String.format(description, selectedTeam.getListBatters().get(0).getName()));
    }

    private void unlockAchievements() {
        // Runs the stat scans on the shared AsyncTask thread pool instead of the main thread; the
        // returned Task is not observed.
        Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<Void>() {
            @Override public Void call() throws Exception {
                checkAchievements();
                return null;
            }
        });
    }

    // Runs in the background; saves the achievements to unlock when one was newly unlocked.
    private void checkAchievements () {
        // Set to true when unlockAchievement reports an unlock, and decides at the end whether the
        // pending list is saved.
        boolean update = false;

        for (BaseballBatter batter: selectedTeam.getListBatters()) {
            // The thresholds are nested: a batter with 55 season runs qualifies for both run
            // achievements, while one with 30 qualifies only for the first.
            if (batter.getSeasonRuns() >= 10) {
                if (update || DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_run_like_hell))) {
                    update = true;
                }
                if (batter.getSeasonRuns() >= 50) {
                    if (update || DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_like_a_flash))) {
                        update = true;
                    }
                }
            }
            if (batter.getSeasonHomeruns() >= 20) {
                if (update || DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_home_run_champion))) {
                    update = true;
                }
                if (batter.getSeasonHomeruns() >= 40) {
                    if (update || DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_beyond_the_stars))) {
                        update = true;
                    }
                }
            }
            if (batter.getSeasonAtBat() >= 250) {
                if (update || DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_iron_man))) {
                    update = true;
                }
            }

            if (batter.getListTitles().contains(5)) {
                if (update || DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_mvp))) {
                    update = true;
                }
            }
        }

        // Only starters are scanned. An ERA of 1.2 over 80 innings qualifies, but 1.2 over exactly
        // 70 innings does not, because the innings test is strict.
        for (BaseballPitcher pitcher: selectedTeam.getListStarters()) {
            if (pitcher.getSeasonEra() < 1.5 && pitcher.getSeasonInningsPlayed() > 70) {
                if (update || DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_hunting_catfishes))) {
                    update = true;
                }
            }
            if (pitcher.getCareerStrikeouts() >= 500) {
                if (update || DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_king_of_strikeouts))) {
                    update = true;
                }
            }
        }

        double lineupBattingAverage = StatsEngine.getLineupSeasonBattingAverage(selectedTeam);
        // Example: a lineup average of .265 meets only the first threshold, while .290 meets both.
        if (lineupBattingAverage >= 0.250) {
            if (update || DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_the_b_team))) {
                update = true;
            }
            if (lineupBattingAverage >= 0.280) {
                if (update || DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_murderers_row))) {
                    update = true;
                }
            }
        }

        double averageEra = StatsEngine.getTeamSeasonEraAverage(selectedTeam);
        // The team ERA test also requires the season to have reached day 50.
        if (averageEra <= 2.5 && selectedSeason.getCurrentDay() >= 50) {
            if (update || DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_the_p_team))) {
                update = true;
            }
        }

        if (update) {
            DataContainer.INSTANCE.saveAchievementsToUnlock();
        }
    }

    private void displayFreeAgents() {
        Intent intent = new Intent(this, LineupActivity.class);
        // Reopens this activity on the free-agent pool. The team-id extra holds the key string
        // itself, and only the presence of the boolean extra is checked, never its value.
        intent.putExtra(INTENT_TEAM_ID, INTENT_FREE_AGENTS);
        intent.putExtra(INTENT_FREE_AGENTS, true);
        startActivity(intent);
    }

    private void displayTrainingBootcamp() {
        startActivity(new Intent(this, BootcampActivity.class));
    }

    private void displayMinorTeam() {
        startActivity(new Intent(this, MinorTeamActivity.class));
    }

    /**
     * An inner class holding its own reference to the same team object as the activity's
     * selectedTeam.
     */
    public class LineupPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Fixed at two pages: position 0 is batters and position 1 is pitchers.
         */
        private static final int PAGES_COUNT = 2;
        private LineupBattersFragment lineupBatterFragment;
        private LineupPitchersFragment lineupPitcherFragment;
        /**
         * Page titles come from lineup_sections by position, so that array needs at least
         * PAGES_COUNT entries.
         */
        private String[] leagueSections;

        private BaseballTeam selectedTeam;

        public LineupPagerAdapter(Context context, FragmentManager fm, BaseballTeam selectedTeam, boolean isFA) {
            super(fm);
            this.leagueSections = context.getResources().getStringArray(R.array.lineup_sections);
            this.selectedTeam = selectedTeam;

            Bundle arguments = new Bundle();
            // Both fragments share this one Bundle, which stores the team as a Serializable under
            // ARGS_TEAM.
            arguments.putSerializable("ARGS_TEAM", this.selectedTeam);
            if (isFA) {
                arguments.putBoolean("ARGS_FREE_AGENTS", true);
            }

            // Both fragments are created once here, and getItem hands back the same instances
            // instead of building new ones.
            this.lineupPitcherFragment = new LineupPitchersFragment();
            lineupPitcherFragment.setArguments(arguments);

            this.lineupBatterFragment = new LineupBattersFragment();
            lineupBatterFragment.setArguments(arguments);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 1 returns the batters page.
            if (position == 1) {
                return lineupPitcherFragment;
            }
            return lineupBatterFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return leagueSections[position];
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();

            // Both fragments are assigned together in the constructor, so checking one stands for
            // both before each is told to refresh its own list.
            if (lineupBatterFragment != null) {
                lineupBatterFragment.notifyDataSetChanged();
                lineupPitcherFragment.notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return PAGES_COUNT;
        }
    }
}
