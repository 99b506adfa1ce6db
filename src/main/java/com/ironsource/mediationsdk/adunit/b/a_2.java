/*
 * Turns ad callbacks into event payloads: each method builds a HashMap, mostly keyed by
 * "placement", and hands it with a b_2 constant to the inherited sendEvent. Optional fields such
 * as "ext1" or "dynamicUserId" are added only when their string is non-empty. The reward method
 * calls eventSender.sendEvent directly so it can pass its own timestamp, and no method keeps state
 * between calls.
 */
package com.ironsource.mediationsdk.adunit.b;

import android.app.Activity;
import android.text.TextUtils;

import reporting.EventReporter;
import util.MapUtils;

import java.util.HashMap;
import java.util.Map;

public final class a_2 extends EventReporter {
    public a_2(d_2 am) {
        super(am);
    }

    public final void a() {
        // Passes null rather than an empty map, so this event carries no placement or other
        // fields.
        sendEvent(b_2.SESSION_CAPPED, null);
    }

    public final void b(String str) {
        HashMap map = MapUtils.hashMapOf("placement", str);
        sendEvent(b_2.AD_OPENED, map);
    }

    public final void c(String str) {
        HashMap map = MapUtils.hashMapOf("placement", str);
        sendEvent(b_2.AD_CLICKED, map);
    }

    public final void d(String str) {
        HashMap map = MapUtils.hashMapOf("placement", str);
        sendEvent(b_2.AD_STARTED, map);
    }

    public final void e(String str) {
        HashMap map = MapUtils.hashMapOf("placement", str);
        sendEvent(b_2.AD_ENDED, map);
    }

    public final void f(String str) {
        HashMap map = MapUtils.hashMapOf("placement", str);
        sendEvent(b_2.AD_VISIBLE, map);
    }

    public final void g(String str) {
        HashMap map = MapUtils.hashMapOf("placement", str);
        sendEvent(b_2.AD_LEFT_APPLICATION, map);
    }

    public final void h(String str) {
        HashMap map = MapUtils.hashMapOf("placement", str);
        sendEvent(b_2.AD_PRESENT_SCREEN, map);
    }

    public final void i(String str) {
        HashMap map = MapUtils.hashMapOf("placement", str);
        sendEvent(b_2.AD_DISMISS_SCREEN, map);
    }

    public final void j(String str) {
        HashMap map = MapUtils.hashMapOf("placement", str);
        sendEvent(b_2.PLACEMENT_CAPPED, map);
    }

    public final void a(Activity activity, String str) {
        HashMap map = MapUtils.hashMapOf("placement", str);
        // Only whether an activity was given is recorded, as the fixed "ext1" value; the Activity
        // object itself is never put into the map.
        if (activity != null) {
            map.put("ext1", "init_context_flow");
        }
        sendEvent(b_2.SHOW_AD, map);
    }

    public final void a(String str) {
        HashMap map = MapUtils.hashMapOf("placement", str);
        sendEvent(b_2.SHOW_AD_SUCCESS, map);
    }

    public final void a(String str, int errorCode, String str2, String str3) {
        HashMap map = MapUtils.hashMapOf("placement", str);
        map.put("errorCode", Integer.valueOf(errorCode));
        // The reason is stored even when null or empty, whereas str3 goes in only if
        // TextUtils.isEmpty reports it non-empty, so a null or "" str3 leaves "ext1" absent.
        map.put("reason", str2);
        if (!TextUtils.isEmpty(str3)) {
            map.put("ext1", str3);
        }
        sendEvent(b_2.SHOW_AD_FAILED, map);
    }

    public final void a(String str, String str2) {
        HashMap map = MapUtils.hashMapOf("placement", str);
        if (!TextUtils.isEmpty(str2)) {
            map.put("ext1", str2);
        }
        sendEvent(b_2.AD_CLOSED, map);
    }

    public final void a(String str, String str2, int rewardAmount, long timestamp, String str3, long duration, Map<String, Object> map, String str4) {
        HashMap eventData = new HashMap<>();
        eventData.put("placement", str);
        eventData.put("rewardName", str2);
        eventData.put("rewardAmount", Integer.valueOf(rewardAmount));
        eventData.put("transId", str3);
        // A zero duration is left out rather than sent: duration 0 adds no key, while 1500 adds
        // "duration" = 1500L.
        if (duration != 0) {
            eventData.put("duration", Long.valueOf(duration));
        }
        // Copied in after the fixed keys, so a "placement" entry in map replaces the value set
        // above; map must not be null, because HashMap.putAll throws NullPointerException on null.
        eventData.putAll(map);
        if (!TextUtils.isEmpty(str4)) {
            // Put after putAll, so a non-empty str4 wins over any "dynamicUserId" entry that came
            // from map.
            eventData.put("dynamicUserId", str4);
        }
        // Goes through eventSender instead of sendEvent so the caller's timestamp travels with the
        // event.
        eventSender.sendEvent(b_2.AD_REWARDED, eventData, timestamp);
    }

    public final void a(boolean status) {
        HashMap map = new HashMap<>();
        // The flag is sent as the string "true" or "false", not as a Boolean.
        map.put("status", status ? "true" : "false");
        sendEvent(b_2.SHOW_AD_CHANCE, map);
    }
}
