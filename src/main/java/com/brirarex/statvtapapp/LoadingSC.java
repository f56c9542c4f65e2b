/*
 * Coordinates a Handler timer with an interstitial ad. onCreate schedules the timed check first,
 * then creates the ad, starts loading it and sets a close listener, so the ad field is set before
 * the check runs. Both outcomes of the check end with the same start-and-finish step, and
 * onDestroy clears pending work on the shared handler.
 */
package com.brirarex.statvtapapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Splash screen. It waits a fixed time, then shows an interstitial if one has loaded. Either way
 * it ends by opening CentreActivity and finishing itself, so Back does not return here. Leaving
 * the splash first cancels the wait.
 */
public class LoadingSC extends AppCompatActivity {

    /**
     * Delay in milliseconds for postDelayed: 5000 means the check runs five seconds after
     * onCreate.
     */
    private static int SPLASH_TIME_OUT = 5000;
    InterstitialAd mInterstitialAd;
    /**
     * Created on the main thread, so the delayed runnable runs there. onDestroy also uses it to
     * cancel that runnable.
     */
    private final Handler handler = new Handler();

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_sc);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // isLoaded is false while the ad is still loading or after a failed load. In that
                // case the user moves on right away, without any further wait.
                if (mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                    // Set after show(), this listener replaces the one from onCreate with an
                    // equivalent one that navigates when the ad closes.
                    mInterstitialAd.setAdListener(new AdListener(){
                        @Override
                        public void onAdClosed() {
                            // load the next activity
                            Intent intent = new Intent(LoadingSC.this, CentreActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
                else{
                    Intent intent = new Intent(LoadingSC.this, CentreActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        },SPLASH_TIME_OUT);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ads_interstitial));
        requestNewInterstitial();

        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // load the next activity
                Intent intent = new Intent(LoadingSC.this, CentreActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, including the delayed runnable.
        // The runnable therefore cannot start CentreActivity after this activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
