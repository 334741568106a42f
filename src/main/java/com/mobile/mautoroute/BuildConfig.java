package com.mobile.mautoroute;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
