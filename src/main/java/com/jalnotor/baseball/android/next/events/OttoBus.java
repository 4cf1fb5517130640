/*
 * An enum singleton that holds one Otto Bus, which every caller shares for registering,
 * unregistering and posting. Exceptions from unregister are logged and exceptions from post are
 * printed, so neither reaches the caller.
 */
package com.jalnotor.baseball.android.next.events;

import android.util.Log;

import com.squareup.otto.Bus;

public enum OttoBus {

    INSTANCE;

    Bus bus;

    OttoBus() {
        bus = new Bus();
    }

    public void registerToBus(Object broadcastReceiver) {
        bus.register(broadcastReceiver);
    }

    public void unregisterFromBus(Object broadcastReceiver) {
        try {
            bus.unregister(broadcastReceiver);
        } catch (Exception e) {
            Log.e("BS", "Bus unregister error: " +e.getMessage());
        }
    }

    public void postToBus(Object event) {
        try {
            bus.post(event);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
