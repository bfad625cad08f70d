/*
 * Inflates fragment_calendar with no parent and finds the calendar, the heading, the list of the
 * chosen day's notes and the empty-state text by id. Callers return getRoot() from onCreateView.
 * Any id missing from the layout leaves its field null.
 */
package com.example.diary.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.haibin.calendarview.CalendarView;

import com.example.diary.R;

/**
 * View binding for fragment_calendar.xml, in the shape that Android's view-binding generator gives it.
 */
public final class FragmentCalendarBinding {
    private final LinearLayout rootView;
    public final CalendarView calendarView;
    public final TextView headingTv;
    public final RecyclerView dateRecyclerView;
    public final TextView emptyDateTV;

    private FragmentCalendarBinding(LinearLayout rootView) {
        this.rootView = rootView;
        calendarView = rootView.findViewById(R.id.calendarView);
        headingTv = rootView.findViewById(R.id.headingTv);
        dateRecyclerView = rootView.findViewById(R.id.dateRecyclerView);
        emptyDateTV = rootView.findViewById(R.id.emptyDateTV);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCalendarBinding inflate(LayoutInflater inflater) {
        // Inflated without the fragment's container, so the root gets no layout params until the
        // fragment system attaches it.
        return new FragmentCalendarBinding((LinearLayout) inflater.inflate(R.layout.fragment_calendar, null, false));
    }
}
