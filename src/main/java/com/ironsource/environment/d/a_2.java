/*
 * Holds, in field a, a list of the four strings "asid", "lat", "tca" and "tcs".
 */
package com.ironsource.environment.d;

import util.ListUtils;

import java.util.List;

public final class a_2 {

    public final List<String> a = ListUtils.listOf(new String[]{"asid", "lat", "tca", "tcs"});
}
