package com.valnovia.dtm.dk;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
