/*
 * Stand-in for AdMob's MediaContent (play-services-ads, not served here): a native ad's video or
 * main image.
 */
package com.google.android.gms.ads;

public interface MediaContent {
}
