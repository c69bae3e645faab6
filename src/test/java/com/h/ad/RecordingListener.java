package com.h.ad;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the events it hears, in order.
 */
class RecordingListener implements IAdListener {
    final List<String> events = new ArrayList<>();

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
