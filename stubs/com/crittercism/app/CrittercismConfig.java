/*
 * Stand-in for the Crittercism crash reporting SDK, which no registry serves: it reports nothing,
 * it only keeps the options the app sets.
 */
package com.crittercism.app;

public class CrittercismConfig {

    private boolean logcatReportingEnabled;

    public void setLogcatReportingEnabled(boolean logcatReportingEnabled) {
        this.logcatReportingEnabled = logcatReportingEnabled;
    }

    public boolean isLogcatReportingEnabled() {
        return logcatReportingEnabled;
    }
}
