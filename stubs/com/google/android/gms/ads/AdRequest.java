/*
 * Stand-in for AdMob's AdRequest (play-services-ads, not served here): a request with no
 * targeting, which the stand-in loaders answer with "no fill".
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
