package com.jalnotor.baseball.android.next.interfaces;

public interface ILineupPitcherSwap {
    /**
     * Called when a pitcher was dragged from one row to another of the starters or the bullpen.
     */
    void onPitcherSwap(boolean isStarter, int fromPosition, int toPosition);
}
