/*
 * Robolectric tests of the GFX Tool screen, each opened from the home screen through Screens. They
 * check that the three spinners store their choice in GFXActivity's static indexes and highlight
 * it in the drop-down. They check that the four toggle buttons flip a 1 and 0 tag together with
 * their background. They check that the launch button shows a loading view before it sends the
 * user to the game or to its store page. Idling the main looper drives the delayed and posted
 * work.
 */
package com.torviza.tips.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GfxTest {
    /**
     * Names a background by the drawable resource it was inflated from, which Robolectric's shadow
     * records.
     */
    private static int backgroundOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Maps a spinner id to the static index it writes: spin1 to resolution, spin2 to fps, any
     * other id to graphics.
     */
    private static int selected(int spinner) {
        return spinner == R.id.spin1 ? GFXActivity.selectedResolutionIndex
                : spinner == R.id.spin2 ? GFXActivity.selectedFpsIndex : GFXActivity.selectedGraphicsIndex;
    }

    @Test
    public void spinnersRememberTheChoiceAndTheDropDownHighlightsIt() {
        GFXActivity gfx = Screens.open("GFX Tool", GFXActivity.class);
        for (int id : new int[] {R.id.spin1, R.id.spin2, R.id.spin3}) {
            Spinner spinner = gfx.findViewById(id);
            spinner.setSelection(3);
            // The selection callback can be posted to the main looper, so the queue is drained
            // before the index is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(3, selected(id));
            for (int row = 0; row < spinner.getCount(); row++) {
                View dropDownRow = spinner.getAdapter().getDropDownView(row, null, spinner);
                // Row 3 alone takes the selected background, and every other row the unselected
                // one.
                assertEquals(row == 3 ? R.drawable.slectspin : R.drawable.unselectspinbg, backgroundOf(dropDownRow));
            }
        }
    }

    @Test
    public void eachToggleSwitchesBetweenItsTwoLooks() {
        GFXActivity gfx = Screens.open("GFX Tool", GFXActivity.class);
        String[] words = {"Boost", "Shadows", "Effects", "Network"};
        int[][] looks = {{R.drawable.graphicsspinbg, R.drawable.cpubg}, {R.drawable.resolutionspinbg, R.drawable.whitebg},
                {R.drawable.whitebg, R.drawable.cpubg}, {R.drawable.speedselectbg, R.drawable.speedinternetbg}};
        for (int i = 0; i < 4; i++) {
            // Two taps per toggle: the first gives tag 1 and the second look, the next returns to
            // tag 0 and the first look, so each toggle ends where it began.
            for (int tag : new int[] {1, 0}) {
                View toggle = Screens.tap(gfx, words[i]);
                assertEquals(tag, toggle.getTag());
                assertEquals(looks[i][tag], backgroundOf(toggle));
            }
        }
        // After the loop Network is back at tag 0, so this tap turns it on with black text and the
        // next turns it off with white.
        Button network = (Button) Screens.tap(gfx, "Network");
        assertEquals(gfx.getColor(R.color.black), network.getCurrentTextColor());
        Screens.tap(gfx, "Network");
        assertEquals(gfx.getColor(R.color.white), network.getCurrentTextColor());
    }

    @Test
    public void launchButtonLoadsThenOpensTheGameOrItsStorePage() {
        GFXActivity gfx = Screens.open("GFX Tool", GFXActivity.class);
        Button launch = (Button) Screens.tap(gfx, "Apply");
        assertEquals(View.VISIBLE, gfx.loadingView.getVisibility());
        // While loading, the button can't be tapped again.
        assertFalse(launch.isClickable());
        // Five seconds of idling reach the delayed end of loading, which renames the button and
        // sets its tag to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Play Game AD", launch.getText().toString());
        assertEquals(1, launch.getTag());
        assertEquals(View.GONE, gfx.loadingView.getVisibility());

        // With no launchable game installed, the tap falls back to a view intent for the store
        // page.
        Screens.tap(gfx, "Play Game AD");
        Intent store = shadowOf(gfx).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.dts.freefireth"), store.getData());

        ComponentName game = new ComponentName("com.dts.freefireth", "com.dts.freefireth.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering a launcher activity for the game's package makes the next tap start the game
        // itself.
        shadowOf(gfx.getPackageManager()).addActivityIfNotPresent(game);
        shadowOf(gfx.getPackageManager()).addIntentFilterForActivity(game, launcher);
        Screens.tap(gfx, "Play Game AD");
        assertEquals(game, shadowOf(gfx).getNextStartedActivity().getComponent());
    }
}
