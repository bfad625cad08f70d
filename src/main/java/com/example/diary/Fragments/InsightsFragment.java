/*
 * Statistics screen that recomputes everything from the full note list on each resume. It shows
 * the total number of entries, the number of distinct date strings as the streak, and the number
 * of distinct mood values. A bar chart then gives one bar per mood, sized by its note count and
 * labelled with that mood's icon.
 */
package com.example.diary.Fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.diary.DatabaseClasses.DbHandler;
import com.example.diary.DatabaseClasses.Entities.Notes;
import com.example.diary.R;
import com.example.diary.Themes.AppTheme;
import com.example.diary.Themes.ThemesHandler;
import com.example.diary.databinding.FragmentInsightsBinding;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class InsightsFragment extends Fragment {
    FragmentInsightsBinding binding;
    DbHandler dbHandler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentInsightsBinding.inflate(inflater);
        dbHandler = new DbHandler(requireActivity());

        ThemesHandler themesHandler = new ThemesHandler();
        AppTheme appTheme = themesHandler.getAppTheme(getActivity());
        setUpTheme(appTheme);
        return binding.getRoot();
    }

    private void setUpTheme(AppTheme appTheme) {
        if (appTheme.isDark()){
            binding.headingTv.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        List<Notes> notes = dbHandler.getAllNotes();
        List<Notes> list = new ArrayList<>();
        ArrayList<GraphMood> moodArrayList = new ArrayList<>();

        // Keeps the first note seen for each distinct date string. Dates A, A, B leave two notes,
        // so the streak shows 2 however far apart the days are.
        for( int i=0; i<notes.size(); i++){
            Notes note = notes.get(i);
            if (list.size() > 0){
                boolean isFound = false;
                for (int j=0; j<list.size(); j++){
                    String newDateStr = note.getDate();
                    String oldDateStr = list.get(j).getDate();
                    if (oldDateStr.equals(newDateStr)){
                        isFound = true;
                    }
                }
                if (!isFound){
                    list.add(note);
                }
            } else {
                list.add(note);
            }
        }

        // Counts notes per mood value in order of first appearance. Moods x, y, x give
        // [(x,2),(y,1)].
        for (Notes note : notes){
            if (moodArrayList.size() > 0){
                boolean isMood = false;
                for (GraphMood mood : moodArrayList){
                    if (mood.getMood() == note.getMood()){
                        mood.setCount(mood.getCount()+1);
                        isMood = true;
                        break;
                    }
                }
                if (!isMood){
                    moodArrayList.add(new GraphMood(note.getMood(), 1));
                }

            } else{
                moodArrayList.add(new GraphMood(note.getMood(), 1));
            }
        }

        binding.entriesTv.setText(String.valueOf(notes.size()));
        binding.streakTv.setText(String.valueOf(list.size()));
        binding.moodsTv.setText(String.valueOf(moodArrayList.size()));
        setUpMoodBarChart(moodArrayList);

    }

    /**
     * Treats each mood int as a drawable resource id. If it doesn't decode to a bitmap, the
     * m_exiting drawable is used instead. Icons are scaled to 30x30 pixels. Bars sit at x = 1, 2,
     * … in list order with height equal to the count.
     */
    private void setUpMoodBarChart(List<GraphMood> arrayList) {
        // creating bar entry list
        ArrayList<BarEntry> moodList = new ArrayList<>();
        BarChart moodsChart = binding.emojiBarChart;    // chart for mood tracking features

        for (int i = 0; i < arrayList.size(); i++){
            Bitmap moodBitmap;
            moodBitmap = BitmapFactory.decodeResource(getResources(), arrayList.get(i).getMood());
            if (moodBitmap == null){
                moodBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m_exiting);
            }
            moodBitmap = Bitmap.createScaledBitmap(moodBitmap, 30, 30, true);
            // The following line is setting the on bar label, i.e. in this case Icon in each bar in Chart.
            moodList.add(new BarEntry(i+1, arrayList.get(i).getCount(), new BitmapDrawable(getResources(), moodBitmap)));
        }

        // customize Chart A/c to our requirement.

        XAxis xAxis = moodsChart.getXAxis();
        // Granularity 1 keeps axis labels on whole steps, matching integer bar positions and
        // counts.
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        YAxis leftAxis = moodsChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularity(1f);
        moodsChart.getAxisRight().setDrawGridLines(false);
        moodsChart.getAxisRight().setDrawAxisLine(false);
        // Only the left axis is drawn; the right one is turned off entirely.
        moodsChart.getAxisRight().setEnabled(false);

        //creating a dataset for setting data to bar chart
        BarDataSet barDataSet = new BarDataSet(moodList, "");
        // Bar values are hidden, so the text colour and size set below do not show.
        barDataSet.setDrawValues(false);
        BarData barData = new BarData(barDataSet);

        moodsChart.setData(barData);
        barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        barDataSet.setValueTextColor(Color.BLACK);
        barDataSet.setValueTextSize(16f);
        moodsChart.getDescription().setEnabled(false);
    }

    /**
     * One mood value and its note count. The no-argument constructor starts count at 1, as if one
     * note had already been counted.
     */
    public static class GraphMood {
        private int mood;
        private int count = 1;

        public GraphMood() {}

        public GraphMood(int mood, int count) {
            this.mood = mood;
            this.count = count;
        }

        public int getMood() {
            return mood;
        }

        public void setMood(int mood) {
            this.mood = mood;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
