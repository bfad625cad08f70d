/*
 * Draws each day cell of the calendar library's month view. Every day gets a half-transparent
 * rounded background with its number centred. Days with a scheme get a rounded outline in the
 * theme colour, and the selected day is filled with that colour. The theme and its colour are read
 * once in the constructor and reused by every drawing callback.
 */
package com.example.diary.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.example.diary.R;
import com.example.diary.Themes.AppTheme;
import com.example.diary.Themes.ThemesHandler;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class CustomMonthView extends MonthView {

    /**
     * Inset in pixels on each side of a cell; for a cell 100 wide at x, the shape spans x+10 to
     * x+90.
     */
    private final int margin=10;
    private final int cornerRadius=10;
    private final float strokeWidth=5f;
    private final AppTheme theme;
    private final int themeColor;
    private final Context context;

    public CustomMonthView(Context context) {
        super(context);
        this.context=context;
        // Casts the context to Activity, so this view must be created with an Activity context.
        theme=new ThemesHandler().getAppTheme((Activity) context);
        themeColor = context.getResources().getColor(theme.getThemeColor());
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas,Calendar calendar, int x, int y, boolean hasScheme) {
        Paint mSelectedPaint=new Paint();
        mSelectedPaint.setColor(themeColor);
        mSelectedPaint.setStrokeWidth(strokeWidth);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(x+margin,y+margin,x+mItemWidth-margin,y+mItemHeight-margin,
                cornerRadius,cornerRadius, mSelectedPaint);//圆角矩形
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        Paint mPaint=new Paint();
        mPaint.setColor(themeColor);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);//设置空心
        mPaint.setAntiAlias(true);
        canvas.drawRoundRect(x+margin,y+margin,x+mItemWidth-margin,y+mItemHeight-margin,
                cornerRadius,cornerRadius, mPaint);//圆角矩形
    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        Paint mTextPaint=new Paint();
        mTextPaint.setColor(context.getResources().getColor(R.color.half_transparent_color));
        mTextPaint.setStrokeWidth(strokeWidth);
        mTextPaint.setStyle(Paint.Style.FILL);
        // Drawn for every cell, giving each day a translucent rounded background beneath its
        // number.
        canvas.drawRoundRect(x+margin,y+margin,x+mItemWidth-margin,y+mItemHeight-margin,
                cornerRadius,cornerRadius, mTextPaint);//圆角矩形
        Paint mSchemePaint=new Paint();
        // The number contrasts with the theme: white on dark themes, black on others.
        if(theme.isDark()){
            mSchemePaint.setColor(Color.WHITE);
        }
        else{
            mSchemePaint.setColor(Color.BLACK);
        }
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setAntiAlias(true);

        //文字的居中处理
        float baseLine= mTextBaseLine + y;
        int cx=x + mItemWidth / 2;
        mSchemePaint.setTextSize(25f);
        // Centres the number by subtracting half its measured width from the cell midpoint, and
        // lifts it 10 pixels above the library's baseline.
        canvas.drawText(String.valueOf(calendar.getDay()), cx- (mSchemePaint.measureText(String.valueOf(calendar.getDay()))/2), baseLine-10, mSchemePaint);
    }
}
