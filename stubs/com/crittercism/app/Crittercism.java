/*
 * Stand-in for the Crittercism crash reporting SDK, which no registry serves: it reports nothing,
 * it only records that the app initialised it, for tests to read.
 */
package com.crittercism.app;

import android.content.Context;

public class Crittercism {

    private static boolean initialized;
    private static String appId;
    private static CrittercismConfig config;

    public static synchronized void initialize(Context context, String appId, CrittercismConfig config) {
        Crittercism.initialized = true;
        Crittercism.appId = appId;
        Crittercism.config = config;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    /**
     * The app id of the last initialize call, null before it.
     */
    public static synchronized String getAppId() {
        return appId;
    }

    public static synchronized CrittercismConfig getConfig() {
        return config;
    }
}
