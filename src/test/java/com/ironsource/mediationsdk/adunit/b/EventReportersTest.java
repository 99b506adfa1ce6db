/*
 * Checks that the reporters a_2, e_2 and j_2 each send one typed event through a d_2 sender built
 * on an EventsServer. Each event must arrive with the right type name, an exact data map and a
 * time inside the call window, or the caller's time where one is passed. A last test checks the
 * order of two environment key lists.
 */
package com.ironsource.mediationsdk.adunit.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.events.EventsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Ad-unit events (the reporters use Android's TextUtils) and environment keys. */
@RunWith(RobolectricTestRunner.class)
public class EventReportersTest {
    /**
     * JUnit makes a new instance for each test method, so received starts empty in every test.
     */
    private final EventsServer server = new EventsServer();
    private final d_2 sender = new d_2(server);

    /**
     * The type is compared by enum name and the data by Map.equals, which ignores order but needs
     * exactly the same keys and boxed types. The time must fall within from..to, both ends
     * included.
     */
    private void assertEvent(int index, b_2 type, Map<String, Object> data, long from, long to) {
        EventsServer.Event event = server.received.get(index);
        assertEquals(type.name(), event.type());
        assertEquals(data, event.data());
        assertTrue(event.time() >= from && event.time() <= to);
    }

    @Test
    public void eachReporterSendsItsTypedEventStampedNow() {
        // before and after bracket the calls, so a stamp that is fixed or taken earlier falls
        // outside the range and fails.
        long before = System.currentTimeMillis();
        new a_2(sender).b("Home");
        new e_2(sender).a(250L, 7, "no fill");
        new j_2(sender).c("init broke");
        long after = System.currentTimeMillis();

        // Three calls must give exactly three events, in call order.
        assertEquals(3, server.received.size());
        assertEvent(0, b_2.AD_OPENED, Map.of("placement", "Home"), before, after);
        // Map.equals compares boxed types, so duration must arrive as a Long and errorCode as an
        // Integer.
        assertEvent(1, b_2.AUCTION_FAILED,
                Map.of("duration", 250L, "errorCode", 7, "reason", "no fill"), before, after);
        assertEvent(2, b_2.TROUBLESHOOT_UNEXPECTED_INIT_FAILED,
                Map.of("reason", "init broke"), before, after);
    }

    @Test
    public void rewardEventKeepsCallersTimeAndLetsMapAndUserIdWin() {
        Map<String, Object> extra = new HashMap<>();
        extra.put("placement", "FromMap");
        extra.put("dynamicUserId", "mapUser");
        extra.put("segment", "vip");

        // 1234L is the caller's time and must be kept as is, because the allowed range is
        // 1234..1234. The 0L argument doesn't show up in the data.
        new a_2(sender).a("Home", "coins", 10, 1234L, "t1", 0L, extra, "user7");

        assertEquals(1, server.received.size());
        // The map's placement, FromMap, beats the Home argument. The user7 argument beats the
        // map's dynamicUserId. The map's other keys, such as segment, are passed through.
        assertEvent(0, b_2.AD_REWARDED, Map.of("placement", "FromMap", "rewardName", "coins",
                "rewardAmount", 10, "transId", "t1", "dynamicUserId", "user7", "segment", "vip"),
                1234L, 1234L);
    }

    @Test
    public void environmentKeyListsHoldTheirKeysInOrder() {
        // List.equals also checks order, so the keys must come in this exact sequence.
        assertEquals(List.of("asid"), new com.ironsource.environment.b.a_2().a);
        assertEquals(List.of("asid", "lat", "tca", "tcs"), new com.ironsource.environment.d.a_2().a);
    }
}
