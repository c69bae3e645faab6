/*
 * One-shot timeout for a Chartboost listener: ticks are ignored, and when the countdown ends it
 * calls onTimeout on that listener's owner.
 */
package com.h.ad;

import android.os.CountDownTimer;

class ChartboostTimer extends CountDownTimer {
    final MyChartboostListener listener;

    ChartboostTimer(MyChartboostListener listener, long millisInFuture, long countDownInterval) {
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
