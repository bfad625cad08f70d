/*
 * Collects a new four-digit PIN on an on-screen keypad, asks for it a second time, and passes it
 * on to PasswordQuestionsActivity when both entries match. Every keypad key reports to one click
 * handler. During the first pass it appends digits to key, and once isConfirmation is set it
 * appends them to confirmation_key, filling or emptying one dot of the pinInp row per tap.
 * onResume rebuilds the key listeners and resets both strings, the flag and the heading, so entry
 * starts over whenever the screen returns. A mismatch keeps the first PIN and shows the try-again
 * button, which blocks the keypad until it is tapped.
 */
package com.example.diary.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.diary.R;
import com.example.diary.Utils.ThemeUtils;
import com.example.diary.Utils.Utils;
import com.example.diary.ads.GoogleAds;
import com.example.diary.databinding.ActivityAddPasswordBinding;

public class AddPasswordActivity
    extends AppCompatActivity
    implements View.OnClickListener {
    /**
     * Number of digits in a PIN, and also the number of dot images cleanBoard puts in the pinInp
     * row.
     */
    private static final int PASSWORD_LIMIT = 4;
    ActivityAddPasswordBinding binding;
    /**
     * Digits of the first entry, appended as text taken from the tapped key's label.
     */
    private String key = "";
    /**
     * Digits of the second entry, compared with key once it holds four characters.
     */
    private String confirmation_key = "";
    /**
     * False while the first PIN is typed and true after the delayed switch in onClick. It decides
     * which string the taps and both dot helpers work on.
     */
    private boolean isConfirmation = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Lets the layout extend past the screen's inset limits; FLAG_FULLSCREEN below also hides
        // the status bar.
        getWindow()
            .setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            );
        setTheme(ThemeUtils.getColorTheme(this));
        // Loads a banner ad into the layout's nativeLay container.
        GoogleAds.getInstance()
            .admobBanner(this, findViewById(R.id.nativeLay));
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onResume() {
        super.onResume();
        setUpPinKeyboard();
    }

    private void setUpPinKeyboard() {
        LinearLayout inputArea = binding
            .passcodeView
            .inputArea;
        // The keypad is a column of rows: each child of inputArea is a row LinearLayout, and each
        // child of a row is one key. Every key, including the cancelImg delete key, uses this
        // activity's onClick.
        for (int i = 0; i < inputArea.getChildCount(); i++) {
            LinearLayout subInputArea = (LinearLayout) inputArea.getChildAt(i);
            for (int j = 0; j < subInputArea.getChildCount(); j++) {
                subInputArea
                    .getChildAt(j)
                    .setOnClickListener(this);
            }
        }
        binding.tryAgainBtn.setOnClickListener(this::onTryAgainClicked);

        // Rebuilt on every resume, so the board always starts with 4 empty dots and the entry
        // starts over with it.
        key = "";
        confirmation_key = "";
        isConfirmation = false;
        binding.headingTv.setText(R.string.enter_new_password);
        binding.tryAgainBtn.setVisibility(View.GONE);
        cleanBoard();
    }

    /**
     * Discards the failed second entry and empties the dots, but leaves key and isConfirmation as
     * they are, so the next four taps are compared with the same first PIN. Hiding the button
     * re-enables the keypad, because onClick ignores every tap while the button is visible.
     */
    public void onTryAgainClicked(View view) {
        binding.tryAgainBtn.setVisibility(View.GONE);
        confirmation_key = "";
        cleanBoard();
    }

    /**
     * Replaces the dot row with PASSWORD_LIMIT empty dots. Removing all views first keeps the row
     * at exactly four children however often this is called.
     */
    public void cleanBoard() {
        binding
            .passcodeView
            .pinInp
            .removeAllViews();
        for (int i = 0; i < PASSWORD_LIMIT; ++i) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.empty_dot);
            binding
                .passcodeView
                .pinInp
                .addView(imageView);
        }
    }

    /**
     * Fills the dot whose index equals the current length of the active entry, so it must run
     * before the digit is appended: with key "12", dot 2 is filled and then key becomes "123".
     * getChildAt returns null for an index past the last dot, and the null check skips that case.
     */
    private void addPinDot() {
        ImageView image;
        if (!isConfirmation) {
            image = (
                (ImageView) binding
                    .passcodeView
                    .pinInp
                    .getChildAt(key.length())
            );
        } else {
            image =
                ((ImageView) binding
                    .passcodeView
                    .pinInp
                    .getChildAt(confirmation_key.length()));
        }
        if (image != null) {
            image.setImageResource(R.drawable.filled_dot);
        }
    }

    /**
     * Empties the dot at the active entry's length, so it must run after the last character is
     * removed: key "123" becomes "12", and then dot 2 is cleared. With an empty entry, dot 0 is
     * cleared again, which leaves the row unchanged.
     */
    private void removePinDot() {
        ImageView image;
        if (!isConfirmation) {
            image = (
                (ImageView) binding
                    .passcodeView
                    .pinInp
                    .getChildAt(key.length())
            );
        } else {
            image =
                ((ImageView) binding
                    .passcodeView
                    .pinInp
                    .getChildAt(confirmation_key.length()));
        }
        if (image != null) {
            image.setImageResource(R.drawable.empty_dot);
        }
    }

    //    remove last char
    private String removeLastChar(String s) {
        // An empty string comes back unchanged, so delete on an empty entry does nothing.
        return (
            (s.length() > 0) ?
                s.substring(0, s.length() - 1) :
                s
        );
    }

    @Override
    public void onClick(View view) {
        // While the try-again button is visible, every tap is ignored, including delete.
        if (binding.tryAgainBtn.getVisibility() == View.GONE) {
            if (!isConfirmation) {
                if (view.getId() == R.id.cancelImg) {
                    key = removeLastChar(key);
                    removePinDot();
                } else if (key.length() < PASSWORD_LIMIT - 1) {
                    addPinDot();
                    key = key + ((TextView) view).getText().toString();
                } else if (key.length() <= PASSWORD_LIMIT) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A second tap within the delay posts a second task; only the first
                            // one adds its digit.
                            if (isConfirmation) return;
                            isConfirmation = true;
                            binding.headingTv.setText(R.string.confirm_password);
                            cleanBoard();
                            key = key + ((TextView) view).getText().toString();
                            cleanBoard();
                        }
                    }, 400);
                }
            } else {
                if (view.getId() == R.id.cancelImg) {
                    confirmation_key = removeLastChar(confirmation_key);
                    removePinDot();
                } else if (confirmation_key.length() < PASSWORD_LIMIT - 1) {
                    addPinDot();
                    confirmation_key = confirmation_key + ((TextView)
                        view).getText()
                        .toString();
                } else {
                    // The fourth digit completes the confirmation, and the two strings are
                    // compared immediately.
                    addPinDot();
                    confirmation_key = confirmation_key + ((TextView)
                        view).getText()
                        .toString();
                    if (key.equals(confirmation_key)) {
                        // On a match, the PIN is handed to PasswordQuestionsActivity with edit set
                        // to true.
                        Intent intent = new Intent(
                            this,
                            PasswordQuestionsActivity.class
                        );
                        intent.putExtra("key", key);
                        intent.putExtra("edit", true);
                        // This request code is the one the calling screens check for in their
                        // onActivityResult.
                        startActivityForResult(intent, Utils.PASSWORD_REJECT_CODE);
                    } else {
                        // On a mismatch, the try-again button appears and blocks further taps.
                        // confirmation_key keeps its four digits until onTryAgainClicked clears
                        // it.
                        binding.tryAgainBtn.setVisibility(View.VISIBLE);
                        cleanBoard();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK tells a caller that checks for it (such as FavouritesActivity with the
        // request code) not to show its lock dialog on return.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
