/*
 * Listener for ad metadata changes, tied to a mediation adapter. It acts only when both zzb and
 * zza of the adapter return non-null. It then reads the metadata Bundle from the manager held by
 * zzb and passes it to the listener returned by zza.
 */
package b.d.a.d;

import android.os.Bundle;
import android.os.RemoteException;

import app.filter.color.AdsInitializer;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.reward.AdMetadataListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.bo2;
import com.google.android.gms.internal.ads.yh;

/**
 * Passes the metadata of the loaded ad on to the mediation listener when it changes.
 */
public final class h extends AdMetadataListener {
    public final AbstractAdViewAdapter a;

    public h(AbstractAdViewAdapter abstractAdViewAdapter) {
        this.a = abstractAdViewAdapter;
    }

    @Override
    public final void onAdMetadataChanged() {
        if (AbstractAdViewAdapter.zzb(this.a) != null) {
            if (AbstractAdViewAdapter.zza(this.a) != null) {
                // Starts as an empty Bundle, so the listener is still called, with empty extras,
                // when the manager's remote reference is null or the remote call throws.
                Bundle extras = new Bundle();
                bo2 adManager = AbstractAdViewAdapter.zzb(this.a).a;
                try {
                    if (adManager.e != null) {
                        extras = adManager.e.A();
                    }
                } catch (RemoteException e) {
                    AdsInitializer.logError("#007 Could not call remote method.", e);
                }
                yh listener = (yh) AbstractAdViewAdapter.zza(this.a);
                // Throws when not on the main thread, so this callback must run on the UI thread.
                // The extras have already been fetched by then.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdsInitializer.logInfo("Adapter called onAdMetadataChanged.");
                try {
                    // A RemoteException here is logged and dropped, so a failed delivery does not
                    // reach the caller.
                    listener.a.m0(extras);
                } catch (RemoteException e) {
                    AdsInitializer.logError("#007 Could not call remote method.", e);
                }
            }
        }
    }
}
