// Stand-in for the ads SDK, which is not served here: no ad is ever loaded or shown, no network is used.
// Only what b.d.a.d.h uses: no ad is loaded, so the adapter holds neither an ad manager nor a listener.
package com.google.ads.mediation;

import com.google.android.gms.internal.ads.bo2;

public abstract class AbstractAdViewAdapter {
    public static Object zza(AbstractAdViewAdapter adapter) {
        return null;
    }

    public static AdHolder zzb(AbstractAdViewAdapter adapter) {
        return null;
    }

    public static final class AdHolder {
        public bo2 a;
    }
}
