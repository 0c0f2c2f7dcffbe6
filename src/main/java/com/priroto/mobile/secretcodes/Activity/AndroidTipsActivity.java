/*
 * Shows a vertical list of Android tips, each a title paired with an icon, and manages an optional
 * bottom banner ad. onCreate builds AndroidTipData items from two parallel arrays and hands them
 * to AndroidTipAdapter inside a RecyclerView. Each onResume runs the chain AdMobConsent,
 * AdsProcess, LoadAd, LoadAdMobBannerAd, which reads stored flags and connectivity and then either
 * fills the ad_layout container with a newly created banner or hides it. rel_ad_layout is shared
 * by these ad methods and by onDestroy.
 */
package com.priroto.mobile.secretcodes.Activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.priroto.mobile.secretcodes.Adapter.AndroidTipAdapter;
import com.priroto.mobile.secretcodes.DataClass.AndroidTipData;
import com.priroto.mobile.secretcodes.R;
import com.priroto.mobile.secretcodes.Utils.EUGeneralClass;
import com.priroto.mobile.secretcodes.Utils.EUGeneralHelper;
import com.priroto.mobile.secretcodes.Utils.MyPref;

import java.util.ArrayList;

public class AndroidTipsActivity extends BaseActivity implements View.OnClickListener{

    RelativeLayout rel_ad_layout;
    RecyclerView rv_androidtip;
    ArrayList<AndroidTipData> dataArrayList = new ArrayList<>();
    /**
     * Titles are matched to android_tip_img by index, so both arrays must keep the same order; the
     * loop in onCreate runs over this array's length, so the icon array needs at least as many
     * entries or it throws ArrayIndexOutOfBoundsException.
     */
    String[] android_tip = {"Android Useful Tricks","Add Internet Speed Indicator","Add Owner Information","First Few Things to Do","Gesture Setting to Improve Performance","Google Now Commands","Manage Memory","Optimizing Device Performance","Other General App Tips","Privacy and Security","Reduce Your Mobile Data Usage on Android","Speed up Android","Use of OTG","Using Google Now","Get Longer Battery on Your Smartphone","Save Battery by Turning off Power Draining Apps","Turn Off Battery Draining Services","Add Hard To Type Words to Your Dictionary","Get Warnings When You are Over Your Data Limit","Get Your Lost Phone back","Magical Tips And Tricks","Miscellaneous","Remote Access from Android Device","Remotely Delete Android Phone Data","Search with Your Voice","Set Quick Responses for Missed Calls","Set up Automatic Phone Unlock When You are at Home","Some more Android Techniques","Tips for Solving Screen Freeze Problems","Tips to Keep Your Device Malware Free","Tips to Protect Your Phone If it Gets Stolen","Useful Contact Dialing Tips","Add Your Second Languages","Adjust Font and Screen Size","Automatically Free up Storage Space","Better Notification Management","How to Use Data Server","Picture-in-Picture Mode"};
    /**
     * Drawable ids for the tips; entry i is the icon shown beside android_tip[i].
     */
    int[] android_tip_img = {R.drawable.ic_android_usefull_tricks,R.drawable.ic_add_internet_speedmeter,R.drawable.ic_owner_info,R.drawable.ic_first_things_to_do,R.drawable.ic_gesture_setting,R.drawable.ic_google_command,R.drawable.ic_manage_memory,R.drawable.ic_optimizing_device_perfomance,R.drawable.ic_other_general_app_tips,R.drawable.ic_privacy_policy1,R.drawable.ic_reduse_mobile__data,R.drawable.ic_speed_up_android,R.drawable.ic_use_otg,R.drawable.ic_using_google_now,R.drawable.ic_get_longer_battery_,R.drawable.ic_save_battery,R.drawable.ic_turn_off_battery_draining,R.drawable.ic_add_hard_type_word,R.drawable.ic_get_warning_data_warning,R.drawable.ic_get_your_lost_mobile,R.drawable.ic_magical_tips_tricks,R.drawable.ic_miscellaneous,R.drawable.ic_remote_access,R.drawable.ic_remotly_delete,R.drawable.ic_search_with_voice,R.drawable.ic_set_quick_responses,R.drawable.ic_set_auto_phone_unlock,R.drawable.ic_some_more_android,R.drawable.ic_tips_for_screen_freeze,R.drawable.ic_tips_to_keep_malware_free,R.drawable.ic_tips_to_protect_stolen,R.drawable.ic_usefull_contact_dialing,R.drawable.ic_add_your_second_language,R.drawable.ic_adjust_font_size,R.drawable.ic_automatically_free_up_storage,R.drawable.ic_better_notification_manage,R.drawable.ic_how_to_data_saver,R.drawable.ic_picture_in_picture};
    AndroidTipAdapter androidTipAdapter;
    ImageView iv_back;

    MyPref myPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_android_tips);
        EUGeneralClass.BottomNavigationColor(AndroidTipsActivity.this);
        // Shared static flag, set true on entry here and again on back press; EightActivity sets
        // it false right after showing an interstitial.
        EUGeneralHelper.is_show_open_ad = true;

        myPref = new MyPref(AndroidTipsActivity.this);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        rv_androidtip = findViewById(R.id.rv_androidtip);
        // dataArrayList is filled once per activity instance, since onCreate runs once per
        // instance, so items are not duplicated.
        for (int i = 0; i < android_tip.length; i++) {
            AndroidTipData androidTipData = new AndroidTipData();
            androidTipData.setAndroid_tip(android_tip[i]);
            androidTipData.setAndroid_tip_img(android_tip_img[i]);
            dataArrayList.add(androidTipData);
        }
        androidTipAdapter = new AndroidTipAdapter(AndroidTipsActivity.this, dataArrayList);
        // Tells RecyclerView that adapter changes never resize the RecyclerView itself, which lets
        // it skip a full relayout.
        rv_androidtip.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(AndroidTipsActivity.this, RecyclerView.VERTICAL, false);
        rv_androidtip.setLayoutManager(mLayoutManager);
        rv_androidtip.setAdapter(androidTipAdapter);
    }

    // Click events
    @Override
    public void onClick(View v) {
        // The back icon is the only view registered with this listener.
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Unlike EightActivity, leaving this screen shows no interstitial; it only resets the flag
        // and finishes.
        EUGeneralHelper.is_show_open_ad = true;
        finish();
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // Ad setup runs on every resume, not only at creation, so REMOVE_ADS and connectivity
            // are re-read each time the screen returns; any exception is printed and swallowed.
            AdMobConsent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // rel_ad_layout is assigned only by the ad methods, so this passes whichever container
        // they last looked up.
        EUGeneralClass.DestroyBanners(rel_ad_layout);
        super.onDestroy();
    }

    /**
     * A banner is attempted only when REMOVE_ADS is false or unset and the device is online;
     * either failing condition hides the container instead.
     */
    private void AdMobConsent() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(AndroidTipsActivity.this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }

    private void AdsProcess() {
        // With GOOGLE_PLAY_STORE_USERS_ONLY true, LoadAd runs unless Check_R0_N1_RN2_NR3 equals
        // "5" (case-insensitive); for "5" nothing is changed and the container keeps its current
        // visibility. With the flag false or unset the container is hidden.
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
            // The value "4" skips the banner; the empty default, or any other value, lets it load.
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("4")) {
                LoadAdMobBannerAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void LoadAdMobBannerAd() {
        // A missing "decide" defaults to "0", which selects an Ad Manager view with unit id
        // ADX_banner; any other value selects an AdMob AdView with ADMOB_banner. The two branches
        // are otherwise identical.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            EUGeneralClass.DestroyBanners(rel_ad_layout);
            // Clearing the container before adding keeps a single banner in it, even though every
            // resume builds a new one.
            rel_ad_layout.removeAllViews();
            AdManagerAdView mAdView = new AdManagerAdView(AndroidTipsActivity.this);
            // Width comes from getAdSize, so the banner adapts to the current screen width.
            mAdView.setAdSize(getAdSize());
            mAdView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            mAdView.loadAd(admanager_banner_request);
            // The banner fills the container's width and takes only the height it needs.
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(mAdView, params);
        } else {
            banner_adRequest = new AdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            EUGeneralClass.DestroyBanners(rel_ad_layout);
            rel_ad_layout.removeAllViews();
            AdView mAdView = new AdView(AndroidTipsActivity.this);
            mAdView.setAdSize(getAdSize());
            mAdView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            mAdView.loadAd(banner_adRequest);
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(mAdView, params);
        }
    }

    /**
     * Converts the display's pixel width to density-independent units, e.g. 1080 px at density
     * 2.625 gives 411.4, truncated by the int cast to 411, then asks for an anchored adaptive
     * banner of that width in the current orientation.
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

    private void HideViews() {
        rel_ad_layout = findViewById(R.id.ad_layout);
        // GONE rather than INVISIBLE, so the empty container takes no space in the layout.
        rel_ad_layout.setVisibility(View.GONE);
    }

    AdManagerAdRequest admanager_banner_request;
    AdRequest banner_adRequest;
}
