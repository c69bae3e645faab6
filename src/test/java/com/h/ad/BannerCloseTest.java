/*
 * Checks the banner's close button: with admob_close 1 it shows in the container beside the
 * banner, a click hides the whole overlay, and the overlay returns after about a minute;
 * initialising again with admob_close 0 hides the button.
 */
package com.h.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerCloseTest {

    @Test
    public void closeButtonHidesTheBannerForAMinute() throws Exception {
        Activity activity = RecordingListener.startGame();
        RecordingListener listener = new RecordingListener();
        BannerManager manager = BannerManager.getInstance();
        manager.init(0, activity, new JSONObject().put("admob_id", "unit").put("admob_close", 1), listener);
        manager.show(IAd.AD_POS.MIDDLE_BOTTOM, listener);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = (ViewGroup) manager.getBanner(IAd.BANNER_SIZE.AUTO).getView().getParent();
        View overlay = (View) container.getParent();
        View close = container.getChildAt(1);
        assertEquals(View.VISIBLE, close.getVisibility());

        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        // 59 s after the click the overlay is still hidden; two more seconds, 61 s in all, bring
        // it back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // A second init on the same manager replaces the close setting, and the button view
        // captured earlier follows it on the next show.
        manager.init(0, activity, new JSONObject().put("admob_id", "unit").put("admob_close", 0), listener);
        manager.show(IAd.AD_POS.MIDDLE_BOTTOM, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, close.getVisibility());
    }
}
