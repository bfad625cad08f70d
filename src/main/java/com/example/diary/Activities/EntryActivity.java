/*
 * Shows the PIN lock: four taps on an on-screen keypad are compared with the stored password, and
 * a match decides where the user goes next. Intent extras pick the mode. "confirm" checks the old
 * PIN before AddPasswordActivity sets a new one, "instant" returns RESULT_OK to the caller that
 * opened the lock, and with neither extra the app continues to MainActivity. Each keypad tap
 * reaches onClick, which fills one dot per digit and calls matchResult on the fourth. If no
 * password is stored or the lock is off, the screen passes straight to MainActivity.
 */
package com.example.diary.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.diary.R;
import com.example.diary.Utils.AppInformationUtils;
import com.example.diary.Utils.ThemeUtils;
import com.example.diary.databinding.ActivityEntryBinding;

public class EntryActivity
    extends AppCompatActivity
    implements View.OnClickListener {
    ActivityEntryBinding binding;
    /**
     * Digits typed so far, at most four; reset to empty after a wrong PIN.
     */
    private String key = "";
    /**
     * Set from the "confirm" extra. It switches the heading and sends a correct PIN on to
     * AddPasswordActivity instead of MainActivity.
     */
    private boolean confirmation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEntryBinding.inflate(getLayoutInflater());
        setTheme(ThemeUtils.getColorTheme(this));
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        confirmation = getIntent().getBooleanExtra("confirm", false);
        if (confirmation) binding.headingTv.setText(
            R.string.enter_previous_password
        );
        getWindow()
            .setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            );
        // Index 1 of the user name and password pair holds the password. An empty value or a
        // disabled lock means there is nothing to check.
        if (
            AppInformationUtils
                .getUserNameAndPasswordInformation(this)[1].equals(
                    ""
                ) ||
                !AppInformationUtils.getPasswordEnabled(this)
        ) {
            // finish only ends the activity after onCreate returns, so the listeners and keypad
            // below are still set up.
            startActivity(new Intent(this, MainActivity.class)); finish();
        }
        binding.forgotPasswordTv.setOnClickListener(
            this::onForgotPasswordClicked
        );
        setUpPinKeyboard();
    }

    /**
     * Passes the confirm flag on to PasswordQuestionsActivity unchanged.
     */
    public void onForgotPasswordClicked(View view) {
        Intent intent = new Intent(this, PasswordQuestionsActivity.class);
        intent.putExtra("confirm", confirmation);
        startActivity(intent);
    }

    /**
     * Called only once key holds four digits. In instant mode a match returns RESULT_OK and
     * closes; otherwise a match opens the next screen and finishes. A mismatch clears key, shows
     * the incorrect-password heading and rebuilds four empty dots.
     */
    private void matchResult() {
        if (
            key.equals(
                AppInformationUtils.getPasswordInformation(
                    EntryActivity.this
                )
            )
        ) {
            if (getIntent().getBooleanExtra("instant", false)) {
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            } else {
                if (!confirmation) startActivity(
                    new Intent(this, MainActivity.class)
                ); else startActivity(
                    new Intent(EntryActivity.this, AddPasswordActivity.class)
                );
                finish();
            }
        } else {
            key = "";
            binding.passcodeView.pinInp.removeAllViews();
            binding.headingTv.setText(R.string.incorrect_password);
            cleanBoard();
        }
    }

    @Override
    public void onBackPressed() {
        // Back on the lock ("instant") leaves the app with the lock still on top, so it never
        // returns the RESULT_OK of a correct PIN.
        if (getIntent().getBooleanExtra("instant", false)) {
            moveTaskToBack(true);
            return;
        }
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    private void setUpPinKeyboard() {
        LinearLayout inputArea = binding
            .passcodeView
            .inputArea;
        // Each child of inputArea is a row, and each child of a row is one key. Every key,
        // including cancelImg, uses this activity's onClick.
        for (int i = 0; i < inputArea.getChildCount(); i++) {
            LinearLayout subInputArea = (LinearLayout) inputArea.getChildAt(i);
            for (int j = 0; j < subInputArea.getChildCount(); j++) {
                subInputArea
                    .getChildAt(j)
                    .setOnClickListener(this);
            }
        }
        cleanBoard();
    }

    /**
     * Rebuilds the dot row with four empty dots, one per PIN digit; removing all views first keeps
     * the count at four.
     */
    private void cleanBoard() {
        binding
            .passcodeView
            .pinInp
            .removeAllViews();
        for (int i = 0; i < 4; ++i) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.empty_dot);
            binding
                .passcodeView
                .pinInp
                .addView(imageView);
        }
    }

    /**
     * Empties the dot at key's new length, so it runs after the last digit is removed: key "123"
     * becomes "12" and dot 2 is cleared. An empty key clears dot 0, which is already empty.
     */
    private void removePinDot() {
        ((ImageView) binding
            .passcodeView
            .pinInp
            .getChildAt(key.length())).setImageResource(
                R.drawable.empty_dot
            );
    }

    /**
     * Fills the dot at key's current length before the digit is appended, so dots 0 to 3 line up
     * with digits one to four.
     */
    private void addPinDot() {
        ((ImageView) binding
            .passcodeView
            .pinInp
            .getChildAt(key.length())).setImageResource(
                R.drawable.filled_dot
            );
    }

    //    remove last char
    private String removeLastChar(String s) {
        return (
            (s.length() > 0) ?
                s.substring(0, s.length() - 1) :
                s
        );
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cancelImg) {
            key = removeLastChar(key);
            removePinDot();
        } else if (key.length() < 3) {
            // First three digits: fill a dot, then append the digit.
            addPinDot();
            key = key + ((TextView) view).getText().toString();
        } else if (key.length() <= 3) {
            // The fourth digit is appended and checked at once. If key already holds four digits,
            // no branch applies and the tap is ignored.
            addPinDot();
            key = key + ((TextView) view).getText().toString();
            matchResult();
        }
    }
}
