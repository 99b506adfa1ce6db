/*
 * Holds a one-element list, in field a, whose only entry is "asid".
 */
package com.ironsource.environment.b;

import util.ListUtils;

import java.util.List;

public final class a_2 {

    public final List<String> a = ListUtils.singletonList("asid");
}
