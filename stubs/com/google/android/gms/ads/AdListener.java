// Stand-in for the ads SDK, which is not served here: no ad is ever loaded or shown, no network is used.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
