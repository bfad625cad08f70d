/*
 * Checks that saving a name and picture on the profile screen shows them on home while the stored
 * PIN and security answer stay as they were. It also checks that picking the dark theme in
 * Settings changes the background, the add button's tint and the insights text colour on screens
 * started later. LockTest.setPinFromSettings provides the lock data that the profile save must
 * keep.
 */
package com.example.diary;

import static com.example.diary.Screens.click;
import static com.example.diary.Screens.follow;
import static com.example.diary.Screens.setText;
import static com.example.diary.Screens.start;
import static com.example.diary.Screens.tab;
import static com.example.diary.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.diary.Activities.MainActivity;
import com.example.diary.Activities.UserInformationActivity;
import com.example.diary.Utils.AppInformationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ProfileThemeTest {

    @Test
    public void profileNameAndPictureShowOnHomeAndKeepThePin() throws Exception {
        MainActivity main = LockTest.setPinFromSettings();
        tab(main, R.id.menu_home);
        click(main, R.id.defaultImg);
        UserInformationActivity profile = follow(main, UserInformationActivity.class);
        click(profile, R.id.userImg);
        // The picture picker is started for a result with ACTION_GET_CONTENT, and the same intent
        // is later used to deliver that result.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // An 8×8 red PNG is written to the cache directory and returned as the picker's result, so
        // the profile screen reads a real file through its file URI.
        File picture = new File(profile.getCacheDir(), "me.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        setText(profile, R.id.nameEt, "Ada");
        click(profile, R.id.saveBtn);
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        // Saving the profile must leave the stored PIN and security answer unchanged.
        assertEquals("1234", AppInformationUtils.getPasswordInformation(profile));
        assertEquals("Rex", AppInformationUtils.getAnswerInformation(profile)[1]);

        MainActivity home = start(MainActivity.class);
        assertEquals("Ada", text(home, R.id.hiUserTV));
        // Once a picture is saved, home shows profileImageView and hides defaultImg.
        assertEquals(View.VISIBLE, home.findViewById(R.id.profileImageView).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.defaultImg).getVisibility());
    }

    @Test
    public void darkThemeReachesTheScreens() {
        MainActivity main = start(MainActivity.class);
        tab(main, R.id.menu_settings);
        click(main, R.id.themeTv);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);

        // Picking list position 1 in the theme dialog stores the choice. A newly started
        // MainActivity reads it, which is why the checks use a fresh instance.
        MainActivity dark = start(MainActivity.class);
        assertEquals(R.drawable.theme12_bg,
                shadowOf(dark.findViewById(R.id.parentLayoutMain).getBackground()).getCreatedFromResId());
        assertEquals(dark.getResources().getColor(R.color.theme_dark),
                dark.findViewById(R.id.fab).getBackgroundTintList().getDefaultColor());
        tab(dark, R.id.menu_insights);
        // In this theme, the insights heading text turns white.
        assertEquals(Color.WHITE, ((TextView) dark.findViewById(R.id.headingTv)).getCurrentTextColor());
    }
}
