package com.example.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.diary.Activities.EntryActivity;
import com.example.diary.Activities.GetStart;
import com.example.diary.Activities.GetStart2;
import com.example.diary.Activities.MainActivity;
import com.example.diary.Emoji.EmojiApplication;
import com.vanniktech.emoji.EmojiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void launcherLeadsThroughStartScreensToMainWithoutPin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof EmojiApplication);
        EmojiManager.getInstance().verifyInstalled();

        GetStart start = Robolectric.buildActivity(GetStart.class).setup().get();
        start.findViewById(R.id.getStartBtn).performClick();
        Intent toStart2 = next(start);
        assertEquals(GetStart2.class.getName(), target(toStart2));

        GetStart2 start2 = Robolectric.buildActivity(GetStart2.class, toStart2).setup().get();
        start2.findViewById(R.id.start2).performClick();
        Intent toEntry = next(start2);
        assertEquals(EntryActivity.class.getName(), target(toEntry));

        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, toEntry).setup().get();
        assertEquals(MainActivity.class.getName(), target(next(entry)));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void startScreenActionsFireTheirIntents() {
        GetStart2 start2 = Robolectric.buildActivity(GetStart2.class).setup().get();
        start2.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=com.example.diary", next(start2).getDataString());
        start2.findViewById(R.id.privacy).performClick();
        assertEquals(start2.getString(R.string.privacy_policy_link), next(start2).getDataString());
        start2.findViewById(R.id.share).performClick();
        Intent share = next(start2);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.example.diary"));
        start2.onBackPressed();
        assertEquals(GetStart.class.getName(), target(next(start2)));
    }
}
