/*
 * Home screen that lists all notes, greets the user and may ask for feedback. Every resume runs
 * getData, which reloads notes from the database, rebuilds the list or shows the empty hint, and
 * then refreshes picture and name from AppInformationUtils. Adapter delete callbacks call getData
 * again, so a deletion refreshes the whole screen. Both profile images start
 * UserInformationActivity from the host activity, so its result goes to the activity.
 */
package com.example.diary.Fragments;

import android.content.Intent;
import android.database.sqlite.SQLiteBlobTooBigException;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.diary.Activities.MainActivity;
import com.example.diary.Activities.UserInformationActivity;
import com.example.diary.Adapters.NotesAdapter;
import com.example.diary.DatabaseClasses.DbHandler;
import com.example.diary.DatabaseClasses.Entities.Notes;
import com.example.diary.R;
import com.example.diary.Themes.AppTheme;
import com.example.diary.Themes.ThemesHandler;
import com.example.diary.Utils.AppInformationUtils;
import com.example.diary.Utils.FeedbackDialog;
import com.example.diary.Utils.Utils;
import com.example.diary.databinding.FragmentHomeBinding;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    FragmentHomeBinding binding;
    List<Notes> list;
    NotesAdapter adapter;
    DbHandler db;
    AppTheme theme;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater);
        db = new DbHandler(requireContext());

        ThemesHandler themesHandler = new ThemesHandler();
        theme = themesHandler.getAppTheme(getActivity());

        setSelectedTheme(theme);

        // Only one of the two images is visible at a time (see setUpUserInformation), so both open
        // the same screen.
        binding.defaultImg.setOnClickListener(this::onDefaultImageClick);
        binding.profileImageView.setOnClickListener(this::onProfileImageClick);
        return binding.getRoot();
    }

    public void onDefaultImageClick(View view) {
        // Started from the activity, so the request code comes back to the activity's
        // onActivityResult, not to this fragment.
        Intent intent = new Intent(requireActivity(), UserInformationActivity.class);
        getActivity().startActivityForResult(intent, Utils.PASSWORD_REJECT_CODE);
    }

    public void onProfileImageClick(View view) {
        Intent intent = new Intent(requireActivity(), UserInformationActivity.class);
        getActivity().startActivityForResult(intent, Utils.PASSWORD_REJECT_CODE);
    }

    private void setSelectedTheme(AppTheme theme) {
        // A banner id of 0 means the theme has none, and the layout's own image stays.
        if (theme.getBannerImg() != 0){
            binding.bannerImg.setImageResource(theme.getBannerImg());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A row too large to read ends the refresh with a toast. Views keep whatever they last
        // showed.
        try {
            getData();
        } catch (SQLiteBlobTooBigException e) {
            Toast.makeText(getActivity(), getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Casts the host to MainActivity to read its visited flag. The feedback dialog needs an even,
     * non-zero note count, no rating yet and visited true: 4 notes can show it, 3 cannot.
     */
    public void getData(){
        MainActivity activity = (MainActivity) requireActivity();

        list = db.getAllNotes();
        if (list.size() > 0){
            initRecyclerView();
            if (list.size() % 2 == 0){
                if (!AppInformationUtils.isRated(getContext())){
                    if (activity.visited) {
                        new FeedbackDialog(getContext()).show();
                    }
                }
            }
        }else {
            binding.startNewNoteTv.setVisibility(View.VISIBLE);
            binding.notesListRecyclerView.setVisibility(View.GONE);
        }
        setUpUserInformation();
    }

    /**
     * A stored picture shows the profile image and hides the default one; no picture does the
     * reverse. The name is element 0 of the returned array, and an empty name leaves the greeting
     * text as it is.
     */
    private void setUpUserInformation() {
        Bitmap userPicInformation = AppInformationUtils.getUserPicInformation(requireActivity());

        if(userPicInformation!=null){
            binding.profileImageView.setImageBitmap(userPicInformation);
            binding.defaultImg.setVisibility(View.GONE);
            binding.profileImageView.setVisibility(View.VISIBLE);
        } else {
            binding.defaultImg.setVisibility(View.VISIBLE);
            binding.profileImageView.setVisibility(View.GONE);
        }

        String[] userInformation = AppInformationUtils.getUserNameAndPasswordInformation(requireActivity());
        String userName = userInformation[0];

        if(!userName.isEmpty()){
            binding.hiUserTV.setText(userName);
        }
    }

    /**
     * Builds a new adapter on each call. Reverse layout with stack-from-end puts the last note
     * first.
     */
    private void initRecyclerView(){
        binding.startNewNoteTv.setVisibility(View.GONE);
        binding.notesListRecyclerView.setVisibility(View.VISIBLE);

        adapter = new NotesAdapter(list, theme, requireActivity()){
            @Override
            public void onNoteDeleted() {
                HomeFragment.this.getData();
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());

        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        binding.notesListRecyclerView.setLayoutManager(linearLayoutManager);
        binding.notesListRecyclerView.setAdapter(adapter);
    }

    /**
     * Case-sensitive substring match on title or description. A delete from the filtered list runs
     * getData, which shows all notes again. No matches hides the list and shows the empty hint.
     */
    private void searchNotes(String keyword) {
        List<Notes> notesList = db.getAllNotes();
        List<Notes> filteredNotesList = new ArrayList<>();
        for (Notes note : notesList){
            String title = note.getTitle();
            String desc = note.getDesc();
            if (title.contains(keyword) || desc.contains(keyword)){
                filteredNotesList.add(note);
            }
        }
        if (filteredNotesList.size() > 0){
            adapter = new NotesAdapter(filteredNotesList, theme, getActivity()){
                @Override
                public void onNoteDeleted() {
                    HomeFragment.this.getData();
                }
            };
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

            linearLayoutManager.setReverseLayout(true);
            linearLayoutManager.setStackFromEnd(true);
            binding.notesListRecyclerView.setLayoutManager(linearLayoutManager);
            binding.notesListRecyclerView.setAdapter(adapter);
        } else{
            binding.notesListRecyclerView.setVisibility(View.GONE);
            binding.startNewNoteTv.setVisibility(View.VISIBLE);
        }
    }
}
