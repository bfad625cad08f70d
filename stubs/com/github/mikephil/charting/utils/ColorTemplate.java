package com.github.mikephil.charting.utils;

/**
 * Stand-in for the charting library (not served by the registry): bar colours that tell bars apart.
 */
public class ColorTemplate {

    /**
     * These five values are not the library's own COLORFUL_COLORS shades.
     */
    public static final int[] COLORFUL_COLORS = {
            0xFFE4572E, 0xFF29335C, 0xFFF3A712, 0xFF669BBC, 0xFF4E9F3D
    };
}
