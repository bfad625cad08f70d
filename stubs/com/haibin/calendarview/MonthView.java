package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the calendar library (not served by the registry): draws one month as a grid of
 * days, seven a row from Sunday, through the subclass's drawing methods; a tap selects a day.
 */
public abstract class MonthView extends View {

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    CalendarView calendarView;

    public MonthView(Context context) {
        super(context);
        mItemHeight = (int) (44 * getResources().getDisplayMetrics().density);
        Paint textPaint = new Paint();
        textPaint.setTextSize(25f);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
    }

    /**
     * Draws the selected day; returns whether its mark is drawn too.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    private java.util.Calendar firstDay() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(calendarView.year, calendarView.month - 1, 1);
        return first;
    }

    private int offset() {
        return firstDay().get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int dayCount() {
        return firstDay().getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mItemWidth = width / 7;
        setMeasuredDimension(width, 6 * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int offset = offset();
        int dayCount = dayCount();
        // Only this month's days are drawn; the library by default also fills the leading and
        // trailing cells with days of the months around it.
        for (int day = 1; day <= dayCount; day++) {
            int cell = offset + day - 1;
            int x = (cell % 7) * mItemWidth;
            int y = (cell / 7) * mItemHeight;
            Calendar calendar = calendarView.day(day);
            boolean hasScheme = calendarView.schemes.contains(calendar);
            boolean isSelected = calendar.equals(calendarView.selected);
            boolean drawScheme = hasScheme;
            if (isSelected) {
                drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme) && hasScheme;
            }
            if (drawScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int cell = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
            int day = cell - offset() + 1;
            if (day >= 1 && day <= dayCount()) {
                calendarView.select(calendarView.day(day));
            }
        }
        return true;
    }
}
