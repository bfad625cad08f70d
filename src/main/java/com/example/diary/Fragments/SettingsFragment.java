/*
 * Builds the settings tab from fragment_settings. The lock switch saves its flag at once, and if
 * no PIN is stored it sends the user on to create one. Changing the PIN passes through
 * EntryActivity with "confirm" when a PIN exists, so the current PIN is asked first. Every screen
 * is started by the host activity with PASSWORD_REJECT_CODE, so results go to that activity. A
 * theme pick is only saved; nothing here redraws the screen afterwards.
 */
package com.example.diary.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.example.diary.Activities.AddPasswordActivity;
import com.example.diary.Activities.EntryActivity;
import com.example.diary.Activities.FavouritesActivity;
import com.example.diary.R;
import com.example.diary.Themes.ThemesHandler;
import com.example.diary.Utils.AppInformationUtils;
import com.example.diary.Utils.Utils;

/**
 * Settings tab: the app lock, changing the PIN, the favourites and the theme.
 */
public class SettingsFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_settings, container, false);
        Activity activity = requireActivity();
        if (new ThemesHandler().getAppTheme(activity).isDark()) {
            // In a dark theme, every direct child of the root is cast to TextView and turned
            // white, so the layout's top-level children must all be TextViews or subclasses such
            // as SwitchCompat.
            for (int i = 0; i < root.getChildCount(); i++) {
                ((TextView) root.getChildAt(i)).setTextColor(getResources().getColor(R.color.white));
            }
        }
        SwitchCompat lockSwitch = root.findViewById(R.id.lockSwitch);
        // The checked state is set before the listener is attached, so the initial value does not
        // fire onLockChanged.
        lockSwitch.setChecked(AppInformationUtils.getPasswordEnabled(activity));
        lockSwitch.setOnCheckedChangeListener((button, enabled) -> onLockChanged(enabled));
        root.findViewById(R.id.changePasswordTv).setOnClickListener(view -> onChangePasswordClicked());
        root.findViewById(R.id.favouritesTv).setOnClickListener(view ->
                open(new Intent(activity, FavouritesActivity.class)));
        root.findViewById(R.id.themeTv).setOnClickListener(view ->
                new AlertDialog.Builder(activity)
                        .setItems(R.array.theme_names, (dialog, which) ->
                                new ThemesHandler().setAppTheme(activity, which))
                        .show());
        return root;
    }

    private void open(Intent intent) {
        // Started from the activity rather than the fragment, so the result arrives in the
        // activity's onActivityResult.
        requireActivity().startActivityForResult(intent, Utils.PASSWORD_REJECT_CODE);
    }

    private boolean hasPassword() {
        // Any non-empty stored PIN counts as set.
        return !AppInformationUtils.getPasswordInformation(requireActivity()).isEmpty();
    }

    public void onLockChanged(boolean enabled) {
        // The flag is saved first even when no PIN exists yet; the next step sends the user to
        // create one.
        AppInformationUtils.setPasswordEnabled(enabled, requireActivity());
        if (enabled && !hasPassword()) {
            open(new Intent(requireActivity(), AddPasswordActivity.class));
        }
    }

    public void onChangePasswordClicked() {
        if (hasPassword()) {
            // The "confirm" flag is the same one that, in PasswordQuestionsActivity, leads on to
            // AddPasswordActivity after a successful check.
            open(new Intent(requireActivity(), EntryActivity.class).putExtra("confirm", true));
        } else {
            open(new Intent(requireActivity(), AddPasswordActivity.class));
        }
    }
}
