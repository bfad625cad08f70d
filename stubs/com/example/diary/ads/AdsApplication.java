package com.example.diary.ads;

import android.app.Application;

/**
 * Stand-in for the ad network's Application: ads are not rebuilt here, so it sets nothing up.
 */
public class AdsApplication extends Application {
}
