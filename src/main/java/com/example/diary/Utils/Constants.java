/*
 * Lists the mood icon drawable ids in a fixed order, and an index into moodsArr selects the icon
 * at that position.
 */
package com.example.diary.Utils;

import com.example.diary.R;

public class Constants {

    public final static int[] moodsArr={
            R.drawable.m_exiting,
            R.drawable.m_happy,
            R.drawable.m_cool,
            R.drawable.m_angry,
            R.drawable.m_sad,
            R.drawable.m_angel,
            R.drawable.m_more_angry,
            R.drawable.m_laughing
    };
}
