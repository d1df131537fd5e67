/*
 * Stand-in for AdMob's NativeAd (play-services-ads, not served here): every load answers
 * "no fill", so no instance is ever made.
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
