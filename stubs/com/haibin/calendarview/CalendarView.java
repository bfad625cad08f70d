package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.InvocationTargetException;
import java.text.DateFormatSymbols;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the calendar library (not served by the registry): a month title with buttons to
 * the previous and next month, the week-day header and the MonthView given by setMonthView.
 * It opens on the current month with today selected.
 */
public class CalendarView extends LinearLayout {

    final Set<Calendar> schemes = new HashSet<>();
    Calendar selected;
    int year;
    int month;
    private final TextView title;
    private final LinearLayout header;
    private final LinearLayout weekBar;
    private MonthView monthView;
    private OnCalendarSelectListener listener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        year = today.get(java.util.Calendar.YEAR);
        month = today.get(java.util.Calendar.MONTH) + 1;
        selected = day(today.get(java.util.Calendar.DAY_OF_MONTH));

        // The library's CalendarView has no month title or arrow buttons and pages by swiping;
        // these stand in for that.
        header = new LinearLayout(context);
        header.addView(cell("<"), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        title = cell("");
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(cell(">"), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.getChildAt(0).setOnClickListener(view -> stepMonth(-1));
        header.getChildAt(2).setOnClickListener(view -> stepMonth(1));
        addView(header);

        weekBar = new LinearLayout(context);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int i = java.util.Calendar.SUNDAY; i <= java.util.Calendar.SATURDAY; i++) {
            weekBar.addView(cell(names[i]), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar);
        showTitle();
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 16, 0, 16);
        return view;
    }

    private void showTitle() {
        title.setText(new DateFormatSymbols().getMonths()[month - 1] + " " + year);
    }

    /**
     * Paging here keeps the selection and fires no callback; the library's default mode selects a
     * day of the new month and reports it with isClick false.
     */
    private void stepMonth(int step) {
        int months = year * 12 + month - 1 + step;
        year = months / 12;
        month = months % 12 + 1;
        showTitle();
        if (monthView != null) {
            monthView.invalidate();
        }
    }

    Calendar day(int dayOfMonth) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(dayOfMonth);
        return calendar;
    }

    void select(Calendar calendar) {
        selected = calendar;
        monthView.invalidate();
        if (listener != null) {
            listener.onCalendarSelect(calendar, true);
        }
    }

    /**
     * Colours the week-day header; the month title takes the same text colour.
     */
    public void setWeeColor(int weekBackground, int weekTextColor) {
        weekBar.setBackgroundColor(weekBackground);
        for (LinearLayout bar : new LinearLayout[]{header, weekBar}) {
            for (int i = 0; i < bar.getChildCount(); i++) {
                ((TextView) bar.getChildAt(i)).setTextColor(weekTextColor);
            }
        }
    }

    public void setMonthView(Class<?> monthViewClass) {
        if (monthView != null) {
            removeView(monthView);
        }
        try {
            monthView = (MonthView) monthViewClass.getConstructor(Context.class).newInstance(getContext());
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalArgumentException("A MonthView needs a public (Context) constructor", e);
        }
        monthView.calendarView = this;
        addView(monthView);
    }

    public void addSchemeDate(Calendar calendar) {
        schemes.add(calendar);
        if (monthView != null) {
            monthView.invalidate();
        }
    }

    public void clearSchemeDate() {
        schemes.clear();
        if (monthView != null) {
            monthView.invalidate();
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub has no date range and never calls this; the library calls it for a tapped day
         * outside its range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
