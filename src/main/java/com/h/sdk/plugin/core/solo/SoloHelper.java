package com.h.sdk.plugin.core.solo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.h.ad.AdHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The promo module: the promoted app's info {title, desc, url} is stored as a JSON string under
 * "solo" in the app's SharedPreferences "plugin_config".
 */
public class SoloHelper {

    public interface SoloListener {
        public void onError();
        public void onLoading();
        public void onSuccess();
    }

    /**
     * The promoted app's info, or null when unset.
     */
    public static JSONObject dd(Context context) throws JSONException {
        String info = context.getSharedPreferences("plugin_config", Context.MODE_PRIVATE).getString("solo", null);
        return info == null ? null : new JSONObject(info);
    }

    /**
     * Opens the promoted app's url.
     */
    public static void cc(Context context, JSONObject info) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.optString("url"))));
    }

    public static void gotoGooglePlay(SoloListener listener) {
        listener.onLoading();
        Activity act = AdHelper.getInstance().getActivity();
        try {
            JSONObject info = dd(act);
            if (info == null) {
                listener.onError();
                return;
            }
            cc(act, info);
            listener.onSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }
    }
}
