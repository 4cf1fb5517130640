/*
 * Holds a single SportsTeam given to the constructor and exposes it through a getter only, with no
 * setter to replace it.
 */
package com.jalnotor.baseball.android.next.events;

import com.jalnotor.cyengine.models.SportsTeam;

public class CreateTeamUpdatedEvent {

    private SportsTeam team;

    public CreateTeamUpdatedEvent(SportsTeam team) {
        this.team = team;
    }

    public SportsTeam getTeam() {
        return team;
    }
}
