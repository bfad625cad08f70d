/*
 * Drives the app lock end to end under Robolectric: setting a PIN from Settings, unlocking,
 * refusing a wrong PIN, confirming a new PIN, recovering it with the security answer, changing it
 * and switching the lock off. setPinFromSettings is the shared setup the tests build on. It moves
 * through Settings, AddPasswordActivity and PasswordQuestionsActivity in order and leaves PIN 1234
 * with answer Rex stored through AppInformationUtils. Each screen is reached only through the
 * intent the previous screen started, read by next or follow, so a broken navigation step fails at
 * that point.
 */
package com.example.diary;

import static com.example.diary.Screens.click;
import static com.example.diary.Screens.follow;
import static com.example.diary.Screens.next;
import static com.example.diary.Screens.setText;
import static com.example.diary.Screens.start;
import static com.example.diary.Screens.tab;
import static com.example.diary.Screens.text;
import static com.example.diary.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.diary.Activities.AddPasswordActivity;
import com.example.diary.Activities.EntryActivity;
import com.example.diary.Activities.MainActivity;
import com.example.diary.Activities.PasswordQuestionsActivity;
import com.example.diary.Utils.AppInformationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LockTest {

    /**
     * Types the PIN twice on AddPasswordActivity; the first entry switches to confirmation after
     * a pause.
     */
    static void enterTwice(AddPasswordActivity addPassword, String first, String second) {
        type(addPassword, first);
        // Advancing the main looper by 400 ms lets posted work run, including the delayed switch
        // to the confirmation step, before the second PIN is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        type(addPassword, second);
    }

    /**
     * Turns the app lock on in Settings and sets PIN 1234 with an answer; returns Settings' activity.
     */
    static MainActivity setPinFromSettings() {
        MainActivity main = start(MainActivity.class);
        tab(main, R.id.menu_settings);
        // With no PIN stored yet, toggling the lock switch is expected to start
        // AddPasswordActivity, which follow then reads from main's started intents.
        click(main, R.id.lockSwitch);
        AddPasswordActivity addPassword = follow(main, AddPasswordActivity.class);
        enterTwice(addPassword, "1234", "1234");
        // The confirmed PIN reaches the questions screen as the "key" extra, and this assertion
        // fixes that contract.
        Intent toQuestions = next(addPassword, PasswordQuestionsActivity.class);
        assertEquals("1234", toQuestions.getStringExtra("key"));
        // The activity is built from that same intent, so it sees the key extra just as real
        // navigation would deliver it.
        PasswordQuestionsActivity questions = start(PasswordQuestionsActivity.class, toQuestions);
        setText(questions, R.id.answerEt, "Rex");
        click(questions, R.id.saveBtn);
        // Saving the answer goes back to MainActivity. The returned main is the instance created
        // at the start, still on the Settings tab.
        next(questions, MainActivity.class);
        return main;
    }

    @Test
    public void pinSetFromSettingsUnlocksTheApp() {
        MainActivity main = setPinFromSettings();
        assertEquals("1234", AppInformationUtils.getPasswordInformation(main));
        // getAnswerInformation gives the answer at index 1 and the question at index 0. Because no
        // question is picked, the first entry of security_questions is the one stored.
        assertEquals("Rex", AppInformationUtils.getAnswerInformation(main)[1]);
        assertEquals(main.getResources().getStringArray(R.array.security_questions)[0],
                AppInformationUtils.getAnswerInformation(main)[0]);
        assertTrue(AppInformationUtils.getPasswordEnabled(main));

        EntryActivity entry = start(EntryActivity.class);
        // With the lock on, EntryActivity must start nothing by itself until the PIN is typed.
        assertNull(shadowOf(entry).getNextStartedActivity());
        type(entry, "1234");
        next(entry, MainActivity.class);
    }

    @Test
    public void wrongPinIsRefusedAndItsDotsCleared() {
        setPinFromSettings();
        EntryActivity entry = start(EntryActivity.class);
        type(entry, "9999");
        assertEquals(entry.getString(R.string.incorrect_password), text(entry, R.id.headingTv));
        LinearLayout dots = entry.findViewById(R.id.pinInp);
        // The PIN row holds four dot views. After a wrong PIN, all four show empty_dot again, so
        // the input is cleared rather than left filled.
        assertEquals(4, dots.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(R.drawable.empty_dot, shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void mismatchedConfirmationAsksToTryAgain() {
        // Started directly rather than from Settings, so no PIN is stored beforehand.
        AddPasswordActivity addPassword = start(AddPasswordActivity.class);
        enterTwice(addPassword, "1234", "4321");
        assertEquals(View.VISIBLE, addPassword.findViewById(R.id.tryAgainBtn).getVisibility());
        assertNull(shadowOf(addPassword).getNextStartedActivity());
        click(addPassword, R.id.tryAgainBtn);
        // Only one PIN is typed after try again before the questions screen opens. This shows that
        // try again keeps the first 1234 and repeats only the confirmation step.
        type(addPassword, "1234");
        next(addPassword, PasswordQuestionsActivity.class);
    }

    @Test
    public void doubledLastDigitAndPauseKeepTheEntryAsShown() {
        AddPasswordActivity doubled = start(AddPasswordActivity.class);
        // The fifth digit must be ignored once four are entered. That makes "12344" set 1234, and
        // the confirmation 1234 then matches.
        enterTwice(doubled, "12344", "1234");
        next(doubled, PasswordQuestionsActivity.class);

        // A controller is kept here so the same activity can be paused and resumed in the middle
        // of an entry.
        ActivityController<AddPasswordActivity> paused = Robolectric.buildActivity(AddPasswordActivity.class).setup();
        type(paused.get(), "12");
        // If the two digits survived the pause, the first entry would become 1212 and the
        // confirmation 1234 would fail. This passes only when the entry after the pause is the
        // fresh 1234 that was typed.
        paused.pause().resume();
        enterTwice(paused.get(), "1234", "1234");
        next(paused.get(), PasswordQuestionsActivity.class);
    }

    @Test
    public void securityAnswerRecoversThePin() {
        // In edit mode with a key, saving with an empty answer shows answer_required and leaves
        // the screen open.
        PasswordQuestionsActivity edit = start(PasswordQuestionsActivity.class,
                new Intent().putExtra("edit", true).putExtra("key", "1234"));
        click(edit, R.id.saveBtn);
        assertEquals(edit.getString(R.string.answer_required), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        setPinFromSettings();
        EntryActivity entry = start(EntryActivity.class);
        // The forgot link on the unlock screen opens the questions screen showing the stored
        // question.
        click(entry, R.id.forgotPasswordTv);
        PasswordQuestionsActivity recover = follow(entry, PasswordQuestionsActivity.class);
        assertEquals(entry.getResources().getStringArray(R.array.security_questions)[0], text(recover, R.id.questionTv));
        setText(recover, R.id.answerEt, "Max");
        click(recover, R.id.saveBtn);
        // A wrong answer only shows the wrong_answer toast, and the screen stays open for another
        // try.
        assertEquals(recover.getString(R.string.wrong_answer), ShadowToast.getTextOfLatestToast());
        assertFalse(recover.isFinishing());
        setText(recover, R.id.answerEt, "Rex");
        click(recover, R.id.saveBtn);
        // Recovery started from a normal unlock ends on MainActivity.
        next(recover, MainActivity.class);

        // With the confirm extra, the same recovery ends on AddPasswordActivity instead, so a new
        // PIN can be set.
        EntryActivity confirm = start(EntryActivity.class, new Intent().putExtra("confirm", true));
        click(confirm, R.id.forgotPasswordTv);
        PasswordQuestionsActivity recoverToChange = follow(confirm, PasswordQuestionsActivity.class);
        setText(recoverToChange, R.id.answerEt, "Rex");
        click(recoverToChange, R.id.saveBtn);
        next(recoverToChange, AddPasswordActivity.class);
    }

    @Test
    public void changingThePinAsksForTheOldOne() {
        MainActivity main = setPinFromSettings();
        // Changing the PIN first goes through EntryActivity, which asks for the previous PIN. Only
        // the correct PIN leads on to AddPasswordActivity.
        click(main, R.id.changePasswordTv);
        EntryActivity entry = follow(main, EntryActivity.class);
        assertEquals(entry.getString(R.string.enter_previous_password), text(entry, R.id.headingTv));
        type(entry, "1234");
        next(entry, AddPasswordActivity.class);
    }

    @Test
    public void lockTurnedOffSkipsThePin() {
        MainActivity main = setPinFromSettings();
        // A second toggle turns the lock off, after which EntryActivity forwards straight to
        // MainActivity.
        click(main, R.id.lockSwitch);
        assertFalse(AppInformationUtils.getPasswordEnabled(main));
        next(start(EntryActivity.class), MainActivity.class);
    }

    @Test
    public void returningShowsNoLockFromAndroid12OnAndBackKeepsTheLock() {
        setPinFromSettings();
        // Running stop and then restart models coming back to the app. On the SDK this test runs
        // on, no lock screen is started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().stop().restart().get();
        assertNull(shadowOf(main).getNextStartedActivity());

        // The instant extra marks a lock shown on return. Back must not set RESULT_OK, so a caller
        // cannot treat back as an unlock, while the correct PIN does set RESULT_OK.
        EntryActivity lock = start(EntryActivity.class, new Intent().putExtra("instant", true));
        lock.onBackPressed();
        assertNotEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
        type(lock, "1234");
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
    }
}
