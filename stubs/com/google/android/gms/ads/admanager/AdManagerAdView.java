// Stand-in for the Google Mobile Ads SDK (not served): an ad service is not rebuilt. No ad ever fills.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class AdManagerAdView extends AdView {
    public AdManagerAdView(Context context) {
        super(context);
    }
}
