/*
 * Lists 17 tip titles with icons in a vertical RecyclerView through GeneralTipAdapter, building
 * one GeneralTipData per index from two parallel arrays. The titles match, in order, the titles
 * GeneralSubActivity sets for "cat" values 1–17. Back finishes directly, with no interstitial.
 * Each onResume runs the same ad checks as GeneralSubActivity but only loads a banner.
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
import com.priroto.mobile.secretcodes.Adapter.GeneralTipAdapter;
import com.priroto.mobile.secretcodes.DataClass.GeneralTipData;
import com.priroto.mobile.secretcodes.R;
import com.priroto.mobile.secretcodes.Utils.EUGeneralClass;
import com.priroto.mobile.secretcodes.Utils.EUGeneralHelper;
import com.priroto.mobile.secretcodes.Utils.MyPref;

import java.util.ArrayList;

public class GeneralTipsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled once in onCreate; the adapter is built with this list.
     */
    ArrayList<GeneralTipData> dataArrayList = new ArrayList<>();
    RecyclerView rv_generaltip;
    GeneralTipAdapter generalTipAdapter;
    ImageView iv_back;
    /**
     * Parallel to general_tip_img: index i of both arrays forms item i. The loop runs over
     * general_tip.length, so the image array must be at least as long.
     */
    String general_tip[] = {"Unknown Facts", "Recover Files", "Improve Battery", "Unlock Pattern", "Break Pattern", "Wifi Hotspot", "Screen Magnifier", "Show Wifi Password", "Block BlueTooth", "Take Screenshot", "Phone Description", "Delete Notification", "Hard Factory Reset", "Record Screen", "Control Your Laptop", "Control Your Android", "Test Your Android"};
    int general_tip_img[] = {R.drawable.ic_unknown_facts, R.drawable.ic_recover_file, R.drawable.ic_improve_battery, R.drawable.ic_unlock_pattern, R.drawable.ic_break_pattern, R.drawable.ic_wifi_hotspot, R.drawable.ic_screen_magnifier, R.drawable.ic_show_wifi_password, R.drawable.ic_block_bluetooth, R.drawable.ic_take_screenshot, R.drawable.ic_phone_description, R.drawable.ic_delete_notification, R.drawable.ic_hard_factory_reset, R.drawable.ic_record_screen, R.drawable.ic_control_your_laptop, R.drawable.ic_control_your_android, R.drawable.ic_test_your_android};

    RelativeLayout rel_ad_layout;

    MyPref myPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_tips);

        EUGeneralClass.BottomNavigationColor(GeneralTipsActivity.this);

        // Shared static flag, also set true again in onBackPressed.
        EUGeneralHelper.is_show_open_ad = true;

        myPref = new MyPref(GeneralTipsActivity.this);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        rv_generaltip = findViewById(R.id.rv_generaltip);

        // For example, i = 0 gives the item "Unknown Facts" with R.drawable.ic_unknown_facts.
        for (int i = 0; i < general_tip.length; i++) {
            GeneralTipData data = new GeneralTipData();
            data.setGeneral_tip(general_tip[i]);
            data.setGeneral_tip_img(general_tip_img[i]);
            dataArrayList.add(data);
        }

        generalTipAdapter = new GeneralTipAdapter(GeneralTipsActivity.this, dataArrayList);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // content changes do not trigger a re-layout of the list itself.
        rv_generaltip.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(GeneralTipsActivity.this,
                LinearLayoutManager.VERTICAL, false);
        rv_generaltip.setLayoutManager(mLayoutManager);
        rv_generaltip.setAdapter(generalTipAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Unlike GeneralSubActivity, leaving here never tries an interstitial and applies no exit
     * transition.
     */
    @Override
    public void onBackPressed() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the banner is rebuilt each time the screen comes back to the
        // foreground.
        try {
            super.onResume();

            AdMobConsent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The field is set only by the banner or hide paths, so it can still be null here.
        EUGeneralClass.DestroyBanners(rel_ad_layout);
        super.onDestroy();
    }

    private void AdMobConsent() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(GeneralTipsActivity.this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }

    /**
     * No ads when the play-store flag is false. When it is true and the pref equals "5", nothing
     * is loaded or hidden.
     */
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            String check_r0_n1_rn2_nr3 = myPref.getPref("Check_R0_N1_RN2_NR3", "");
            if (!check_r0_n1_rn2_nr3.equalsIgnoreCase("5")) {
                LoadAd();
            }
        } else {
            HideViews();
        }
    }

    /**
     * Banner only: no interstitial is preloaded on this screen. Any exception is printed and
     * swallowed.
     */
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

    AdRequest banner_adRequest;
    AdManagerAdRequest admanager_banner_request;
    private void LoadAdMobBannerAd() {
        // "0", the default, selects the Ad Manager unit "ADX_banner"; any other value selects the
        // AdMob unit "ADMOB_banner".
        String decide = myPref.getPref("decide", "0");
        if (decide.equalsIgnoreCase("0")) {
            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // The old banner is released and removed first so repeated resumes do not add a second
            // one.
            EUGeneralClass.DestroyBanners(rel_ad_layout);
            rel_ad_layout.removeAllViews();
            AdManagerAdView adManagerAdView = new AdManagerAdView(GeneralTipsActivity.this);
            adManagerAdView.setAdSize(getAdSize());
            adManagerAdView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            adManagerAdView.loadAd(admanager_banner_request);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adManagerAdView, params);
        } else {
            banner_adRequest = new AdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            EUGeneralClass.DestroyBanners(rel_ad_layout);
            rel_ad_layout.removeAllViews();
            AdView adView = new AdView(this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            adView.loadAd(banner_adRequest);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adView, params);
        }
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixel width divided by density, truncated. For example, 720 px at density 2.0 gives 360
        // dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void HideViews() {
        rel_ad_layout = findViewById(R.id.ad_layout);
        // GONE collapses the container so it takes no space in the layout.
        rel_ad_layout.setVisibility(View.GONE);
    }

}
