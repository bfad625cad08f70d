/*
 * Covers writing, listing, editing, favouriting and deleting notes, the calendar's per-day list,
 * the feedback dialog and the insights counts. write drives AddNoteActivity from MainActivity's
 * add button, and row and rowTitle read titles from laid-out RecyclerView rows. tapDay turns a day
 * of the current month into a touch at that day's cell in the calendar grid. Notes are checked
 * both on screen and directly through DbHandler, which reads the same store the activities write
 * to.
 */
package com.example.diary;

import static com.example.diary.Screens.click;
import static com.example.diary.Screens.follow;
import static com.example.diary.Screens.idle;
import static com.example.diary.Screens.next;
import static com.example.diary.Screens.setText;
import static com.example.diary.Screens.start;
import static com.example.diary.Screens.tab;
import static com.example.diary.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.diary.Activities.AddNoteActivity;
import com.example.diary.Activities.FavouritesActivity;
import com.example.diary.Activities.MainActivity;
import com.example.diary.DatabaseClasses.DbHandler;
import com.example.diary.DatabaseClasses.Entities.Notes;
import com.example.diary.Fragments.HomeFragment;
import com.example.diary.Utils.AppInformationUtils;
import com.example.diary.Utils.FeedbackDialog;
import com.example.diary.Utils.Utils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /**
     * Writes a note from MainActivity's add button with the third mood; returns the intent back.
     */
    static Intent write(MainActivity main, String title, boolean favourite) {
        click(main, R.id.fab);
        AddNoteActivity add = follow(main, AddNoteActivity.class);
        setText(add, R.id.titleEt, title);
        ((ViewGroup) add.findViewById(R.id.moodsLay)).getChildAt(2).performClick();
        ((CheckBox) add.findViewById(R.id.favouriteCb)).setChecked(favourite);
        click(add, R.id.saveBtn);
        // The intent back to MainActivity carries the visited extra and the flags the first test
        // checks.
        return next(add, MainActivity.class);
    }

    static View row(Activity activity, int listId, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, and the
        // dereference then throws NullPointerException. Callers therefore ask only for rows that
        // are on screen.
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowTitle(View row) {
        return ((TextView) row.findViewById(R.id.noteTitleTv)).getText().toString();
    }

    @Test
    public void writtenNotesShowNewestOnTopAndVisitOffersFeedback() {
        MainActivity main = start(MainActivity.class);
        write(main, "First", false);
        Intent back = write(main, "Second", false);
        assertTrue(back.getBooleanExtra("visited", false));
        // Saving returns to MainActivity with CLEAR_TOP set, so the existing main is reused
        // instead of stacking a new one.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // Both notes used the third mood, so whichever note getAllNotes lists first must carry
        // m_cool and today's date.
        Notes saved = new DbHandler(main).getAllNotes().get(0);
        assertEquals(R.drawable.m_cool, saved.getMood());
        assertEquals(Utils.getCurrentDate(), saved.getDate());

        start(MainActivity.class);
        // A plain start without the visited extra shows no dialog. Only the intent coming back
        // from a save brings up FeedbackDialog.
        assertNull(ShadowDialog.getLatestDialog());
        MainActivity visited = start(MainActivity.class, back);
        View top = row(visited, R.id.notesListRecyclerView, 1);
        assertEquals("Second", rowTitle(top));
        // Adapter position 1, the note "Second", sits above position 0. The list therefore shows
        // later positions higher, which puts the newest note on top.
        assertTrue(top.getTop() < row(visited, R.id.notesListRecyclerView, 0).getTop());
        assertTrue(ShadowDialog.getLatestDialog() instanceof FeedbackDialog);
    }

    static void tapDay(Activity main, int day) {
        // The third child of calendarView is taken as the month grid, and tapDay treats it as
        // seven columns by six rows.
        View month = ((ViewGroup) main.findViewById(R.id.calendarView)).getChildAt(2);
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Cells count from the month's first weekday, with DAY_OF_WEEK 1 meaning Sunday. For a
        // month starting on a Wednesday (4), day 10 is cell 4-1+10-1=12, which is row 1, column 5.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        float width = month.getWidth() / 7f;
        float height = month.getHeight() / 6f;
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                (cell % 7 + 0.5f) * width, (cell / 7 + 0.5f) * height, 0));
        idle();
    }

    @Test
    public void calendarDayGoesToTheNewNoteAndListsItsNotes() {
        Calendar today = Calendar.getInstance();
        // Day 1 is tapped, or day 2 when today is the 1st, so the tapped day never matches the
        // default date of today.
        int day = today.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
        // The date is built as day/month/year without zero padding. One is added to the month
        // because Calendar.MONTH counts from 0.
        String date = day + "/" + (today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.YEAR);
        MainActivity main = start(MainActivity.class);
        tab(main, R.id.menu_calendar);
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyDateTV).getVisibility());
        tapDay(main, day);
        click(main, R.id.fab);
        AddNoteActivity add = follow(main, AddNoteActivity.class);
        setText(add, R.id.titleEt, "Picnic");
        click(add, R.id.saveBtn);
        // Adding a note right after tapping a day saves it with that day's date rather than
        // today's.
        assertEquals(date, new DbHandler(main).getAllNotes().get(0).getDate());

        MainActivity again = start(MainActivity.class);
        tab(again, R.id.menu_calendar);
        // A newly started main shows the empty message until a day is tapped.
        assertEquals(View.VISIBLE, again.findViewById(R.id.emptyDateTV).getVisibility());
        tapDay(again, day);
        assertEquals(View.GONE, again.findViewById(R.id.emptyDateTV).getVisibility());
        assertEquals("Picnic", rowTitle(row(again, R.id.dateRecyclerView, 0)));

        ActivityController<MainActivity> turned = Robolectric.buildActivity(MainActivity.class).setup();
        tab(turned.get(), R.id.menu_calendar);
        // After recreate, the calendar tab is not restored, and HomeFragment is shown again.
        turned.recreate();
        assertTrue(turned.get().getSupportFragmentManager().findFragmentById(R.id.parentLayout) instanceof HomeFragment);
    }

    @Test
    public void noteOpensForEditingAndDeletingDropsItsFavourite() {
        write(start(MainActivity.class), "Draft", true);
        MainActivity home = start(MainActivity.class);
        row(home, R.id.notesListRecyclerView, 0).performClick();
        AddNoteActivity edit = follow(home, AddNoteActivity.class);
        assertEquals("Draft", text(edit, R.id.titleEt));
        assertTrue(((CheckBox) edit.findViewById(R.id.favouriteCb)).isChecked());
        setText(edit, R.id.titleEt, "Final");
        click(edit, R.id.saveBtn);
        // Opening an existing note and saving it finishes with RESULT_OK instead of starting
        // MainActivity.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertTrue(edit.isFinishing());

        tab(home, R.id.menu_settings);
        click(home, R.id.favouritesTv);
        FavouritesActivity favourites = follow(home, FavouritesActivity.class);
        assertEquals("Final", rowTitle(row(favourites, R.id.recyclerView, 0)));

        // Deleting from favourites removes the note itself, not just its favourite mark. The
        // favourites list then shows emptyTv and home shows startNewNoteTv.
        row(favourites, R.id.recyclerView, 0).findViewById(R.id.deleteBtn).performClick();
        assertTrue(new DbHandler(home).getAllNotes().isEmpty());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.emptyTv).getVisibility());
        assertEquals(View.VISIBLE, start(MainActivity.class).findViewById(R.id.startNewNoteTv).getVisibility());
    }

    @Test
    public void emptyTitleIsRefused() {
        AddNoteActivity add = start(AddNoteActivity.class);
        click(add, R.id.saveBtn);
        assertEquals(add.getString(R.string.title_required), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(new DbHandler(add).getAllNotes().isEmpty());
    }

    static Intent submit(Activity activity, int stars) {
        FeedbackDialog dialog = new FeedbackDialog(activity);
        dialog.show();
        ((RatingBar) dialog.findViewById(R.id.ratingPB)).setRating(stars);
        TextView button = dialog.findViewById(R.id.submitBtn);
        // The label switches at three stars: four or more reads rate_us, and three or fewer reads
        // feedback.
        assertEquals(activity.getString(stars > 3 ? R.string.rate_us : R.string.feedback), button.getText().toString());
        button.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void feedbackOpensTheStoreAboveThreeStarsElseAMail() {
        MainActivity main = start(MainActivity.class);
        // Four stars opens a market: URI and records the app as rated. Three stars starts a
        // chooser whose wrapped intent is a mailto: URI.
        assertEquals("market", submit(main, 4).getData().getScheme());
        assertTrue(AppInformationUtils.isRated(main));
        Intent mail = submit(main, 3).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void insightsCountEntriesDaysAndMoods() {
        MainActivity main = start(MainActivity.class);
        DbHandler db = new DbHandler(main);
        // Three notes on two dates with two distinct moods give entries 3, streak 2 and moods 2.
        db.addNote(new Notes(0, "a", "", "1/5/2026", R.drawable.m_sad));
        db.addNote(new Notes(0, "b", "", "1/5/2026", R.drawable.m_happy));
        db.addNote(new Notes(0, "c", "", "2/5/2026", R.drawable.m_sad));
        tab(main, R.id.menu_insights);
        assertEquals("3", text(main, R.id.entriesTv));
        assertEquals("2", text(main, R.id.streakTv));
        assertEquals("2", text(main, R.id.moodsTv));
        BarDataSet bars = ((BarChart) main.findViewById(R.id.emojiBarChart)).getData().getDataSetByIndex(0);
        // There is one bar per mood. The first bar counts 2 and the second counts 1, matching the
        // two sad notes and the one happy note.
        assertEquals(2, bars.getEntryCount());
        assertEquals(2f, bars.getEntryForIndex(0).getY(), 0);
        assertEquals(1f, bars.getEntryForIndex(1).getY(), 0);
    }
}
