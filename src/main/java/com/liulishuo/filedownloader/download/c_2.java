package com.liulishuo.filedownloader.download;

import params.InitialParams;

/**
 * Holds the downloader's params and the parts built from them; c to f are built on first use
 * and cleared when new params are set.
 */
public final class c_2 {
    public InitialParams a;
    public Object c;
    public Object d;
    public Object e;
    public Object f;

    public static final class a_2 {
        public static final c_2 a = new c_2();
    }
}
