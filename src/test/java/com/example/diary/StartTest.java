/*
 * Checks the first-run path and the main screen. The application class installs emoji support,
 * GetStart leads to GetStart2 and then to EntryActivity, and with no PIN set EntryActivity
 * forwards to MainActivity and finishes. It also checks the second start screen's rate, privacy
 * and share intents, the tab-to-fragment mapping, and the ripple on the add button stopping once a
 * note has been started.
 */
package com.example.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.example.diary.Screens.click;
import static com.example.diary.Screens.follow;
import static com.example.diary.Screens.next;
import static com.example.diary.Screens.start;
import static com.example.diary.Screens.tab;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.diary.Activities.AddNoteActivity;
import com.example.diary.Activities.EntryActivity;
import com.example.diary.Activities.GetStart;
import com.example.diary.Activities.GetStart2;
import com.example.diary.Activities.MainActivity;
import com.example.diary.Emoji.EmojiApplication;
import com.example.diary.Fragments.CalendarFragment;
import com.example.diary.Fragments.HomeFragment;
import com.example.diary.Fragments.InsightsFragment;
import com.example.diary.Fragments.SettingsFragment;
import com.skyfishjy.library.RippleBackground;
import com.vanniktech.emoji.EmojiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherLeadsThroughStartScreensToMainWithoutPin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof EmojiApplication);
        // verifyInstalled throws unless an emoji provider has been installed, so this passes only
        // if the application class did that at startup.
        EmojiManager.getInstance().verifyInstalled();

        GetStart start = start(GetStart.class);
        click(start, R.id.getStartBtn);
        GetStart2 start2 = follow(start, GetStart2.class);
        click(start2, R.id.start2);
        EntryActivity entry = follow(start2, EntryActivity.class);
        next(entry, MainActivity.class);
        // EntryActivity finishes itself after forwarding to MainActivity.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void startScreenActionsFireTheirIntents() {
        GetStart2 start2 = start(GetStart2.class);
        click(start2, R.id.rate);
        // Rate opens the market details page for this package.
        assertEquals("market://details?id=com.example.diary", shadowOf(start2).getNextStartedActivity().getDataString());
        click(start2, R.id.privacy);
        assertEquals(start2.getString(R.string.privacy_policy_link), shadowOf(start2).getNextStartedActivity().getDataString());
        click(start2, R.id.share);
        Intent share = shadowOf(start2).getNextStartedActivity();
        // Share is wrapped in a chooser, and the text inside ends with the package id.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.example.diary"));
        start2.onBackPressed();
        // Back on the second start screen starts GetStart instead of only closing.
        next(start2, GetStart.class);
    }

    @Test
    public void mainTabsSwapFragmentsAndRippleRunsUntilFirstAdd() {
        MainActivity main = start(MainActivity.class);
        int[] tabs = {R.id.menu_calendar, R.id.menu_insights, R.id.menu_settings, R.id.menu_home};
        Class<?>[] fragments = {CalendarFragment.class, InsightsFragment.class, SettingsFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tab(main, tabs[i]);
            assertEquals(fragments[i], main.getSupportFragmentManager().findFragmentById(R.id.parentLayout).getClass());
        }
        // The ripple runs until the add button is clicked. After that, a new MainActivity starts
        // without it, so the click is remembered across instances.
        assertTrue(((RippleBackground) main.findViewById(R.id.layoutRipplepulse)).isRippleAnimationRunning());
        click(main, R.id.fab);
        next(main, AddNoteActivity.class);
        MainActivity again = start(MainActivity.class);
        assertFalse(((RippleBackground) again.findViewById(R.id.layoutRipplepulse)).isRippleAnimationRunning());
        // Back from MainActivity starts GetStart2.
        again.onBackPressed();
        next(again, GetStart2.class);
    }
}
