/*
 * Runs on the UI thread when showAd picks the message-box mode, asking the user whether to see
 * more apps. The title and message come from the info object returned by SOMaster's "dd" call,
 * with built-in defaults. The device language picks either the Chinese labels and handlers or the
 * English ones. A show or a failure is reported to the listener.
 */
package com.h.ad;

import android.app.AlertDialog;
import android.content.Context;

import com.h.sdk.plugin.core.SOMaster;

import java.util.Locale;

import org.json.JSONObject;

class MoreAppsDialog implements Runnable {
    final InterstitialAd ownerAd;
    final IAdListener listener;

    MoreAppsDialog(InterstitialAd ownerAd, IAdListener listener) {
        this.ownerAd = ownerAd;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            JSONObject info = (JSONObject) SOMaster.invoke(ownerAd.activity, "dd", new Class[]{Context.class}, new Object[]{ownerAd.activity});
            // A null result becomes an empty object, so every optString falls back to its built-in
            // text.
            if (null == info) info = new JSONObject();

            final String language = Locale.getDefault().getLanguage();
            // Any language code starting with zh gets the Chinese texts.
            if (language.startsWith("zh")) {
                new AlertDialog.Builder(ownerAd.activity).setTitle(info.optString("title", "更多精彩"))
                        .setMessage(info.optString("desc", "您想要更多精彩游戏和应用吗，请跟我来吧！"))
                        .setPositiveButton("取消", new MoreAppsCancelListener(this))
                        .setNegativeButton("确定", new MoreAppsConfirmListener(this, info)).show();
                // onAdShow is reported right after the dialog appears, before the user picks a
                // button.
                if (listener != null) listener.onAdShow();

            } else {
                new AlertDialog.Builder(ownerAd.activity).setTitle(info.optString("title", "MORE APPS"))
                        .setMessage(info.optString("desc", "Do you want more excellent apps? So please click yes!"))
                        .setPositiveButton("No, thanks", new MoreAppsDeclineListener(this))
                        .setNegativeButton("Sure, Let's go!", new MoreAppsGoListener(this, info)).show();
                if (listener != null) listener.onAdShow();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure covers any exception, including one from the "dd" call or from building
            // the dialog.
            if (listener != null) listener.onAdFailed();
        }
    }
}
