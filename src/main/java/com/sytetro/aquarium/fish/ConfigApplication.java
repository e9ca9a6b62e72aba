package com.sytetro.aquarium.fish;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Process-wide holder for ad setup and a single interstitial ad; the one instance is created
 * eagerly when the class loads.
 */
public class ConfigApplication {
	

	private static ConfigApplication INSTANCE = new ConfigApplication();
	/**
	 * Null means no interstitial is ready; set only by the load callback and cleared on load or
	 * show failure and on dismissal.
	 */
	private InterstitialAd mInterstitialAd;

	private ConfigApplication() {
	}

	public static ConfigApplication getInstance() {
		return INSTANCE;
	}
	
	public void configAds(Context context) {
		MobileAds.initialize(context, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
	}

	/**
	 * Loading is asynchronous and the ad arrives later via the callback, so showInterstitial
	 * called right after this may still find null.
	 */
	public void loadInAds(Context context) {
		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(context, context.getString(R.string.fullAds), adRequest, new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				mInterstitialAd = interstitialAd;
				Log.i("FadeMove", "onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				Log.d("FadeMove", loadAdError.toString());
				mInterstitialAd = null;
			}
		});
	}

	/**
	 * Does nothing when no ad is loaded; context must be an Activity, or the cast throws
	 * ClassCastException.
	 */
	public void showInterstitial(Context context) {
		// Show the ad if it's ready.
		if (mInterstitialAd != null) {
			mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
				@Override
				public void onAdDismissedFullScreenContent() {
					// Called when fullscreen content is dismissed.
					Log.d("FadeMove", "Ad dismissed fullscreen content.");
					// A shown ad is used up; reloading on dismiss keeps an ad ready for the next call.
					mInterstitialAd = null;
					loadInAds(context);
				}

				@Override
				public void onAdFailedToShowFullScreenContent(AdError adError) {
					// Called when fullscreen content failed to show.
					Log.e("FadeMove", "Ad failed to show fullscreen content.");
					mInterstitialAd = null;
				}

				@Override
				public void onAdShowedFullScreenContent() {
					// Called when fullscreen content is shown.
					Log.d("FadeMove", "Ad showed fullscreen content.");
				}

				@Override
				public void onAdImpression() {
					// Called when an impression is recorded for an ad.
					Log.d("FadeMove", "Ad recorded an impression.");
				}

				@Override
				public void onAdClicked() {
					// Called when ad is clicked.
					Log.d("FadeMove", "Ad was clicked.");
				}
			});
			// The callback is attached before show so dismissal and failure events are caught.
			mInterstitialAd.show((Activity) context);
		}
	}

}
