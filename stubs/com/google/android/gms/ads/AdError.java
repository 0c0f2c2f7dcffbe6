// Stand-in for the Google Mobile Ads SDK (not served): an ad service is not rebuilt. No ad ever fills.
package com.google.android.gms.ads;

public class AdError {
}
