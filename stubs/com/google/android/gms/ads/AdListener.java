// Stand-in for Google Mobile Ads' AdListener: no ad network is reachable here.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only onAdClosed exists here, unlike the real class.
     */
    public void onAdClosed() {
    }
}
