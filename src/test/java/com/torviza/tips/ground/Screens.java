/*
 * Builds each screen through Robolectric's full lifecycle, finds buttons by their exact text, and
 * checks that a tap started exactly one activity of the expected class before building it from
 * that same intent.
 */
package com.torviza.tips.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;

/**
 * The tests' way through the app: start it at the home screen, tap a button by its word, and
 * open the screen that the tap started, once.
 */
final class Screens {
    private Screens() {
    }

    static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static View tap(Activity screen, String word) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitive substrings, so the equals check keeps only
        // views whose whole text is the word; the first of these is clicked.
        screen.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(word)) {
                view.performClick();
                return view;
            }
        }
        throw new AssertionError("No button " + word + " on " + screen);
    }

    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The queue must be empty after one read, so a tap that starts two activities fails here.
        assertNull("started twice", shadowOf(from).getNextStartedActivity());
        // Building from the started intent hands the new screen the extras that the caller put in.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T open(String word, Class<T> screen) {
        MainActivity home = home();
        tap(home, word);
        return follow(home, screen);
    }
}
