/*
 * Holds one favourites row as getAllFavourites reads it. Only the note id is exposed to callers;
 * the row's own id is not.
 */
package com.example.diary.DatabaseClasses.Entities;

/**
 * A note marked as favourite; notesId holds the note's id as a string.
 */
public class Favourites {

    int id;
    String notesId;

    public Favourites(int id, String notesId) {
        this.id = id;
        this.notesId = notesId;
    }

    public String getNotesId() {
        return notesId;
    }
}
