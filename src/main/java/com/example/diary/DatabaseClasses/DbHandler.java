/*
 * Keeps notes and favourite marks in a SQLite database at version 1. All note reads go through
 * queryNotes, which selects the columns in NOTES_COLUMNS order and sorts by id, so cursor indexes
 * 0 to 4 line up with the Notes constructor. A favourite refers to its note only by the id stored
 * as text. For that reason deleteNote removes the mark itself, and setFavourite keeps at most one
 * mark per note by deleting before it inserts.
 */
package com.example.diary.DatabaseClasses;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.diary.DatabaseClasses.Entities.Favourites;
import com.example.diary.DatabaseClasses.Entities.Notes;

import java.util.ArrayList;
import java.util.List;

/**
 * The notes and favourites tables.
 */
public class DbHandler extends SQLiteOpenHelper {

    /**
     * The order matters: queryNotes reads these columns by position 0 to 4.
     */
    private static final String NOTES_COLUMNS = "id, title, description, date, mood";

    public DbHandler(Context context) {
        // onCreate runs only when "diary.db" does not exist yet; with version 1, onUpgrade is
        // never triggered.
        super(context, "diary.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE notes (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                + " description TEXT, date TEXT, mood INTEGER)");
        // notesId is TEXT, so callers pass String.valueOf(id) and lookups compare those strings.
        db.execSQL("CREATE TABLE favourites (id INTEGER PRIMARY KEY AUTOINCREMENT, notesId TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The id is left out, so inserts get a fresh AUTOINCREMENT id and updates never change a
     * note's id.
     */
    private ContentValues noteValues(Notes note) {
        ContentValues values = new ContentValues();
        values.put("title", note.getTitle());
        values.put("description", note.getDesc());
        values.put("date", note.getDate());
        values.put("mood", note.getMood());
        return values;
    }

    /**
     * Returns the new note's id.
     */
    public int addNote(Notes note) {
        // insert returns the new row id as a long, or -1 on failure, and the value is narrowed to
        // int.
        return (int) getWritableDatabase().insert("notes", null, noteValues(note));
    }

    public void updateNote(Notes note) {
        // Matches on id; a note whose id is not in the table updates no rows.
        getWritableDatabase().update("notes", noteValues(note), "id = ?",
                new String[]{String.valueOf(note.getId())});
    }

    /**
     * Deletes the note and its favourite mark.
     */
    public void deleteNote(int id) {
        getWritableDatabase().delete("notes", "id = ?", new String[]{String.valueOf(id)});
        // Runs even if no such note existed, in which case the delete inside setFavourite matches
        // zero rows.
        setFavourite(String.valueOf(id), false);
    }

    private List<Notes> queryNotes(String selection, String... args) {
        List<Notes> notes = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT " + NOTES_COLUMNS + " FROM notes" + selection + " ORDER BY id", args)) {
            while (cursor.moveToNext()) {
                notes.add(new Notes(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getInt(4)));
            }
        }
        return notes;
    }

    public List<Notes> getAllNotes() {
        return queryNotes("");
    }

    public Notes getNoteById(int id) {
        List<Notes> notes = queryNotes(" WHERE id = ?", String.valueOf(id));
        // id is the primary key, so at most one row matches. No match returns null, as for the -1
        // that AddNoteActivity passes when it has no note id.
        return notes.isEmpty() ? null : notes.get(0);
    }

    public List<Notes> getNotesWithDate(String date) {
        // The match is exact text, so the caller must format the date the same way notes store it;
        // a zero-padded day never matches an unpadded one.
        return queryNotes(" WHERE date = ?", date);
    }

    /**
     * Marks or unmarks the note; a note has one mark at most.
     */
    public void setFavourite(String notesId, boolean favourite) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("favourites", "notesId = ?", new String[]{notesId});
        if (favourite) {
            ContentValues values = new ContentValues();
            values.put("notesId", notesId);
            db.insert("favourites", null, values);
        }
    }

    public boolean isFavourite(String notesId) {
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT id FROM favourites WHERE notesId = ?", new String[]{notesId})) {
            // moveToFirst is true exactly when at least one mark exists for that id.
            return cursor.moveToFirst();
        }
    }

    public List<Favourites> getAllFavourites() {
        List<Favourites> favourites = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT id, notesId FROM favourites ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                favourites.add(new Favourites(cursor.getInt(0), cursor.getString(1)));
            }
        }
        return favourites;
    }
}
