/*
 * Splash screen shown for SPLASH_TIME_OUT milliseconds. On create it has the ConfigApplication
 * singleton configure ads and start a load. A delayed task then hides the progress bar, starts
 * ActivityLive, asks the singleton to show an interstitial and finishes this activity.
 */
package com.sytetro.aquarium.fish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

public class SplashScreen extends Activity {

    private static int SPLASH_TIME_OUT = 3000;
    private ProgressBar progressBar;
    /**
     * The handler is created on the main thread, so the delayed task runs there, and keeping it in
     * a field lets onDestroy cancel that task.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        progressBar = findViewById(R.id.progressBar1);

        ConfigApplication.getInstance().configAds(getApplicationContext());
        ConfigApplication.getInstance().loadInAds(this);

        handler.postDelayed
                (
                        () -> {
                            progressBar.setVisibility(View.GONE);
                            Intent i =new Intent(this,ActivityLive.class);
                            startActivity(i);
                            ConfigApplication.getInstance().showInterstitial(this);
                            finish();
                        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving with Back cancels the pending open.
        handler.removeCallbacksAndMessages(null);
    }
}
