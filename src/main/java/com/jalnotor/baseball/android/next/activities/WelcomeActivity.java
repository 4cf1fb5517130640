/*
 * Splash screen that animates the app icon into place and, on a tap anywhere on the root layout,
 * opens team creation for a result; only a RESULT_OK answer moves on to MainActivity.
 */
package com.jalnotor.baseball.android.next.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.baseball.android.next.R;

public class WelcomeActivity extends SportsActivity {

  private static final int REQUEST_CREATE_TEAM = 303;

  @BindView(R.id.appIcon)
  View appIcon;

  @BindView(R.id.appIconNumber)
  View appIconNumber;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // The icon starts 300 pixels above its place and overshoots back down from 100 ms over 350 ms,
    // landing at about 450 ms.
    appIcon.setTranslationY(-300);

    appIcon.animate()
        .setStartDelay(100)
        .setInterpolator(new OvershootInterpolator())
        .setDuration(350)
        .translationY(0);

    appIconNumber.setAlpha(0);
    appIconNumber.setScaleX(1.5f);
    appIconNumber.setScaleY(1.5f);

    // Starts at 500 ms, once the icon has landed, fading in while shrinking from 1.5x to normal
    // size.
    appIconNumber.animate()
        .setStartDelay(500)
        .setInterpolator(new OvershootInterpolator())
        .setDuration(350)
        .alpha(1)
        .scaleX(1)
        .scaleY(1);

    // Track enter
    sendEvent("splash_enter");
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_welcome;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Any other outcome, such as a cancelled team creation, leaves the splash screen showing so
    // the user can tap again.
    if (requestCode == REQUEST_CREATE_TEAM && resultCode == RESULT_OK) {
      // Launch Main Activity when create team has done his work.
      launchMainActivity();
    }
  }

  /**
   * Launch the main activity.
   */
  private void launchMainActivity()
  {
    startActivity(new Intent(this, MainActivity.class));
    // Finishing removes the splash screen from the back stack, so Back from MainActivity does not
    // return to it.
    finish();
  }

  /**
   * Launch the create team activity.
   */
  @OnClick(R.id.layoutRoot)
  void onCreateTeamClick()
  {
    startActivityForResult(new Intent(this, CreateTeamActivity.class), REQUEST_CREATE_TEAM);
    sendEvent("splash_exit");
  }
}
