/*
 * One-method callback; the screen puts in onFinish whatever should happen once the ad is done.
 */
package com.example.diary.ads;

/**
 * Told when an interstitial ad is over, so the screen can go on.
 */
public interface CustomAdsListener {
    void onFinish();
}
