/*
 * Reports troubleshooting events: each method puts its arguments into a HashMap and hands it with
 * one b_2 constant to the inherited sendEvent. Most methods take a single string stored under
 * "reason"; the int-taking ones add "errorCode", and one of them also adds "ext1". Values are
 * stored without empty checks, except for the extra map merged by the last method. No state is
 * kept between calls.
 */
package com.ironsource.mediationsdk.adunit.b;

import reporting.EventReporter;
import util.MapUtils;

import java.util.HashMap;
import java.util.Map;

public final class j_2 extends EventReporter {
    public j_2(d_2 am) {
        super(am);
    }

    /**
     * Both errorCode methods build the same two-key map and differ only in the event constant; a
     * null str is still stored under "reason".
     */
    public final void a(int errorCode, String str) {
        HashMap map = new HashMap<>();
        map.put("errorCode", Integer.valueOf(errorCode));
        map.put("reason", str);
        sendEvent(b_2.TROUBLESHOOT_LOAD_FAILED, map);
    }

    public final void b(int errorCode, String str) {
        HashMap map = new HashMap<>();
        map.put("errorCode", Integer.valueOf(errorCode));
        map.put("reason", str);
        sendEvent(b_2.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, map);
    }

    /**
     * Methods c through q, b(String) and a(String) share this shape and differ only in the b_2
     * constant; the string is stored even when null or empty.
     */
    public final void c(String str) {
        HashMap map = MapUtils.hashMapOf("reason", str);
        sendEvent(b_2.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, map);
    }

    public final void d(String str) {
        HashMap map = MapUtils.hashMapOf("reason", str);
        sendEvent(b_2.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, map);
    }

    public final void e(String str) {
        HashMap map = MapUtils.hashMapOf("reason", str);
        sendEvent(b_2.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, map);
    }

    public final void f(String str) {
        HashMap map = MapUtils.hashMapOf("reason", str);
        sendEvent(b_2.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, map);
    }

    public final void g(String str) {
        HashMap map = MapUtils.hashMapOf("reason", str);
        sendEvent(b_2.TROUBLESHOOT_UNEXPECTED_RELOAD_SUCCESS, map);
    }

    public final void h(String str) {
        HashMap map = MapUtils.hashMapOf("reason", str);
        sendEvent(b_2.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, map);
    }

    public final void i(String str) {
        HashMap map = MapUtils.hashMapOf("reason", str);
        sendEvent(b_2.TROUBLESHOOT_UNEXPECTED_RELOAD_FAILED, map);
    }

    public final void j(String str) {
        HashMap map = MapUtils.hashMapOf("reason", str);
        sendEvent(b_2.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, map);
    }

    public final void k(String str) {
        HashMap map = MapUtils.hashMapOf("reason", str);
        sendEvent(b_2.TROUBLESHOOT_UNEXPECTED_CLOSED, map);
    }

    public final void l(String str) {
        HashMap map = MapUtils.hashMapOf("reason", str);
        sendEvent(b_2.TROUBLESHOOT_UNEXPECTED_TIMEOUT, map);
    }

    public final void m(String str) {
        HashMap map = MapUtils.hashMapOf("reason", str);
        sendEvent(b_2.TROUBLESHOOT_UNEXPECTED_OPENED, map);
    }

    public final void n(String str) {
        HashMap map = MapUtils.hashMapOf("reason", str);
        sendEvent(b_2.TROUBLESHOOT_INTERNAL_ERROR, map);
    }

    public final void o(String str) {
        HashMap map = MapUtils.hashMapOf("reason", str);
        sendEvent(b_2.TROUBLESHOOTING_WATERFALL_OVERHEAD, map);
    }

    public final void p(String str) {
        HashMap map = MapUtils.hashMapOf("reason", str);
        sendEvent(b_2.TROUBLESHOOT_AD_EXPIRED, map);
    }

    public final void q(String str) {
        HashMap map = MapUtils.hashMapOf("reason", str);
        sendEvent(b_2.TROUBLESHOOTING_BN_RELOAD_EXCEPTION, map);
    }

    public final void a(int errorCode, String str, String str2) {
        HashMap map = new HashMap<>();
        map.put("errorCode", Integer.valueOf(errorCode));
        map.put("reason", str);
        // ext1 is put unconditionally, so a null str2 is kept as a null entry instead of being
        // omitted as in the other reporters.
        map.put("ext1", str2);
        sendEvent(b_2.TROUBLESHOOT_NOTIFICATION_ERROR, map);
    }

    public final void b(String str) {
        HashMap map = MapUtils.hashMapOf("reason", str);
        sendEvent(b_2.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, map);
    }

    public final void a(String str) {
        HashMap map = MapUtils.hashMapOf("reason", str);
        sendEvent(b_2.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, map);
    }

    public final void a(Map<String, Object> map, String str) {
        HashMap eventData = MapUtils.hashMapOf("reason", str);
        // The null check keeps HashMap.putAll from throwing NullPointerException, and an empty map
        // is skipped since merging it would change nothing.
        if (map != null && !map.isEmpty()) {
            // Merged after "reason", so a "reason" entry in map replaces str: map {"reason": "x"}
            // with str "y" sends reason "x".
            eventData.putAll(map);
        }
        sendEvent(b_2.TROUBLESHOOT_BIDDING_DATA_MISSING, eventData);
    }
}
