/*
 * Three no-argument callbacks, for an ad loading, closing or failing.
 */
package com.quareren.englishbengalidictionary.englishdictionary;

public interface InterstitialAdListener {
    void adLoaded();
    void adClosed();
    void AdFailed();
}
