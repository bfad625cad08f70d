/*
 * Shows the first start screen, whose button opens GetStart2. The screen does not finish, so
 * pressing back returns here.
 */
package com.example.diary.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.diary.R;

/**
 * The launcher screen; its button leads to GetStart2.
 */
public class GetStart extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_start);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        findViewById(R.id.getStartBtn).setOnClickListener(view ->
                startActivity(new Intent(this, GetStart2.class)));
    }
}
