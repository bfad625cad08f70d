/*
 * Makes an activity's status bar transparent and picks dark or light status icons. It does this by
 * setting or clearing one bit of the decor view's system UI flags, which leaves the other flags as
 * they were.
 */
package com.example.diary.Activities;

import android.app.Activity;
import android.view.View;

import com.example.diary.Utils.Utils;

/**
 * Status bar set-up for the start screens.
 */
public class SystemConfiguration {

    public enum IconColor {
        ICON_LIGHT,
        ICON_DARK
    }

    public static void setTransparentStatusBar(Activity activity, IconColor iconColor) {
        Utils.makeTransparentStatusBar(activity);
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (iconColor == IconColor.ICON_DARK) {
            // LIGHT_STATUS_BAR asks for dark icons, which suit a light background; clearing the
            // bit gives light icons.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
