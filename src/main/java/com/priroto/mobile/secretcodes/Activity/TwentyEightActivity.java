/*
 * Shows a static screen from the activity_twenty_eight layout that has a back button, and loads
 * ads around it based on stored preferences. Each onResume checks the remove-ads flag and
 * connectivity, then either hides the ad container or loads an interstitial and, unless a stored
 * check value blocks it, an adaptive banner. The "decide" preference picks between the Ad Manager
 * and AdMob classes, and it is read again when showing, so the field that was loaded is the one
 * shown only while that preference is unchanged. Leaving goes through onBackPressed, which may
 * pass through the interstitial before finishing.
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

public class TwentyEightActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in onCreate and read by every ad method, so none of them may run before onCreate.
     */
    MyPref myPref;
    ImageView iv_back;

    AdManagerAdRequest admanager_banner_request;
    AdRequest banner_adRequest;

    /**
     * Assigned only by HideViews and LoadAdMobBannerAd, so it stays null until one of them has
     * run, including when onDestroy reads it.
     */
    RelativeLayout rel_ad_layout;

    /**
     * Both interstitial fields are set asynchronously by load callbacks and are null before
     * loading finishes, after a failed load, and once an ad has been shown.
     */
    AdManagerInterstitialAd admanager_interstitial;
    InterstitialAd admob_interstitial;

    AdRequest admob_interstitial_adRequest;
    AdManagerAdRequest admanager_interstitial_adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twenty_eight);

        EUGeneralClass.BottomNavigationColor(this);

        // Static flag shared through EUGeneralHelper: set true here and in BackScreen, and set
        // false right after an interstitial is shown.
        EUGeneralHelper.is_show_open_ad = true;
        myPref = new MyPref(this);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The back button is the only view registered, and it goes through onBackPressed so the
        // button and the system back key share the same ad logic.
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial is tried only when the Play Store flag is true and REMOVE_ADS is false;
        // for example flag true and REMOVE_ADS false calls ShowAdMobInterstitialAd, while any
        // other combination finishes at once.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY",false)) {
            boolean is_remove_ads = FastSave.getInstance().getBoolean("REMOVE_ADS", false);
            if(!is_remove_ads) {
                ShowAdMobInterstitialAd();
            }else{
                BackScreen();
            }
        }else {
            BackScreen();
        }
    }

    /**
     * Every exit path ends here: it resets the shared flag, finishes the activity, then applies
     * the exit transition.
     */
    private void BackScreen(){
        EUGeneralHelper.is_show_open_ad = true;
        TwentyEightActivity.this.finish();
        AppConstants.overridePendingTransitionExit(TwentyEightActivity.this);
    }


    @Override
    protected void onResume() {
        // Runs on every resume, so ad setup is repeated each time the screen returns; an exception
        // from it is printed, not rethrown.
        try {
            super.onResume();
            AdMobConsent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        // Banners in the container are torn down before the activity itself is destroyed.
        EUGeneralClass.DestroyBanners(rel_ad_layout);
        super.onDestroy();
    }

    /**
     * Need to load ads
     */
    private void AdMobConsent() {
        // REMOVE_ADS defaults to false, so ads load unless it was stored as true; offline devices
        // get the container hidden instead.
        boolean is_remove_ads = FastSave.getInstance().getBoolean("REMOVE_ADS", false);
        if(!is_remove_ads) {
            if (EUGeneralClass.isOnline(this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        }else{
            HideViews();
        }
    }

    private void AdsProcess(){
        // With the Play Store flag false the container is hidden; with it true and a check value
        // of "5" nothing is loaded or hidden, so the container keeps its earlier visibility.
        if(FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY",false)) {
            String check_r0_n1_rn2_nr3 = myPref.getPref("Check_R0_N1_RN2_NR3", "");
            if (!check_r0_n1_rn2_nr3.equalsIgnoreCase("5")) {
                LoadAd();
            }
        }else{
            HideViews();
        }
    }

    private void LoadAd(){
        try {
            // The interstitial loads whatever the check value is; "4" only skips the banner. For
            // example, a value of "4" loads just the interstitial, while an empty value loads
            // both.
            LoadAdMobInterstitialAd();
            String check_r0_n1_rn2_nr3 = myPref.getPref("Check_R0_N1_RN2_NR3", "");
            if (!check_r0_n1_rn2_nr3.equalsIgnoreCase("4")) {
                LoadAdMobBannerAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /************************************************* ADS CODE *******************************************************/

    /**************************************  Banner Ads ************************************/

    /**
     * Loading Banner Ads
     */

    private void LoadAdMobBannerAd() {
        // Default "0" selects an Ad Manager view with the ADX_banner unit; any other stored value
        // selects an AdMob view with the ADMOB_banner unit.
        String decide = myPref.getPref("decide", "0");
        if(decide.equalsIgnoreCase("0")) {
            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // Clearing the container first keeps repeated onResume calls from stacking a new
            // banner on top of the previous one.
            EUGeneralClass.DestroyBanners(rel_ad_layout);
            rel_ad_layout.removeAllViews();
            AdManagerAdView adView = new AdManagerAdView(TwentyEightActivity.this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            adView.loadAd(admanager_banner_request);
            // The banner fills the container's width and takes its own height.
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adView, adParams);
        }else{
            banner_adRequest = new AdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            EUGeneralClass.DestroyBanners(rel_ad_layout);
            rel_ad_layout.removeAllViews();
            AdView adView = new AdView(TwentyEightActivity.this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            adView.loadAd(banner_adRequest);
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adView, adParams);
        }
    }
    /**
     * Converts the display width from pixels to dp for the adaptive size; for example 1080 px at
     * density 2.75 gives 392.7, truncated to 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * GONE rather than INVISIBLE, so the empty container takes no space in the layout.
     */
    private void HideViews(){
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }

    /**************************************  Interstitial Ads ************************************/

    /**
     * Loading Interstitial Ads
     */
    private void LoadAdMobInterstitialAd() {
        try {
            // Same "decide" switch as the banner: "0" loads through Ad Manager with
            // ADX_interstitial, anything else through AdMob with ADMOB_interstitial.
            String decide = myPref.getPref("decide", "0");
            if(decide.equalsIgnoreCase("0")) {
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                // The load is asynchronous and the field is set only in the callback, so a back
                // press before it completes finds null and exits without an ad.
                AdManagerInterstitialAd.load(this, myPref.getPref("ADX_interstitial", ""), admanager_interstitial_adRequest, new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                        admanager_interstitial = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        admanager_interstitial = null;
                    }
                });
            }else{
                // A failed load leaves admob_interstitial null, which ShowAdMobInterstitialAd
                // treats as no ad.
                admob_interstitial_adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest,
                        new InterstitialAdLoadCallback() {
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

    /**
     * Shows the ad only when the field for the current "decide" branch is non-null and the app
     * process is at least STARTED; every other case finishes straight away through BackScreen.
     */
    private void ShowAdMobInterstitialAd() {
        String decide = myPref.getPref("decide", "0");
        if(decide.equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // ProcessLifecycleOwner reports the whole app process, so this checks that the app
                // as a whole is still in the foreground, not just this activity.
                Lifecycle.State state = ProcessLifecycleOwner.get().getLifecycle().getCurrentState();
                if (state.isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                }else{
                    BackScreen();
                }
            }else{
                BackScreen();
            }
        }else{
            if (admob_interstitial != null) {
                Lifecycle.State state = ProcessLifecycleOwner.get().getLifecycle().getCurrentState();
                if (state.isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                }else{
                    BackScreen();
                }
            }else{
                BackScreen();
            }
        }
    }

    /**
     * Attaches a callback that clears the field once the ad is shown so it is not shown twice;
     * dismissal and show failure are only logged.
     */
    private void DisplayInterstitialAd(){
        String decide = myPref.getPref("decide", "0");
        if(decide.equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                admanager_interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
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
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            // The order is BackScreen, then show with this activity, then the flag set false, so
            // is_show_open_ad ends false even though BackScreen had just set it true.
            BackScreen();
            admanager_interstitial.show(TwentyEightActivity.this);
            EUGeneralHelper.is_show_open_ad = false;
        }else {
            if (admob_interstitial != null) {
                admob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback(){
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
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        admob_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            BackScreen();
            admob_interstitial.show(TwentyEightActivity.this);
            EUGeneralHelper.is_show_open_ad = false;
        }
    }



}
