/*
 * Watches banner ad events for one MaxAdView. A successful load passes that view to the supplied
 * callback, and a failed load starts a new load on the same view. All other events are ignored.
 */
package app.ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MaxBannerAdListener implements MaxAdViewAdListener {
    public final Function1<MaxAdView, Unit> onLoaded;
    public final MaxAdView adView;

    public MaxBannerAdListener(MaxAdView view, Function1<MaxAdView, Unit> onLoaded) {
        this.onLoaded = onLoaded;
        this.adView = view;
    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Passes the view the listener was built with rather than the MaxAd argument.
        onLoaded.invoke(adView);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        // Each failure starts another load, so this callback runs again after every failed
        // attempt.
        adView.loadAd();
    }
}
