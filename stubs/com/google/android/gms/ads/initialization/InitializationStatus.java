// Stand-in for the ads SDK, which is not served here: no ad is ever loaded or shown, no network is used.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
