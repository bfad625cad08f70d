/*
 * Runs the note editor. onCreate either loads an existing note through the "noteId" extra or
 * starts a new one dated today or on the calendar's chosen day. It then builds a row of mood icons
 * from Constants.moodsArr. The mood field is shared by the icons' click handlers, selectMood and
 * onSaveClicked. The note field stays null for a new note, and on save that null decides between
 * insert and update. The note is written before its favourite mark, because a new note's id exists
 * only after the insert.
 */
package com.example.diary.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.diary.DatabaseClasses.DbHandler;
import com.example.diary.DatabaseClasses.Entities.Notes;
import com.example.diary.R;
import com.example.diary.Themes.ThemesHandler;
import com.example.diary.Utils.Constants;
import com.example.diary.Utils.Utils;

/**
 * Writes a new note, or edits the one whose id comes as "noteId": title, text, mood and favourite.
 */
public class AddNoteActivity extends AppCompatActivity {

    private DbHandler db;
    private Notes note;
    private String date;
    /**
     * Starts as the first mood in Constants.moodsArr, until a loaded note or a tap on an icon
     * replaces it.
     */
    private int mood = Constants.moodsArr[0];
    private EditText titleEt;
    private EditText descEt;
    private CheckBox favouriteCb;
    private LinearLayout moodsLay;
    private int themeColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_note);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        db = new DbHandler(this);
        themeColor = getResources().getColor(new ThemesHandler().getAppTheme(this).getThemeColor());
        titleEt = findViewById(R.id.titleEt);
        descEt = findViewById(R.id.descEt);
        favouriteCb = findViewById(R.id.favouriteCb);
        moodsLay = findViewById(R.id.moodsLay);

        Intent intent = getIntent();
        date = Utils.getCurrentDate();
        // With no "noteId" extra, -1 is looked up; getNoteById finds no row and returns null,
        // which puts the screen in new-note mode.
        note = db.getNoteById(intent.getIntExtra("noteId", -1));
        if (note != null) {
            titleEt.setText(note.getTitle());
            descEt.setText(note.getDesc());
            // Favourite marks are keyed by the note id as a string, so the int id is converted
            // here and again on save.
            favouriteCb.setChecked(db.isFavourite(String.valueOf(note.getId())));
            date = note.getDate();
            mood = note.getMood();
        } else if (intent.getBooleanExtra("edit", false)) {
            // The calendar tab hands on its chosen day.
            date = intent.getStringExtra("calendarFragmentDay") + "/"
                    + intent.getStringExtra("calendarFragmentMonth") + "/"
                    + intent.getStringExtra("calendarFragmentYear");
        }

        // This is 40dp in pixels. For example, at density 2.0 each icon is 80px square with 10px
        // padding (size / 8) on every side.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (int moodId : Constants.moodsArr) {
            ImageView moodImg = new ImageView(this);
            moodImg.setImageResource(moodId);
            moodImg.setPadding(size / 8, size / 8, size / 8, size / 8);
            // Each lambda captures its own moodId, so a tap selects the drawable of the icon that
            // was tapped.
            moodImg.setOnClickListener(view -> selectMood(moodId));
            moodsLay.addView(moodImg, new LinearLayout.LayoutParams(size, size));
        }
        // Runs after all icons are added, because selectMood highlights the children of moodsLay
        // by position.
        selectMood(mood);
        findViewById(R.id.saveBtn).setOnClickListener(view -> onSaveClicked());
    }

    private void selectMood(int moodId) {
        mood = moodId;
        // Child i is paired with Constants.moodsArr[i] because onCreate adds exactly one icon per
        // entry, in array order. Any other child added to moodsLay would shift this pairing.
        for (int i = 0; i < moodsLay.getChildCount(); i++) {
            moodsLay.getChildAt(i).setBackgroundColor(
                    Constants.moodsArr[i] == moodId ? themeColor : Color.TRANSPARENT);
        }
    }

    public void onSaveClicked() {
        String title = titleEt.getText().toString().trim();
        if (title.isEmpty()) {
            Toast.makeText(this, R.string.title_required, Toast.LENGTH_SHORT).show();
            return;
        }
        // A new note gets id 0. DbHandler.noteValues never writes the id, so the database assigns
        // one on insert.
        Notes saved = new Notes(note == null ? 0 : note.getId(), title,
                descEt.getText().toString(), date, mood);
        int id;
        if (note == null) {
            // The id returned by addNote is the new row's id, and the favourite mark below needs
            // it.
            id = db.addNote(saved);
        } else {
            id = note.getId();
            db.updateNote(saved);
        }
        // setFavourite first deletes any existing mark, so unchecking clears the mark and
        // re-saving a checked note never duplicates it.
        db.setFavourite(String.valueOf(id), favouriteCb.isChecked());
        if (note == null) {
            // HomeFragment offers the feedback dialog only on a visited MainActivity.
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("visited", true);
            // CLEAR_TOP removes any activities above an existing MainActivity in the task, so a
            // new note leaves no stale screens on the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            // An existing note is opened for a result (NotesAdapter does this), so editing returns
            // RESULT_OK to the opener instead of starting MainActivity.
            setResult(Activity.RESULT_OK);
        }
        finish();
    }
}
