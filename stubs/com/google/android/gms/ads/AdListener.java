// Stand-in for the Google Mobile Ads SDK (not served): an ad service is not rebuilt. No ad ever fills.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
