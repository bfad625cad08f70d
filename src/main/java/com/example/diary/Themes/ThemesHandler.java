/*
 * Saves the theme choice as an index in private shared preferences and maps the index back to an
 * entry of THEMES. The index is the tapped position in the settings dialog's list, so THEMES must
 * keep the same order as R.array.theme_names.
 */
package com.example.diary.Themes;

import android.app.Activity;
import android.content.Context;

import com.example.diary.R;

/**
 * The themes the user can pick, in the order of R.array.theme_names, and the one picked.
 */
public class ThemesHandler {

    private static final String PREFERENCES = "theme_data";
    private static final String SELECTED = "appTheme";

    private static final AppTheme[] THEMES = {
            new AppTheme(R.color.theme_light, R.color.bg_light, 0, 0, false),
            new AppTheme(R.color.theme_dark, R.color.bg_dark, R.drawable.theme12_bg, 0, true)
    };

    public AppTheme getAppTheme(Activity activity) {
        // Defaults to index 0, the light entry, when nothing has been saved yet.
        int selected = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getInt(SELECTED, 0);
        return THEMES[selected];
    }

    public void setAppTheme(Activity activity, int index) {
        // apply writes to disk in the background, but a later getAppTheme in the same process
        // already reads the new index.
        activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putInt(SELECTED, index).apply();
    }
}
