/*
 * Narrows getParentActivity to CreateTeamActivity, so hosting these fragments in any other
 * activity fails the cast.
 */
package com.jalnotor.baseball.android.next.fragments;

import com.jalnotor.baseball.android.next.activities.CreateTeamActivity;

public abstract class CreateTeamFragment extends SportsFragment {
    @Override
    public CreateTeamActivity getParentActivity() {
        return (CreateTeamActivity) getActivity();
    }
}
