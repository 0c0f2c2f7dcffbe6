/*
 * Builds the app's home screen, where tiles open the USSD code, battery, favourites and settings
 * screens, a rate tile opens a dialog, and the device-info tile first asks for phone-state
 * permission. Each onResume rereads stored preferences and either hides both ad containers or
 * fills one of them with a native ad or a medium-rectangle banner, choosing between Ad Manager and
 * AdMob requests by the "decide" preference. onPause and onDestroy both destroy whichever ad
 * objects are held, so every resume builds the ads again from scratch. Back press either opens an
 * exit screen or closes the whole task, depending on a preference.
 */
package com.priroto.mobile.secretcodes.Activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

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
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.priroto.mobile.secretcodes.R;
import com.priroto.mobile.secretcodes.Utils.EUGeneralClass;
import com.priroto.mobile.secretcodes.Utils.EUGeneralHelper;
import com.priroto.mobile.secretcodes.Utils.MyPref;

import java.util.List;

public class NewMainActivity extends BaseActivity {

    LinearLayout ll_ussd_codes, ll_device_info, ll_battery_status, ll_favourite;
    RelativeLayout rl_settings, rl_rate;
    TelephonyManager telephonyManager;
    MyPref myPref;

    /**
     * Both containers come from the same layout; at most one is made visible by the loaders below,
     * and HideViews sets both to GONE.
     */
    RelativeLayout rel_native_ad, rel_ad_layout_rectangle_banner;

    /**
     * The Ad Manager and AdMob request and view pairs are filled according to the "decide"
     * preference, so only one of each pair is used per load.
     */
    AdRequest admob_native_ad_request, rectangle_banner_adRequest;
    AdManagerAdRequest admanager_native_ad_request, adx_rectangle_banner_adRequest;

    /**
     * Kept so onPause and onDestroy can destroy the last native ad that was shown.
     */
    NativeAd ad_mob_native_ad;
    AdView adView_rectangle_banner;
    AdManagerAdView adx_adView_rectangle_banner;

    /**
     * Ad format selector read from the "NewMainActivity" preference on each resume: "n" picks the
     * native ad, "r" the rectangle banner, any other value loads neither.
     */
    String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);

        // Sets this flag on every creation of the home screen; onBackPressed sets it again before
        // opening the exit screen.
        EUGeneralClass.BottomNavigationColor(this);

        EUGeneralHelper.is_show_open_ad = true;

        myPref = new MyPref(this);

        ll_ussd_codes = findViewById(R.id.ll_ussd_codes);
        ll_ussd_codes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(NewMainActivity.this, NewUSSD_CodesActivity.class);
                startActivity(intent);

            }
        });

        ll_device_info = findViewById(R.id.ll_device_info);
        ll_device_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Device info needs READ_PHONE_STATE, so the screen is opened from the permission
                // callback rather than directly here.
                handlePermission();

            }
        });

        ll_battery_status = findViewById(R.id.ll_battery_status);
        ll_battery_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(NewMainActivity.this, NewBatteryInfoActivity.class);
                startActivity(intent);

            }
        });

        ll_favourite = findViewById(R.id.ll_favourite);
        ll_favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(NewMainActivity.this, NewFavoriteListActivity.class);
                startActivity(intent);

            }
        });


        rl_settings = findViewById(R.id.rl_settings);
        rl_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(NewMainActivity.this, SettingActivity.class);
                startActivity(intent);

            }
        });

        rl_rate = findViewById(R.id.rl_rate);
        rl_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                EUGeneralClass.ConformRateDialog(NewMainActivity.this);

            }
        });

    }

    /**
     * Returns the single permission that handlePermission requests; it also fetches the telephony
     * service into the field as a side effect.
     */
    private String[] permissionList() {
        telephonyManager = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);

        return new String[]{
                Manifest.permission.READ_PHONE_STATE
        };
    }

    /**
     * Runs the PermissionX flow: a rationale dialog for permissions denied once, a settings dialog
     * for ones denied permanently, then the result callback. The device info screen opens only
     * when every requested permission is granted; otherwise a toast is shown and nothing opens.
     */
    private void handlePermission() {
        PermissionX.init(this)
                .permissions(permissionList())
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, "Core fundamental are based on these permissions", "OK");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "You need to allow necessary permissions in Settings manually.without permission use can not use this function!", "Go To Settings", "Cancel");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            Intent intent = new Intent(NewMainActivity.this, NewDeviceInfoActivity.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(NewMainActivity.this, "These permissions are denied.", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // Read on every resume, not once in onCreate, so a changed preference takes effect the
            // next time the screen is shown. Any exception in reading or ad setup is caught and
            // only logged, leaving the screen usable.
            value = myPref.getPref("NewMainActivity", "");
            AdMobConsent();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * First gate of the ad path: ads are skipped and both containers hidden when the REMOVE_ADS
     * flag is set or when the device is offline.
     */
    private void AdMobConsent() {

        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {

            if (EUGeneralClass.isOnline(NewMainActivity.this)) {
                AdsProcess();
            } else {
                HideViews();
            }

        } else {
            HideViews();
        }
    }

    /**
     * Second gate: only when GOOGLE_PLAY_STORE_USERS_ONLY is true is loading attempted; when it is
     * false both containers are hidden. When the flag is true but the checked preference equals
     * "5", neither LoadAd nor HideViews runs, so the containers keep whatever visibility they
     * already have.
     */
    private void AdsProcess() {

        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {

            // equalsIgnoreCase is called on the stored string with "" as default, so an unset
            // preference compares "" to "5" and loading proceeds.
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("5")) {
                LoadAd();
            }

        } else {
            HideViews();
        }
    }

    /**
     * Dispatches on the preference read in onResume; for example value "R" also selects the banner
     * because the comparison ignores case.
     */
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

    private void HideViews() {

        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);

        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);

    }

    /**
     * Shows the rectangle container and hides the native one before loading, so the banner space
     * is shown even before the ad arrives. With "decide" equal to "0", or unset since "0" is the
     * default, an AdManagerAdView uses the ADX_rectangle_banner unit; any other value uses an
     * AdView with the ADMOB_rectangle_banner unit.
     */
    private void Load_Rectangle_Banner_Ad() {

        try {

            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {

                adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();

                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);

                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);

                // Clears the previous banner first, because onResume calls this again on every
                // return and would otherwise stack a new view beside the destroyed one.
                rel_ad_layout_rectangle_banner.removeAllViews();

                adx_adView_rectangle_banner = new AdManagerAdView(this);
                adx_adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adx_adView_rectangle_banner.setAdUnitId(myPref.getPref("ADX_rectangle_banner", ""));
                adx_adView_rectangle_banner.loadAd(adx_rectangle_banner_adRequest);

                // MATCH_PARENT width with WRAP_CONTENT height lets the fixed medium-rectangle ad
                // keep its own size inside the full-width container.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adx_adView_rectangle_banner, params);

            } else {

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

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, params);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike the banner, the containers are switched only inside onNativeAdLoaded, so the native
     * space stays as it was until an ad actually arrives; a failed load only logs an error. The
     * same "decide" test picks both the ad unit key here and the request type at the end, so the
     * unit and request always come from the same network.
     */
    private void LoadAdMobNativeAd() {

        AdLoader.Builder builder;

        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {

            builder = new AdLoader.Builder(this, myPref.getPref("ADX_native", ""));

        } else {

            builder = new AdLoader.Builder(this, myPref.getPref("ADMOB_native", ""));

        }

        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {

                        rel_native_ad = findViewById(R.id.ad_layout);
                        rel_native_ad.setVisibility(View.VISIBLE);

                        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);

                        FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                        // getDrawable without a theme argument is the older Resources overload and
                        // resolves the drawable without theme attributes.
                        frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));

                        // Inflated with a null parent; the view gets its layout parameters from
                        // frameLayout when it is added below, after the old ad view is removed.
                        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_medium_new_template, null);
                        PopulateAdMobNativeAdView(nativeAd, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);

                    }

                });

        // Video in native ads starts muted.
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
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.e("Unified Native:", "Failed to load native ad!");
                    }
                })
                .build();

        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {

            admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            adLoader.loadAd(admanager_native_ad_request);

        } else {

            admob_native_ad_request = new AdRequest.Builder().build();
            adLoader.loadAd(admob_native_ad_request);

        }

    }

    /**
     * Binds a loaded native ad into the template: each asset view is looked up by id, registered
     * with the NativeAdView, and given its text or image. The casts assume the template uses a
     * TextView for headline, body and tertiary, a Button for the call to action and an ImageView
     * for the icon; a different widget type would throw ClassCastException. setNativeAd is called
     * last, after every asset view is registered.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        ad_mob_native_ad = nativeAd;

        View iconView = adView.findViewById(R.id.ad_app_icon);
        // Icon, headline, body and tertiary views are disabled, leaving the call-to-action button
        // as the only enabled view among these assets.
        iconView.setEnabled(false);

        View headlineView = adView.findViewById(R.id.ad_headline);
        headlineView.setEnabled(false);

        View bodyView = adView.findViewById(R.id.ad_body);
        bodyView.setEnabled(false);

        View advertiserView = adView.findViewById(R.id.tertiary);
        advertiserView.setEnabled(false);

        View actionView = adView.findViewById(R.id.ad_call_to_action);

        adView.setIconView(iconView);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(actionView);
        adView.setAdvertiserView(advertiserView);

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        ((TextView) headlineView).setText(nativeAd.getHeadline());
        ((TextView) bodyView).setText(nativeAd.getBody());
        ((Button) actionView).setText(nativeAd.getCallToAction());
        ((TextView) advertiserView).setText(nativeAd.getAdvertiser());

        // An ad without an icon hides the icon view instead of leaving an empty image.
        if (nativeAd.getIcon() == null) {
            iconView.setVisibility(View.GONE);
        } else {
            ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }

        // The tertiary view shows the store when there is no advertiser, otherwise the advertiser
        String store;

        // The tertiary view was registered above as the advertiser view; when only a store is
        // present it is registered again as the store view. For example, a non-empty store with an
        // empty advertiser shows the store text, a non-empty advertiser shows the advertiser
        // whatever the store holds, and when both are empty the text is cleared to "".
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(advertiserView);
            store = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(advertiserView);
            store = nativeAd.getAdvertiser();
        } else {
            store = "";
        }

        ((TextView) advertiserView).setText(store);
        bodyView.setVisibility(View.VISIBLE);

        adView.setNativeAd(nativeAd);
    }

    /**
     * True only when the store text is non-empty and the advertiser text is empty;
     * TextUtils.isEmpty treats null the same as "".
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The held references are not cleared after destroy, so a later destroy call may reach an
        // already destroyed object.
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

    /**
     * Destroys, rather than pauses, the native ad and both banner views; onResume builds fresh
     * ones through the ad path above.
     */
    @Override
    protected void onPause() {
        super.onPause();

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

    /**
     * With Splash_Exit_Ads equal to "1" the exit screen is started and this activity stays in the
     * task; any other value, including the "" default, calls finishAffinity, which finishes this
     * activity and all below it in the same task.
     */
    @Override
    public void onBackPressed() {

        if (myPref.getPref("Splash_Exit_Ads", "").equalsIgnoreCase("1")) {

            EUGeneralHelper.is_show_open_ad = true;

            Intent intent = new Intent(this, RateExitActivity.class);
            startActivity(intent);

        } else {
            finishAffinity();
        }

    }

}
