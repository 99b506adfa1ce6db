package com.liulishuo.filedownloader.download;

import params.InitialParams;

/**
 * Holds the downloader's params and the parts built from them; the parts are built on first use
 * and cleared when new params are set.
 */
public final class ComponentHolder {
    public InitialParams initialParams;
    public Object connectionCreator;
    public Object outputStreamCreator;
    public Object database;
    public Object idGenerator;

    public static final class Holder {
        public static final ComponentHolder INSTANCE = new ComponentHolder();
    }
}
