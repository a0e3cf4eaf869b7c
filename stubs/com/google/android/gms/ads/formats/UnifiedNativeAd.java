// Stand-in for the ads SDK, which is not served here: no ad is ever loaded or shown, no network is used.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

/** No instance is ever made: the loader never delivers an ad. */
public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract NativeAd.Image getIcon();

    public abstract Double getStarRating();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract String getAdvertiser();

    public abstract VideoController getVideoController();

    public abstract void destroy();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
