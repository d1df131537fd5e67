/*
 * Stand-in for AppLovin MAX's MaxAdFormat (com.applovin:applovin-sdk, not served here): the
 * banner and MREC formats and their sizes in dp.
 */
package com.applovin.mediation;

import android.content.Context;
import android.util.DisplayMetrics;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(320, 50);
    public static final MaxAdFormat MREC = new MaxAdFormat(300, 250);

    private final int width;
    private final int height;

    private MaxAdFormat(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The format's size stretched to the screen width with its aspect ratio kept, never taller
     * than 15% of the screen height and never shorter than the format's own height.
     */
    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWidth = Math.round(metrics.widthPixels / metrics.density);
        int maxHeight = Math.round(metrics.heightPixels / metrics.density * 0.15f);
        int adaptiveHeight = Math.max(height, Math.min(maxHeight, Math.round(screenWidth * (float) height / width)));
        return new AppLovinSdkUtils.Size(screenWidth, adaptiveHeight);
    }
}
