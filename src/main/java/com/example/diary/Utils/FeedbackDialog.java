/*
 * Shows a star rating dialog. Moving the stars swaps a face image and relabels the submit button.
 * Submitting marks the app as rated and dismisses the dialog. It then opens the store listing for
 * more than three stars, or an email draft for feedback otherwise.
 */
package com.example.diary.Utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;

import com.example.diary.R;

public class FeedbackDialog extends Dialog {

    /**
     * Used after dismissal to save the rated flag and to start the store or email activity.
     */
    Context context;

    public FeedbackDialog(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_dialog_layout);

        RatingBar ratingBar= findViewById(R.id.ratingPB);
        Button button= findViewById(R.id.submitBtn);
        ImageView imageView= findViewById(R.id.ratingImg);

        // The transparent background lets the layout's own shape show; the dialog takes full width
        // and content height.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ratingBar.setOnRatingBarChangeListener((ratingBar1, v, b) -> {
            // Submit stays disabled at zero stars. The rating is truncated, so 2.5 shows r2, and
            // anything below 2 shows r1.
            button.setEnabled(v > 0);
            if((int)v==2){imageView.setBackgroundResource(R.drawable.r2);}
            else if ((int)v==3){imageView.setBackgroundResource(R.drawable.r3);}
            else if ((int)v==4){imageView.setBackgroundResource(R.drawable.r4);}
            else if ((int)v==5){imageView.setBackgroundResource(R.drawable.r5);}
            else imageView.setBackgroundResource(R.drawable.r1);
            // Uses the same threshold as onSubmitClicked, so the label matches where the submit
            // button leads.
            if (v > 3) {
                button.setText(R.string.rate_us);
            } else {
                button.setText(R.string.feedback);
            }
        });
        button.setOnClickListener(view -> onSubmitClicked(ratingBar,view));

    }


    public void onSubmitClicked(RatingBar ratingBar,View v) {
        // Stored before branching, so the dialog counts as answered on both paths.
        AppInformationUtils.setRated(context);
        dismiss();
        if (ratingBar.getProgress() > 3) {
            giveRating();
        } else {
            giveFeedback();
        }
    }

    private void giveFeedback() {
        // A mailto URI with an encoded subject and an empty body; ACTION_SENDTO limits the chooser
        // to mail apps.
        String url="mailto:" +"feedback@diary.example"+
                "?subject=" + Uri.encode("Quotes App Feedback") +
                "&body=" + Uri.encode("");
        Uri uri=Uri.parse(url);
        Intent emailIntent=new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(uri);

        context.startActivity(Intent.createChooser(emailIntent, ""));
    }
    private void giveRating() {
        // Tries the store app's market URI first; if no activity handles it, the same listing
        // opens as a web page.
        try {
            Intent intent=new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName()));
            context.startActivity(intent);
        }catch (ActivityNotFoundException e){
            Intent intent=new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));

            context.startActivity(intent);
        }

    }

}
