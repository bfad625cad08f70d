/*
 * Inflates the home layout and looks up its views once, so callers reach the profile images,
 * greeting text, empty-list prompt and notes list through final fields instead of repeated
 * lookups. A caller calls inflate and then attaches getRoot to its screen. Every field is set in
 * the private constructor, and a field is null if the layout has no view with that id.
 */
package com.example.diary.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.diary.R;

/**
 * View binding for fragment_home.xml, in the shape that Android's view-binding generator gives it.
 */
public final class FragmentHomeBinding {
    private final LinearLayout rootView;
    public final ImageView defaultImg;
    public final ImageView profileImageView;
    public final ImageView bannerImg;
    public final TextView hiUserTV;
    public final TextView startNewNoteTv;
    public final RecyclerView notesListRecyclerView;

    /**
     * The root must already be inflated, and each lookup searches the root's whole view tree by
     * id.
     */
    private FragmentHomeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        defaultImg = rootView.findViewById(R.id.defaultImg);
        profileImageView = rootView.findViewById(R.id.profileImageView);
        bannerImg = rootView.findViewById(R.id.bannerImg);
        hiUserTV = rootView.findViewById(R.id.hiUserTV);
        startNewNoteTv = rootView.findViewById(R.id.startNewNoteTv);
        notesListRecyclerView = rootView.findViewById(R.id.notesListRecyclerView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout's root params are not resolved against any parent and the
        // view is added nowhere. The cast throws ClassCastException if the layout's root is not a
        // LinearLayout.
        return new FragmentHomeBinding((LinearLayout) inflater.inflate(R.layout.fragment_home, null, false));
    }
}
