package com.h.ad;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * Records the events it hears, in order.
 */
class RecordingListener implements IAdListener {
    final List<String> events = new ArrayList<>();

    /**
     * A started activity, handed to AdHelper.init as a game does first.
     */
    static Activity startGame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdHelper.getInstance().init(activity, "test");
        return activity;
    }

    /**
     * The lines the library logged, tracked events among them.
     */
    static List<String> logged() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PluginUtils")) {
            lines.add(item.msg);
        }
        return lines;
    }

    /**
     * Stores a setting of "plugin_config", or removes it when the value is null.
     */
    static void setting(Context context, String name, String value) {
        context.getSharedPreferences("plugin_config", Context.MODE_PRIVATE).edit().putString(name, value).commit();
    }

    @Override
    public void onAdClick(Object... params) {
        events.add("click");
    }

    @Override
    public void onAdHide(Object... params) {
        events.add("hide");
    }

    @Override
    public void onAdShow(Object... params) {
        events.add("show");
    }

    @Override
    public void onAdFailed(Object... params) {
        events.add("failed");
    }
}
