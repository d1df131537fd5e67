/*
 * Stand-in for AppLovin MAX's MaxAd (com.applovin:applovin-sdk, not served here): a loaded ad;
 * every load answers "no fill", so none is ever made.
 */
package com.applovin.mediation;

public interface MaxAd {
}
