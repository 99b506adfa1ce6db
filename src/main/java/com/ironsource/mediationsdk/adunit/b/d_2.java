/*
 * Forwards each event to the event server given at construction, keeping only the type's name()
 * string.
 */
package com.ironsource.mediationsdk.adunit.b;

import com.ironsource.mediationsdk.events.EventsServer;

import java.util.Map;

/**
 * The ad unit's event sender: hands each event to the ad network's event server.
 */
public class d_2 {
    private final EventsServer server;

    public d_2(EventsServer server) {
        this.server = server;
    }

    public void sendEvent(b_2 type, Map<String, Object> data, long time) {
        // The data map and time pass through unchanged.
        server.send(type.name(), data, time);
    }
}
