/*
 * Stand-in for AdMob's InitializationStatus (play-services-ads, not served here): the status
 * handed to the initialization listener.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
