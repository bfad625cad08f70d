/*
 * Static helpers that start activities, follow navigation, tap views and read texts the way a user
 * would. next reads the last activity the given one started and fails unless it targets the
 * expected class. follow then builds that class from the same intent. click and tab advance the
 * main looper 100 ms after acting so posted work runs, while setText, text and type do not advance
 * it.
 */
package com.example.diary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Moves through the app's screens as a user would.
 */
class Screens {

    static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    /**
     * The activity that the given one started last, checked to be of the expected class.
     */
    static Intent next(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the next
        // start or null. A null then throws on getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return start(expected, next(from, expected));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        // 100 ms of looper time lets posted and short delayed tasks run. Longer delays need their
        // own idle, as the 400 ms in LockTest shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void tab(Activity main, int itemId) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(itemId);
        // Selecting a menu item swaps the fragment through posted work, so the looper is advanced
        // before the new screen is read.
        idle();
    }

    static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps the PIN pad's digit keys.
     */
    static void type(Activity activity, String digits) {
        ViewGroup inputArea = activity.findViewById(R.id.inputArea);
        // Each digit is found by scanning every key in every row of inputArea. A digit with no
        // matching key is skipped silently, and every child of inputArea must be a ViewGroup or
        // the cast throws.
        for (char digit : digits.toCharArray()) {
            for (int row = 0; row < inputArea.getChildCount(); row++) {
                ViewGroup keys = (ViewGroup) inputArea.getChildAt(row);
                for (int i = 0; i < keys.getChildCount(); i++) {
                    View key = keys.getChildAt(i);
                    if (key instanceof TextView && ((TextView) key).getText().toString().equals(String.valueOf(digit))) {
                        key.performClick();
                    }
                }
            }
        }
    }
}
