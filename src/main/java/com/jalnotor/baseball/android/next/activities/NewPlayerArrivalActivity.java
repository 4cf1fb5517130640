/*
 * Shows a short full-screen celebration for a player who has just joined the user's team, then
 * closes itself. onCreate reads the player id from the launching intent and finds that player on
 * the user's team in the shared DataContainer season. It fills in the team colour, logo, level
 * icon and name, then starts staggered view animations. A Timer finishes the activity 3.5 seconds
 * later, and onDestroy cancels that timer.
 */
package com.jalnotor.baseball.android.next.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.game.BaseballGameHelper;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.cyengine.models.SportsPlayer;
import com.jalnotor.cyengine.models.SportsTeam;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;

import java.util.Timer;
import java.util.TimerTask;

public class NewPlayerArrivalActivity extends SportsActivity {
	/**
	 * Intent extra key for the id of the arriving player; if it is absent the activity finishes at
	 * once.
	 */
	public static final String INTENT_PLAYER_ID = "INTENT_PLAYER_ID";

	@BindView(R.id.teamLogo) ImageView teamLogo;

	@BindView(R.id.playerLevelIcon) ImageView playerLevelIcon;

	@BindView(R.id.celebrationLeft) View celebrationLeft;

	@BindView(R.id.celebrationRight) View celebrationRight;

	@BindView(R.id.playerName) TextView playerName;

	@BindView(R.id.opaqueBackground) View opaqueBackground;

	private Timer timer;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_new_player_arrival;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before any content is added, so this
		// must come before super.onCreate.
		requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		super.enableTranslucentStatusBar();

		super.onCreate(savedInstanceState);

		// With no player id there is nothing to show, so the screen closes and the return skips
		// all view setup below, including the timer.
		if (!getIntent().hasExtra(INTENT_PLAYER_ID)) {
			finish();
			return;
		}

		String playerId = getIntent().getStringExtra(INTENT_PLAYER_ID);
		SportsTeam playerTeam = DataContainer.INSTANCE.getSeason().getTeamById(DataContainer.INSTANCE.getPlayerTeamId());

		opaqueBackground.setBackgroundColor(playerTeam.getColorAsInt());

		// The player is looked up only on the user's own team, so the id must belong to that
		// roster.
		SportsPlayer newPlayer = playerTeam.getPlayerById(playerId);
		// The first argument tells the helper whether the player is a batter; the second is the
		// player's level.
		playerLevelIcon.setImageResource(BaseballGameHelper.getLevelIconFromPlayerLevel(newPlayer instanceof BaseballBatter, newPlayer.getPlayerLevel()));
		// getLogo() serves as an index into the shared array of logo drawable ids.
		teamLogo.setImageResource(DataContainer.INSTANCE.getListTeamLogos()[playerTeam.getLogo()]);
		playerName.setText(newPlayer.getName());

		getSupportActionBar().hide();
		setStatusBarColor(Color.TRANSPARENT);

		// Each animated view starts hidden, and the level icon also starts 50 pixels higher, so
		// the animations below can bring them in.
		celebrationLeft.setAlpha(0f);
		celebrationRight.setAlpha(0f);
		playerLevelIcon.setAlpha(0f);
		playerLevelIcon.setTranslationY(-50);
		teamLogo.setAlpha(0f);

		// Staggered timeline from this value: for example, if it is 400 ms, the icon drops in with
		// an overshoot from 400 to 800 ms and both celebration views fade in from 800 to 1200 ms.
		// The logo fades immediately with the default duration.
		int mediumTime = getResources().getInteger(android.R.integer.config_mediumAnimTime);
		teamLogo.animate().alpha(1f);
		playerLevelIcon.animate().translationY(0).alpha(1f).setInterpolator(new OvershootInterpolator()).setStartDelay(mediumTime).setDuration(mediumTime);

		celebrationLeft.animate().alpha(1f).setInterpolator(new AccelerateInterpolator()).setDuration(mediumTime).setStartDelay(mediumTime * 2);
		celebrationRight.animate().alpha(1f).setInterpolator(new AccelerateInterpolator()).setDuration(mediumTime).setStartDelay(mediumTime * 2);

		timer = new Timer();
		// The task runs on the Timer's own thread after 3500 ms; the isDestroyed check skips
		// finish() when the screen has already gone.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (!isDestroyed()) {
					finish();
				}
			}
		}, 3500);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// timer stays null when the activity finished early for lack of a player id.
		if (timer != null) {
			timer.cancel();
			timer.purge();
		}
	}
}
