package com.taldera.qmfk;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
