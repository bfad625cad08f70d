/*
 * Inflates activity_favourites with no parent and finds its views by id once. The fields cover the
 * title, the cancel button, the list and the empty-state text, which lets a screen switch between
 * the list and emptyTv. Callers show getRoot() and then fill recyclerView. Any id absent from the
 * layout leaves the matching field null.
 */
package com.example.diary.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.diary.R;

/**
 * View binding for activity_favourites.xml, in the shape that Android's view-binding generator gives it.
 */
public final class ActivityFavouritesBinding {
    private final LinearLayout rootView;
    public final LinearLayout parentLayout;
    public final TextView titleTv;
    public final ImageView cancelBtn;
    public final RecyclerView recyclerView;
    public final TextView emptyTv;

    private ActivityFavouritesBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // parentLayout is a separate LinearLayout inside the root, found by id, not the root
        // itself.
        parentLayout = rootView.findViewById(R.id.parentLayout);
        titleTv = rootView.findViewById(R.id.titleTv);
        cancelBtn = rootView.findViewById(R.id.cancelBtn);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyTv = rootView.findViewById(R.id.emptyTv);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFavouritesBinding inflate(LayoutInflater inflater) {
        return new ActivityFavouritesBinding((LinearLayout) inflater.inflate(R.layout.activity_favourites, null, false));
    }
}
