/*
 * Start screen with a native ad, a start button, and rate, privacy and share actions. Start runs
 * GoogleAds' showCounterInterstitialAd and opens EntryActivity only from the listener's onFinish
 * callback, so the PIN screen follows the ad step. Back opens GetStart instead of closing this
 * screen.
 */
package com.example.diary.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.diary.R;
import com.example.diary.ads.AppUtil;
import com.example.diary.ads.CustomAdsListener;
import com.example.diary.ads.GoogleAds;

public class GetStart2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_start2);
        GoogleAds.getInstance().addNativeView(this, findViewById(R.id.nativeLay));

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        SystemConfiguration.setTransparentStatusBar(this, SystemConfiguration.IconColor.ICON_LIGHT);
        findViewById(R.id.start2).setOnClickListener(view ->
                GoogleAds.getInstance().showCounterInterstitialAd(this, new CustomAdsListener() {
            @Override
            public void onFinish() {
                startActivity(new Intent(GetStart2.this, EntryActivity.class));
            }
        }));
        findViewById(R.id.rate).setOnClickListener(view -> AppUtil.rateApp(this));
        findViewById(R.id.privacy).setOnClickListener(view ->
                AppUtil.privacyPolicy(GetStart2.this, getString(R.string.privacy_policy_link)));
        findViewById(R.id.share).setOnClickListener(view -> AppUtil.shareApp(this));
    }

    @Override
    public void onBackPressed() {
        // A new GetStart is started on each back press, and this activity stays in the back stack.
        startActivity(new Intent(GetStart2.this, GetStart.class));
    }
}
