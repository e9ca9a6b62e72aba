// Stand-in for Google's Mobile Ads SDK (not served by Maven Central): the error of a failed load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
