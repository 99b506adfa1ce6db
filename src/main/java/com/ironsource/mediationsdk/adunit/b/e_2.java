/*
 * Reports auction-stage events: each method wraps its arguments in a HashMap under fixed keys
 * ("ext1", "auctionId", "duration", "errorCode" or "reason") and passes it with a b_2 constant to
 * the inherited sendEvent, while a() sends no map at all.
 */
package com.ironsource.mediationsdk.adunit.b;

import android.text.TextUtils;

import reporting.EventReporter;
import util.MapUtils;

import java.util.HashMap;

public final class e_2 extends EventReporter {
    public e_2(d_2 am) {
        super(am);
    }

    public final void a() {
        sendEvent(b_2.AUCTION_REQUEST, null);
    }

    public final void b(String str) {
        HashMap map = MapUtils.hashMapOf("ext1", str);
        sendEvent(b_2.AUCTION_RESULT_WATERFALL, map);
    }

    public final void c(String str) {
        HashMap map = MapUtils.hashMapOf("auctionId", str);
        sendEvent(b_2.AD_UNIT_CAPPED, map);
    }

    public final void a(long duration) {
        HashMap map = new HashMap<>();
        map.put("duration", Long.valueOf(duration));
        sendEvent(b_2.AUCTION_SUCCESS, map);
    }

    public final void a(long duration, int errorCode, String str) {
        HashMap map = new HashMap<>();
        map.put("duration", Long.valueOf(duration));
        map.put("errorCode", Integer.valueOf(errorCode));
        // Duration and errorCode are sent in every case, reason only when non-null and non-empty,
        // so a str of "" yields a two-key map.
        if (!TextUtils.isEmpty(str)) {
            map.put("reason", str);
        }
        sendEvent(b_2.AUCTION_FAILED, map);
    }

    public final void a(String str) {
        HashMap map = MapUtils.hashMapOf("ext1", str);
        sendEvent(b_2.AUCTION_REQUEST_WATERFALL, map);
    }
}
