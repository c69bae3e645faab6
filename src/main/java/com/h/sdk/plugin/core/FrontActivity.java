package com.h.sdk.plugin.core;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.h.sdk.plugin.core.df.PluginConfig;

/**
 * Shows the intent's url in a WebView, or the house-ad page when it has none.
 */
public class FrontActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getDataString();
        webView.loadUrl(url != null ? url : PluginConfig.HLAD_URL);
    }
}
