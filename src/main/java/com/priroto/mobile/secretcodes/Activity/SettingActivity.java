/*
 * Shows a settings screen with entries for sharing the app, rating it, opening the privacy-policy
 * screen and showing a licenses dialog built from a raw notices resource. On each resume it checks
 * the remove-ads flag, connectivity, the store-users flag and Check_R0_N1_RN2_NR3, and may fill
 * the ad container with an anchored adaptive banner sized to the window width. The "decide"
 * preference picks the Ad Manager classes ("0", also the default) or the AdMob classes. Back
 * navigation sets the shared is_show_open_ad flag to true and finishes.
 */
package com.priroto.mobile.secretcodes.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.priroto.mobile.secretcodes.R;
import com.priroto.mobile.secretcodes.Utils.EUGeneralClass;
import com.priroto.mobile.secretcodes.Utils.EUGeneralHelper;
import com.priroto.mobile.secretcodes.Utils.MyPref;

import de.psdev.licensesdialog.LicensesDialog;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    RelativeLayout rl_share_app, rl_rate, rl_privacy_policy, rl_licenses, rel_ad_layout;
    ImageView iv_back;
    MyPref myPref;
    AdRequest banner_adRequest;
    AdManagerAdRequest admanager_banner_request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        EUGeneralClass.BottomNavigationColor(this);
        myPref = new MyPref(SettingActivity.this);
        // Set false here and again at the end of onCreate. BackScreen sets it true when leaving.
        EUGeneralHelper.is_show_open_ad = false;
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        rl_share_app = findViewById(R.id.rl_share_app);
        rl_share_app.setOnClickListener(this);
        rl_rate = findViewById(R.id.rl_rate);
        rl_rate.setOnClickListener(this);
        rl_privacy_policy = findViewById(R.id.rl_privacy_policy);
        rl_privacy_policy.setOnClickListener(this);
        rl_licenses = findViewById(R.id.rl_licenses);
        rl_licenses.setOnClickListener(this);

        EUGeneralHelper.is_show_open_ad = false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.rl_share_app:
                EUGeneralClass.ShareApp(SettingActivity.this);
                break;
            case R.id.rl_rate:
                // Any exception from the rate dialog is printed, so the settings screen stays
                // open.
                try {
                    EUGeneralClass.ConformRateDialog(SettingActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_privacy_policy:
                PrivacyPolicyScreen();
                break;
            case R.id.rl_licenses:
                try {
                    // Building or showing the licenses dialog can fail on the notices resource.
                    // Such a failure is printed instead of ending the activity.
                    LicenseAgreement();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void PrivacyPolicyScreen() {
        Intent intent = new Intent(SettingActivity.this, PrivacyPolicyActivity.class);
        startActivity(intent);
    }


    private void LicenseAgreement() {
        new LicensesDialog.Builder(SettingActivity.this)
                .setNotices(R.raw.notices)
                .build()
                .show();
    }


    @Override
    protected void onResume() {
        // Ads are reloaded on every resume, and exceptions raised here are printed and swallowed.
        try {
            super.onResume();
            AdMobConsent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases any banner held in the ad container before the activity is torn down.
        EUGeneralClass.DestroyBanners(rel_ad_layout);
        super.onDestroy();
    }

    //Consent...
    private void AdMobConsent() {
        boolean is_remove_ads = FastSave.getInstance().getBoolean("REMOVE_ADS", false);
        if (!is_remove_ads) {
            boolean connected = EUGeneralClass.isOnline(SettingActivity.this);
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
        if (google_play_store_users_only) {
            // "5" here and "4" in LoadAd both suppress the banner. Any other value, including the
            // empty default, loads it. On these skip paths HideViews is not called.
            String check_r0_n1_rn2_nr3 = myPref.getPref("Check_R0_N1_RN2_NR3", "");
            if (!check_r0_n1_rn2_nr3.equalsIgnoreCase("5")) {
                LoadAd();
            }
        } else {
            HideViews();
        }
    }

    private void LoadAd() {
        try {
            String check_r0_n1_rn2_nr3 = myPref.getPref("Check_R0_N1_RN2_NR3", "");
            if (!check_r0_n1_rn2_nr3.equalsIgnoreCase("4")) {
                LoadAdMobBannerAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Google Banner Ad...
    private void LoadAdMobBannerAd() {
        String decide = myPref.getPref("decide", "0");
        if (decide.equalsIgnoreCase("0")) {
            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // A fresh banner is added on every resume, so the one already in the container is
            // destroyed before removeAllViews detaches it.
            EUGeneralClass.DestroyBanners(rel_ad_layout);
            rel_ad_layout.removeAllViews();
            AdManagerAdView adView = new AdManagerAdView(SettingActivity.this);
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
            AdView adView = new AdView(SettingActivity.this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            adView.loadAd(banner_adRequest);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adView, params);
        }
    }

    //GET ADD Size...
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        // From API level R, the current window's bounds replace the display width, so a window
        // narrower than the screen gets a narrower banner. Density still comes from the display
        // metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            widthPixels = this.getWindowManager().getCurrentWindowMetrics().getBounds().width();
        }

        float density = outMetrics.density;

        // Converts pixels to dp by dividing by density. For example, 1080 px at density 2.75 gives
        // 392.7, which truncates to 392 dp, the width requested for the adaptive banner.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void HideViews() {
        // Looks the container up itself because HideViews can run before LoadAdMobBannerAd has
        // assigned the field.
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }

    //======== onBack...=============
    @Override
    public void onBackPressed() {
        // No interstitial on this screen: back always finishes directly.
        BackScreen();
    }

    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
    }
}
