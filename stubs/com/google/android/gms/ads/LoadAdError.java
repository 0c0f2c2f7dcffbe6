// Stand-in for the Google Mobile Ads SDK (not served): an ad service is not rebuilt. No ad ever fills.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class LoadAdError extends AdError {

    /** Answers a load on the main thread as a request that no ad filled. */
    public static void noFill(Consumer<LoadAdError> failure) {
        // This error carries no code or message.
        new Handler(Looper.getMainLooper()).post(() -> failure.accept(new LoadAdError()));
    }
}
