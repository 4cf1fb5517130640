/*
 * Shows one multiplayer user's team: its name, the manager line, the logo tinted with the team
 * color, the division and ranking, and cards for the last and the current game. onCreate draws at
 * once from the Realm copy when one is cached, then asks NetworkManager for a fresh copy. The
 * activity listens to its Realm, so a later commit runs onChange, which redraws through updateUi;
 * updateUi fills both game cards through updateGameTeamUi. The web callback only hides the
 * progress bar, or closes the screen when the request fails and nothing was cached.
 */
package com.jalnotor.baseball.android.next.activities;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.api.ruth.NetworkManager;
import com.jalnotor.baseball.android.next.interfaces.ITaskCallback;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.realm.RealmGuardian;
import com.jalnotor.baseball.android.next.tools.StringUtils;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.jalnotor.cyengine.models.realm.RealmRuthTeam;
import com.jalnotor.cyengine.models.realm.RealmRuthUser;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.lang.ref.WeakReference;

public class MpTeamDetailsActivity extends AbstractMpActivity implements RealmChangeListener<Realm> {
	/**
	 * Intent extra carrying the user id; without it onCreate finishes at once.
	 */
	public static final String INTENT_USER_ID = "INTENT_USER_ID";

	@BindView(R.id.nextGameCard) View nextGameCard;
	@BindView(R.id.nextGameAwayTeamLogo) ImageView nextGameAwayTeamLogo;
	@BindView(R.id.nextGameHomeTeamName) TextView nextGameHomeTeamName;
	@BindView(R.id.teamCoachName) TextView teamCoachName;
	@BindView(R.id.teamName) TextView teamName;
	@BindView(R.id.lastGameAwayTeamLogo) ImageView lastGameAwayTeamLogo;
	@BindView(R.id.lastGameScoreCard) View lastGameScoreCard;
	@BindView(R.id.nextGameHomeTeamLogo) ImageView nextGameHomeTeamLogo;
	@BindView(R.id.lastGameAwayTeamName) TextView lastGameAwayTeamName;
	@BindView(R.id.lastGameHomeTeamName) TextView lastGameHomeTeamName;
	@BindView(R.id.teamDivisionLabel) TextView teamDivisionLabel;
	@BindView(R.id.lastGameHomeTeamLogo) ImageView lastGameHomeTeamLogo;
	@BindView(R.id.progressBar) View progressBar;
	@BindView(R.id.lastGameScore) TextView lastGameScore;
	@BindView(R.id.teamLogo) ImageView teamLogo;
	@BindView(R.id.teamRankingLabel) TextView teamRankingLabel;
	@BindView(R.id.nextGameAwayTeamName) TextView nextGameAwayTeamName;

	/**
	 * Null until the user is found in Realm, either cached at start or looked up again in
	 * onChange; every drawing method reads it and assumes it is non-null.
	 */
	private RealmRuthUser selectedUser;
	/**
	 * Kept in a field because the request holds it only through a WeakReference; the field keeps
	 * it reachable for as long as the activity lives.
	 */
	private ITaskCallback<RealmRuthUser> wsCallback = new ITaskCallback<RealmRuthUser>() {
		@Override
		public void onSuccess(RealmRuthUser user) {
			progressBar.setVisibility(View.GONE);
		}

		@Override
		public void onFailure(Throwable throwable) {
			// With nothing cached there is nothing to show, so the error ends the screen;
			// otherwise the cached data stays on screen and only the spinner goes away.
			if (selectedUser == null) {
				UIHelper.toast(MpTeamDetailsActivity.this, getString(R.string.mp_team_loading_error));
				finish();
			}
			else {
				progressBar.setVisibility(View.GONE);
			}
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mp_team_details;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before content is added, so this runs
		// ahead of super.onCreate; the overlay lets the content draw under the action bar.
		requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		super.onCreate(savedInstanceState);

		if (!getIntent().hasExtra(INTENT_USER_ID)) {
			finish();
			return;
		}

		mActionBarBackgroundDrawable = initCustomActionBar(ContextCompat.getColor(this, R.color.colorPrimary));
		// The action bar background starts fully transparent (alpha runs from 0 to 255).
		mActionBarBackgroundDrawable.setAlpha(0);
		initActionBar("");

		// Registered before the lookup and the network call so that a commit made by the load
		// cannot be missed.
		realm.addChangeListener(this);
		selectedUser = RealmGuardian.getUserById(realm, getIntent().getStringExtra(INTENT_USER_ID));
		if (selectedUser != null) {
			updateUi();
		}

		loadUserFromWs();

		sendEvent("EVENT_MULTIPLAYER_TEAM_DETAILS");
	}

	@Override
	public void onChange(Realm realm) {
		// Runs after any commit to this Realm, not only to this user's row, and redraws the whole
		// screen. A user not cached before is found once the network result is stored.
		if (selectedUser == null) {
			selectedUser = RealmGuardian.getUserById(realm, getIntent().getStringExtra(INTENT_USER_ID));
		}
		if (selectedUser != null) {
			updateUi();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		realm.removeAllChangeListeners();
	}

	private void updateUi() {
		teamName.setText(selectedUser.getTeamName());
		String profileTitle = "";
		if (selectedUser.getProfileTitle() != null) {
			profileTitle = selectedUser.getProfileTitle();
		}

		teamCoachName.setText(Html.fromHtml(getString(R.string.mp_managed_by, selectedUser.getName(), profileTitle)));
		// The logo number is an index into the shared logo table, so it must lie within that
		// array.
		int resId = DataContainer.INSTANCE.getListTeamLogos()[selectedUser.getTeamLogo()];


		// An empty image view means this is the first draw; only then does the logo fade in and
		// drop from 64 pixels above after half a second, so later redraws from onChange don't
		// replay the animation.
		if (teamLogo.getDrawable() == null) {
			teamLogo.setAlpha(0.0f);
			teamLogo.setTranslationY(-64.0f);

			teamLogo.animate()
					.alpha(1.0f)
					.translationY(0.0f)
					.setStartDelay(500)
					.setInterpolator(new OvershootInterpolator());
		}

		teamLogo.setImageResource(resId);
		// MULTIPLY tints the logo's background drawable with the user's color.
		teamLogo.getBackground().setColorFilter(selectedUser.getColorAsInt(), PorterDuff.Mode.MULTIPLY);

		teamRankingLabel.setText(StringUtils.getOrdinalFor(selectedUser.getDivisionRanking()));
		// The level indexes the league level names, and the division number is stored from zero
		// but shown from one: number 0 reads as division 1 of that level.
		teamDivisionLabel.setText(getString(R.string.mp_division_label,
				getResources().getStringArray(R.array.mp_league_levels)[selectedUser.getDivisionLevel()],
				selectedUser.getDivisionNumber() + 1));

		setStatusBarColor(selectedUser.getColorAsInt());
		setLastGameUi();
		setNextGameUi();
	}

	private void setLastGameUi() {
		// The card is hidden when there is no last score or the score has no home team.
		if (selectedUser.getLastGameScore() == null || selectedUser.getLastGameScore().getHomeTeam() == null) {
			lastGameScoreCard.setVisibility(View.GONE);
		}
		else {
			lastGameScoreCard.setVisibility(View.VISIBLE);
			// The home team's score goes first in the format and the visitor's second.
			lastGameScore.setText(getString(R.string.pitcher_wins_format,
					selectedUser.getLastGameScore().getHomeTeamScore(),
					selectedUser.getLastGameScore().getVisitorTeamScore()));

			updateGameTeamUi(selectedUser.getLastGameScore().getHomeTeam(), lastGameHomeTeamLogo, lastGameHomeTeamName);
			updateGameTeamUi(selectedUser.getLastGameScore().getVisitorTeam(), lastGameAwayTeamLogo, lastGameAwayTeamName);
		}
	}

	private void setNextGameUi() {
		if (selectedUser.getCurrentGameScore() == null || selectedUser.getCurrentGameScore().getHomeTeam() == null) {
			nextGameCard.setVisibility(View.GONE);
		}
		else {
			nextGameCard.setVisibility(View.VISIBLE);

			// Unlike the last-game card, this card shows only the two teams and no score.
			updateGameTeamUi(selectedUser.getCurrentGameScore().getHomeTeam(), nextGameHomeTeamLogo, nextGameHomeTeamName);
			updateGameTeamUi(selectedUser.getCurrentGameScore().getVisitorTeam(), nextGameAwayTeamLogo, nextGameAwayTeamName);
		}
	}

	/**
	 * Shared by both cards: sets the team name, picks its logo from the shared table by index and
	 * tints the logo background with the team color.
	 */
	private void updateGameTeamUi(RealmRuthTeam team, ImageView logoImageView, TextView nameTextView) {
		nameTextView.setText(team.getName());
		logoImageView.setImageResource(DataContainer.INSTANCE.getListTeamLogos()[team.getLogo()]);
		logoImageView.getBackground().setColorFilter(team.getColorAsInt(), PorterDuff.Mode.MULTIPLY);
	}

	private void loadUserFromWs() {
		// Both callback branches hide it again, except the branch that closes the screen.
		progressBar.setVisibility(View.VISIBLE);

		String userId = getIntent().getStringExtra(INTENT_USER_ID);

		// The callback ignores the user it receives; the screen changes only through onChange
		// after the result reaches Realm.
		NetworkManager.INSTANCE.getUserById(realm, userId, new WeakReference<ITaskCallback<RealmRuthUser>>(wsCallback));
	}
}
