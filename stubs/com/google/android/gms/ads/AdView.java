/*
 * Stand-in for the Google Mobile Ads SDK's banner. No ad is fetched: loadAd shows a plain
 * placeholder that says whether the request asked for non-personalized ads ("npa" set to "1").
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;

/**
 * Extends TextView so that the placeholder can show text; the SDK's AdView is a ViewGroup.
 */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public void loadAd(AdRequest request) {
        Bundle extras = request.getNetworkExtrasBundle(AdMobAdapter.class);
        boolean npa = extras != null && "1".equals(extras.getString("npa"));
        setText(npa ? "Ad placeholder (non-personalized)" : "Ad placeholder");
    }
}
