// Stand-in for Google's Mobile Ads SDK (not served by Maven Central): an ad request, built empty.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
