/*
 * Checks the showAd modes that open the publisher's house page or a promoted app instead of a
 * network slot. setUp loads the interstitial with no listener. show writes the mode to both
 * START_AD and EXIT_AD and then calls showAd, so one helper covers the start and exit positions.
 * Results are read from the dialogs, alert dialogs and started intents that Robolectric records,
 * from the listener's events and from the tracked log lines. The "solo" setting holds the promoted
 * app's JSON, which MESSAGEBOX and SOLO_AD read.
 */
package com.h.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.h.sdk.plugin.core.FrontActivity;
import com.h.sdk.plugin.core.df.PluginConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The modes of showAd that show the publisher's own pages.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnAdsTest {
    /**
     * The promoted app as the solo setting holds it: title and desc fill the message box, and url
     * is what gets opened.
     */
    private static final String SOLO = "{\"title\":\"Tower\",\"desc\":\"Build it\",\"url\":\"market://details?id=tower\"}";
    private final RecordingListener listener = new RecordingListener();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = RecordingListener.startGame();
        // The null listener keeps load events out, so the listener records only what showAd
        // reports.
        InterstitialAd.getInstance().load(activity, InterstitialAdTest.params("id"), null);
    }

    private void show(String mode, IAd.AD_POS position) {
        RecordingListener.setting(activity, "START_AD", mode);
        RecordingListener.setting(activity, "EXIT_AD", mode);
        InterstitialAd.getInstance().showAd(true, listener, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WebView webViewOf(Dialog dialog) {
        // The page is the first child of the dialog's content view.
        return (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void myAdShowsTheHousePageTrackedAndFullScreenForMyAdFull() {
        show("MY", IAd.AD_POS.GAME_START);
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView page = webViewOf(dialog);
        assertEquals(PluginConfig.HLAD_URL, shadowOf(page).getLastLoadedUrl());
        // Calling the page client's URL override acts as a tap on a link in the page; a VIEW
        // intent and a click event are expected to follow.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "market://details?id=tower");
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("show", "click", "hide"), listener.events);
        assertTrue(RecordingListener.logged().containsAll(Arrays.asList(
                "trackEvent GAME_START MYAD_SHOW 0", "trackEvent GAME_START MYAD_CLICK 0")));
        // MY leaves the window without the full-screen flag, while MYAD_FULL below sets it.
        assertEquals(0, dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        show("MYAD_FULL", IAd.AD_POS.GAME_START);
        assertTrue((ShadowDialog.getLatestDialog().getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Both modes track the same MYAD_SHOW line, so it must appear twice.
        assertEquals(2, Collections.frequency(RecordingListener.logged(), "trackEvent GAME_START MYAD_SHOW 0"));

        // At exit with ADMOB_RECT the own ad shows untracked, and the listener hears nothing.
        show("ADMOB_RECT", IAd.AD_POS.GAME_EXIT);
        // There is a third dialog, yet the events stay at four (show, click, hide from MY plus
        // show from MYAD_FULL), so nothing reached the listener.
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        assertEquals(4, listener.events.size());
        assertFalse(RecordingListener.logged().contains("trackEvent GAME_EXIT MYAD_SHOW 0"));
        // With MY it shows once, tracked.
        show("MY", IAd.AD_POS.GAME_EXIT);
        // Only one more dialog appears, so exit with MY does not show the own ad twice.
        assertEquals(4, ShadowDialog.getShownDialogs().size());
        assertTrue(RecordingListener.logged().contains("trackEvent GAME_EXIT MYAD_SHOW 0"));
    }

    @Test
    public void webViewOpensTheHousePageInFrontActivity() {
        show("WEBVIEW", IAd.AD_POS.GAME_START);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrontActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(PluginConfig.HLAD_URL, intent.getDataString());
        // WEBVIEW tracks the house page URL itself as the event name.
        assertTrue(RecordingListener.logged().contains("trackEvent GAME_START " + PluginConfig.HLAD_URL + " 0"));
    }

    @Test
    public void messageBoxShowsThePromotedAppAndItsGoButtonOpensIt() {
        RecordingListener.setting(activity, "solo", SOLO);
        show("MESSAGEBOX", IAd.AD_POS.GAME_START);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Tower", shadowOf(dialog).getTitle().toString());
        assertEquals("Build it", shadowOf(dialog).getMessage().toString());
        // The negative button is the go button: it opens the url and closes the box.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=tower", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("show", "hide"), listener.events);
    }

    @Test
    public void messageBoxFallsBackToBuiltInTextsInTheUsersLanguage() {
        // The default locale is restored in finally, so a failing assert cannot leave CHINA set
        // for later tests.
        Locale locale = Locale.getDefault();
        try {
            show("MESSAGEBOX", IAd.AD_POS.GAME_START);
            assertEquals("MORE APPS", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            Locale.setDefault(Locale.CHINA);
            // With no solo setting, the title must fall back to the built-in text for the current
            // locale, checked once in English and once in Chinese.
            show("MESSAGEBOX", IAd.AD_POS.GAME_START);
        } finally {
            Locale.setDefault(locale);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("更多精彩", shadowOf(dialog).getTitle().toString());
        // The positive button only closes the box, which adds one hide after the two shows.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("show", "show", "hide"), listener.events);
    }

    @Test
    public void hlFrontStartsFrontActivityForAResultOnTheHousePage() {
        show("HL_FRONT", IAd.AD_POS.GAME_START);
        // HL_FRONT starts the activity for a result, so the intent is taken from that record;
        // FrontActivity is then built from it to see which page it loads.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        FrontActivity front = Robolectric.buildActivity(FrontActivity.class, intent).setup().get();
        WebView page = (WebView) ((ViewGroup) front.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(PluginConfig.HLAD_URL, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void soloAdOpensThePromotedAppOrReportsAnError() {
        // This first show has no solo setting, so it tracks LOADING then ERROR; the second, with
        // the setting, tracks LOADING then SUCCESS and opens the url.
        show("SOLO_AD", IAd.AD_POS.GAME_START);
        RecordingListener.setting(activity, "solo", SOLO);
        show("SOLO_AD", IAd.AD_POS.GAME_START);
        assertEquals("market://details?id=tower", shadowOf(activity).getNextStartedActivity().getDataString());
        List<String> tracked = RecordingListener.logged();
        // retainAll keeps the logged order, so the four lines can be compared as one list.
        tracked.retainAll(Arrays.asList("trackEvent SOLO_AD LOADING 0", "trackEvent SOLO_AD ERROR 0",
                "trackEvent SOLO_AD SUCCESS 0"));
        assertEquals(Arrays.asList("trackEvent SOLO_AD LOADING 0", "trackEvent SOLO_AD ERROR 0",
                "trackEvent SOLO_AD LOADING 0", "trackEvent SOLO_AD SUCCESS 0"), tracked);
        // SOLO_AD reports nothing to the listener, whether it fails or succeeds.
        assertEquals(Collections.emptyList(), listener.events);
    }
}
