/*
 * Stand-in for the Google Mobile Ads SDK's AdMob adapter: the class that keys AdMob's extras in an
 * AdRequest.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
