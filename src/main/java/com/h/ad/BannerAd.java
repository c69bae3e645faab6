/*
 * Supplies Google publisher banner views, keeping one instance per requested banner size in a
 * static cache. getInstance creates and caches an instance and applies its size. load then reads
 * admob_id and admob_size from the JSON settings, resolves the size if none was set, and requests
 * an ad on the view that getView builds lazily. Any exception during load passes control to
 * BannerManager to switch banners, and resume and pause are passed on to the view.
 */
package com.h.ad;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.h.sdk.plugin.core.util.CommonUtil;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONObject;

public class BannerAd extends AbsBannerAd {
    /**
     * Keyed by the requested size, so repeated getInstance calls with the same size share one
     * instance and its view.
     */
    private static final HashMap<IAd.BANNER_SIZE, BannerAd> bannerCache = new HashMap<>();
    private AdSize adSize = null;
    private PublisherAdView adView = null;
    private final AdListener adListener = new AdmobBannerListener(this);
    /**
     * Static, so the ad unit id and size from the latest load are shared by every cached instance.
     */
    private static String admobId = "";
    private static int admobSize = 0;
    IAdCallback callback;
    IAdListener listener;

    private BannerAd() {

    }

    public static BannerAd getInstance(IAd.BANNER_SIZE size) {
        if (!bannerCache.containsKey(size)) {
            BannerAd b = new BannerAd();
            b.setSize(size);
            bannerCache.put(size, b);
        }
        return bannerCache.get(size);
    }

    private static AdSize toAdSize(IAd.BANNER_SIZE size) {
        switch (size) {
            case BANNER:
                return AdSize.BANNER;
            case FULL_BANNER:
                return AdSize.FULL_BANNER;
            case LARGE_BANNER:
                return AdSize.LARGE_BANNER;
            case LEADERBOARD:
                return AdSize.LEADERBOARD;
            case MEDIUM_RECTANGLE:
                return AdSize.MEDIUM_RECTANGLE;
            case SMART_BANNER:
                return AdSize.SMART_BANNER;
            case WIDE_SKYSCRAPER:
                return AdSize.WIDE_SKYSCRAPER;
            default:
                // Sizes with no case here, including AUTO if it reaches this switch, are picked at
                // random: nextInt(100) gives 0 to 99, so 0 to 49 yields BANNER and 50 to 99 yields
                // SMART_BANNER, each half the time.
                return new Random().nextInt(100) < 50 ? AdSize.BANNER : AdSize.SMART_BANNER;
        }
    }

    @Override
    public View getView() {
        // The view is built only once, and its unit id, listener and size are fixed at that
        // moment, so later changes to admobId or adSize do not reach an existing view.
        if (null == adView) {
            adView = new PublisherAdView(activity);
            adView.setAdUnitId(admobId);
            adView.setAdListener(adListener);
            adView.setAdSizes(adSize);
        }
        return adView;
    }

    @Override
    public void load(Activity act, JSONObject params, IAdListener listener) {
        super.load(act, params, listener);
        this.listener = listener;
        try {
            // A missing admob_id shows a toast and falls back to an empty unit id rather than
            // stopping the load.
            admobId = params.optString("admob_id", null);
            if (null == admobId) {
                CommonUtil.Toast("Please check your admob_id is setting correctly!");
                admobId = "";
            }
            admobSize = params.optInt("admob_size", 0);
            // A size set through setSize takes precedence over admob_size.
            if (null == adSize) adSize = toAdSize(IAd.BANNER_SIZE.valueOf(admobSize));

            ((PublisherAdView) getView()).loadAd(new PublisherAdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while reading settings or requesting the ad is printed, and
            // BannerManager is asked to switch banners.
            BannerManager.getInstance().switchBanner();
        }
    }

    @Override
    public void setSize(IAd.BANNER_SIZE size) {
        // AUTO is left to load, which knows admob_size.
        adSize = size == IAd.BANNER_SIZE.AUTO ? null : toAdSize(size);
    }

    @Override
    public void setCallback(IAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResume() {
        // getView may build the view here if none exists yet, using whatever admobId and adSize
        // are set at that point.
        if (null != activity) {
            ((PublisherAdView) getView()).resume();
        }
    }

    @Override
    public void onPause() {
        if (null != activity) {
            ((PublisherAdView) getView()).pause();
        }
    }
}
