/*
 * Base for drawer screens: casts the host to MainActivity and exposes an isBlocking flag, false
 * until a subclass sets it.
 */
package com.jalnotor.baseball.android.next.fragments;

import com.jalnotor.baseball.android.next.activities.MainActivity;

public abstract class DrawerFragment extends SportsFragment {

    protected boolean isBlocking = false;

    protected MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    public boolean isBlocking() {
        return isBlocking;
    }
}
