/*
 * Robolectric tests of navigation and the simpler screens, each opened the way the app opens it,
 * through Screens. They check that every home button opens its screen and that the Back buttons
 * and the system back key finish screens. They check that Device Info fills its fields only after
 * five seconds of loading, and that the info buttons of the How To Use screen show their texts in
 * an overlay. They check that Share starts a chooser around a plain-text recommendation. Idling
 * the main looper runs the delayed work.
 */
package com.torviza.tips.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * A down and then an up event, as a hardware key sends them, so that the activity's back
     * handling runs.
     */
    private static void pressSystemBack(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Runs the main-looper tasks that fall due within the given time, moving Robolectric's clock
     * forward.
     */
    private static void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void eachHomeButtonOpensItsScreen() {
        Screens.open("GFX Tool", GFXActivity.class);
        Screens.open("Gallery", GalleryActivity.class);
        Screens.open("Device Info", DeviceInfo.class);
        Screens.open("How To Use", FreeDimActivity.class);
    }

    /** The screens that have back and share buttons, each opened as the app opens it. */
    private static Activity[] screensWithButtons() {
        // HowToActivity is only reached from Device Info, so it is opened from there.
        DeviceInfo deviceInfo = Screens.open("Device Info", DeviceInfo.class);
        Screens.tap(deviceInfo, "How To Use");
        return new Activity[] {Screens.follow(deviceInfo, HowToActivity.class), deviceInfo, Screens.open("GFX Tool", GFXActivity.class),
                Screens.open("Gallery", GalleryActivity.class), Screens.open("How To Use", FreeDimActivity.class)};
    }

    @Test
    public void backClosesEachScreen() {
        for (Activity screen : screensWithButtons()) {
            Screens.tap(screen, "Back");
            assertTrue(screen.isFinishing());
        }
        // A fresh set, because the first loop left every earlier screen finishing.
        for (Activity screen : screensWithButtons()) {
            pressSystemBack(screen);
            assertTrue(screen.isFinishing());
        }
        MainActivity home = Screens.home();
        pressSystemBack(home);
        assertTrue(home.isFinishing());
    }

    @Test
    public void deviceInfoShowsTheDetailsAfterFiveSecondsOfLoading() {
        DeviceInfo deviceInfo = Screens.open("Device Info", DeviceInfo.class);
        TextView model = deviceInfo.findViewById(R.id.model);
        // At four seconds the loading view still shows and the model field is empty.
        waitSeconds(4);
        assertEquals(View.VISIBLE, deviceInfo.loadingView.getVisibility());
        assertEquals("", model.getText().toString());

        // One more second reaches the five-second mark, when loading hides and the fields take
        // their values from Build and the os.version property.
        waitSeconds(1);
        assertEquals(View.GONE, deviceInfo.loadingView.getVisibility());
        assertEquals(System.getProperty("os.version"), ((TextView) deviceInfo.findViewById(R.id.osVersion)).getText().toString());
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), ((TextView) deviceInfo.findViewById(R.id.apiLevel)).getText().toString());
        assertEquals(Build.DEVICE, ((TextView) deviceInfo.findViewById(R.id.device)).getText().toString());
        assertEquals(Build.PRODUCT, ((TextView) deviceInfo.findViewById(R.id.product)).getText().toString());
        assertEquals(Build.HARDWARE, ((TextView) deviceInfo.findViewById(R.id.hardware)).getText().toString());
        assertEquals(Build.MODEL, model.getText().toString());
    }

    @Test
    public void deviceInfoOpensHowToAndSensitivityWithTheirLayouts() {
        DeviceInfo deviceInfo = Screens.open("Device Info", DeviceInfo.class);
        Screens.tap(deviceInfo, "How To Use");
        HowToActivity howTo = Screens.follow(deviceInfo, HowToActivity.class);
        assertNotNull(howTo.findViewById(R.id.bannerad));
        Screens.tap(deviceInfo, "Sensitivity");
        SensitivityActivity sensitivity = Screens.follow(deviceInfo, SensitivityActivity.class);
        // The content frame holds exactly one child, the inflated layout.
        assertEquals(1, ((ViewGroup) sensitivity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void infoButtonsShowTheirTextsInTheOverlayAndCloseHidesIt() {
        FreeDimActivity info = Screens.open("How To Use", FreeDimActivity.class);
        assertEquals(View.GONE, info.infoLayout.getVisibility());
        String[] words = {"Events", "Web Tips", "AI Tips"};
        int[] texts = {R.string.events, R.string.google_opinion, R.string.gpt};
        // Each word's text shows in the overlay, and Close hides the overlay again before the next
        // word is tried.
        for (int i = 0; i < 3; i++) {
            Screens.tap(info, words[i]);
            assertEquals(View.VISIBLE, info.infoLayout.getVisibility());
            assertEquals(info.getString(texts[i]), info.infoTextView.getText().toString());
            Screens.tap(info, "Close");
            assertEquals(View.GONE, info.infoLayout.getVisibility());
        }

        // Any other tag leaves the overlay as it was.
        Button other = new Button(info);
        other.setTag("4");
        // The overlay is hidden and stays hidden.
        info.showInfo(other);
        assertEquals(View.GONE, info.infoLayout.getVisibility());
        Screens.tap(info, "Events");
        // With the overlay open on Events, its visibility and text stay unchanged.
        info.showInfo(other);
        assertEquals(View.VISIBLE, info.infoLayout.getVisibility());
        assertEquals(info.getString(R.string.events), info.infoTextView.getText().toString());
    }

    @Test
    public void shareOffersARecommendationOfTheApp() {
        for (Activity screen : screensWithButtons()) {
            Screens.tap(screen, "Share");
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // This typed overload of getParcelableExtra needs API 33 or newer.
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            assertEquals("text/plain", share.getType());
            assertEquals(screen.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
            // Only a phrase is checked, so the rest of the message and the app's name in it can
            // change.
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("recommend you this application"));
        }
    }
}
