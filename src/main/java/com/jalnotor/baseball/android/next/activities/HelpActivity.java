/*
 * Shows the help text rendered from its HTML string resource, with a button that starts the
 * tutorial with INTENT_FROM_HELP set to true.
 */
package com.jalnotor.baseball.android.next.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.api.analytics.AnalyticsUtils;

/**
 * Help text, with a button that replays the tutorial.
 */
public class HelpActivity extends SportsActivity {

  @Override protected int getLayoutId() {
    return R.layout.activity_help;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initActionBar(R.string.help);

    ((TextView) findViewById(R.id.helpContent)).setText(Html.fromHtml(getString(R.string.help_content)));
    findViewById(R.id.tutorialButton).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(HelpActivity.this, TutorialActivity.class);
        intent.putExtra(TutorialActivity.INTENT_FROM_HELP, true);
        startActivity(intent);
      }
    });

    // The event is sent on every creation, recreations after a configuration change included.
    sendEvent(AnalyticsUtils.EVENT_HELP);
  }
}
