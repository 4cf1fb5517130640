package com.jalnotor.baseball.android.next.interfaces;

public interface ITeamLogoListener {
    /**
     * Called with the position of the tapped logo in the list of team logos.
     */
    void onTeamLogoSelected(int index);
}
