/*
 * Main screen whose button asks the app-wide ConfigApplication singleton to show an interstitial;
 * on create the singleton configures ads and starts a load. The activity also keeps its own
 * interstitial in mInterstitialAd. loadInAds requests one with the fullAds unit id, stores it when
 * loaded and clears it on failure. showInterstitial shows it only when it is set, and dismissing
 * it starts the next load.
 */
package com.sytetro.aquarium.fish;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity extends Activity  {

    /**
     * Null until onAdLoaded delivers an ad, and null again after a load or show failure; the SDK
     * callbacks write it and showInterstitial reads it.
     */
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        Button btClick = findViewById(R.id.btClick);

        btClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfigApplication.getInstance().showInterstitial(MainActivity.this);
            }
        });

        ConfigApplication.getInstance().configAds(getApplication());
        ConfigApplication.getInstance().loadInAds(this);
    }

    public void showInterstitial() {
        // Show the ad only if one has been loaded.
        if (mInterstitialAd != null) {

            // The callback is attached before show() so that every full-screen event of this ad is
            // reported to it.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    // Called when a click is recorded for an ad.
                    Log.d("FadeMove", "Ad was clicked.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed; load the next one.
                    Log.d("FadeMove", "Ad dismissed fullscreen content.");

                    // A reload starts on dismissal, and until it completes mInterstitialAd still
                    // refers to the ad just shown.
                    loadInAds();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    Log.e("FadeMove", "Ad failed to show fullscreen content.");
                    // With the reference cleared, showInterstitial does nothing until a later load
                    // succeeds.
                    mInterstitialAd = null;
                }

                @Override
                public void onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    Log.d("FadeMove", "Ad recorded an impression.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d("FadeMove", "Ad showed fullscreen content.");
                }
            });
            mInterstitialAd.show(this);
        }
    }


    public void loadInAds(){

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous: the result arrives only through one of the two callbacks
        // below, and it may arrive after this method has returned.
        InterstitialAd.load(this,getString(R.string.fullAds), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i("FadeMove", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.d("FadeMove", loadAdError.toString());
                        // A failed load leaves no ad, so nothing is shown until another load is
                        // started and succeeds.
                        mInterstitialAd = null;
                    }
                });
    }

}
