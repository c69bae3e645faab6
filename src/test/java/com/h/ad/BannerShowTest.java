/*
 * Shows banners through BannerManager and checks where they land: the container's RelativeLayout
 * rules follow the position, the overlay hangs on the activity's window and is visible, and the
 * listener hears show. It then reloads for a recreated activity with Admob unable to fill and
 * checks that the Facebook banner takes over on the new window.
 */
package com.h.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerShowTest {

    @Test
    public void showPlacesTheLoadedBannerOnTheWindow() throws Exception {
        Activity activity = RecordingListener.startGame();
        RecordingListener listener = new RecordingListener();
        JSONObject config = new JSONObject().put("admob_id", "unit").put("facebook_banner_id", "placement");
        BannerManager.getInstance().init(0, activity, config, listener);
        BannerManager.getInstance().show(IAd.AD_POS.RIGHT_BOTTOM, listener);
        shadowOf(Looper.getMainLooper()).idle();

        View banner = BannerManager.getInstance().getBanner(IAd.BANNER_SIZE.AUTO).getView();
        View container = (View) banner.getParent();
        // RIGHT_BOTTOM maps to ALIGN_PARENT_RIGHT plus ALIGN_PARENT_BOTTOM on the container, not
        // on the banner view.
        int[] rules = ((RelativeLayout.LayoutParams) container.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        View overlay = (View) container.getParent();
        // The overlay's root is the decor view, so the overlay was added to this activity's
        // window.
        assertSame(activity.getWindow().getDecorView(), overlay.getRootView());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertTrue(listener.events.contains("show"));

        // Without a position the banner goes to the middle top.
        BannerManager.getInstance().show(IAd.BANNER_SIZE.BANNER, null, listener);
        shadowOf(Looper.getMainLooper()).idle();
        // This show asked for BANNER, so the view is looked up in that size's slot.
        banner = BannerManager.getInstance().getBanner(IAd.BANNER_SIZE.BANNER).getView();
        rules = ((RelativeLayout.LayoutParams) ((View) banner.getParent()).getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);

        // The activity is recreated, and Admob has no fill for the new one.
        activity = RecordingListener.startGame();
        PublisherAdView admob = (PublisherAdView) banner;
        admob.setAdUnitId("");
        // Reloads with the same config for the new activity; the Admob view without a unit id
        // cannot fill, so the BANNER slot ends up holding a Facebook AdView.
        BannerManager.getInstance().load(activity, config, listener, true);
        shadowOf(Looper.getMainLooper()).idle();
        View facebook = BannerManager.getInstance().getBanner(IAd.BANNER_SIZE.BANNER).getView();
        assertTrue(facebook instanceof AdView);
        assertSame(activity.getWindow().getDecorView(), facebook.getRootView());
        // The old Admob view is detached, so nothing is left on the previous activity's window.
        assertNull(admob.getParent());
    }
}
