package com.h.ad;

import android.app.Dialog;

/**
 * Singleton for the publisher's own ads: the house-ad page in a dialog.
 */
public class MyAdManager {

    private static final MyAdManager INSTANCE = new MyAdManager();
    Dialog dialog;

    private MyAdManager() {
    }

    public static MyAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * true shows the house-ad page and false dismisses it. A position given as the first tag is
     * tracked.
     */
    public void show(boolean isShow, IAdListener listener, Object... tags) {
        display(isShow, listener, false, tags);
    }

    public void showMyAdFull(boolean isShow, IAdListener listener, IAd.AD_POS adPos) {
        display(isShow, listener, true, adPos);
    }

    private void display(boolean isShow, IAdListener listener, boolean full, Object... tags) {
        if (tags.length > 0 && tags[0] instanceof IAd.AD_POS) {
            listener = new TrackedAdListener(this, (IAd.AD_POS) tags[0], listener);
        }
        if (isShow) {
            AdHelper.getInstance().getActivity().runOnUiThread(new MyAdDialog(this, listener, full));
        } else if (dialog != null) {
            dialog.dismiss();
        }
    }
}
