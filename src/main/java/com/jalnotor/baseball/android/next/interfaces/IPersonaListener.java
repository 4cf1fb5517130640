package com.jalnotor.baseball.android.next.interfaces;

import com.jalnotor.cyengine.models.realm.PersonaMessage;

public interface IPersonaListener {
    /**
     * Called with the message whose entry was clicked by the user.
     */
    void onPersonaMessageClick(PersonaMessage personaMessage);
}
