/*
 * Loads and shows app-open full-screen ads. The constructor subscribes to activity callbacks,
 * which keep currentActivity pointing at the latest started or resumed activity, and to the
 * process lifecycle. onStart begins a load only when no ad is held or loading and isAdWanted
 * passes. A successful load shows the ad at once, and onMoveToForeground shows an ad that is
 * already held. isLoading and isShowingAd block a second load or show, and dismissing the ad
 * clears it so the next onStart can fetch a new one.
 */
package com.priroto.mobile.secretcodes;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.priroto.mobile.secretcodes.Utils.EUGeneralHelper;
import com.priroto.mobile.secretcodes.Utils.MyPref;

/** Shows an app-open ad when the app comes to the foreground; AppOpenManager_LifecycleAdapter calls it on ON_START. */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private final Application application;
    private Activity currentActivity;
    private AppOpenAd appOpenAd;
    private boolean isLoading = false;
    private boolean isShowingAd = false;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * All three conditions must hold: the remove-ads flag is unset, the Play Store user flag is
     * set (both read as false if never saved), and the in-memory is_show_open_ad flag is true. The
     * gate is checked again at show time, because any of these can change after loading.
     */
    private boolean isAdWanted() {
        return !FastSave.getInstance().getBoolean(EUGeneralHelper.REMOVE_ADS_KEY, false)
                && FastSave.getInstance().getBoolean(EUGeneralHelper.GOOGLE_PLAY_STORE_USER_KEY, false)
                && EUGeneralHelper.is_show_open_ad;
    }

    public void onStart() {
        // Skips when an ad is already held or a request is in flight, so repeated foregrounding
        // does not stack requests.
        if (appOpenAd == null && !isLoading && isAdWanted()) {
            fetchAd();
        }
    }

    public void onMoveToForeground() {
        showAdIfAvailable();
    }

    private void fetchAd() {
        isLoading = true;
        MyPref myPref = new MyPref(application);
        AppOpenAd.AppOpenAdLoadCallback callback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                isLoading = false;
                appOpenAd = ad;
                // Shows the ad as soon as it loads, however late that is. showAdIfAvailable still
                // rechecks the gate and that an activity exists.
                showAdIfAvailable();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Nothing retries here. appOpenAd stays null, so the next onStart tries again.
                isLoading = false;
            }
        };
        // A stored DECIDE of "0", which is also the default when unset, selects the Ad Manager
        // unit and request type; any other value selects the AdMob unit.
        if (myPref.getPref(MyPref.DECIDE, "0").equalsIgnoreCase("0")) {
            AppOpenAd.load(application, myPref.getPref(MyPref.ADX_APPOPEN, ""), new AdManagerAdRequest.Builder().build(), callback);
        } else {
            AppOpenAd.load(application, myPref.getPref(MyPref.ADMOB_APPOPEN, ""), new AdRequest.Builder().build(), callback);
        }
    }

    private void showAdIfAvailable() {
        // currentActivity is null before any activity starts and after the tracked one is
        // destroyed. In either case the loaded ad is kept and waits for a later foreground.
        if (appOpenAd == null || isShowingAd || currentActivity == null || !isAdWanted()) {
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Clearing the ad after dismissal makes the next onStart fetch a new one instead
                // of reusing this one.
                appOpenAd = null;
                isShowingAd = false;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // While this is true, onMoveToForeground and a fresh load cannot show a second ad
                // over the first.
                isShowingAd = true;
            }
        });
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update the reference, so the ad appears over whichever activity
        // came to the front most recently.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The reference is cleared only when the tracked activity itself is destroyed, so
        // destroying a background activity keeps it. Clearing it stops an ad from being shown over
        // a dead activity and stops that activity being held in memory.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
