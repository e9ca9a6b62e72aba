// Stand-in for Google's Mobile Ads SDK (not served by Maven Central): a plain banner view that
// keeps the request it was given; no ad is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    public AdRequest getAdRequest() {
        return request;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
