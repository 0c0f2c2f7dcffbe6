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
 * Screen with a back button that finishes itself, sometimes after an interstitial ad. While
 * visible, it may also show a banner in ad_layout.
 */
public class TwelveActivity extends BaseActivity implements View.OnClickListener {

    ImageView iv_back;
    MyPref myPref;
    RelativeLayout rel_ad_layout;
    AdManagerInterstitialAd admanager_interstitial;
    AdManagerAdRequest admanager_interstitial_adRequest;
    AdRequest admob_interstitial_adRequest;
    InterstitialAd admob_interstitial;
    AdManagerAdRequest admanager_banner_request;
    AdRequest banner_adRequest;

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );

        // assert the content view with the intended activity layout xml file
        setContentView(R.layout.activity_twelve );

        EUGeneralClass.BottomNavigationColor(this);
        EUGeneralHelper.is_show_open_ad = true;

        // creating an instance of the preference class
        myPref = new MyPref ( this );

        // assert the id declared for the image view ui element
        iv_back = findViewById ( R.id.iv_back );

        // set click listener on the image view ui element
        iv_back.setOnClickListener ( this );

    }

    @Override
    public void onClick ( View v ) {

        // execute the method on the basis of the id of the view
        if ( v.getId () == R.id.iv_back ) {
            // go back, possibly showing an interstitial ad first
            onBackPressed ();
        }
    }

    /**
     * An interstitial is attempted only when GOOGLE_PLAY_STORE_USERS_ONLY is true and REMOVE_ADS
     * is false. Both default to false, so with nothing stored the back button finishes straight
     * away.
     */
    @Override
    public void onBackPressed () {

        // call the method for displaying ad mob interstitial ad
        if ( FastSave.getInstance ().getBoolean ( "GOOGLE_PLAY_STORE_USERS_ONLY", false ) ) {
            // checking if ads are removed
            if ( !FastSave.getInstance ().getBoolean ( "REMOVE_ADS", false ) ) {
                ShowAdMobInterstitialAd ();
            } else {
                BackScreen ();
            }
        } else {
            BackScreen ();
        }
    }

    private void BackScreen(){

        EUGeneralHelper.is_show_open_ad = true;

        // finish the activity and perform defined animation
        finish ();

        // override the default exit animation
        AppConstants.overridePendingTransitionExit ( this );

    }

    @Override
    protected void onResume () {
        try {
            // Any exception from the ad setup below is printed and swallowed, so resume itself
            // always completes.
            super.onResume ();

            // call the method for initializing and loading ads
            AdMobConsent ();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // rel_ad_layout is assigned only by the banner and hide paths, so it is still null here if
        // neither ran.
        EUGeneralClass.DestroyBanners(rel_ad_layout);
        super.onDestroy();
    }

    /**
     * Runs on every resume, so the interstitial is reloaded and the banner rebuilt each time the
     * screen comes back. With REMOVE_ADS set or no connection, nothing loads and ad_layout is
     * hidden.
     */
    private void AdMobConsent(){

        if ( !FastSave.getInstance ().getBoolean ( "REMOVE_ADS", false ) ) {
            // checking if there is internet access on the device
            if ( EUGeneralClass.isOnline ( this ) ) {

                AdsProcess ();
            }else {
                HideViews();
            }

        } else {
            HideViews();
        }

    }

    private void AdsProcess(){

        // When GOOGLE_PLAY_STORE_USERS_ONLY is false, ad_layout is hidden. When
        // Check_R0_N1_RN2_NR3 is "5", nothing loads and ad_layout keeps its current visibility.
        if ( FastSave.getInstance ().getBoolean ( "GOOGLE_PLAY_STORE_USERS_ONLY", false ) ) {
            // checking if ads are disabled
            if ( !myPref.getPref ( "Check_R0_N1_RN2_NR3", "" ).equalsIgnoreCase ( "5" ) ) {
                LoadAd ();
            }

        }else {
            HideViews();
        }

    }

    private void LoadAd(){

        try {

            // The interstitial loads first. A Check_R0_N1_RN2_NR3 value of "4" skips only the
            // banner. The empty default loads both.
            LoadAdMobInterstitialAd();

            // checking if banner is disabled
            if ( !myPref.getPref ( "Check_R0_N1_RN2_NR3", "" ).equalsIgnoreCase ( "4" ) ) {
                LoadAdMobBannerAd();
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    private void LoadAdMobBannerAd(){

        // "0" selects ad manager ads, anything else admob ads
        if( myPref.getPref ("decide", "0" ).equalsIgnoreCase("0")){
            admanager_banner_request = new AdManagerAdRequest.Builder().build();

            // declare relative layout ui element
            rel_ad_layout = findViewById(R.id.ad_layout);

            // turn on the visibility of the relative layout
            rel_ad_layout.setVisibility(View.VISIBLE);

            // The old banner is destroyed and all child views removed before adding a new one, so
            // repeated resumes leave exactly one banner in ad_layout.
            EUGeneralClass.DestroyBanners(rel_ad_layout);
            rel_ad_layout.removeAllViews();

            // declare new ad view for ad manager banner ads
            AdManagerAdView adView = new AdManagerAdView(this);

            // set newly created ad view the size of banner ads
            adView.setAdSize(getAdSize());

            // set the id of ad manager banner ads to ad view
            adView.setAdUnitId(myPref.getPref ("ADX_banner", "" ));

            // load banner ad request to ad view
            adView.loadAd(admanager_banner_request);

            // layout params for the ad view
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // declare relative layout ui element
            rel_ad_layout = findViewById(R.id.ad_layout);

            // add newly created ad view to relative layout
            rel_ad_layout.addView(adView, adParams);
        }else{
            banner_adRequest = new AdRequest.Builder().build();

            // declare relative layout ui element
            rel_ad_layout = findViewById(R.id.ad_layout);

            // turn on the visibility of the relative layout
            rel_ad_layout.setVisibility(View.VISIBLE);

            EUGeneralClass.DestroyBanners(rel_ad_layout);
            rel_ad_layout.removeAllViews();

            // declare new ad view for admob banner ads
            AdView adView = new AdView(this);

            // set newly created ad view the size of admob banner ads
            adView.setAdSize(getAdSize());

            // set the id of admob banner ads to ad view
            adView.setAdUnitId(myPref.getPref ("ADMOB_banner", "" ));

            // load banner ad request to ad view
            adView.loadAd(banner_adRequest);

            // layout params for the ad view
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // declare relative layout ui element
            rel_ad_layout = findViewById(R.id.ad_layout);

            // add newly created ad view to relative layout
            rel_ad_layout.addView(adView, adParams);
        }
    }

    @NonNull
    private AdSize getAdSize () {

        // get the display parameters
        Display display = getWindowManager().getDefaultDisplay();

        // get display metrics
        DisplayMetrics displayMetrics = new DisplayMetrics();

        // Width in dp is pixels divided by density, truncated by the int cast. For example, 1080
        // px at density 2.75 gives 392.7, used as 392.
        display.getMetrics(displayMetrics);

        // get screen width
        float widthPixels = displayMetrics.widthPixels;

        // get screen density
        float density = displayMetrics.density;

        // get screen width in dp for the adaptive banner
        int adWidth = (int) (widthPixels / density);

        // call ad size class to get ad size
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }

    private void HideViews(){

        // declare relative layout ui element
        rel_ad_layout = findViewById(R.id.ad_layout);

        // turn off the visibility of the relative layout
        rel_ad_layout.setVisibility(View.GONE);

    }

    private void LoadAdMobInterstitialAd(){

        try {
            // "0" selects ad manager ads, anything else admob ads
            if( myPref.getPref ("decide", "0" ).equalsIgnoreCase("0")){
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();

                // Loading is asynchronous, so the field stays null until onAdLoaded. A back press
                // before then finishes without an ad.
                AdManagerInterstitialAd.load(this, myPref.getPref ("ADX_interstitial", "" ),admanager_interstitial_adRequest,
                        new AdManagerInterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                                admanager_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // A failed load clears the field, which also drops any earlier ad
                                // that was loaded but not yet shown.
                                admanager_interstitial = null;
                            }
                        });
            }else {
                admob_interstitial_adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this,myPref.getPref ("ADMOB_interstitial", "" ), admob_interstitial_adRequest,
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
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    private void ShowAdMobInterstitialAd(){

        // "0" selects ad manager ads, anything else admob ads
        if( myPref.getPref ("decide", "0" ).equalsIgnoreCase("0")){
            if (admanager_interstitial != null) {
                // The interstitial is shown only while the whole app process is at least STARTED;
                // otherwise the screen just finishes. Both this check and the null check fall back
                // to BackScreen, so a back press always leaves the screen.
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                }else{
                    BackScreen ();
                }
            }else{
                BackScreen ();
            }
        }else {
            if (admob_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                }else {
                    BackScreen ();
                }
            } else {
                BackScreen ();
            }
        }

    }

    private void DisplayInterstitialAd(){

        // "0" selects ad manager ads, anything else admob ads
        if( myPref.getPref ("decide", "0" ).equalsIgnoreCase("0")){
            if (admanager_interstitial != null){
                // setting callback for the full screen content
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
                        // Clearing the field once the ad has shown means a later back press finds
                        // null and finishes directly instead of reusing a consumed ad.
                        admanager_interstitial = null;
                        // Called when fullscreen content is shown.
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            // BackScreen finishes this activity first and sets is_show_open_ad to true. The ad is
            // then shown through this activity, and the flag is cleared afterwards, so the false
            // must stay after the BackScreen call.
            BackScreen ();
            admanager_interstitial.show(this);

            // This runs after BackScreen, so the flag ends up false whenever an interstitial was
            // shown. Moving it above BackScreen would let BackScreen reset it to true.
            EUGeneralHelper.is_show_open_ad = false;
        }else {
            if (admob_interstitial != null){
                // setting callback for the full screen content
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
                        // Called when fullscreen content is shown.
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            BackScreen ();
            admob_interstitial.show(this);

            EUGeneralHelper.is_show_open_ad = false;
        }

    }
}
