/*
 * Stand-in for AppLovin MAX's MaxAdView (com.applovin:applovin-sdk, not served here): a banner or
 * MREC view whose every load answers "no fill" on the main looper, so it never shows an ad.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends RelativeLayout {
    /**
     * How long a request takes to come back: a listener that reloads on every failure then
     * retries at this pace instead of spinning the main looper.
     */
    static final long REQUEST_MILLIS = 1000L;

    private final String adUnitId;
    private final MaxAdFormat adFormat;
    private final Map<String, String> extraParameters = new HashMap<>();
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        this(adUnitId, MaxAdFormat.BANNER, context);
    }

    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void loadAd() {
        MaxError error = new MaxError(204, "No fill"); // MAX's no-fill code
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, error);
            }
        }, REQUEST_MILLIS);
    }

    /**
     * Releases the view: a request still pending reports to no one.
     */
    public void destroy() {
        listener = null;
    }
}
