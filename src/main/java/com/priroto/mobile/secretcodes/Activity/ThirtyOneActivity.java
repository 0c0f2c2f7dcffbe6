/*
 * Runs a screen whose only wired control is a back button, and attaches a banner and an
 * interstitial from one of two ad backends, picked by the stored "decide" preference. Each
 * onResume runs the ad gate: ads load only when REMOVE_ADS is false, the device is online and
 * GOOGLE_PLAY_STORE_USERS_ONLY is true, otherwise the banner container is hidden. The interstitial
 * loads asynchronously into a field that its callbacks fill or clear, and the back button reads
 * that field to choose between showing the ad and just finishing. The static
 * EUGeneralHelper.is_show_open_ad flag is set true on entry and exit, and false after an
 * interstitial is started.
 */
package com.priroto.mobile.secretcodes.Activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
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

public class ThirtyOneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Back arrow; its click goes through onClick to onBackPressed, so the arrow and the system
     * back key share the same ad check.
     */
    ImageView iv_back;

    /**
     * Preference store created in onCreate and read by every ad method for the ad unit ids,
     * "decide" and "Check_R0_N1_RN2_NR3", so it must exist before onResume runs AdMobConsent.
     */
    MyPref myPref;

    /**
     * Banner container, looked up lazily by HideViews or LoadAdMobBannerAd; if AdsProcess skips
     * loading and hides nothing, it is still null when onDestroy hands it to DestroyBanners.
     */
    RelativeLayout rel_ad_layout;

    //TODO Banner and interstitial (Start)
    // ************************ Admob *********************************************
    AdRequest admob_interstitial_adRequest;
    /**
     * Loaded AdMob interstitial, set by the load callback and reset to null on load failure or
     * once shown; ShowAdMobInterstitialAd treats null as "no ad ready".
     */
    InterstitialAd admob_interstitial;
    /**
     * Rebuilt on every AdMob banner load, so each resume sends a fresh request.
     */
    AdRequest banner_adRequest;

    // ********************** Admanager *******************************************
    AdManagerInterstitialAd admanager_interstitial;
    /**
     * Built anew before each Ad Manager interstitial load.
     */
    AdManagerAdRequest admanager_interstitial_adRequest;
    /**
     * Built anew before each Ad Manager banner load.
     */
    AdManagerAdRequest admanager_banner_request;
    //TODO Banner and interstitial (End)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById below, or iv_back would be null.
        setContentView(R.layout.activity_thirty_one);

        //set bottom navigation color
        EUGeneralClass.BottomNavigationColor(this);
        // Marks the shared open-ad flag true as soon as this screen opens.
        EUGeneralHelper.is_show_open_ad = true;
        // Created here because onResume, which always follows onCreate, reads it through
        // AdMobConsent.
        myPref = new MyPref(this);


        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only iv_back is handled; clicks from any other view id fall through without action.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    // method to perform action on back press
    @Override
    public void onBackPressed() {
        // Decision table: Play-store-only false finishes at once; true with REMOVE_ADS true also
        // finishes; true with ads kept goes to ShowAdMobInterstitialAd, which may still finish
        // without an ad.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                //TODO Show Interstitial Ads
                ShowAdMobInterstitialAd();
            } else {
                BackScreen();
            }
        } else {
            BackScreen();
        }
    }

    //TODO Handle Back Screen here
    private void BackScreen() {
        // Resets the shared flag before leaving, so whatever screen comes next starts with it
        // true.
        EUGeneralHelper.is_show_open_ad = true;

        finish();
        // Applied right after finish so the exit animation replaces the default transition.
        AppConstants.overridePendingTransitionExit(ThirtyOneActivity.this);
    }

    /* ads start */
    @Override
    protected void onResume() {
        // The whole resume, including ad setup, sits in one try so an exception is printed rather
        // than thrown; AdMobConsent runs on every resume, so returning here reloads the
        // interstitial and replaces the banner.
        try {
            super.onResume();

            //TODO Admob Consent
            AdMobConsent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Banner views are released before the activity is torn down by super.onDestroy.
        EUGeneralClass.DestroyBanners(rel_ad_layout);
        super.onDestroy();
    }

    //TODO AdMob Consent
    private void AdMobConsent() {
        // FastSave defaults to false, so ads stay enabled until REMOVE_ADS is stored as true.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            // Offline devices get the container hidden instead of an ad request that cannot
            // succeed.
            if (EUGeneralClass.isOnline(ThirtyOneActivity.this)) {
                //TODO Load All Ads
                AdsProcess();
            } else {
                //TODO Hide Banner Ads
                HideViews();
            }
        } else {
            //TODO Hide Banner Ads
            HideViews();
        }
    }

    // ************ START ADMOB ************
    //TODO Ads Process
    private void AdsProcess() {
        // Reached only when ads are not removed and the device is online; Play-store-only false
        // hides the banner here as well.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            // Missing preference defaults to "", which is not "5", so loading goes ahead; a stored
            // "5" (any case) skips both ads and leaves the container as it is.
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("5")) {
                LoadAd();
            }
        } else {
            //TODO Hide Banner Ads
            HideViews();
        }
    }

    //TODO Load Ad
    private void LoadAd() {
        // LoadAdMobInterstitialAd catches its own exceptions, so this catch mainly covers the
        // banner path.
        try {
            //TODO Interstitial Ads
            LoadAdMobInterstitialAd();

            // A stored "4" skips only the banner; the interstitial above has already been
            // requested. Example: "" loads both, "4" loads only the interstitial.
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("4")) {
                //TODO Banner Ads
                LoadAdMobBannerAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //TODO Banner Ads
    private void LoadAdMobBannerAd() {
        // "decide" defaults to "0": missing or "0" picks the Ad Manager banner with the ADX_banner
        // unit, any other value picks the AdMob banner with ADMOB_banner.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            //TODO Admanager banner ad
            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            // Shown, old banner destroyed and children removed before adding, so repeated resumes
            // leave a single banner in the container.
            rel_ad_layout.setVisibility(View.VISIBLE);
            EUGeneralClass.DestroyBanners(rel_ad_layout);
            rel_ad_layout.removeAllViews();

            AdManagerAdView mAdView = new AdManagerAdView(ThirtyOneActivity.this);
            // Adaptive size from getAdSize, computed from the current screen width.
            mAdView.setAdSize(getAdSize());
            // Unit id defaults to "" when the preference is absent.
            mAdView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            mAdView.loadAd(admanager_banner_request);

            // Full width, height wrapping whatever height the adaptive size gives.
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(mAdView, adParams);
        } else {
            //TODO admob banner ad
            banner_adRequest = new AdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            // Same reset sequence as the Ad Manager branch, so switching "decide" between resumes
            // replaces the old banner type.
            rel_ad_layout.setVisibility(View.VISIBLE);
            EUGeneralClass.DestroyBanners(rel_ad_layout);
            rel_ad_layout.removeAllViews();

            AdView mAdView = new AdView(ThirtyOneActivity.this);
            mAdView.setAdSize(getAdSize());
            // Unit id defaults to "" when the preference is absent.
            mAdView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            mAdView.loadAd(banner_adRequest);

            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(mAdView, adParams);
        }

    }

    // Determine the full screen width in dp to use for the ad width.
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixel width divided by density gives dp, truncated by the int cast; for example 1080 px
        // at density 2.75 is 392.7, so 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Hide Banner Ads
    private void HideViews() {
        // Looks the container up each time and sets GONE so it takes no space; any banner inside
        // is not destroyed here.
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }

    //TODO Load Interstitial Ads
    private void LoadAdMobInterstitialAd() {
        try {
            // Uses the same "decide" rule as the banner, so both ads come from one backend.
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                //TODO AdManager Interstitial Ad
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                // Load is asynchronous: until a callback fires, admanager_interstitial keeps
                // whatever it held before.
                AdManagerInterstitialAd.load(ThirtyOneActivity.this,
                        myPref.getPref("ADX_interstitial", ""),
                        admanager_interstitial_adRequest,
                        new AdManagerInterstitialAdLoadCallback() {
                            // Success stores the ad for the next back press; failure clears it so
                            // back press finishes without an ad.
                            @Override
                            public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                                // The admanager_interstitial reference will be null until
                                // an ad is loaded.
                                admanager_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Handle the error
                                admanager_interstitial = null;
                            }
                        });
            } else {
                //TODO Admob Interstitial Ad
                admob_interstitial_adRequest = new AdRequest.Builder().build();
                // Load is asynchronous: until a callback fires, admob_interstitial keeps whatever
                // it held before.
                InterstitialAd.load(ThirtyOneActivity.this,
                        myPref.getPref("ADMOB_interstitial", ""),
                        admob_interstitial_adRequest,
                        new InterstitialAdLoadCallback() {
                            // Success stores the ad for the next back press; failure clears it so
                            // back press finishes without an ad.
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                // The admob_interstitial reference will be null until
                                // an ad is loaded.
                                admob_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Handle the error
                                admob_interstitial = null;
                            }
                        });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //TODO Show Interstitial Ad
    private void ShowAdMobInterstitialAd() {
        // "decide" is read again here, so if it changed after loading, the other backend's field
        // is the one checked.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // The process lifecycle is at least STARTED only while some activity of the app is
                // visible; otherwise the screen just finishes.
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    BackScreen();
                }
            } else {
                // No loaded ad yet, or the load failed: leave without an ad.
                BackScreen();
            }
        } else {
            if (admob_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        }
    }

    //TODO Display Interstitial Ad
    private void DisplayInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // Callbacks only log, apart from the shown callback, which clears the field so the
                // same ad is not offered on a later back press.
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
                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }

            // Leave the screen, then show the ad over it.
            BackScreen();
            // Called after BackScreen, so the ad is shown from the finishing activity.
            admanager_interstitial.show(ThirtyOneActivity.this);
            // Runs after BackScreen set the flag true, so it ends false while the interstitial is
            // up.
            EUGeneralHelper.is_show_open_ad = false;
        } else {
            if (admob_interstitial != null) {
                // Same callback wiring as the Ad Manager branch; the shown callback clears
                // admob_interstitial.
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
                        admob_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }

            // Leave the screen, then show the ad over it.
            BackScreen();
            // Called after BackScreen, so the ad is shown from the finishing activity.
            admob_interstitial.show(ThirtyOneActivity.this);
            // Runs after BackScreen set the flag true, so it ends false while the interstitial is
            // up.
            EUGeneralHelper.is_show_open_ad = false;
        }
    }
    // ************ END ADMOB ************
}
