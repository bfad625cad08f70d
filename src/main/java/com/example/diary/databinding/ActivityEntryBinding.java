/*
 * Inflates activity_entry with no parent and finds the heading, the forgotten-PIN link and the
 * passcode area by id, once, at construction. Callers show getRoot() and work through the final
 * fields. The passcode area is its own binding, built from the included view.
 */
package com.example.diary.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.diary.R;

/**
 * View binding for activity_entry.xml, in the shape that Android's view-binding generator gives it.
 */
public final class ActivityEntryBinding {
    private final LinearLayout rootView;
    public final TextView headingTv;
    public final TextView forgotPasswordTv;
    public final PasscodeViewBinding passcodeView;

    private ActivityEntryBinding(LinearLayout rootView) {
        this.rootView = rootView;
        headingTv = rootView.findViewById(R.id.headingTv);
        forgotPasswordTv = rootView.findViewById(R.id.forgotPasswordTv);
        passcodeView = PasscodeViewBinding.bind(rootView.findViewById(R.id.passcodeView));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityEntryBinding inflate(LayoutInflater inflater) {
        // The null parent means the root gets no layout params from a container until it is
        // attached.
        return new ActivityEntryBinding((LinearLayout) inflater.inflate(R.layout.activity_entry, null, false));
    }
}
