// Stand-in for the AdColony SDK (stubs/, not packaged): configuration, and pause and resume with
// the host activity. No video plays while paused.
package com.jirbo.adcolony;

import android.app.Activity;

public final class AdColony {
    static Activity activity;
    static boolean paused;

    public static void configure(Activity act, String clientOptions, String appId, String... zoneIds) {
        activity = act;
    }

    public static void pause() {
        paused = true;
    }

    public static void resume(Activity act) {
        activity = act;
        paused = false;
    }
}
