/*
 * Holds one attachment row for a note: an image code or a recording with its name, path and
 * description, tied to its note by a string note id and carrying an int view id and view resource
 * id. It has only getters and setters, which store and return values unchanged, with no checks on
 * null, empty or duplicate values.
 */
package com.example.diary.DatabaseClasses.Entities;

public class OtherViews {

    /**
     * Kept as an int, while the note link in noteId is a String.
     */
    int viewId;
    int viewResourceId;
    String noteId;
    String imgCode;
    String recordingName;
    String recordingPath;
    String imgDescription;
    String recordingDescription;

    public int getViewId() {
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public int getViewResourceId() {
        return viewResourceId;
    }

    public void setViewResourceId(int viewResourceId) {
        this.viewResourceId = viewResourceId;
    }

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public String getImgCode() {
        return imgCode;
    }

    public void setImgCode(String imgCode) {
        this.imgCode = imgCode;
    }

    public String getRecordingName() {
        return recordingName;
    }

    public void setRecordingName(String recordingName) {
        this.recordingName = recordingName;
    }

    public String getRecordingPath() {
        return recordingPath;
    }

    public void setRecordingPath(String recordingPath) {
        this.recordingPath = recordingPath;
    }

    public String getImgDescription() {
        return imgDescription;
    }

    public void setImgDescription(String imgDescription) {
        this.imgDescription = imgDescription;
    }

    public String getRecordingDescription() {
        return recordingDescription;
    }

    public void setRecordingDescription(String recordingDescription) {
        this.recordingDescription = recordingDescription;
    }
}
