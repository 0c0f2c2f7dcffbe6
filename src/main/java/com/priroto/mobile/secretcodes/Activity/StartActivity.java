/*
 * Home screen that wires image buttons to the main screen, settings and a rating dialog, and on
 * creation asks Play Core for an immediate in-app update. On every resume it reads the
 * "StartActivity" pref into value and then runs AdMobConsent, AdsProcess and LoadAd in turn; these
 * check the remove-ads flag, connectivity, the store-users flag and a pref before choosing a
 * native ad ("n") or a medium rectangle banner ("r"). For both ad kinds, the "decide" pref picks
 * Ad Manager when it is "0" and AdMob otherwise. onPause and onDestroy destroy whichever ad
 * objects exist, and onResume loads fresh ones. Back either opens RateExitActivity or closes the
 * task's activities.
 */
package com.priroto.mobile.secretcodes.Activity;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.gms.tasks.OnSuccessListener;
import com.priroto.mobile.secretcodes.R;
import com.priroto.mobile.secretcodes.Utils.EUGeneralClass;
import com.priroto.mobile.secretcodes.Utils.EUGeneralHelper;
import com.priroto.mobile.secretcodes.Utils.MyPref;

import java.util.Objects;

public class StartActivity extends BaseActivity implements View.OnClickListener {
    ImageView iv_setting, iv_start, iv_rate,iv_remove_ads;
    /**
     * Tags the update flow started in CheckUpdate so onActivityResult can tell its result apart
     * from other requests.
     */
    private int REQUEST_CODE = 107;
    MyPref myPref;
    NativeAd ad_mob_native_ad;
    AdRequest admob_native_ad_request;
    AdManagerAdRequest admanager_native_ad_request;
    RelativeLayout rel_native_ad, rel_ad_layout_rectangle_banner;
    AdRequest rectangle_banner_adRequest;
    AdManagerAdRequest adx_rectangle_banner_adRequest;
    AdView adView_rectangle_banner;
    AdManagerAdView adx_adView_rectangle_banner;
    /**
     * Ad format read from prefs on each resume: "n" loads a native ad, "r" a rectangle banner, and
     * any other value loads nothing (compared ignoring case).
     */
    String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is printed and swallowed, so the activity stays open with
        // whatever views were bound before the failure.
        try {

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_start);
            // The builder has no detect calls, so this installs an empty VM policy in place of any
            // earlier StrictMode VM checks.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            EUGeneralClass.BottomNavigationColor(this);
            myPref = new MyPref(StartActivity.this);
            // Returns at once; the update decision happens later in the task's success listener,
            // while the buttons below are already bound.
            CheckUpdate();
            iv_remove_ads = findViewById(R.id.iv_remove_ads);
            iv_remove_ads.setOnClickListener(this);
            iv_setting = findViewById(R.id.iv_setting);
            iv_setting.setOnClickListener(this);
            iv_start = findViewById(R.id.iv_start);
            iv_start.setOnClickListener(this);
            iv_rate = findViewById(R.id.iv_rate);
            iv_rate.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void CheckUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);

        // Only a success listener is attached, so a failed info request starts no flow and reports
        // nothing.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // The flow starts only when an update is available and the immediate type is
                // allowed; a flexible-only update is ignored.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // Update available; only an immediate update is requested
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        // Request Immediate update
                        try {
                            // Opens the full-screen update flow; its outcome comes back through
                            // onActivityResult with REQUEST_CODE.
                            appUpdateManager.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    AppUpdateType.IMMEDIATE,
                                    StartActivity.this,
                                    REQUEST_CODE);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK shows a toast, and any other result code for this request is only logged, so a
        // cancelled update lets the user keep using the screen.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "Start Download", Toast.LENGTH_SHORT).show();
            }
            if (resultCode != RESULT_OK) {
                Log.d("mmm", "Update flow failed" + resultCode);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_start:
                Intent intent = new Intent(StartActivity.this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_rate:
                try {
                    // A failure while opening the rate dialog is printed instead of crashing the
                    // click handler.
                    EUGeneralClass.ConformRateDialog(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_setting:
                SettingScreen();
                break;
        }
    }

    private void SettingScreen() {
        Intent intent = new Intent(StartActivity.this, SettingActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // Re-read on every resume, so a changed pref takes effect when the user comes back to
            // this screen; it must be set before AdMobConsent, because LoadAd reads it.
            value = myPref.getPref("StartActivity", "");
            AdMobConsent();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void AdMobConsent() {
        // Gate order: remove-ads purchased hides both ad containers; otherwise an offline device
        // also hides them, and only an online device goes on to AdsProcess.
        if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            HideViews();
        } else {
            if (EUGeneralClass.isOnline(StartActivity.this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        }
    }

    private void AdsProcess() {
        // With the store-users flag off both containers are hidden; with it on, a pref value of
        // "5" skips loading but leaves the containers' visibility unchanged.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("5")) {
                LoadAd();
            }
        } else {
            HideViews();
        }
    }

    private void LoadAd() {
        try {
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
     * Hides both the native and the rectangle containers, so neither leaves empty space.
     */
    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
    }

    private void Load_Rectangle_Banner_Ad() {
        try {
            // A missing "decide" pref defaults to "0", so the Ad Manager branch is the default;
            // both branches otherwise do the same steps with a different view class, request class
            // and ad unit pref.
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                // Shows the rectangle container and hides the native one, so only one ad area is
                // visible.
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);
                // Clears the banner added on an earlier resume, so repeated resumes leave exactly
                // one banner in the container.
                rel_ad_layout_rectangle_banner.removeAllViews();
                adx_adView_rectangle_banner = new AdManagerAdView(this);
                adx_adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adx_adView_rectangle_banner.setAdUnitId(myPref.getPref("ADX_rectangle_banner", ""));
                adx_adView_rectangle_banner.loadAd(adx_rectangle_banner_adRequest);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adx_adView_rectangle_banner, layoutParams);
            } else {
                // AdMob branch: the same steps using AdView, AdRequest and the
                // "ADMOB_rectangle_banner" unit.
                rectangle_banner_adRequest = new AdRequest.Builder().build();
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);
                rel_ad_layout_rectangle_banner.removeAllViews();
                adView_rectangle_banner = new AdView(this);
                adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView_rectangle_banner.setAdUnitId(myPref.getPref("ADMOB_rectangle_banner", ""));
                adView_rectangle_banner.loadAd(rectangle_banner_adRequest);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void LoadAdMobNativeAd() {
        AdLoader.Builder builder;
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            // The ad unit id must match the request type built further down; both read "decide"
            // the same way, so "0" pairs the Ad Manager unit with an AdManagerAdRequest.
            builder = new AdLoader.Builder(this, myPref.getPref("ADX_native", ""));
        } else {
            builder = new AdLoader.Builder(this, myPref.getPref("ADMOB_native", ""));
        }
        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad_mob_native) {
                        // The container becomes visible only when an ad arrives, so a failed load
                        // leaves the layout as it was.
                        rel_native_ad = findViewById(R.id.ad_layout);
                        rel_native_ad.setVisibility(View.VISIBLE);
                        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
                        FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                        frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                        // Inflated with a null parent because it is added to frameLayout by hand
                        // below, after the old content is cleared.
                        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_medium_new_template, null);
                        PopulateAdMobNativeAdView(ad_mob_native, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });
        // Video assets in the native ad start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError oe) {
                        super.onAdFailedToLoad(oe);
                        // A failure is only logged; no rectangle banner is tried in its place.
                        Log.e("Unified Native:", "Failed to load native ad!");
                    }
                }).build();
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            adLoader.loadAd(admanager_native_ad_request);
        } else {
            admob_native_ad_request = new AdRequest.Builder().build();
            adLoader.loadAd(admob_native_ad_request);
        }
    }

    /**
     * Keeps the ad in ad_mob_native_ad so onPause and onDestroy can destroy it, then binds each
     * asset view and copies headline, body and call-to-action text into them.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        ad_mob_native_ad = nativeAd;
        View mediaView;
        mediaView = adView.findViewById(R.id.ad_app_icon);
        // Icon, headline, body and advertiser views are disabled, while the call-to-action button
        // stays enabled.
        mediaView.setEnabled(false);
        View headlineView;
        headlineView = adView.findViewById(R.id.ad_headline);
        headlineView.setEnabled(false);
        View bodyView;
        bodyView = adView.findViewById(R.id.ad_body);
        bodyView.setEnabled(false);
        View advertiserView;
        advertiserView = adView.findViewById(R.id.tertiary);
        advertiserView.setEnabled(false);
        View callToActionView;
        callToActionView = adView.findViewById(R.id.ad_call_to_action);
        adView.setIconView(mediaView);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        // The tertiary view is first registered as the advertiser view and may be re-registered as
        // the store view below.
        adView.setAdvertiserView(advertiserView);
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
        ((TextView) Objects.requireNonNull(adView.getBodyView())).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        String store;
        TextView ad_advertising = ((TextView) adView.getAdvertiserView());
        // Example: store "S" with an empty advertiser shows "S" as a store view; advertiser "A"
        // shows "A" whatever the store is; both empty shows an empty string.
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(advertiserView);
            store = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(advertiserView);
            store = nativeAd.getAdvertiser();
        } else {
            store = "";
        }
        ad_advertising.setText(store);
        // The body view is always made visible, even when the ad has no body text.
        Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
        // With no icon asset the icon view is removed from the layout; otherwise it shows the
        // icon's drawable.
        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Called after every asset view is assigned, so the ad is attached to the fully bound
        // view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * True only for a non-empty store with an empty advertiser; TextUtils.isEmpty counts null as
     * empty, so a null advertiser also qualifies.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Which ad objects exist depends on the branch that ran, so each is null-checked before it
        // is destroyed.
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
        // The same cleanup runs on every pause; onResume then builds new ads, so coming back shows
        // a freshly loaded ad.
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
    public void onBackPressed() {
        // With "Splash_Exit_Ads" set to "1", the exit screen opens and this activity stays on the
        // stack; any other value closes every activity in the task's affinity.
        if (myPref.getPref("Splash_Exit_Ads", "").equalsIgnoreCase("1")) {
            EUGeneralHelper.is_show_open_ad = true;
            Intent intent = new Intent(StartActivity.this, RateExitActivity.class);
            startActivity(intent);
        } else {
            finishAffinity();
        }
    }
}
