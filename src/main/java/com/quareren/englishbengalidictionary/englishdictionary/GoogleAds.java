package com.quareren.englishbengalidictionary.englishdictionary;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * A screen's ads: the banner in its AdView and, where initializeInterstitialAd is called, one
 * interstitial whose loaded and closed events go to the InterstitialAdListener.
 */
public class GoogleAds {

    private final Activity mActivity;
    private InterstitialAd mInterstitialAd;
    private InterstitialAdListener mListener;

    public GoogleAds(Activity activity, AdView adView) {
        mActivity = activity;
        if (Constants.bannarAds) {
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    public void initializeInterstitialAd(String adUnitId) {
        mInterstitialAd = new InterstitialAd(mActivity);
        mInterstitialAd.setAdUnitId(adUnitId);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mListener != null) mListener.adLoaded();
            }

            @Override
            public void onAdClosed() {
                if (mListener != null) mListener.adClosed();
            }
            // A failed load only leaves the ad unloaded: callers ask again in onResume or adClosed.
        });
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        mListener = listener;
    }

    public boolean isInterstitialAdLoaded() {
        return mInterstitialAd != null && mInterstitialAd.isLoaded();
    }

    /**
     * Requests a new interstitial unless one is loaded or loading.
     */
    public void callInterstitialAds(boolean flag) {
        if (mInterstitialAd != null && !mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Shows the loaded interstitial; with none loaded the listener's AdFailed runs at once, so the
     * action the ad interrupted still happens.
     */
    public void showInterstitialAds(boolean flag) {
        if (isInterstitialAdLoaded()) {
            mInterstitialAd.show();
        } else if (mListener != null) {
            mListener.AdFailed();
        }
    }
}
