/*
 * Calendar screen that marks every day holding a note and lists the notes of the chosen day. Each
 * resume reloads all notes, shows today's notes and redraws the marks, in that order. Dates travel
 * as "day/month/year" strings with an unpadded, one-based month; the same shape is built from the
 * system clock and from widget taps, parsed from stored notes, and passed to the database query
 * and to the DataChangeListener. Binding and database are created in onCreateView, so the resume
 * steps rely on it having run.
 */
package com.example.diary.Fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.diary.Adapters.NotesAdapter;
import com.example.diary.DatabaseClasses.DbHandler;
import com.example.diary.DatabaseClasses.Entities.Notes;
import com.example.diary.R;
import com.example.diary.Themes.AppTheme;
import com.example.diary.Themes.ThemesHandler;
import com.example.diary.Utils.CustomMonthView;
import com.example.diary.databinding.FragmentCalendarBinding;
import com.haibin.calendarview.CalendarView;

import java.util.Calendar;
import java.util.List;

public class CalendarFragment extends Fragment {
    FragmentCalendarBinding binding;
    DbHandler db;
    /**
     * Filled in onResume and read by initViews to place the day marks.
     */
    List<Notes> allNotesList;
    /**
     * Notes of the currently shown day only.
     */
    List<Notes> notesList;
    NotesAdapter adapter;
    DataChangeListener listener;

    public CalendarFragment(DataChangeListener listener) {
        this.listener = listener;
    }

    /**
     * For the fragment manager's restore; MainActivity then puts the home tab in its place.
     */
    public CalendarFragment() {
    }

    private int themeColor;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCalendarBinding.inflate(inflater);

        db = new DbHandler(requireContext());

        AppTheme appTheme = new ThemesHandler().getAppTheme(getActivity());
        themeColor = appTheme.getThemeColor();
        setTheme(appTheme);

        // Dark themes get a transparent background and white text for the weekday bar.
        if (appTheme.isDark()){
            binding.calendarView.setWeeColor(android.R.color.transparent, Color.WHITE);
        }

        // Draws the day cells, including those given marks in initViews.
        binding.calendarView.setMonthView(CustomMonthView.class);

        return binding.getRoot();
    }

    private void setTheme(AppTheme theme) {
        if (theme.isDark()){
            binding.headingTv.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Calendar.MONTH counts from 0, hence the +1: day 7 of MONTH 0 becomes "7/1/<year>", matching
     * the one-based month that initViews reads from stored dates.
     */
    void setCurrentDate(){
        Calendar calendar = Calendar.getInstance();
        int CurrentYear = calendar.get(Calendar.YEAR);
        int CurrentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int CurrentMonth = calendar.get(Calendar.MONTH) + 1;
        getDataOnSpecificDate(CurrentDay+"/"+CurrentMonth+"/"+CurrentYear);
    }

    /**
     * Reports the date to the listener and then loads notes whose stored date equals this exact
     * string, so "07/1/…" would not match "7/1/…". A non-empty result gets a fresh adapter whose
     * delete callback re-runs this query for the same date. An empty result hides the list and
     * shows the empty-day text.
     */
    void getDataOnSpecificDate(String date){
        ThemesHandler themesHandler = new ThemesHandler();
        AppTheme theme = themesHandler.getAppTheme(getActivity());
        listener.onDateChanged(date);
        notesList = db.getNotesWithDate(date);

        if (notesList.size() > 0){
            binding.dateRecyclerView.setVisibility(View.VISIBLE);
            binding.emptyDateTV.setVisibility(View.GONE);

            adapter = new NotesAdapter(notesList, theme, requireActivity()){
                @Override
                public void onNoteDeleted() {
                    CalendarFragment.this.getDataOnSpecificDate(date);
                }
            };
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());

            // Reverse layout with stack-from-end shows the last list item at the top and keeps the
            // view anchored there.
            linearLayoutManager.setReverseLayout(true);
            linearLayoutManager.setStackFromEnd(true);
            binding.dateRecyclerView.setLayoutManager(linearLayoutManager);
            binding.dateRecyclerView.setAdapter(adapter);
        } else {
            binding.dateRecyclerView.setVisibility(View.GONE);
            binding.emptyDateTV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Listens for day taps and rebuilds the marks. Each stored date must split on "/" into three
     * integers, or parsing throws. A day with several notes is added once per note.
     */
    void initViews() {
        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                int day = calendar.getDay();
                int month = calendar.getMonth();
                int year = calendar.getYear();
                // The widget's day, month and year are joined in the same format, so a tap queries
                // the same strings the notes store.
                CalendarFragment.this.getDataOnSpecificDate(day + "/" + month + "/" + year);
            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {}
        });

        com.haibin.calendarview.Calendar calendar = null;
        // The marks are redrawn from the notes, so a day whose notes were deleted loses its mark.
        binding.calendarView.clearSchemeDate();
        for (Notes note : allNotesList){
            String date = note.getDate();
            String[] dateParts = date.split("/");

            int day = Integer.parseInt(dateParts[0]);
            int month = Integer.parseInt(dateParts[1]);
            int year = Integer.parseInt(dateParts[2]);


            calendar = new com.haibin.calendarview.Calendar();
            calendar.setDay(day);
            calendar.setMonth(month);
            calendar.setYear(year);
            binding.calendarView.addSchemeDate(calendar);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // allNotesList must load before initViews reads it. setCurrentDate resets the list to
        // today on every resume, even if another day was chosen earlier.
        allNotesList = db.getAllNotes();
        setCurrentDate();
        initViews();
    }

    /**
     * Receives the date string each time a day's notes are queried.
     */
    public interface DataChangeListener{
        void onDateChanged(String date);
    }
}
