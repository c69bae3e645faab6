// Stand-in for the Chartboost SDK (stubs/, not packaged): the logging levels.
package com.chartboost.sdk.Libraries;

public final class CBLogging {
    public enum Level {
        ALL
    }
}
