/*
 * Stand-in for AppLovin MAX's MaxAdViewAdListener (com.applovin:applovin-sdk, not served here):
 * the banner and MREC listener.
 */
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
