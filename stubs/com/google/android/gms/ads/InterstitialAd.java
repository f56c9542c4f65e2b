/*
 * Stand-in for the Google Mobile Ads SDK's interstitial. There is no ad server here, so a loaded
 * ad is a placeholder, ready at once, that show() puts over the screen as a plain dialog.
 */
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class InterstitialAd {

    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        // No ad server to ask for this unit.
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Closing the dialog, by its button or Back, tells the listener set at that moment. */
    public void show() {
        // Puts the dialog up even when nothing was loaded, whereas the SDK's show() displays
        // nothing in that case.
        loaded = false;
        new AlertDialog.Builder(context)
                .setMessage("Ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        listener.onAdClosed();
                    }
                })
                .show();
    }
}
