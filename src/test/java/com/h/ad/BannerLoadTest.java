/*
 * Drives BannerManager.init for each banner type and checks which class fills the size slot, that
 * nothing gets a window, what the listener hears, how failures retry and switch type, and the
 * large-screen Facebook height.
 */
package com.h.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Banners that are loaded but not shown. The banners are cached per size for the process, so each
 * test takes a size of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerLoadTest {
    /**
     * One manager for all tests, so bannerSize and switchCount persist between them.
     */
    private final BannerManager manager = BannerManager.getInstance();
    private final RecordingListener listener = new RecordingListener();
    private Activity activity;

    @Before
    public void setUp() {
        activity = RecordingListener.startGame();
    }

    private static JSONObject config(String admobId, String facebookId) throws Exception {
        return new JSONObject().put("admob_id", admobId).put("facebook_banner_id", facebookId);
    }

    private void init(int type, IAd.BANNER_SIZE size, JSONObject config) {
        // bannerSize is set before init so the load fills the slot for this size; the looper is
        // then drained.
        manager.bannerSize = size;
        manager.init(type, activity, config, listener);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initLoadsTheBannerOfItsTypeWithoutShowingIt() throws Exception {
        init(0, IAd.BANNER_SIZE.FULL_BANNER, config("unit", "placement"));
        // Type 0 fills the slot with BannerAd; the second init with type 1 replaces it in the same
        // slot with FacebookBannerAd, and neither view gets a parent.
        assertTrue(manager.getBanner(IAd.BANNER_SIZE.FULL_BANNER) instanceof BannerAd);
        assertNull(manager.getBanner(IAd.BANNER_SIZE.FULL_BANNER).getView().getParent());

        init(1, IAd.BANNER_SIZE.FULL_BANNER, config("unit", "placement"));
        assertTrue(manager.getBanner(IAd.BANNER_SIZE.FULL_BANNER) instanceof FacebookBannerAd);
        assertNull(manager.getBanner(IAd.BANNER_SIZE.FULL_BANNER).getView().getParent());
        // Loading alone reports no show, failure or click.
        assertTrue(listener.events.isEmpty());
    }

    @Test
    public void aBannerWithoutIdWarnsFailsAndSwitchesType() throws Exception {
        // No admob_id in the config: the Admob load is warned with a toast, one failure is
        // reported, and the manager moves to the Facebook banner, with switchCount ending at 0.
        init(0, IAd.BANNER_SIZE.LARGE_BANNER, new JSONObject().put("facebook_banner_id", "placement"));
        assertEquals("Please check your admob_id is setting correctly!", ShadowToast.getTextOfLatestToast());
        assertTrue(manager.getBanner(IAd.BANNER_SIZE.LARGE_BANNER) instanceof FacebookBannerAd);
        assertEquals(0, manager.switchCount);
        assertEquals(Collections.singletonList("failed"), listener.events);
    }

    @Test
    public void clicksReachTheListenerForBothTypes() throws Exception {
        init(0, IAd.BANNER_SIZE.LEADERBOARD, config("unit", "placement"));
        manager.getBanner(IAd.BANNER_SIZE.LEADERBOARD).getView().performClick();
        // The second init swaps in the Facebook banner for the same size, so each click hits a
        // different view.
        init(1, IAd.BANNER_SIZE.LEADERBOARD, config("unit", "placement"));
        manager.getBanner(IAd.BANNER_SIZE.LEADERBOARD).getView().performClick();
        // Admob reports the click, then that the user left the app.
        assertEquals(Arrays.asList("click", "hide", "click"), listener.events);
    }

    @Test
    public void pauseAndResumeReachTheBanner() throws Exception {
        init(0, IAd.BANNER_SIZE.MEDIUM_RECTANGLE, config("unit", "placement"));
        PublisherAdView view = (PublisherAdView) manager.getBanner(IAd.BANNER_SIZE.MEDIUM_RECTANGLE).getView();
        manager.pause();
        // manager.pause reaches the Admob view, and resume clears the flag again.
        assertTrue(view.paused);
        manager.resume();
        assertFalse(view.paused);
    }

    @Test
    public void facebookRetriesTwiceThenSwitchesAtMostThreeTimesUntilALoadSucceeds() throws Exception {
        // Empty ids for both networks, so every load fails.
        init(1, IAd.BANNER_SIZE.SMART_BANNER, config("", ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        // Only the first error by 1999 ms, and it is not reported to the listener yet.
        assertEquals(1, ((FacebookBannerAd) manager.getBanner(IAd.BANNER_SIZE.SMART_BANNER)).errorCount);
        assertTrue(listener.events.isEmpty());

        // Retried at 2 s and 4 s, the third error switches: Admob, Facebook, Admob, and each fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2002));
        assertEquals(Collections.nCopies(4, "failed"), listener.events);
        assertEquals(4, manager.switchCount);

        // A later Admob init with a unit id loads and brings switchCount back to 0.
        init(0, IAd.BANNER_SIZE.WIDE_SKYSCRAPER, config("unit", ""));
        assertEquals(0, manager.switchCount);
    }

    @Test
    @Config(qualifiers = "large")
    public void aLargeScreenTakesTheTallFacebookBanner() throws Exception {
        init(1, IAd.BANNER_SIZE.AUTO, config("", "placement"));
        // The large qualifier makes AbsBannerAd flag largeBanner, and the Facebook banner then
        // takes a minimum height of 90.
        assertEquals(90, manager.getBanner(IAd.BANNER_SIZE.AUTO).getView().getMinimumHeight());
    }
}
