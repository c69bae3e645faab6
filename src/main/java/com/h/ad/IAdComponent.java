/*
 * Contract for an ad that supplies a View, loads from an activity, JSON settings and a listener,
 * and follows resume and pause.
 */
package com.h.ad;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public interface IAdComponent {
    public View getView();
    public void load(Activity act, JSONObject params, IAdListener listener);
    public void setCallback(IAdCallback callback);
    public void onResume();
    public void onPause();
}
