/*
 * Hosts the app's main tabs: a bottom navigation bar swaps Home, Calendar, Insights and Settings
 * fragments into parentLayout, and a floating button opens AddNoteActivity. The Calendar fragment
 * reports its selected day through setNotesDate, and when the Calendar tab is active the button
 * passes that day's parts on. showDialog is set on each pause and cleared by any activity result,
 * and it gates the lock dialog in onRestart. Back opens GetStart2 rather than closing.
 */
package com.example.diary.Activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.CursorWindow;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.example.diary.Fragments.CalendarFragment;
import com.example.diary.Fragments.HomeFragment;
import com.example.diary.Fragments.InsightsFragment;
import com.example.diary.Fragments.SettingsFragment;
import com.example.diary.R;
import com.example.diary.Themes.AppTheme;
import com.example.diary.Themes.ThemesHandler;
import com.example.diary.Utils.AppInformationUtils;
import com.example.diary.Utils.LockDialogUtil;
import com.example.diary.Utils.Utils;
import com.example.diary.databinding.ActivityMainBinding;

import java.lang.reflect.Field;

public class MainActivity extends AppCompatActivity {

    ActivityMainBinding binding;
    /**
     * Date string from CalendarFragment in day/month/year form; it is null until the calendar
     * reports a date.
     */
    String notesDate;
    /**
     * Read from the "visited" extra and cleared on every tab change.
     */
    public boolean visited;
    boolean dialogShowed = false;
    /**
     * Created once in onCreate and reused for every onRestart check.
     */
    private LockDialogUtil dialogUtil;
    private boolean showDialog = true;
    public boolean isRated;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dialogUtil = new LockDialogUtil(this);
        AppTheme appTheme = new ThemesHandler().getAppTheme(this);
        Utils.makeTransparentStatusBar(this);
        try {
            // sCursorWindowSize is a private static field of CursorWindow, so it is reached by
            // reflection; 100 * 1024 * 1024 is 104857600 bytes. If the field is missing or access
            // is refused, the exception is printed and the default size stays.
            Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
            field.setAccessible(true);
            field.set(null, 100 * 1024 * 1024); //the 100MB is the new size
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        isRated = getIntent().getBooleanExtra("rated", false);
        visited = getIntent().getBooleanExtra("visited", false);

        // Home is shown first, and the bar is marked to match before its listener is set, so this
        // selection does not replace the fragment a second time.
        getSupportFragmentManager().beginTransaction().replace(R.id.parentLayout, new HomeFragment()).commit();
        binding.bottomNavigationView.setSelectedItemId(R.id.menu_home);
        int themeColor = appTheme.getThemeColor();

        // set the bg of this screen
        if (appTheme.getBgImg() != 0) {
            // A bg image id of 0 means the theme uses a plain background colour instead.
            binding.parentLayoutMain.setBackground(getResources().getDrawable(appTheme.getBgImg()));
        } else {
            binding.parentLayoutMain.setBackgroundColor(getResources().getColor(appTheme.getBgColor()));
        }
        if (appTheme.isDark()) {
            binding.bottomNavigationView.setItemIconTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        }

        // The ripple around the button runs until the ripple flag is saved as true, which
        // onFabClicked does on the first tap.
        if (!AppInformationUtils.getRippleInformation(this)) {
            binding.layoutRipplepulse.startRippleAnimation();
        } else {
            binding.layoutRipplepulse.stopRippleAnimation();
        }

        binding.bottomNavigationView.setOnItemSelectedListener(this::showFragmentForItem);
        binding.fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(themeColor)));
        binding.fab.setOnClickListener(this::onFabClicked);
    }

    /**
     * Every selection creates a fresh fragment and replaces the current one. Returning true lets
     * the bar show the item as selected, and unknown ids fall back to Home.
     */
    public boolean showFragmentForItem(MenuItem menuItem) {
        visited = false;
        Fragment fragment = null;
        int id = menuItem.getItemId();
        if (id == R.id.menu_home) {
            fragment = new HomeFragment();
        } else if (id == R.id.menu_calendar) {
            // The calendar gets setNotesDate as its callback, so notesDate follows the day picked
            // there.
            fragment = new CalendarFragment(this::setNotesDate);
        } else if (id == R.id.menu_insights) {
            fragment = new InsightsFragment();
        } else if (id == R.id.menu_settings) {
            fragment = new SettingsFragment();
        } else {
            fragment = new HomeFragment(); // default
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.parentLayout, fragment).commit();
        return true;
    }

    public void setNotesDate(String date) {
        notesDate = date;
    }

    /**
     * Outside the Calendar tab the intent carries no extras. On the Calendar tab, notesDate must
     * already hold at least three slash-separated parts, or the split and indexing throw. Each
     * part is trimmed, so spaces around the slashes are dropped.
     */
    public void onFabClicked(View view) {
        int id = binding.bottomNavigationView.getSelectedItemId();
        AppInformationUtils.setRippleInformation(this, true);
        Intent fabIntent = new Intent(this, AddNoteActivity.class);
        if (id == R.id.menu_calendar) {
            AppInformationUtils.setRippleInformation(this, true);
            String[] array = notesDate.split("/");//day/month/year
            String day = array[0].trim();
            String month = array[1].trim();
            String year = array[2].trim();

            // REORDER_TO_FRONT brings an existing AddNoteActivity forward instead of starting
            // another one.
            fabIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            fabIntent.putExtra("edit", true);
            fabIntent.putExtra("calendarFragmentDay", day);
            fabIntent.putExtra("calendarFragmentMonth", month);
            fabIntent.putExtra("calendarFragmentYear", year);
        }
        // The request code marks a return from adding a note.
        startActivityForResult(fabIntent, Utils.PASSWORD_REJECT_CODE);
    }

    @Override
    public void onPause() {
        super.onPause();
        showDialog = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result clears the flag, whatever its request or result code.
        showDialog = false;
    }

    @Override
    public void onBackPressed() {
        // Back starts GetStart2 and leaves this activity in the stack.
        startActivity(new Intent(MainActivity.this, GetStart2.class));
    }

    @Override
    protected void onRestart() {
        if (AppInformationUtils.getPasswordEnabled(this)
                && showDialog
                &&
                !AppInformationUtils.getPasswordInformation(this).isEmpty()
        ) {
            dialogUtil.showDialog();
        }
        super.onRestart();
    }
}
