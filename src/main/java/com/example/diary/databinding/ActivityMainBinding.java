/*
 * Inflates activity_main with no parent and finds its views by id once. The fields cover the
 * fragment container, the bottom navigation, the floating button and a ripple view from a
 * third-party library. Callers show getRoot() and work through the final fields. Any id missing
 * from the layout leaves its field null.
 */
package com.example.diary.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.skyfishjy.library.RippleBackground;

import com.example.diary.R;

/**
 * View binding for activity_main.xml, in the shape that Android's view-binding generator gives it.
 */
public final class ActivityMainBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout parentLayoutMain;
    public final FrameLayout parentLayout;
    public final BottomNavigationView bottomNavigationView;
    public final FloatingActionButton fab;
    public final RippleBackground layoutRipplepulse;

    private ActivityMainBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        // parentLayoutMain is not looked up; it is the root view itself, so both fields refer to
        // the same RelativeLayout.
        parentLayoutMain = rootView;
        parentLayout = rootView.findViewById(R.id.parentLayout);
        bottomNavigationView = rootView.findViewById(R.id.bottomNavigationView);
        fab = rootView.findViewById(R.id.fab);
        layoutRipplepulse = rootView.findViewById(R.id.layoutRipplepulse);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // The cast requires activity_main's root element to be a RelativeLayout.
        return new ActivityMainBinding((RelativeLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
