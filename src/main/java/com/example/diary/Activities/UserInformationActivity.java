/*
 * Edits the stored user name and picture. onCreate shows the current values, and a tap on the
 * picture asks the system for any image through ACTION_GET_CONTENT. onActivityResult decodes the
 * returned content into the ImageView. picturePicked carries over from that result to
 * onSaveClicked, so a picture is stored only when a new one was actually decoded. Saving rewrites
 * the user record and keeps the PIN, question and answer.
 */
package com.example.diary.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.diary.R;
import com.example.diary.Utils.AppInformationUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * The user's name and picture, shown on Home.
 */
public class UserInformationActivity extends AppCompatActivity {

    /**
     * Request code that lets onActivityResult recognise the picker's result.
     */
    private static final int PICK_IMAGE = 1;
    private ImageView userImg;
    private EditText nameEt;
    private boolean picturePicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_information);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        userImg = findViewById(R.id.userImg);
        nameEt = findViewById(R.id.nameEt);
        nameEt.setText(AppInformationUtils.getUserNameInformation(this));
        Bitmap picture = AppInformationUtils.getUserPicInformation(this);
        if (picture != null) {
            userImg.setImageBitmap(picture);
        }
        userImg.setOnClickListener(view -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        findViewById(R.id.saveBtn).setOnClickListener(view -> onSaveClicked());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and empty results leave the current picture and
        // picturePicked unchanged.
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // try-with-resources closes the stream. A missing document makes openInputStream throw
        // FileNotFoundException, which is an IOException and is caught below.
        try (InputStream stream = getContentResolver().openInputStream(data.getData())) {
            // decodeStream returns null for content that cannot be decoded as an image; then the
            // view and picturePicked stay as they were.
            Bitmap picture = BitmapFactory.decodeStream(stream);
            if (picture != null) {
                userImg.setImageBitmap(picture);
                picturePicked = true;
            }
        } catch (IOException e) {
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    public void onSaveClicked() {
        String[] question = AppInformationUtils.getAnswerInformation(this);
        // The argument order is name, PIN, answer, question, so question[1] (the answer) comes
        // before question[0] (the question text).
        AppInformationUtils.setUserInformation(this, nameEt.getText().toString().trim(),
                AppInformationUtils.getPasswordInformation(this), question[1], question[0]);
        if (picturePicked) {
            // The picture is read back from the ImageView, so what is stored matches what was
            // shown.
            AppInformationUtils.setUserPicInformation(this, userImg);
        }
        setResult(Activity.RESULT_OK);
        finish();
    }
}
