/*
 * Carries one notes row between DbHandler and the screens. Every field is set once in the
 * constructor and read through a getter. An id of 0 marks a note that is not inserted yet, which
 * is how AddNoteActivity builds a new one.
 */
package com.example.diary.DatabaseClasses.Entities;

/**
 * One diary note. The date is "day/month/year" without zero padding and the mood is a drawable id
 * from Constants.moodsArr.
 */
public class Notes {

    int id;
    String title;
    String desc;
    String date;
    int mood;

    public Notes(int id, String title, String desc, String date, int mood) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.date = date;
        this.mood = mood;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getDate() {
        return date;
    }

    public int getMood() {
        return mood;
    }
}
