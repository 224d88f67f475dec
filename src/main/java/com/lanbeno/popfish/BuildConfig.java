package com.lanbeno.popfish;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
