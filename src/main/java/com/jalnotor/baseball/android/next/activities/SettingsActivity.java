package com.jalnotor.baseball.android.next.activities;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.jalnotor.baseball.android.next.R;

/**
 * Game settings (fast games, fielding positions in the lineup), kept in the default shared
 * preferences that the game and the lineup read.
 */
public class SettingsActivity extends SportsActivity {

  @Override protected int getLayoutId() {
    return R.layout.activity_settings;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initActionBar(R.string.settings);

    if (savedInstanceState == null) {
      getFragmentManager().beginTransaction().replace(R.id.container, new SettingsFragment()).commit();
    }
  }

  public static class SettingsFragment extends PreferenceFragment {

    @Override public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      addPreferencesFromResource(R.xml.preferences);
    }
  }
}
