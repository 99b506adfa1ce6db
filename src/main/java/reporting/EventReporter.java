/*
 * Holds the ad unit's event sender and lets subclasses send events without supplying a time.
 */
package reporting;

import com.ironsource.mediationsdk.adunit.b.b_2;
import com.ironsource.mediationsdk.adunit.b.d_2;

import java.util.Map;

/**
 * Base of the ad-unit reporters: passes each event to the ad unit's event sender.
 */
public class EventReporter {
    protected final d_2 eventSender;

    public EventReporter(d_2 eventSender) {
        this.eventSender = eventSender;
    }

    /** Sends the event stamped with the current time. */
    protected final void sendEvent(b_2 type, Map<String, Object> data) {
        // Milliseconds since the epoch, read when this is called.
        eventSender.sendEvent(type, data, System.currentTimeMillis());
    }
}
