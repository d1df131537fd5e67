/*
 * Stand-in for AdMob's NativeAdView (play-services-ads, not served here): a plain frame, since
 * every ad load answers "no fill" and no ad is ever shown in it.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
