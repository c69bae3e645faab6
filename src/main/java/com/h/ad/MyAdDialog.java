/*
 * Builds, on the UI thread, a WebView dialog for the bundled house-ad page, full screen when full
 * is set, and stores it in the manager. Listener events: onAdShow right after the dialog shows,
 * onAdClick plus a browser launch for any link, onAdFailed on a page error, and onAdHide on every
 * dismissal.
 */
package com.h.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.h.sdk.plugin.core.df.PluginConfig;

/**
 * Runs on the UI thread: shows the house-ad page in a dialog, full screen when asked. A link the
 * page opens goes to the browser as a click.
 */
class MyAdDialog extends WebViewClient implements Runnable, DialogInterface.OnDismissListener {
    final MyAdManager manager;
    final IAdListener listener;
    final boolean full;

    MyAdDialog(MyAdManager manager, IAdListener listener, boolean full) {
        this.manager = manager;
        this.listener = listener;
        this.full = full;
    }

    @Override
    public void run() {
        Activity act = AdHelper.getInstance().getActivity();
        WebView webView = new WebView(act);
        webView.setWebViewClient(this);
        webView.loadUrl(PluginConfig.HLAD_URL);
        Dialog dialog = full ? new Dialog(act, android.R.style.Theme_Black_NoTitleBar_Fullscreen) : new Dialog(act);
        dialog.setContentView(webView);
        dialog.setOnDismissListener(this);
        dialog.show();
        // Must be set on each run, since MyAdManager's hide dismisses only the dialog stored here.
        manager.dialog = dialog;
        if (listener != null) listener.onAdShow();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (listener != null) listener.onAdClick(url);
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        // Returning true keeps the WebView from loading the link itself, so the ad page stays in
        // place.
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (listener != null) listener.onAdFailed(errorCode, description);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (listener != null) listener.onAdHide();
    }
}
