/*
 * Shows a static screen from layout activity_five with a header back button and manages banner and
 * interstitial ads for it based on stored flags. Each onResume calls AdMobConsent. It checks
 * REMOVE_ADS and connectivity, then runs AdsProcess and LoadAd, which request an interstitial and,
 * unless the check value is 4, place a banner in ad_layout. The 'decide' preference selects Ad
 * Manager classes (value 0 or absent) or AdMob classes (any other value) separately in each load
 * and show method. The back path through onBackPressed can display the interstitial that the
 * asynchronous load callbacks left in a field, then finish via BackScreen.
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

/**
 * Implements its own click listener so the header back icon goes through onBackPressed and its ad
 * gate, just like the hardware back key.
 */
public class FiveActivity extends BaseActivity implements View.OnClickListener {

    //Declarations is Ads
    InterstitialAd admob_interstitial;
    /**
     * Set by the Ad Manager load callback, cleared on load failure and after display; a null value
     * sends the show path straight to BackScreen.
     */
    AdManagerInterstitialAd admanager_interstitial;

    /**
     * Each load call builds a new request; these fields keep only the latest.
     */
    AdManagerAdRequest admanager_interstitial_adRequest, admanager_banner_request;
    AdRequest admob_interstitial_adRequest, banner_adRequest;

    /**
     * Looked up again by id wherever it is used; onDestroy passes its last value to
     * DestroyBanners.
     */
    RelativeLayout rel_ad_layout;

    ImageView iv_back;

    /**
     * Built in onCreate, before any onResume, and used by every ad method to read 'decide', the
     * check value and the ad unit ids.
     */
    MyPref myPref;

    //On Creation of Activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_five);

        EUGeneralClass.BottomNavigationColor(FiveActivity.this);

        // Shared flag set true on entry and in BackScreen; DisplayInterstitialAd sets it false
        // after calling show.
        EUGeneralHelper.is_show_open_ad = true;

        myPref = new MyPref(this);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the iv_back id is matched; clicks from other views do nothing.
        int id = v.getId();
        switch (id){
            case R.id.iv_back: //Back Button in Header
                onBackPressed();
                break;

        }
    }

    /**
     * Only a store user without REMOVE_ADS reaches ShowAdMobInterstitialAd; e.g. store=false
     * closes immediately whatever REMOVE_ADS holds. super.onBackPressed is not called, so
     * BackScreen's finish does the closing.
     */
    @Override
    public void onBackPressed() {

        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false))
        {
            if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false))
            {
                ShowAdMobInterstitialAd();
            }
            else
            {
                BackScreen();
            }
        }
        else
        {
            BackScreen();
        }
    }

    //Close this Activity and go back
    private void BackScreen() {
        // Sets true before closing; a following show in DisplayInterstitialAd replaces it with
        // false.
        EUGeneralHelper.is_show_open_ad = true;

        finish();
        // Follows finish directly so the exit transition belongs to this activity's close.
        AppConstants.overridePendingTransitionExit(this);
    }

    //Ads Code in Application
    @Override
    protected void onResume() {
        // super.onResume and the ad setup share one try, so any exception is printed and the
        // screen keeps running.
        try
        {
            super.onResume();
            // Called on each resume, so coming back here rebuilds the banner and starts another
            // interstitial load.
            AdMobConsent();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        EUGeneralClass.DestroyBanners(rel_ad_layout);
        super.onDestroy();
    }

    //Decide whether ads are shown or the ad layout is hidden
    private void AdMobConsent() {

        //Ads not removed by the user
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false))
        {

            // Ads load only when REMOVE_ADS is false and the device is online; in every other case
            // the ad area is hidden.
            if (EUGeneralClass.isOnline(FiveActivity.this))
            {
                AdsProcess();
            }
            else
            {
                HideViews();
            }
        }
        else
        {
            HideViews();
        }
    }

    //Its Main Process of Ads in Application
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false))
        {

            // A check value equal to 5 skips loading without hiding the layout; a missing value
            // reads as "" and loads.
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("5"))
            {
                LoadAd();
            }
        }
        else
        {
            // The ad area is hidden for users without the store flag.
            HideViews();
        }
    }

    //Load banner and interstitial Ads
    private void LoadAd() {
        try
        {

            LoadAdMobInterstitialAd(); //Load Interstitial Ad

            // With check value 4 only the interstitial is requested; the banner step is skipped
            // and visibility is not changed.
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("4"))
            {
                LoadAdMobBannerAd(); //Load Banner Ad
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //Load Banner Ad Process
    private void LoadAdMobBannerAd()
    {
        // A missing 'decide' reads as "0" and picks the Ad Manager branch; any other value picks
        // AdMob.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0"))
        {
            admanager_banner_request = new AdManagerAdRequest.Builder().build();

            // Display a banner ad on the screen.
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // Earlier banners are destroyed and removed before adding the new one, so the layout
            // holds a single banner across resumes.
            EUGeneralClass.DestroyBanners(rel_ad_layout);
            rel_ad_layout.removeAllViews();

            AdManagerAdView mAdView = new AdManagerAdView(this);
            mAdView.setAdSize(getAdSize());

            mAdView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            mAdView.loadAd(admanager_banner_request);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(mAdView, params);
        }
        else
        {
            // Mirrors the Ad Manager branch with AdView, AdRequest and the ADMOB_banner unit id.
            banner_adRequest = new AdRequest.Builder().build();

            // Display a banner ad on the screen.
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            EUGeneralClass.DestroyBanners(rel_ad_layout);
            rel_ad_layout.removeAllViews();

            AdView mAdView = new AdView(this);
            mAdView.setAdSize(getAdSize());

            mAdView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            mAdView.loadAd(banner_adRequest);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(mAdView, params);
        }

    }

    /**
     * Returns an anchored adaptive banner size for the screen width in dp; e.g. 720 px at density
     * 2.0 gives 360 dp. The SDK picks the height for the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The int cast truncates, e.g. 411.4 becomes 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    //Hide Ad Layout
    private void HideViews() {

        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }

    //Load Interstitial Ad Process
    private void LoadAdMobInterstitialAd()
    {
        try
        {

            // The callbacks fire later, so an early back press sees whatever the field held before
            // this load finished.
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0"))
            {
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();

                AdManagerInterstitialAd.load(this, myPref.getPref("ADX_interstitial", ""),
                        admanager_interstitial_adRequest,
                        new AdManagerInterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                                admanager_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // A failed load clears the field so the back path closes without
                                // an ad.
                                admanager_interstitial = null;
                            }
                        });
            }
            else
            {
                admob_interstitial_adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(this, myPref.getPref("ADMOB_interstitial", ""),
                        admob_interstitial_adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                admob_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                admob_interstitial = null;
                            }
                        });
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //Showing Interstitial Ad Process
    private void ShowAdMobInterstitialAd() {

        // 'decide' is read again here, and only the matching field is checked, so show and load
        // must agree on the preference.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0"))
        {
            if (admanager_interstitial != null)
            {
                // The ad is shown only while some activity of the app is at least STARTED;
                // otherwise the screen just closes.
                Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
                if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED))
                {
                    DisplayInterstitialAd();
                }
                else
                {
                    BackScreen();
                }
            }
            else
            {
                BackScreen();
            }
        }
        else
        {
            if (admob_interstitial != null)
            {
                Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
                if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED))
                {

                    DisplayInterstitialAd();
                }
                else
                {
                    BackScreen();
                }
            }
            else
            {
                BackScreen();
            }
        }
    }

    /**
     * Sets logging callbacks that also null the field once shown, requests finish through
     * BackScreen, then calls show and sets is_show_open_ad false, so the flag ends false after an
     * ad.
     */
    private void DisplayInterstitialAd()
    {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0"))
        {
            if (admanager_interstitial != null)
            {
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

                    // Clearing the field after display stops the same ad being shown again;
                    // onResume loads the next one.
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }

            BackScreen();

            admanager_interstitial.show(this);
            // Comes after BackScreen's write of true, so the flag stays false after showing.
            EUGeneralHelper.is_show_open_ad = false;
        }
        else
        {
            if (admob_interstitial != null)
            {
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

                    // The AdMob field is cleared here for the same reason: a displayed ad is not
                    // offered twice.
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        admob_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }

            BackScreen();

            admob_interstitial.show(this);
            // The last write after BackScreen, leaving the shared flag false once an AdMob
            // interstitial is shown.
            EUGeneralHelper.is_show_open_ad = false;
        }
    }
}
