/*
 * Holds one theme's resource ids and its dark flag, as listed in ThemesHandler.THEMES. All fields
 * are final. Colour fields hold resource ids rather than colours, so callers resolve them through
 * getResources().getColor, as AddNoteActivity does.
 */
package com.example.diary.Themes;

/**
 * A theme's colour ids, its background and banner drawable ids (0 for none) and whether it is dark.
 */
public class AppTheme {

    private final int themeColor;
    private final int bgColor;
    /**
     * A value of 0 means no drawable, as in the light entry of ThemesHandler.THEMES.
     */
    private final int bgImg;
    private final int bannerImg;
    private final boolean dark;

    public AppTheme(int themeColor, int bgColor, int bgImg, int bannerImg, boolean dark) {
        this.themeColor = themeColor;
        this.bgColor = bgColor;
        this.bgImg = bgImg;
        this.bannerImg = bannerImg;
        this.dark = dark;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getBgImg() {
        return bgImg;
    }

    public int getBannerImg() {
        return bannerImg;
    }

    public boolean isDark() {
        return dark;
    }
}
