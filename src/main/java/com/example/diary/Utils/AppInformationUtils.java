/*
 * Reads and writes small app settings in private SharedPreferences. The user's credentials,
 * security question and answer, lock toggle and profile picture share the "user" file, while the
 * ripple flag and the rated flag each have their own file. Every setter writes with apply(), so a
 * getter called right afterwards already sees the new value. Getters fall back to an empty string
 * or false when a key was never written, so callers check for those defaults rather than null.
 */
package com.example.diary.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class AppInformationUtils {

    /**
     * Returns null when no picture has been saved, because the default is the empty string;
     * otherwise it decodes the Base64 text that setUserPicInformation stored.
     */
    public static Bitmap getUserPicInformation(Activity context) {
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        String encodedBitmap = preferences.getString("userPic", "");
        return (encodedBitmap.equals("")) ? null : ImageUtils.decodeBase64(encodedBitmap);
    }

    /**
     * Kept in a separate "ripple" file, so it is independent of the user data.
     */
    public static void setRippleInformation(Activity context, boolean clicked) {
        SharedPreferences preferences = context.getSharedPreferences("ripple", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("clicked", clicked);
        editor.apply();
    }

    public static boolean getRippleInformation(Activity context) {
        SharedPreferences preferences = context.getSharedPreferences("ripple", Context.MODE_PRIVATE);
        return preferences.getBoolean("clicked", false);
    }

    /**
     * Builds the view's drawing cache and stores what the view currently shows as PNG Base64 text
     * under "userPic".
     */
    public static void setUserPicInformation(Activity context, ImageView imageView) {
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        imageView.buildDrawingCache();
        editor.putString("userPic", ImageUtils.encodeTobase64(imageView.getDrawingCache()));
        editor.apply();
    }

    /**
     * All four values go through one editor and are applied together; the email is stored under
     * the "userName" key that the name getters read.
     */
    public static void setUserInformation(Activity context, String sEmail, String sPwd, String sSecurityAnswer, String sSecurityQuestion) {
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("userName", sEmail);
        editor.putString("password", sPwd);
        editor.putString("answer", sSecurityAnswer);
        editor.putString("question", sSecurityQuestion);
        editor.apply();
    }

    /**
     * Returns {userName, password} in that order, each empty if never set.
     */
    public static String[] getUserNameAndPasswordInformation(Activity context) {
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        return new String[]{preferences.getString("userName", ""),
                preferences.getString("password", "")};
    }

    public static String getUserNameInformation(Activity context) {
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        return preferences.getString("userName", "");
    }

    public static String getPasswordInformation(Activity context) {
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        return preferences.getString("password", "");
    }

    public static void setPasswordEnabled(boolean enabled, Activity context) {
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("passwordEnabled", enabled);
        editor.apply();
    }

    public static boolean getPasswordEnabled(Activity context) {
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        return preferences.getBoolean("passwordEnabled", false);
    }

    /**
     * Index 0 is the question and index 1 the answer, the reverse of the argument order in
     * setUserInformation.
     */
    public static String[] getAnswerInformation(Activity context) {
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        return new String[]{preferences.getString("question", ""),
                preferences.getString("answer", "")};
    }

    /**
     * The flag can only become true here; nothing in this class clears it, so isRated stays true
     * once it is set.
     */
    public static void setRated(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("rated", true);
        editor.apply();
    }

    public static boolean isRated(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("userActivity", Context.MODE_PRIVATE);
        return preferences.getBoolean("rated", false);
    }

}
