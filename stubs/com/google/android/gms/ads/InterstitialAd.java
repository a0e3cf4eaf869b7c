// Stand-in for the ads SDK, which is not served here: no ad is ever loaded or shown, no network is used.
package com.google.android.gms.ads;

import android.content.Context;

/** Never loaded: isLoaded() is always false and show() does nothing. */
public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
