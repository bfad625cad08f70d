/*
 * Lists the notes the user has marked as favourite, and guards the screen with the app lock when
 * it comes back. Each onResume rereads the favourites through DbHandler, turns every entry into
 * its note, and hands the list to a NotesAdapter whose delete callback reloads it. The showDialog
 * flag is set on every pause and cleared by an OK result for Utils.PASSWORD_REJECT_CODE; it feeds
 * the check in onRestart that opens LockDialogUtil's dialog. Back and the cancel button both
 * return RESULT_OK to the caller.
 */
package com.example.diary.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.diary.Adapters.NotesAdapter;
import com.example.diary.DatabaseClasses.DbHandler;
import com.example.diary.DatabaseClasses.Entities.Favourites;
import com.example.diary.DatabaseClasses.Entities.Notes;
import com.example.diary.R;
import com.example.diary.Themes.AppTheme;
import com.example.diary.Themes.ThemesHandler;
import com.example.diary.Utils.AppInformationUtils;
import com.example.diary.Utils.LockDialogUtil;
import com.example.diary.Utils.Utils;
import com.example.diary.ads.GoogleAds;
import com.example.diary.databinding.ActivityFavouritesBinding;

import java.util.ArrayList;
import java.util.List;

public class FavouritesActivity
    extends AppCompatActivity {

    ActivityFavouritesBinding binding;
    /**
     * Created in onCreate, before the first onResume calls getData, which needs it.
     */
    DbHandler dbHandler;
    /**
     * Cleared after an OK result for Utils.PASSWORD_REJECT_CODE and set again on every pause. It
     * decides whether onRestart shows the lock dialog.
     */
    private boolean showDialog = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =
            ActivityFavouritesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.makeTransparentStatusBar(this);
        AppTheme appTheme = new ThemesHandler().getAppTheme(this);
        GoogleAds.getInstance().admobBanner(
            this,
            findViewById(R.id.nativeLay)
        );
        // set the bg of this screen
        try {
            // A bg image id of 0 means the theme has no image, and the layout keeps its own
            // background. An id whose drawable cannot be found falls back to theme12_bg.
            if (appTheme.getBgImg() != 0) {
                binding.parentLayout.setBackground(
                    getResources().getDrawable(appTheme.getBgImg())
                );
            }
        } catch (Resources.NotFoundException e) {
            binding.parentLayout.setBackground(
                getResources().getDrawable(R.drawable.theme12_bg)
            );
        }
        // Dark themes get white title text and a white cancel icon.
        if (appTheme.isDark()) {
            binding.titleTv.setTextColor(
                getResources().getColor(R.color.white)
            );
            Utils.setTint(
                binding.cancelBtn,
                R.color.white,
                this
            );
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding.cancelBtn.setOnClickListener(
            this::onCancelClicked
        );
        dbHandler = new DbHandler(this);
    }

    /**
     * Routes through onBackPressed so the cancel button returns the same RESULT_OK as the back
     * key.
     */
    public void onCancelClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onPause() {
        // Any pause sets the flag again, so the lock check in onRestart is armed after every stay
        // in the background.
        super.onPause();
        showDialog = true;
    }

    @Override
    public void onActivityResult(
        int requestCode,
        int resultCode,
        Intent data
    ) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with this request code clears the flag; any other result leaves it as
        // it was.
        if (
            resultCode == Activity.RESULT_OK && requestCode == Utils.PASSWORD_REJECT_CODE
        ) {
            showDialog = false;
        }
    }

    /**
     * Rebuilds the list from scratch on every call: a new layout manager and a new adapter are set
     * each time, and the theme is read again for the adapter.
     */
    public void getData() {
        AppTheme appTheme = new ThemesHandler().getAppTheme(this);
        List<Favourites> favourites = dbHandler.getAllFavourites();
        if (favourites.size() > 0) {
            ArrayList<Notes> notesList = new ArrayList<>();
            for (Favourites favourite : favourites) {
                // Favourites store the note id as a string, so it must parse as a decimal int. A
                // value that does not parse throws NumberFormatException here.
                notesList.add(dbHandler.getNoteById(
                    Integer.parseInt(favourite.getNotesId())
                ));
            }
            binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(this)
            );
            // Deleting a note from the list calls getData again, so the list and the empty message
            // are rebuilt from the database.
            binding.recyclerView.setAdapter(
                new NotesAdapter(notesList, appTheme, this) {
                    @Override
                    public void onNoteDeleted() {
                        FavouritesActivity.this.getData();
                    }
                }
            );
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyTv.setVisibility(View.GONE);
        } else {
            binding.emptyTv.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (
            AppInformationUtils.getPasswordEnabled(this)
                && showDialog
                && !AppInformationUtils.getPasswordInformation(this).isEmpty()
        ) {
            LockDialogUtil lockDialogUtil = new LockDialogUtil(
                FavouritesActivity.this
            );
            lockDialogUtil.showDialog();
        }
    }
}
