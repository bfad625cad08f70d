package com.example.diary.ads;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad network: ads are not rebuilt here, so no ad is shown and an interstitial
 * is over at once.
 */
public class GoogleAds {

    private static final GoogleAds INSTANCE = new GoogleAds();

    public static GoogleAds getInstance() {
        return INSTANCE;
    }

    public void addNativeView(Activity activity, LinearLayout container) {
    }

    public void admobBanner(Activity activity, LinearLayout container) {
    }

    public void showCounterInterstitialAd(Activity activity, CustomAdsListener listener) {
        listener.onFinish();
    }
}
