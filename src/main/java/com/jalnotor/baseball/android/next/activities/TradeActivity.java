/*
 * Lets the coach buy a player from another team, optionally giving one of his own players in
 * exchange, with a short undo window before the trade is applied. onCreate checks the intent
 * extras and resolves the target team and player from the season. checkForTradePossibility then
 * closes the screen when the seller's roster is at its minimum or a game is in progress. updateUi
 * fills the labels and the spinner of offerable players, and each spinner pick goes through
 * selectTeamPlayer, which recomputes the money balance. onValidateClick applies the refusal and
 * budget rules, stores the price and starts a Timer; if it is neither undone nor destroyed,
 * validateTradeForReal moves money and players on the UI thread, saves and finishes.
 */
package com.jalnotor.baseball.android.next.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.game.persona.BaseballPersonaEngine;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.jalnotor.cyengine.models.SportsPlayer;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class TradeActivity extends SportsActivity {

    /**
     * Team and player ids are required; the requested player id preselects one of the coach's
     * players, and extra money replaces the price difference.
     */
    public static final String INTENT_TEAM_ID = "INTENT_TEAM_ID";
    public static final String INTENT_PLAYER_ID = "INTENT_PLAYER_ID";
    public static final String INTENT_REQUESTED_PLAYER_ID = "INTENT_REQUESTED_PLAYER_ID";
    public static final String INTENT_EXTRA_MONEY = "INTENT_EXTRA_MONEY";

    /**
     * Name, level label, price. selectTeamPlayer recovers the name as the text before the first "
     * - ", so the name must stay first and keep this separator.
     */
    private static final String PLAYER_NAME_FORMAT = "%s - %s (%dM$)";
    /**
     * Delay in milliseconds before a validated trade is really applied.
     */
    private static final int UNDO_TIME = 3500; // 3.5 sec

    @BindView(R.id.budgectLabel) TextView budgectLabel;

    @BindView(R.id.offerSelectedPlayerName) TextView offerSelectedPlayerName;
    @BindView(R.id.offerSelectedPlayerTitle) TextView offerSelectedPlayerTitle;

    @BindView(R.id.offerPlayerSpinner) Spinner offerPlayerSpinner;
    @BindView(R.id.offerMoney) TextView offerMoney;
    @BindView(R.id.offerOtherTeamMoney) TextView offerOtherTeamMoney;

    @BindView(R.id.addTradePlayerButton) View addTradePlayerButton;
    @BindView(R.id.playerMoneyContainer) View playerMoneyContainer;
    @BindView(R.id.tradeMoneyContainer) View tradeMoneyContainer;
    @BindView(R.id.validateTradeButton) View validateTradeButton;

    @BindView(R.id.undoLayout) View undoLayout;

    @BindView(R.id.tradeTitle) TextView tradeTitle;

    /**
     * Pending trade timer: set by onValidateClick and cleared by undo, destroy or the timer
     * firing; the UI-thread callback compares against it to tell whether its trade is still
     * current.
     */
    private Timer timer;

    /**
     * Amount the coach pays the seller, fixed at validation; a negative value means the seller
     * pays the coach.
     */
    private int realTradePrice = 0;

    private BaseballTeam selectedPlayerTeam;
    private BaseballTeam coachTeam;

    /**
     * The coach's player offered in exchange, or null for a money-only deal.
     */
    private SportsPlayer coachTeamSelectedPlayerToTrade;
    private SportsPlayer selectedPlayer;

    /**
     * When positive, the trade price becomes -extraMoney regardless of player prices; for example
     * 5 gives a price of -5, so the seller pays the coach 5.
     */
    private int extraMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a team and a player id there is nothing to trade, so the screen closes as
        // cancelled.
        if (getIntent().getExtras() == null
                || !getIntent().hasExtra(INTENT_TEAM_ID)
                || !getIntent().hasExtra(INTENT_PLAYER_ID)) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        String selectedTeamId = getIntent().getStringExtra(INTENT_TEAM_ID);
        String selectedPlayerId = getIntent().getStringExtra(INTENT_PLAYER_ID);

        BaseballSeason baseballSeason = DataContainer.INSTANCE.getSeason();

        selectedPlayerTeam = baseballSeason.getTeamById(selectedTeamId);
        if (selectedPlayerTeam == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        selectedPlayer = selectedPlayerTeam.getPlayerById(selectedPlayerId);
        if (selectedPlayer == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        String coachTeamId = DataContainer.INSTANCE.getPlayerTeamId();
        coachTeam = baseballSeason.getTeamById(coachTeamId);

        extraMoney = getIntent().getIntExtra(INTENT_EXTRA_MONEY, 0);

        // Must be resolved before updateUi, because inflatePlayersSpinner uses it to preselect the
        // matching spinner entry.
        if (getIntent().hasExtra(INTENT_REQUESTED_PLAYER_ID)) {
            String playerId = getIntent().getStringExtra(INTENT_REQUESTED_PLAYER_ID);
            if (playerId != null) {
                coachTeamSelectedPlayerToTrade = coachTeam.getPlayerById(playerId);
            }
        }
        // The result is not used here; on refusal the method has already called finish().
        checkForTradePossibility();

        updateUi();

        // Each spinner pick resolves the offered player and refreshes the money display.
        offerPlayerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectTeamPlayer(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Nothing to do
            }
        });

        sendEvent("EVENT_TRADE");
    }

    /**
     * Check if player can have any chance of performing a trade.
     * @return true if the trade is possible, false otherwise.
     */
    private boolean checkForTradePossibility() {
        // The seller keeps at least 12 batters, 4 starters and 2 relievers: a trade is refused
        // when the count is already at or below that, so with 13 batters a batter can go, but with
        // 12 he cannot.
        boolean isTradePossible = true;
        if (selectedPlayer instanceof BaseballBatter && selectedPlayerTeam.getListBatters().size() <= 12) {
            UIHelper.toast(this, getString(R.string.trade_refuse_batter, selectedPlayerTeam.getTeamCompleteName(this), selectedPlayer.getName()));
            isTradePossible = false;
        }
        else {
            if (selectedPlayer instanceof BaseballPitcher) {
                BaseballPitcher pitcher = (BaseballPitcher) selectedPlayer;

                if (pitcher.isStarter() && selectedPlayerTeam.getListStarters().size() <= 4) {
                    UIHelper.toast(this, getString(R.string.trade_refuse_starter, selectedPlayerTeam.getTeamCompleteName(this), selectedPlayer.getName()));
                    isTradePossible = false;
                } else if (!pitcher.isStarter() && selectedPlayerTeam.getListRelievers().size() <= 2) {
                    UIHelper.toast(this, getString(R.string.trade_refuse_reliever, selectedPlayerTeam.getTeamCompleteName(this), selectedPlayer.getName()));
                    isTradePossible = false;
                }
            }
        }

        // A game in progress blocks any trade, even when the roster checks passed.
        if (DataContainer.INSTANCE.getCurrentGame() != null) {
            isTradePossible = false;
            UIHelper.toast(this, getString(R.string.trade_error_game_progress));
        }

        if (!isTradePossible) {
            finish();
        }

        return isTradePossible;
    }

    private void updateUi() {
        int playerTeamColor = selectedPlayerTeam.getColorAsInt();

        initActionBar(R.string.trade);
        initCustomActionBar(playerTeamColor);
        setStatusBarColor(playerTeamColor);

        tradeTitle.setText(String.format(Locale.US, "%s - %s", selectedPlayer.getName(), selectedPlayerTeam.getTeamCompleteName(this)));

        offerSelectedPlayerName.setText(selectedPlayer.getName());

        String playerLevel = getPlayerLevelLabel(selectedPlayer);
        offerSelectedPlayerTitle.setText(playerLevel);

        String formatedTeamMoney = getString(R.string.money_formatter, coachTeam.getTeamMoney());
        budgectLabel.setText(getString(R.string.budget_label, formatedTeamMoney));

        offerMoney.setText(String.format(getString(R.string.money_formatter), (float) selectedPlayer.getPlayerPriceForTrade()));

        inflatePlayersSpinner();
    }

    /**
     * Builds the label from the level name, indexed by getPlayerLevel into the player_level array,
     * then the role: batters get "batter" plus their preferred position, and pitchers get starter,
     * closer or reliever in that order of checks.
     */
    private String getPlayerLevelLabel(SportsPlayer player) {
        String playerLevel;
        boolean isBatter = player instanceof BaseballBatter;

        String[] playerLevelsString = getResources().getStringArray(R.array.player_level);
        playerLevel = playerLevelsString[player.getPlayerLevel()] + " ";

        if (isBatter) {
            playerLevel += getString(R.string.batter);
            BaseballBatter batter = (BaseballBatter) player;
            playerLevel += getString(R.string.best_at_) + batter.getPreferedPosition();
        }
        else {
            // Any player that is not a batter is cast to a pitcher.
            BaseballPitcher pitcher = (BaseballPitcher) player;
            playerLevel = pitcher.isStarter() ? playerLevel + getString(R.string.starter) : (pitcher.isCloser() ? playerLevel + getString(R.string.closer) : playerLevel + getString(R.string.reliever));
        }
        return playerLevel;
    }

    /**
     * Lists the coach's batters, then starters, then relievers. Each group is added only when the
     * coach has more than 12, 4 or 2 of them, the same minimums the seller must keep.
     * currentPosition counts only the entries actually added, so positionToSelect is a valid
     * spinner index.
     */
    private void inflatePlayersSpinner() {
        List<String> teamPlayersName= new ArrayList<>();

        int positionToSelect = -1, currentPosition = 0;

        if (coachTeam.getListBatters().size() > 12) {

            for (BaseballBatter batter : coachTeam.getListBatters()) {
                String playingPosition = getPlayerLevelLabel(batter);
                teamPlayersName.add(String.format(Locale.US, PLAYER_NAME_FORMAT, batter.getName(), playingPosition, batter.getPlayerPrice()));

                if (coachTeamSelectedPlayerToTrade != null && coachTeamSelectedPlayerToTrade.getId().equals(batter.getId())) {
                    positionToSelect = currentPosition;
                }

                currentPosition++;
            }
        }

        if (coachTeam.getListStarters().size() > 4) {
            for (BaseballPitcher starter : coachTeam.getListStarters()) {
                String playingPosition = getPlayerLevelLabel(starter);
                teamPlayersName.add(String.format(Locale.US, PLAYER_NAME_FORMAT, starter.getName(), playingPosition, starter.getPlayerPrice()));

                if (coachTeamSelectedPlayerToTrade != null && coachTeamSelectedPlayerToTrade.getId().equals(starter.getId())) {
                    positionToSelect = currentPosition;
                }

                currentPosition++;
            }
        }

        if (coachTeam.getListRelievers().size() > 2) {
            for (BaseballPitcher reliever : coachTeam.getListRelievers()) {
                String playingPosition = getPlayerLevelLabel(reliever);
                teamPlayersName.add(String.format(Locale.US, PLAYER_NAME_FORMAT, reliever.getName(), playingPosition, reliever.getPlayerPrice()));

                if (coachTeamSelectedPlayerToTrade != null && coachTeamSelectedPlayerToTrade.getId().equals(reliever.getId())) {
                    positionToSelect = currentPosition;
                }

                currentPosition++;
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, teamPlayersName);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        offerPlayerSpinner.setAdapter(adapter);

        // When the requested player was found, the spinner is revealed as if the add button were
        // pressed, and the pick is applied at once through selectTeamPlayer.
        if (positionToSelect >= 0) {
            onAddTradePlayerClick();
            offerPlayerSpinner.setSelection(positionToSelect);
            selectTeamPlayer(positionToSelect);
        }
    }

    /**
     * Maps a spinner entry back to a player by name: an entry such as "Name - label (3M$)" gives
     * "Name", which getPlayerByName resolves. If no player matches, the previous money display
     * stays.
     */
    private void selectTeamPlayer(int position) {
        SpinnerAdapter adapter = offerPlayerSpinner.getAdapter();

        String selectedPlayerName= (String) adapter.getItem(position);
        selectedPlayerName = selectedPlayerName.split(" - ")[0];

        coachTeamSelectedPlayerToTrade = coachTeam.getPlayerByName(selectedPlayerName);

        if (coachTeamSelectedPlayerToTrade != null) {
            updateContractPrice();
        }
    }

    /**
     * With extraMoney the price is -extraMoney; otherwise it is the target's trade price minus the
     * offered player's price. For example, 10 - 4 = 6 is shown as paid by the coach, while 4 - 7 =
     * -3 is shown as 3 paid by the other team; zero lands in the other team's box.
     */
    private void updateContractPrice() {
        int tradePrice;
        if (extraMoney > 0) {
            tradePrice = -extraMoney;
        }
        else {
            tradePrice = selectedPlayer.getPlayerPriceForTrade() - coachTeamSelectedPlayerToTrade.getPlayerPrice();
        }

        if (tradePrice > 0) {
            playerMoneyContainer.setVisibility(View.VISIBLE);
            tradeMoneyContainer.setVisibility(View.GONE);
            offerMoney.setText(String.format(getString(R.string.money_formatter), (float)tradePrice));
        }
        else {
            playerMoneyContainer.setVisibility(View.GONE);
            tradeMoneyContainer.setVisibility(View.VISIBLE);
            offerOtherTeamMoney.setText(String.format(getString(R.string.money_formatter), (float)-tradePrice));
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling here drops a trade whose undo window has not yet closed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    //region ClickListener

    @OnClick(R.id.addTradePlayerButton) public void onAddTradePlayerClick() {
        addTradePlayerButton.setVisibility(View.GONE);
        offerPlayerSpinner.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.offerSelectedPlayerName) void onOfferSelectedPlayerClick() {
        seePlayerDetails(selectedPlayerTeam, selectedPlayer);
    }

    @OnClick(R.id.undoButton) public void onUndoClick() {
        // Stops the pending trade; if the task has already posted its callback, the cleared timer
        // field makes that callback return without applying the trade.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        undoLayout.setVisibility(View.GONE);
        validateTradeButton.setVisibility(View.VISIBLE);
        offerPlayerSpinner.setEnabled(true);

        UIHelper.toast(this, getString(R.string.trade_undo_success));
    }

    @OnClick(R.id.validateTradeButton) public void onValidateClick() {
        // An all-star (level 3) is only traded against another level 3 player.
        if (selectedPlayer.getPlayerLevel() == 3
                && (coachTeamSelectedPlayerToTrade == null || coachTeamSelectedPlayerToTrade.getPlayerLevel() < 3)) {
            UIHelper.toast(this, getString(R.string.trade_refuse_all_star, selectedPlayerTeam.getTeamCompleteName(this), selectedPlayer.getName()));
            return;
        }

        // A level 0 player with potential of 4 or more requires an offered player of at least
        // level 2.
        if (selectedPlayer.getPlayerLevel() == 0 && selectedPlayer.getPotential() >= 4
                && (coachTeamSelectedPlayerToTrade == null || coachTeamSelectedPlayerToTrade.getPlayerLevel() < 2)) {
            UIHelper.toast(this, getString(R.string.trade_refuse_rookie, selectedPlayerTeam.getTeamCompleteName(this), selectedPlayer.getName()));
            return;
        }

        // Same rule as updateContractPrice, except that with no offered player the full trade
        // price applies.
        int tradeTotalPrice = selectedPlayer.getPlayerPriceForTrade();
        if (extraMoney == 0) {
            tradeTotalPrice -= coachTeamSelectedPlayerToTrade != null ? coachTeamSelectedPlayerToTrade.getPlayerPrice() : 0;
        }
        else {
            tradeTotalPrice = -extraMoney;
        }

        // The coach's money, truncated to int, must cover a positive price; a negative price
        // always passes this check.
        if ((int) coachTeam.getTeamMoney() < tradeTotalPrice) {
            UIHelper.toast(this, getString(R.string.trade_not_enough_money));
            return;
        }

        // For a negative price the seller pays, so it must hold at least the absolute amount; for
        // example, -5 against a seller with 3 is refused.
        int sellerTeamMoney = (int) selectedPlayerTeam.getTeamMoney();
        if (tradeTotalPrice < 0 && sellerTeamMoney < -tradeTotalPrice) {
            UIHelper.toast(this, getString(R.string.trade_not_enough_money_other, selectedPlayerTeam.getTeamCompleteName(this)));
            return;
        }

        realTradePrice = tradeTotalPrice;

        // Locks the offer while the undo window is open.
        undoLayout.setVisibility(View.VISIBLE);
        validateTradeButton.setVisibility(View.GONE);
        offerPlayerSpinner.setEnabled(false);

        // Replaces any earlier pending timer so only one trade can be pending.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // The final local lets the callback tell whether this timer is still the current one when
        // it runs.
        final Timer tradeTimer = new Timer();
        timer = tradeTimer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Ends the timer's background thread after this one-shot task.
                tradeTimer.cancel();
                // Switches to the main thread, since applying the trade changes views and finishes
                // the activity.
                runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        // Undo, destroy or a newer validation has cleared or replaced the timer,
                        // so this trade is skipped.
                        if (timer != tradeTimer) {
                            return;
                        }
                        timer = null;
                        validateTradeForReal();
                    }
                });
            }
        }, UNDO_TIME);
    }

    /**
     * Execute selected trades
     */
    void validateTradeForReal() {
        // Money moves first: the coach loses realTradePrice and the seller gains it, so a negative
        // price reverses the flow.
        coachTeam.addMoneyBonus(-realTradePrice);
        sendMoneySink(realTradePrice);

        selectedPlayerTeam.addMoneyBonus(realTradePrice);

        boolean isTradingABatter = selectedPlayer instanceof BaseballBatter;

        // Both players who change teams lose 30 morale.
        selectedPlayer.addOrRemoveMorale(-30);
        if (isTradingABatter) {
            // If the batter is already on the coach's roster, the method stops here: the money and
            // morale changes stay, but no roster change, save or finish follows.
            if (!coachTeam.getListBatters().contains(selectedPlayer)) {
                coachTeam.getListBatters().add((BaseballBatter) selectedPlayer);
            }
            else {
                return;
            }
        }
        else {
            BaseballPitcher pitcher = (BaseballPitcher) selectedPlayer;
            coachTeam.addNewPitcher(pitcher);
        }
        // The player is removed from the seller only after being added to the coach's team.
        selectedPlayerTeam.removePlayerById(selectedPlayer.getId());

        if (coachTeamSelectedPlayerToTrade != null) {
            coachTeamSelectedPlayerToTrade.addOrRemoveMorale(-30);

            if (coachTeamSelectedPlayerToTrade instanceof BaseballBatter) {
                selectedPlayerTeam.getListBatters().add((BaseballBatter) coachTeamSelectedPlayerToTrade);
            }
            else {
                BaseballPitcher pitcher = (BaseballPitcher) coachTeamSelectedPlayerToTrade;

                selectedPlayerTeam.addNewPitcher(pitcher);
            }
            coachTeam.removePlayerById(coachTeamSelectedPlayerToTrade.getId());

            // Clears any pending trade offers that involve the player leaving the coach's team.
            DataContainer.INSTANCE.removeTradeOfferForPlayer(coachTeamSelectedPlayerToTrade);
        }
        // Re-sorts the seller's pitching staff after pitchers may have been added or removed.
        selectedPlayerTeam.organizeBullpen();

        // Saves only after all money and roster changes are done.
        DataContainer.INSTANCE.saveCurrentSeason();

        DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_welcome_to_the_team), true);
        if (selectedPlayer.getPlayerLevel() == 3) {
            DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_golden_trade), true);
        }

        BaseballPersonaEngine personaEngine = (BaseballPersonaEngine) DataContainer.INSTANCE.getPersonaEngine(this);
        personaEngine.addTradeMessage(this, selectedPlayer, selectedPlayerTeam, coachTeam, coachTeamSelectedPlayerToTrade, realTradePrice);

        DataContainer.INSTANCE.removeTradeOfferForPlayer(selectedPlayer);

        sendEvent("EVENT_TRADE_SUCCESS");

        setResult(RESULT_OK);
        finish();

        // finish() does not stop the method, so the arrival screen for the new player is still
        // requested here.
        displayPlayerArrival(selectedPlayer.getId());
    }

    //endregion
}
