/*
 * Inflates the insights layout and holds its heading, three count texts and bar chart in final
 * fields, all filled once by the private constructor. Callers use inflate and then add getRoot to
 * their own view hierarchy.
 */
package com.example.diary.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;

import com.example.diary.R;

/**
 * View binding for fragment_insights.xml, in the shape that Android's view-binding generator gives it.
 */
public final class FragmentInsightsBinding {
    private final LinearLayout rootView;
    public final TextView headingTv;
    public final TextView entriesTv;
    public final TextView streakTv;
    public final TextView moodsTv;
    public final BarChart emojiBarChart;

    private FragmentInsightsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        headingTv = rootView.findViewById(R.id.headingTv);
        entriesTv = rootView.findViewById(R.id.entriesTv);
        streakTv = rootView.findViewById(R.id.streakTv);
        moodsTv = rootView.findViewById(R.id.moodsTv);
        emojiBarChart = rootView.findViewById(R.id.emojiBarChart);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentInsightsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root stays detached, and it must be a LinearLayout or the
        // cast fails.
        return new FragmentInsightsBinding((LinearLayout) inflater.inflate(R.layout.fragment_insights, null, false));
    }
}
