/*
 * Saves the chosen theme style id in the "theme_data" preferences and reads it back. Theme_MyDiary
 * is returned when no theme has been stored yet.
 */
package com.example.diary.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.diary.R;

public class ThemeUtils {

    public static void setColorTheme(Context context, int theme) {
        SharedPreferences preferences = context.getSharedPreferences("theme_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("theme", theme);
        editor.apply();
    }


    public static int getColorTheme(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("theme_data", Context.MODE_PRIVATE);
        return preferences.getInt("theme", R.style.Theme_MyDiary);
    }
}
