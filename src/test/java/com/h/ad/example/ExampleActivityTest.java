/*
 * Runs ExampleActivity through creation and checks the game's part end to end: the AUTO banner is
 * attached inside the activity's window, and a show at GAME_START puts up a dialog.
 */
package com.h.ad.example;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.h.ad.BannerManager;
import com.h.ad.IAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest {

    @Test
    public void theGameShowsItsBannerAndAnInterstitialAtStart() {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // Idling lets work posted during setup, such as the slots' load answers, finish before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Sharing the decor view as root means the banner view sits inside this activity's window.
        assertSame(activity.getWindow().getDecorView(),
                BannerManager.getInstance().getBanner(IAd.BANNER_SIZE.AUTO).getView().getRootView());

        // A null listener is passed, so the shown dialog is the only evidence that the show
        // happened.
        activity.showInterstitial(IAd.AD_POS.GAME_START, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
