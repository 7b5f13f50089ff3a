package com.jalvira.investcop;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.waihui.gjs";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "贵金属外汇宝";
    public static final int VERSION_CODE = 12;
    public static final String VERSION_NAME = "3.6.0";
}
