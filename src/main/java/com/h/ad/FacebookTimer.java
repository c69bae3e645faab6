/*
 * One-shot timeout for a Facebook listener: ticks are ignored, and when the countdown ends it
 * calls onTimeout on that listener's owner.
 */
package com.h.ad;

import android.os.CountDownTimer;

class FacebookTimer extends CountDownTimer {
    final MyFacebookListener listener;

    FacebookTimer(MyFacebookListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long l) {
    }

    @Override
    public void onFinish() {
        listener.owner.onTimeout();
    }
}
