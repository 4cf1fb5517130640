/*
 * Single-method callback that receives the SportsTeam a user clicked.
 */
package com.jalnotor.baseball.android.next.interfaces;

import com.jalnotor.cyengine.models.SportsTeam;

public interface ITeamListener {
    void onTeamClick(SportsTeam team);
}
