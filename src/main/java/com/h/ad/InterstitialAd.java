/*
 * Chooses and shows a full-screen ad for a game position, using one shared instance and five
 * network adapters held in a static array. load fills the array, loads each adapter with the same
 * settings and listener, and then signals start. showAd looks up the configured mode for the
 * position and turns it into an adapter index, or runs a non-network action instead. show forwards
 * to the chosen adapter, wrapped in an InterstitialListener. When that listener reports a failure,
 * switchAd tries another index, and retryCount counts the attempts until a successful show resets
 * it.
 */
package com.h.ad;

import android.app.Activity;
import android.content.Intent;

import com.h.sdk.plugin.core.Facade;
import com.h.sdk.plugin.core.FrontActivity;
import com.h.sdk.plugin.core.df.PluginConfig;
import com.h.sdk.plugin.core.solo.SoloHelper;
import com.h.sdk.plugin.core.util.PluginUtils;

import java.util.Random;

import org.json.JSONObject;

public class InterstitialAd extends AbsAndroidAd {
    /**
     * Index into adapters for the current show; -1 means the chosen mode shows no network ad, and
     * show then does nothing.
     */
    int currentIndex;
    /**
     * Static and shared with InterstitialListener, which reads adapter names from it by index;
     * entries stay null until load runs.
     */
    static final AdModule[] adapters = new AdModule[5];
    private static final InterstitialAd INSTANCE = new InterstitialAd();
    /**
     * Counts consecutive failed attempts; InterstitialListener sets it back to zero when an ad
     * shows.
     */
    int retryCount = 0;

    private InterstitialAd() {
        super();
    }

    public static InterstitialAd getInstance() {
        return INSTANCE;
    }

    @Override
    public void load(Activity act, JSONObject params, IAdListener listener) {
        super.load(act, params, listener);
        // Pauses any adapters left from an earlier load before the array is refilled; pauseAds
        // skips entries that are still null.
        if (this.isReady()) this.pauseAds();
        adapters[0] = AdmobInterstitialAd.getInstance();
        adapters[1] = ChartboostInterstitialAd.getInstance();
        adapters[2] = AdColonyAd.getInstance();
        adapters[3] = AdColonyAd.getInstance();
        adapters[4] = FacebookAd.getInstance();
        for (AdModule adapter : adapters) {
            if (null != adapter) {
                adapter.load(act, params, listener);
            } else
                PluginUtils.println("The type of 3 ad has now instantiation!");
        }

        // Adapters get the start signal only after every one of them has received the settings.
        this.onStart();
    }

    public void showAd(boolean isShow, IAdListener listener, IAd.AD_POS adPos) {
        try {
            IAd.INTERSTITIAL_MODE mode;
            // Each position reads its own setting, and any position without a case uses the
            // game-start setting.
            switch (adPos) {
                case GAME_START:
                    mode = IAd.INTERSTITIAL_MODE.valueOf(PluginConfig.getSetting(PluginConfig.SETTING_IDX.START_AD));
                    break;
                case GAME_PAUSE:
                    mode = IAd.INTERSTITIAL_MODE.valueOf(PluginConfig.getSetting(PluginConfig.SETTING_IDX.PAUSE_AD));
                    break;
                case GAME_PASSLEVEL:
                    mode = IAd.INTERSTITIAL_MODE.valueOf(PluginConfig.getSetting(PluginConfig.SETTING_IDX.PASSLEVEL_AD));
                    break;
                case GAME_CUSTOM:
                    mode = IAd.INTERSTITIAL_MODE.valueOf(PluginConfig.getSetting(PluginConfig.SETTING_IDX.CUSTOM_AD));
                    break;
                case GAME_EXIT:
                    mode = IAd.INTERSTITIAL_MODE.valueOf(PluginConfig.getSetting(PluginConfig.SETTING_IDX.EXIT_AD));
                    break;
                default:
                    mode = IAd.INTERSTITIAL_MODE.valueOf(PluginConfig.getSetting(PluginConfig.SETTING_IDX.START_AD));
                    break;
            }
            // Network modes set an index; the other modes run their action directly and set -1, so
            // no adapter is shown below.
            switch (mode) {
                case ADMOB:
                    currentIndex = 0;
                    break;
                case CHARTBOOST:
                    currentIndex = 1;
                    break;
                case ADCOLONY_VIDEO:
                    currentIndex = 2;
                    break;
                case CHARTBOOST_VIDEO:
                    currentIndex = 3;
                    break;
                case DISABLE:
                    currentIndex = -1;
                    break;
                case MY:
                    // At game exit this call is skipped because the exit block below makes the
                    // same call, which would otherwise run twice.
                    if (adPos != IAd.AD_POS.GAME_EXIT) MyAdManager.getInstance().show(true, listener, adPos);
                    currentIndex = -1;
                    break;
                case MYAD_FULL:
                    MyAdManager.getInstance().showMyAdFull(true, listener, adPos);
                    currentIndex = -1;
                    break;
                case WEBVIEW:
                    Facade.Instance().showInWebView(PluginConfig.HLAD_URL);
                    Facade.Instance().trackEvent(adPos.toString(), PluginConfig.HLAD_URL, 0L);
                    currentIndex = -1;
                    break;
                case MESSAGEBOX:
                    if (activity != null) activity.runOnUiThread(new MoreAppsDialog(this, listener));
                    currentIndex = -1;
                    break;
                case HL_FRONT:
                    if (activity != null)
                        activity.startActivityForResult(new Intent(activity, FrontActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 1);
                    currentIndex = -1;
                    break;
                case SOLO_AD:
                    SoloHelper.gotoGooglePlay(new SoloAdListener(this));
                    currentIndex = -1;
                    break;
                case ADMOB_RECT:
                    currentIndex = -1;
                    break;
                case FACEBOOK:
                    currentIndex = 4;
                    break;
                default:
                    // Unlisted modes pick at random: nextInt(100000) % 5 gives 0 to 4, for example
                    // 73412 % 5 = 2; if that adapter is not ready, Admob at index 0 is used
                    // instead.
                    currentIndex = new Random(System.currentTimeMillis()).nextInt(100000) % 5;
                    if (!adapters[currentIndex].isReady()) currentIndex = 0;
                    break;


            }
            // At game exit the internal ad is shown in addition to any network ad; for ADMOB_RECT
            // it uses the two-argument overload with no listener.
            if (adPos == IAd.AD_POS.GAME_EXIT) {
                if (mode == IAd.INTERSTITIAL_MODE.ADMOB_RECT)
                    MyAdManager.getInstance().show(true, null);
                else
                    MyAdManager.getInstance().show(true, listener, adPos);
            }
            // The caller's listener is wrapped so shows, clicks and failures are tracked, and a
            // failure can start switchAd.
            if (currentIndex >= 0)
                show(isShow, new InterstitialListener(this, adPos, currentIndex, listener));
        } catch (Exception e) {
            // Any exception, such as one from reading a setting or turning it into a mode, is
            // printed and the remaining steps do not run.
            e.printStackTrace();
        }
    }

    @Override
    public void show(boolean isShow, IAdListener listener, Object... tags) {
        // Relies on currentIndex having been set by showAd or switchAd; the tags are ignored.
        if (currentIndex >= 0) {
            super.show(isShow, listener);
            adapters[currentIndex].show(isShow, listener);
        }
    }

    @Override
    public boolean isReady() {
        return null != adapters;
    }

    @Override
    public void pauseAds() {

        for (AdModule adapter : adapters) {
            if (null != adapter) adapter.pauseAds();
        }
    }

    @Override
    public void onDestroy() {
        PluginUtils.println("Interstitial onDestroy");
        for (AdModule adapter : adapters) {
            if (null != adapter) adapter.onDestroy();
        }
    }

    @Override
    public void onPause() {
        PluginUtils.println("Interstitial onPause");
        for (AdModule adapter : adapters) {
            if (null != adapter) adapter.onPause();
        }
    }

    @Override
    public void onResume() {
        PluginUtils.println("Interstitial onResume");
        for (AdModule adapter : adapters) {
            if (null != adapter) adapter.onResume();
        }
    }

    @Override
    public void onStart() {
        PluginUtils.println("Interstitial onStart");
        for (AdModule adapter : adapters) {
            if (null != adapter) adapter.onStart();
        }
    }

    @Override
    public void onStop() {
        PluginUtils.println("Interstitial onStop");
        for (AdModule adapter : adapters) {
            if (null != adapter) adapter.onStop();
        }
    }

    // After a failure, retries with another randomly chosen network, at most four times in a row.
    void switchAd(IAdListener listener) {
        // retryCount is shared across shows and reset only by a successful show, so counts 1 to 4
        // lead to a retry and the fifth failure in a row does not.
        ++retryCount;
        if (retryCount <= 4) {
            int newIdx;
            // Each draw reseeds from the current time, so draws within one millisecond repeat the
            // same value, and the loop runs until a later seed gives an index other than the
            // current one.
            do {
                newIdx = new Random(System.currentTimeMillis()).nextInt(100000) % 5;
            } while (newIdx == currentIndex);
            currentIndex = newIdx;
            // When called from InterstitialListener.onAdFailed, the listener is that wrapper
            // itself, so if this new attempt also fails, switchAd is called again.
            show(true, listener);
            PluginUtils.println("switch interstitial to " + currentIndex);
        }
    }
}
