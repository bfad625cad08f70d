/*
 * Opens the entry screen in "instant" mode for a password check, with PASSWORD_REJECT_CODE as the
 * request code.
 */
package com.example.diary.Utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.example.diary.Activities.EntryActivity;

/**
 * A class that opens the entry screen to get the password from user.
 */
public class LockDialogUtil {

    private final Activity context;

    public LockDialogUtil(Activity context){
        this.context=context;
    }

    public void showDialog(){
        //It is available on version less than 12.0
        if(android.os.Build.VERSION.SDK_INT<Build.VERSION_CODES.S){
            Intent intent=new Intent(context, EntryActivity.class);
            intent.putExtra("instant",true);
            context.startActivityForResult(intent, Utils.PASSWORD_REJECT_CODE);
        }
    }
}
