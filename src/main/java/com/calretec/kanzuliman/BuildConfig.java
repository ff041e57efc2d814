package com.calretec.kanzuliman;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
