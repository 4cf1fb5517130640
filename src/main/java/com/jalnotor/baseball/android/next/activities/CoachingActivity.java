/*
 * Shows the coaching layout under an action bar titled with the coaching string, with no further
 * logic.
 */
package com.jalnotor.baseball.android.next.activities;

import android.os.Bundle;

import com.jalnotor.baseball.android.next.R;

public class CoachingActivity extends SportsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar(R.string.coaching);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coaching;
    }
}
