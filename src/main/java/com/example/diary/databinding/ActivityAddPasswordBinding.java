/*
 * Inflates activity_add_password with no parent and looks up each view once. Callers pass
 * getRoot() to setContentView and then use the fields. The passcode area is wrapped by
 * PasscodeViewBinding.bind on the included view. A view missing from the layout leaves its field
 * null.
 */
package com.example.diary.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.diary.R;

/**
 * View binding for activity_add_password.xml, in the shape that Android's view-binding generator gives it.
 */
public final class ActivityAddPasswordBinding {
    private final LinearLayout rootView;
    public final TextView headingTv;
    public final Button tryAgainBtn;
    public final PasscodeViewBinding passcodeView;

    private ActivityAddPasswordBinding(LinearLayout rootView) {
        this.rootView = rootView;
        headingTv = rootView.findViewById(R.id.headingTv);
        tryAgainBtn = rootView.findViewById(R.id.tryAgainBtn);
        passcodeView = PasscodeViewBinding.bind(rootView.findViewById(R.id.passcodeView));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAddPasswordBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root element to be a LinearLayout.
        return new ActivityAddPasswordBinding((LinearLayout) inflater.inflate(R.layout.activity_add_password, null, false));
    }
}
