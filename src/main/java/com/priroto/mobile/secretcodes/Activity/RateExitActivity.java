/*
 * Shows a rate-or-exit screen and, on each resume, decides from stored preferences whether to put
 * ads on it. onResume reads the per-screen ad choice into value. AdMobConsent then checks the
 * remove-ads flag and connectivity, AdsProcess checks the store-users flag, and LoadAd may preload
 * an interstitial and fill either the native-ad container or the rectangle-banner container,
 * hiding the other. A "decide" preference of "0", which is also the default, selects the Ad
 * Manager classes for every ad type; any other value selects the AdMob classes. Back navigation
 * shows the preloaded interstitial when one is ready and the app is in the foreground; otherwise
 * BackScreen finishes this activity.
 */
package com.priroto.mobile.secretcodes.Activity;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.priroto.mobile.secretcodes.R;
import com.priroto.mobile.secretcodes.Utils.EUGeneralClass;
import com.priroto.mobile.secretcodes.Utils.EUGeneralHelper;
import com.priroto.mobile.secretcodes.Utils.MyPref;

public class RateExitActivity extends BaseActivity implements View.OnClickListener {
    Button btn_rate_now, btn_exit;
    ImageView iv_back;
    MyPref myPref;
    /**
     * Ad layout choice, read from the "RateExitActivity" preference in onResume. LoadAd compares
     * it case-insensitively with "n" (native ad) and "r" (rectangle banner); any other value,
     * including the empty default, loads neither.
     */
    String value;
    AdRequest rectangle_banner_adRequest;
    AdView adView_rectangle_banner;
    RelativeLayout rel_ad_layout_rectangle_banner, rel_native_ad;
    AdRequest admob_native_ad_request;
    AdManagerAdRequest admanager_native_ad_request;
    /**
     * Last native ad passed to PopulateAdMobNativeAdView, kept so that onPause and onDestroy can
     * release it.
     */
    NativeAd ad_mob_native_ad;

    AdRequest admob_interstitial_adRequest;
    /**
     * Preloaded interstitials, set by the load callbacks and cleared on load failure or once
     * shown. Only the one matching the decide preference is ever filled or read.
     */
    InterstitialAd admob_interstitial;
    AdManagerAdRequest admanager_interstitial_adRequest;
    AdManagerInterstitialAd admanager_interstitial;


    AdManagerAdRequest adx_rectangle_banner_adRequest;
    AdManagerAdView adx_adView_rectangle_banner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_exit);
        myPref = new MyPref(RateExitActivity.this);
        EUGeneralClass.BottomNavigationColor(this);
        // Shared static flag. This screen sets it true on entry and in BackScreen, and false when
        // exiting the app or after calling show on an interstitial.
        EUGeneralHelper.is_show_open_ad = true;

        btn_rate_now = findViewById(R.id.btn_rate_now);
        btn_rate_now.setOnClickListener(this);
        btn_exit = findViewById(R.id.btn_exit);
        btn_exit.setOnClickListener(this);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        // The back arrow is visible only when SPLASH_BANNER is "1", which is the same condition
        // under which LoadAd preloads an interstitial for the back press.
        if (myPref.getPref("SPLASH_BANNER", "").equalsIgnoreCase("1")) {
            iv_back.setVisibility(View.VISIBLE);
        } else {
            iv_back.setVisibility(View.GONE);
        }
        // Replaces the listener set earlier in onCreate, so back-arrow taps go straight to
        // onBackPressed. onClick has no case for iv_back.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once in onCreate, so a changed preference takes effect
        // when the user returns. AdMobConsent then reloads ads each time.
        value = myPref.getPref("RateExitActivity", "");
        AdMobConsent();
    }

    //Consent...
    private void AdMobConsent() {
        // With remove-ads set, both containers are hidden. With ads allowed, they load only when
        // EUGeneralClass reports the device online.
        boolean is_remove_ads = FastSave.getInstance().getBoolean("REMOVE_ADS", false);
        if (!is_remove_ads) {
            boolean connected = EUGeneralClass.isOnline(RateExitActivity.this);
            if (connected) {
                AdsProcess();
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }


    private void AdsProcess() {
        boolean google_play_store_users_only = FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false);
        // When the store-users flag is false, both containers are hidden. When it is true, a
        // Check_R0_N1_RN2_NR3 value of "5" skips loading but does not call HideViews, so the
        // containers keep the visibility the layout gave them.
        if (google_play_store_users_only) {
            String check_r0_n1_rn2_nr3 = myPref.getPref("Check_R0_N1_RN2_NR3", "");
            if (!check_r0_n1_rn2_nr3.equalsIgnoreCase("5")) {
                LoadAd();
            }
        } else {
            HideViews();
        }
    }

    private void LoadAd() {
        // Any runtime exception while starting the loads is printed and swallowed, so the screen
        // still works without ads.
        try {
            String check_splash_banner = myPref.getPref("SPLASH_BANNER", "");
            // The interstitial is preloaded only when SPLASH_BANNER is "1". Otherwise both
            // interstitial fields stay null, and onBackPressed falls through to BackScreen.
            if (check_splash_banner.equalsIgnoreCase("1")) {
                LoadAdMobInterstitialAd();
            }
            if (value.equalsIgnoreCase("n")) {
                LoadAdMobNativeAd();
            } else if (value.equalsIgnoreCase("r")) {
                Load_Rectangle_Banner_Ad();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks the containers up itself because HideViews can run before any load method has assigned
     * these fields.
     */
    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);

        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
    }

    private void Load_Rectangle_Banner_Ad() {
        try {
            // Defaults to "0", so a missing preference picks the Ad Manager branch.
            String decide = myPref.getPref("decide", "0");
            if (decide.equalsIgnoreCase("0")) {
                adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();

                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);

                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);

                // onResume reloads on every return, so the banner from an earlier resume is
                // removed before a new view is created and added below.
                rel_ad_layout_rectangle_banner.removeAllViews();
                adx_adView_rectangle_banner = new AdManagerAdView(RateExitActivity.this);
                adx_adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adx_adView_rectangle_banner.setAdUnitId(myPref.getPref("ADX_rectangle_banner", ""));
                adx_adView_rectangle_banner.loadAd(adx_rectangle_banner_adRequest);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adx_adView_rectangle_banner, params);
            } else {
                rectangle_banner_adRequest = new AdRequest.Builder().build();

                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);

                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);

                rel_ad_layout_rectangle_banner.removeAllViews();
                adView_rectangle_banner = new AdView(RateExitActivity.this);
                adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView_rectangle_banner.setAdUnitId(myPref.getPref("ADMOB_rectangle_banner", ""));
                adView_rectangle_banner.loadAd(rectangle_banner_adRequest);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //NativeAd MediumAd...
    private void LoadAdMobNativeAd() {
        //Admob Native Ad...
        AdLoader.Builder builder = null;
        // The same decide value chooses both the ad unit preference here and the request class
        // passed to loadAd further down, so the two always match.
        String decide = myPref.getPref("decide", "0");
        if (decide.equalsIgnoreCase("0")) {

            builder = new AdLoader.Builder(RateExitActivity.this, myPref.getPref("ADX_native", ""));
        } else {
            builder = new AdLoader.Builder(RateExitActivity.this, myPref.getPref("ADMOB_native", ""));
        }
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Runs only when an ad arrives. The native container is shown and the rectangle
                // container hidden at that point, so a failed load leaves the layout as it was.
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);

                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.GONE);

                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                // Inflated with a null parent, so it has no layout params until
                // frameLayout.addView attaches it after the old child is removed.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_medium_new_template, null);
                PopulateAdMobNativeAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        // Video assets in the native ad start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failed load is only logged; nothing else is shown in its place.
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();

        if (decide.equalsIgnoreCase("0")) {
            admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            adLoader.loadAd(admanager_native_ad_request);
        } else {
            admob_native_ad_request = new AdRequest.Builder().build();
            adLoader.loadAd(admob_native_ad_request);
        }
    }

    //Admob Native Ad View...
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Keeps the ad so the lifecycle methods can destroy it.
        ad_mob_native_ad = nativeAd;

        View iconView = adView.findViewById(R.id.ad_app_icon);
        iconView.setEnabled(false);
        View headlineView = adView.findViewById(R.id.ad_headline);
        headlineView.setEnabled(false);
        View bodyView = adView.findViewById(R.id.ad_body);
        bodyView.setEnabled(false);
        View tertiaryView = adView.findViewById(R.id.tertiary);
        tertiaryView.setEnabled(false);
        View callToActionView = adView.findViewById(R.id.ad_call_to_action);

        // Register the asset views with the ad view.
        adView.setIconView(iconView);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        // tertiaryView is first registered as the advertiser view. The store check below may
        // re-register it as the store view.
        adView.setAdvertiserView(tertiaryView);
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        ((TextView) headlineView).setText(nativeAd.getHeadline());
        ((TextView) bodyView).setText(nativeAd.getBody());
        ((Button) callToActionView).setText(nativeAd.getCallToAction());
        ((TextView) tertiaryView).setText(nativeAd.getAdvertiser());

        // getIcon can return null, so the icon view is hidden rather than left empty.
        if (nativeAd.getIcon() == null) {
            iconView.setVisibility(View.GONE);
        } else {
            ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }

        // tertiaryView ends up showing the store name when there is a store but no advertiser, the
        // advertiser when one is present, and an empty string when neither is. For example, store
        // "S" with an empty advertiser gives "S", registered as the store view.
        String store = "";
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(tertiaryView);
            store = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(tertiaryView);
            store = nativeAd.getAdvertiser();
        }
        ((TextView) tertiaryView).setText(store);
        bodyView.setVisibility(View.VISIBLE);
        // setNativeAd comes last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * True only for a non-empty store with an empty or null advertiser, because TextUtils.isEmpty
     * treats null as empty.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each ad object is released only if it was created.
        if (ad_mob_native_ad != null) {
            Log.e("Destroy :", "Native Ad destroyed...");
            ad_mob_native_ad.destroy();
        }

        if (adView_rectangle_banner != null) {
            adView_rectangle_banner.destroy();
        }

        if (adx_adView_rectangle_banner != null) {
            adx_adView_rectangle_banner.destroy();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Makes the same releases as onDestroy. Because onResume loads ads again, each
        // pause-and-resume cycle replaces them.
        if (ad_mob_native_ad != null) {
            Log.e("Pause :", "Native Ad paused...");
            ad_mob_native_ad.destroy();
        }

        if (adView_rectangle_banner != null) {
            adView_rectangle_banner.destroy();
        }

        if (adx_adView_rectangle_banner != null) {
            adx_adView_rectangle_banner.destroy();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the rate dialog from EUGeneralClass. An ActivityNotFoundException is printed
            // rather than crashing the screen.
            case R.id.btn_rate_now:
                try {
                    EUGeneralClass.ConformRateDialog(this);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_exit:
                // Clears the flag before finishAffinity closes this activity and the ones below it
                // in the same task.
                EUGeneralHelper.is_show_open_ad = false;
                finishAffinity();
                break;
        }
    }

    /**
     * Only starts an asynchronous load, and the callback stores the result. A back press before
     * the load completes finds the field null and finishes without an ad.
     */
    private void LoadAdMobInterstitialAd() {
        try {
            String decide = myPref.getPref("decide", "0");
            if (decide.equalsIgnoreCase("0")) {
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                AdManagerInterstitialAd.load(RateExitActivity.this, myPref.getPref("ADX_interstitial", ""), admanager_interstitial_adRequest, new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                        admanager_interstitial = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        admanager_interstitial = null;
                    }
                });
            } else {
                admob_interstitial_adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(RateExitActivity.this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest,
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

    //======== onBack and Show Ad...=============
    @Override
    public void onBackPressed() {
        // An ad is attempted only when the store-users flag is true and remove-ads is false, which
        // matches the load conditions in AdMobConsent and AdsProcess.
        boolean google_play_store_users_only = FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false);
        if (google_play_store_users_only) {
            boolean is_remove_ads = FastSave.getInstance().getBoolean("REMOVE_ADS", false);
            if (!is_remove_ads) {
                ShowAdMobInterstitialAd();
            } else {
                BackScreen();
            }
        } else {
            BackScreen();
        }
    }

    /**
     * Shows the interstitial only if one is loaded for the current decide branch and the app
     * process, as tracked by ProcessLifecycleOwner, is at least STARTED. Every other case goes to
     * BackScreen without an ad.
     */
    private void ShowAdMobInterstitialAd() {
        String decide = myPref.getPref("decide", "0");
        if (decide.equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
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
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        }
    }

    /**
     * The shown callback clears the field so the same ad object is not shown twice. Dismissal and
     * failure to show are only logged.
     */
    private void DisplayInterstitialAd() {
        String decide = myPref.getPref("decide", "0");
        if (decide.equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                admanager_interstitial.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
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
            // BackScreen runs first, so this activity is already finishing when show is called.
            // The flag BackScreen set to true is then set back to false.
            BackScreen();
            admanager_interstitial.show(RateExitActivity.this);
            EUGeneralHelper.is_show_open_ad = false;
        } else {
            if (admob_interstitial != null) {
                admob_interstitial.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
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
            // Same order as the Ad Manager branch: finish, show, then clear the flag.
            BackScreen();
            admob_interstitial.show(RateExitActivity.this);
            EUGeneralHelper.is_show_open_ad = false;
        }
    }

    /**
     * Common exit path. It sets the shared flag true and finishes only this activity.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
    }
}
