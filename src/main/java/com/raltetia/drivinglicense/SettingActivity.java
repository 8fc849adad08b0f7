/*
 * Shows the language preference screen inside the setting container and loads an interstitial ad
 * that is displayed as soon as it finishes loading.
 */
package com.raltetia.drivinglicense;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.quiz.data.LanguageSettingFragment;

public class SettingActivity extends AppCompatActivity {
    public InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Setting");

        // Ads SDK initialization is started with an empty completion callback; the load below does
        // not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_SETTING_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener shows the interstitial the moment loading completes, so it appears whenever
        // this activity is created and an ad arrives.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
            }
        });
        // On recreation the fragment manager restores the fragment it already holds.
        if (bundle == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace swaps whatever fragment sits in the setting container for a new
            // LanguageSettingFragment, which inflates the language preference XML.
            transaction.replace(R.id.setting_container, new LanguageSettingFragment(), null);
            transaction.commit();
        }
    }
}
