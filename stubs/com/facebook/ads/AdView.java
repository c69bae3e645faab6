// Stand-in for the Facebook Audience Network SDK (stubs/, not packaged): a plain empty banner view
// of its size's height. A load answers on the main looper, filled when the placement id is
// non-empty; a click reports a click.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad, Runnable {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight(adSize.getHeight());
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        if (placementId.isEmpty()) {
            listener.onError(this, AdError.NO_FILL);
        } else {
            listener.onAdLoaded(this);
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        listener.onAdClicked(this);
        return true;
    }
}
