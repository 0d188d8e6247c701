package com.cylara.xingxingmemeda.hx;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
