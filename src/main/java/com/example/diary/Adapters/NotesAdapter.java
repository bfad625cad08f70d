/*
 * Binds a list of notes to note_item rows. Both row actions start work through the host activity.
 * A tap opens AddNoteActivity for a result. The delete button removes the note from the database
 * and then calls onNoteDeleted. The held list is never changed here, so a deleted row stays on
 * screen until the subclass's onNoteDeleted reloads the data.
 */
package com.example.diary.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.diary.Activities.AddNoteActivity;
import com.example.diary.DatabaseClasses.DbHandler;
import com.example.diary.DatabaseClasses.Entities.Notes;
import com.example.diary.R;
import com.example.diary.Themes.AppTheme;
import com.example.diary.Utils.Utils;

import java.util.List;

/**
 * Note rows: a tap opens the note in AddNoteActivity, the delete button removes it.
 */
public abstract class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteHolder> {

    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly.
     */
    private final List<Notes> notes;
    private final AppTheme theme;
    private final Activity activity;

    public NotesAdapter(List<Notes> notes, AppTheme theme, Activity activity) {
        this.notes = notes;
        this.theme = theme;
        this.activity = activity;
    }

    /**
     * Called after a note is deleted, so the screen can reload its list.
     */
    public abstract void onNoteDeleted();

    @NonNull
    @Override
    public NoteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoteHolder(LayoutInflater.from(activity).inflate(R.layout.note_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NoteHolder holder, int position) {
        Notes note = notes.get(position);
        // The mood is stored as a drawable resource id, so it is used directly as the image.
        holder.moodImg.setImageResource(note.getMood());
        holder.titleTv.setText(note.getTitle());
        holder.descTv.setText(note.getDesc());
        holder.dateTv.setText(note.getDate());
        // Only the dark theme sets text colours. The theme is fixed for this adapter, so a
        // recycled holder never needs its colours reset.
        if (theme.isDark()) {
            int white = activity.getResources().getColor(R.color.white);
            holder.titleTv.setTextColor(white);
            holder.descTv.setTextColor(white);
            holder.dateTv.setTextColor(white);
        }
        // Listeners are set again on every bind because holders are reused; each lambda captures
        // the note at the current position.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(activity, AddNoteActivity.class);
            intent.putExtra("noteId", note.getId());
            // Started from the activity with PASSWORD_REJECT_CODE as the request code, so the
            // result reaches that activity's onActivityResult.
            activity.startActivityForResult(intent, Utils.PASSWORD_REJECT_CODE);
        });
        holder.deleteBtn.setOnClickListener(view -> {
            // deleteNote also clears the note's favourite mark.
            new DbHandler(activity).deleteNote(note.getId());
            onNoteDeleted();
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    static class NoteHolder extends RecyclerView.ViewHolder {
        final ImageView moodImg;
        final TextView titleTv;
        final TextView descTv;
        final TextView dateTv;
        final View deleteBtn;

        NoteHolder(View itemView) {
            super(itemView);
            moodImg = itemView.findViewById(R.id.moodImg);
            titleTv = itemView.findViewById(R.id.noteTitleTv);
            descTv = itemView.findViewById(R.id.noteDescTv);
            dateTv = itemView.findViewById(R.id.noteDateTv);
            deleteBtn = itemView.findViewById(R.id.deleteBtn);
        }
    }
}
