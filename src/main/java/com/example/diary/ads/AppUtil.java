/*
 * Opens the app's store listing, a privacy-policy page and a share sheet through implicit intents.
 * The store address is built from the package name.
 */
package com.example.diary.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * The start screen's rate, privacy policy and share actions.
 */
public class AppUtil {

    private static String storePage(Activity activity) {
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    public static void rateApp(Activity activity) {
        try {
            // Tries a store app through the market scheme first. If no app handles it, the catch
            // below opens the same listing as a web page.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storePage(activity))));
        }
    }

    public static void privacyPolicy(Activity activity, String url) {
        // The url is opened exactly as given; nothing is checked here.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the web address of the store listing, so any receiving app can open
        // it.
        intent.putExtra(Intent.EXTRA_TEXT, storePage(activity));
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
