/*
 * Works in two modes chosen by the "edit" extra. In set-up mode, the question picked in the
 * spinner and the typed answer are stored with the PIN passed as "key" and the current user name,
 * and the lock is turned on. In recovery mode, the stored question (index 0 of
 * getAnswerInformation) is shown and the typed answer is compared with the stored answer (index
 * 1). A right answer leads to AddPasswordActivity when "confirm" is set, and to MainActivity
 * otherwise.
 */
package com.example.diary.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.diary.R;
import com.example.diary.Utils.AppInformationUtils;

/**
 * With "edit" (and the new PIN as "key"), the user picks a security question and answers it, and
 * the lock is set up. Without it, the stored question is asked to recover a forgotten PIN.
 */
public class PasswordQuestionsActivity extends AppCompatActivity {

    private boolean edit;
    private Spinner questionSpinner;
    private EditText answerEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_questions);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Defaults to false, so an intent without extras opens recovery mode.
        edit = getIntent().getBooleanExtra("edit", false);
        questionSpinner = findViewById(R.id.questionSpinner);
        answerEt = findViewById(R.id.answerEt);
        TextView questionTv = findViewById(R.id.questionTv);
        if (edit) {
            questionTv.setVisibility(View.GONE);
        } else {
            questionSpinner.setVisibility(View.GONE);
            // getAnswerInformation gives the question at index 0 and the answer at index 1, as
            // both this line and onSaveClicked read it.
            questionTv.setText(AppInformationUtils.getAnswerInformation(this)[0]);
        }
        findViewById(R.id.saveBtn).setOnClickListener(view -> onSaveClicked());
    }

    public void onSaveClicked() {
        // Only surrounding spaces are removed. The comparison below stays case-sensitive, so "rex"
        // does not match a stored "Rex".
        String answer = answerEt.getText().toString().trim();
        if (edit) {
            if (answer.isEmpty()) {
                Toast.makeText(this, R.string.answer_required, Toast.LENGTH_SHORT).show();
                return;
            }
            // setUserInformation takes the whole record (name, PIN, answer, question), so the
            // current user name is read back and passed unchanged.
            AppInformationUtils.setUserInformation(this,
                    AppInformationUtils.getUserNameInformation(this),
                    getIntent().getStringExtra("key"),
                    answer,
                    questionSpinner.getSelectedItem().toString());
            AppInformationUtils.setPasswordEnabled(true, this);
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else if (answer.equals(AppInformationUtils.getAnswerInformation(this)[1])) {
            // The right answer goes on as a right PIN does in EntryActivity.
            boolean confirm = getIntent().getBooleanExtra("confirm", false);
            startActivity(new Intent(this, confirm ? AddPasswordActivity.class : MainActivity.class));
        } else {
            Toast.makeText(this, R.string.wrong_answer, Toast.LENGTH_SHORT).show();
            // Returns without finish so the user can try again.
            return;
        }
        // Reached only on the two success paths; a wrong answer returned above.
        finish();
    }
}
