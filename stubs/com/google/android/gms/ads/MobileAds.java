// Stand-in for the Google Mobile Ads SDK, which is not served here: it loads and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Starts nothing; the listener is never called. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
