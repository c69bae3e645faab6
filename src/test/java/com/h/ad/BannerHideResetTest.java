/*
 * Shows an Admob banner, hides it, then resets the manager: hide makes the overlay invisible at
 * once, and reset detaches the banner view, moves adPos back to MIDDLE_TOP and sends no listener
 * event.
 */
package com.h.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerHideResetTest {

    @Test
    public void hideThenResetDetachesAndReloadsWithoutShowing() throws Exception {
        Activity activity = RecordingListener.startGame();
        RecordingListener listener = new RecordingListener();
        BannerManager manager = BannerManager.getInstance();
        manager.init(0, activity, new JSONObject().put("admob_id", "unit"), listener);
        manager.show(IAd.AD_POS.LEFT_BOTTOM, listener);
        shadowOf(Looper.getMainLooper()).idle();
        View banner = manager.getBanner(IAd.BANNER_SIZE.AUTO).getView();
        View overlay = (View) banner.getParent().getParent();

        manager.hide();
        // Checked before the looper idles, so hide acts on the calling thread without a posted
        // task.
        assertEquals(View.INVISIBLE, overlay.getVisibility());

        // Events so far are counted, so any event from reset or its reload would show up as a
        // larger count.
        int events = listener.events.size();
        manager.reset();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(banner.getParent());
        assertEquals(IAd.AD_POS.MIDDLE_TOP, manager.adPos);
        assertEquals(events, listener.events.size());
    }
}
