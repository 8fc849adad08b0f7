// Stand-in for the Google Mobile Ads SDK, which is not served here: it loads and shows no ads.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Never called by the stand-in, since no ad loads. */
    public void onAdLoaded() {
    }
}
