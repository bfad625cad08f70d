/*
 * Small UI and formatting helpers used across the app: time and date strings, status bar styling,
 * keyboard hiding, dialog sizing, player duration text and a content URI's display name. It also
 * holds the request code used to launch the lock screen. That screen is opened only when a stored
 * password exists.
 */
package com.example.diary.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.IBinder;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Utils {

    /**
     * The request code that LockDialogUtil passes when it starts the entry screen for a result.
     */
    public static final int PASSWORD_REJECT_CODE =222;

    //Get current time
    public static  String getCurrentTime(){
        // 12-hour clock with two spaces before the AM/PM marker, in the default locale, e.g.
        // "03:07:09  PM".
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("hh:mm:ss  aa", Locale.getDefault());
        Date date=new Date();
        return simpleDateFormat.format(date);
    }

    //Set status bar color to transparent
    public static void makeTransparentStatusBar(Activity context){
        Window window=context.getWindow();
        // Lets the layout extend under the status bar, and the transparent colour makes the
        // content show through it.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    //Set status bar color
    public static void setStatusBarColor(int color,Activity context){
        Window window=context.getWindow();
        // This flag is needed for setStatusBarColor to take effect; color is a resource id that
        // ContextCompat resolves.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(context,color));
    }


    //If user wants to add password to enter the app.
    public static void goToEntryActivity(Activity context){
        //If user did not give us password, Then we cannot allow to add password.
        String password= AppInformationUtils.getPasswordInformation(context);
        if(password.equals("")){

        }else{
            new LockDialogUtil(context).showDialog();
        }
    }

    //Get current date in string format.
    public static String getCurrentDate(){
        Calendar calendar=Calendar.getInstance();
        int year=calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, hence +1. Nothing is zero-padded, so day 5 of the third
        // month gives "5/3/" followed by the year.
        int month=calendar.get(Calendar.MONTH)+1;
        int day=calendar.get(Calendar.DATE);
        return day+"/"+month+"/"+year;
    }

    //Change drawable color to the given color
    public static void setTint(ImageView imgBtn, int color, Activity context){
        // color is a resource id; SRC_IN recolours the drawable while keeping its alpha shape.
        imgBtn.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
    }

    public static void hideSoftKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = activity.getWindow().getCurrentFocus();
            // Does nothing when no view has focus or when the focused view has no window token.
            if (view != null) {
                IBinder binder = view.getWindowToken();
                if (binder != null) {
                    inputMethodManager.hideSoftInputFromWindow(binder, 0);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static String getPlayerDurationInFormat(int durationTime){
        // Minutes are the total and not capped at 60; seconds are the remainder. For example,
        // 125000 ms gives 2 minutes and 125 − 120 = 5 seconds, shown as "02 : 05".
        return String.format("%02d : %02d",
                TimeUnit.MILLISECONDS.toMinutes(durationTime),
                TimeUnit.MILLISECONDS.toSeconds(durationTime) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationTime))
        );
    }

    //To set the dialog to appear with full-width.
    public static void giveFullWidthToDialog(Dialog dialog){
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the current attributes first, so only the width and height change.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    public static void giveFullSizeToDialog(Dialog dialog) {
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    public static String getNameFromURI(Uri contentUri,Activity context) {
        // Reads the DISPLAY_NAME column of the first row and closes the cursor before returning
        // the name.
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        cursor.moveToFirst();
        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        String name = cursor.getString(nameIndex);
        cursor.close();
        return name;
    }
}
