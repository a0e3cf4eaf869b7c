// Stand-in for the ads SDK, which is not served here: no ad is ever loaded or shown, no network is used.
// An SDK-internal type under its obfuscated name (it has no public name); only what b.d.a.d.h uses.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;

public final class yh {
    public Listener a;

    public interface Listener {
        void m0(Bundle extras) throws RemoteException;
    }
}
