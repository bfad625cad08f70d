/*
 * Wraps an already inflated PIN pad and exposes the dot row pinInp and the key area inputArea.
 * bind requires the given view to be a LinearLayout and keeps no reference to it.
 */
package com.example.diary.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.example.diary.R;

/**
 * View binding for passcode_view.xml, in the shape that Android's view-binding generator gives it.
 */
public final class PasscodeViewBinding {
    public final LinearLayout pinInp;
    public final LinearLayout inputArea;

    private PasscodeViewBinding(LinearLayout rootView) {
        pinInp = rootView.findViewById(R.id.pinInp);
        inputArea = rootView.findViewById(R.id.inputArea);
    }

    public static PasscodeViewBinding bind(View rootView) {
        return new PasscodeViewBinding((LinearLayout) rootView);
    }
}
