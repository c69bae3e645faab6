// Stand-in for the Chartboost SDK (stubs/, not packaged). An interstitial answers on the main
// looper: it shows as a plain dialog when the app id is non-empty, whose dismissal (or a back press)
// reports the close, and fails when it is empty. Before startWithAppId, or after onDestroy, it
// answers nothing. lifecycle holds the last activity lifecycle call it heard.
package com.chartboost.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Libraries.CBLogging;

public final class Chartboost {
    private static Activity activity;
    private static String appId;
    private static ChartboostDelegate delegate;
    private static Dialog dialog;
    public static String lifecycle;

    public static void startWithAppId(Activity act, String id, String signature) {
        activity = act;
        appId = id;
    }

    public static void setLoggingLevel(CBLogging.Level level) {
    }

    public static void setImpressionsUseActivities(boolean use) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    /** Impressions are made when shown. */
    public static void cacheInterstitial(String location) {
    }

    public static void showInterstitial(String location) {
        if (appId != null) {
            new Handler(Looper.getMainLooper()).post(new Impression(location, delegate));
        }
    }

    public static boolean onBackPressed() {
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        dialog.dismiss();
        return true;
    }

    public static void onCreate(Activity act) {
        lifecycle = "onCreate";
    }

    public static void onStart(Activity act) {
        lifecycle = "onStart";
    }

    public static void onResume(Activity act) {
        lifecycle = "onResume";
    }

    public static void onPause(Activity act) {
        lifecycle = "onPause";
    }

    public static void onStop(Activity act) {
        lifecycle = "onStop";
    }

    public static void onDestroy(Activity act) {
        lifecycle = "onDestroy";
        appId = null;
    }

    static final class Impression implements Runnable, DialogInterface.OnDismissListener {
        final String location;
        final ChartboostDelegate delegate;

        Impression(String location, ChartboostDelegate delegate) {
            this.location = location;
            this.delegate = delegate;
        }

        @Override
        public void run() {
            if (appId.isEmpty()) {
                delegate.didFailToLoadInterstitial(location);
                return;
            }
            dialog = new Dialog(activity);
            dialog.setOnDismissListener(this);
            dialog.show();
            delegate.didDisplayInterstitial(location);
        }

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            delegate.didDismissInterstitial(location);
        }
    }
}
