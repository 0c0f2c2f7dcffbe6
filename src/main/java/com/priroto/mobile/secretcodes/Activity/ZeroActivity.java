/*
 * Shows a static screen with a back button and, when ads are enabled, a bottom banner plus an
 * interstitial shown on leaving. Each resume runs AdMobConsent, which checks the REMOVE_ADS flag
 * and connectivity, then AdsProcess and LoadAd decide from stored preferences whether to fill the
 * banner container and start an interstitial load. The stored "decide" value picks the Ad Manager
 * classes when it is "0" and the AdMob classes otherwise, and each load, show and display step
 * reads it again. The interstitial load finishes later into a field that onBackPressed reads;
 * while that field is null the screen simply closes.
 */
package com.priroto.mobile.secretcodes.Activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.priroto.mobile.secretcodes.R;
import com.priroto.mobile.secretcodes.Utils.AppConstants;
import com.priroto.mobile.secretcodes.Utils.EUGeneralClass;
import com.priroto.mobile.secretcodes.Utils.EUGeneralHelper;
import com.priroto.mobile.secretcodes.Utils.MyPref;

/**
 * Acts as its own click listener for the back button; the ad fields below are reassigned on each
 * resume and read when the user leaves.
 */
public class ZeroActivity extends BaseActivity implements View.OnClickListener {

    ImageView iv_back;
    MyPref myPref;
    //    Admob
    AdRequest banner_adRequest, admob_interstitial_adRequest;
    /**
     * Set by the AdMob load callback and cleared on load failure or once the ad has shown, so null
     * means nothing is ready and leaving just closes the screen.
     */
    InterstitialAd admob_interstitial;
    //    Ad Manager
    AdManagerAdRequest admanager_banner_request, admanager_interstitial_adRequest;
    /**
     * Ad Manager counterpart of admob_interstitial, used when "decide" is "0" (the default passed
     * to getPref), with the same null rules.
     */
    AdManagerInterstitialAd admanager_interstitial;
    //    Banner container
    RelativeLayout rel_ad_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zero);

//        Bottom Navigation Bar
        EUGeneralClass.BottomNavigationColor(this);
//        Open Ads
        EUGeneralHelper.is_show_open_ad = true;

        // Must exist before onResume, which runs after onCreate and reaches the ad methods that
        // all read preferences through it.
        myPref = new MyPref(this);

        iv_back = findViewById(R.id.iv_back);
        // Both this button and the system back key end in onBackPressed, so either way the
        // interstitial may appear before the screen closes.
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // An interstitial is attempted only when the store-only flag is on and ads have not been
        // removed; every other combination closes straight away. The super method is not called,
        // so BackScreen is what finishes the activity.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                ShowAdMobInterstitialAd();
            } else {
                BackScreen();
            }
        } else {
            BackScreen();
        }
    }

    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        // The transition override comes right after finish because Android applies a pending
        // transition only when it is requested immediately after finish or startActivity.
        AppConstants.overridePendingTransitionExit(ZeroActivity.this);
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // Runs on every resume, not only the first, so coming back to this screen reloads the
            // interstitial and rebuilds the banner; an exception is printed and the screen stays
            // open.
            AdMobConsent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        EUGeneralClass.DestroyBanners(rel_ad_layout);
        super.onDestroy();
    }

    //    Check -> Consent
    private void AdMobConsent() {
        // The container is hidden both when ads are removed and when the device is offline, so no
        // empty banner space is left on screen.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }

    //    Process
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            // A stored "5" under this key skips all ad loading, and the container is then neither
            // filled nor hidden here; any other value, including the empty default, goes on to
            // LoadAd.
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("5")) {
                LoadAd();
            }
        } else {
            HideViews();
        }
    }

    //    Load Ad
    private void LoadAd() {
        try {
            LoadAdMobInterstitialAd();
            // The interstitial always loads first; the banner is skipped only when the same key
            // holds "4", which gives an interstitial on exit with no banner.
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("4")) {
                LoadAdMobBannerAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //    Load -> Banner Ad
    private void LoadAdMobBannerAd() {
        // A "decide" value of "0" selects the Ad Manager view and the ADX_banner unit; anything
        // else selects the AdMob view and the ADMOB_banner unit, built the same way.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // Earlier banners are destroyed and removed before a new one is added, so the rebuild
            // on each resume does not stack banners in the container.
            EUGeneralClass.DestroyBanners(rel_ad_layout);
            rel_ad_layout.removeAllViews();
            // Size and unit ID are set before loadAd, since the ads SDK needs both before a
            // request is made.
            AdManagerAdView adView = new AdManagerAdView(ZeroActivity.this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            adView.loadAd(admanager_banner_request);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adView, params);
        } else {
            banner_adRequest = new AdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            EUGeneralClass.DestroyBanners(rel_ad_layout);
            rel_ad_layout.removeAllViews();
            AdView adView = new AdView(ZeroActivity.this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            adView.loadAd(banner_adRequest);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adView, params);
        }
    }

    //    Adaptive Banner Size
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to a density-independent width for the adaptive size, dropping any
        // fraction; for example 1080 px at density 2.75 gives 392.7, cast to 392 dp.
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    //      Hide Ad Views
    private void HideViews() {
        // Looks the container up here, since rel_ad_layout is not yet set when a resume hides ads
        // without ever loading a banner.
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }

    //    Load -> Interstitial Ad
    private void LoadAdMobInterstitialAd() {
        try {
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                // Loading is asynchronous: the callback stores the result later, so a back press
                // before it completes finds the field null and closes without an ad.
                AdManagerInterstitialAd.load(this, myPref.getPref("ADX_interstitial", ""), admanager_interstitial_adRequest, new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                        admanager_interstitial = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load clears the field, so an unshown ad from an earlier resume
                        // is dropped when a newer load fails.
                        admanager_interstitial = null;
                    }
                });
            } else {
                admob_interstitial_adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        admob_interstitial = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        admob_interstitial = null;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //    Show Ad
    private void ShowAdMobInterstitialAd() {
        // Reads the field that the matching load branch fills; a missing ad or an app not in the
        // started state leads straight to BackScreen.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // The process-wide lifecycle must be at least STARTED, meaning some activity of
                // the app is visible, before a full-screen ad is shown.
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    // The lifecycle state is not STARTED.
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        } else {
            if (admob_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    // The lifecycle state is not STARTED.
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        }
    }

    //    Display Interstitial Ad
    private void DisplayInterstitialAd() {
        // Registers a callback whose only state change is clearing the field once the ad appears,
        // so the same ad object is not shown twice.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                admanager_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.e("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.e("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Clear the reference so the ad isn't shown a second time.
                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            // BackScreen runs before show, so this activity is finished and its exit transition
            // set before the ad is shown with this activity passed as host.
            BackScreen();
            admanager_interstitial.show(ZeroActivity.this);
            // Only these two display paths set the shared flag to false; onCreate and BackScreen
            // set it to true.
            EUGeneralHelper.is_show_open_ad = false;
        } else {
            if (admob_interstitial != null) {
                admob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.e("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.e("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Clear the reference so the ad isn't shown a second time.
                        admob_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            BackScreen();
            admob_interstitial.show(ZeroActivity.this);
            EUGeneralHelper.is_show_open_ad = false;
        }
    }
}
