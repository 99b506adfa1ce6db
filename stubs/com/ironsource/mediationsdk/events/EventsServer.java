// Stand-in for the ad network's event server: it keeps every event it receives, in order.
package com.ironsource.mediationsdk.events;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventsServer {

    public record Event(String type, Map<String, Object> data, long time) {
    }

    public final List<Event> received = new ArrayList<>();

    public void send(String type, Map<String, Object> data, long time) {
        received.add(new Event(type, data, time));
    }
}
