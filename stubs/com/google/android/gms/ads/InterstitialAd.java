/* Stand-in for the ad service, which is not rebuilt here: only what MainActivity calls. */
package com.google.android.gms.ads;

import android.content.Context;

/** No ad is ever loaded, so isLoaded() is false and nothing is shown. */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        // Always false here, so show() is never reached.
        return false;
    }

    public void show() {
    }
}
