/*
 * Lists names from a fixed array in a three-column grid and shows a bottom banner when the saved
 * ad flags allow. onCreate wraps each name in a SecratCodeData and hands the list to
 * SecretCodeAdapter. onResume runs AdMobConsent → AdsProcess → LoadAd, which either loads a banner
 * or hides its container, using the same flags and "decide" choice as OneActivity. No interstitial
 * is loaded here, and a back press finishes the activity directly.
 */
package com.priroto.mobile.secretcodes.Activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.priroto.mobile.secretcodes.Adapter.SecretCodeAdapter;
import com.priroto.mobile.secretcodes.DataClass.SecratCodeData;
import com.priroto.mobile.secretcodes.R;
import com.priroto.mobile.secretcodes.Utils.EUGeneralClass;
import com.priroto.mobile.secretcodes.Utils.EUGeneralHelper;
import com.priroto.mobile.secretcodes.Utils.MyPref;

import java.util.ArrayList;

public class SecretCodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled once in onCreate with one entry per phone_name element, in array order; the adapter
     * receives this same list.
     */
    ArrayList<SecratCodeData> dataArrayList = new ArrayList<>();
    RecyclerView rv_secretcode;
    SecretCodeAdapter secretCodeAdapter;

    MyPref myPref;
    RelativeLayout rel_ad_layout;
    AdRequest banner_adRequest;
    AdManagerAdRequest admanager_banner_request;

    ImageView iv_back;

    /**
     * Nineteen names. In three columns they fill six full rows, and a seventh row holds the last
     * name.
     */
    String[] phone_name = {"Samsung", "Nokia", "LG", "Acer", "Motorola", "Iava", "Asus", "HTC", "One Plus",
            "Lenovo", "Lava", "Sony", "Huawei", "Micromax", "Walton", "Xiaomi Redmi", "Oppo",
            "Master Copy Mobile", "Symphony"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_code);

        EUGeneralClass.BottomNavigationColor(SecretCodeActivity.this);
        EUGeneralHelper.is_show_open_ad = true;
        myPref = new MyPref(this);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        rv_secretcode = findViewById(R.id.rv_secretcode);
        for (int i = 0; i < phone_name.length; i++) {
            SecratCodeData secratCodeData = new SecratCodeData();
            secratCodeData.setPhone_name(phone_name[i]);
            dataArrayList.add(secratCodeData);
        }

        secretCodeAdapter = new SecretCodeAdapter(this, dataArrayList);
        // The RecyclerView's own size does not depend on its adapter contents, which lets it skip
        // some layout work when items change.
        rv_secretcode.setHasFixedSize(true);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(SecretCodeActivity.this,3);
        rv_secretcode.setLayoutManager(gridLayoutManager);
        rv_secretcode.setAdapter(secretCodeAdapter);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.iv_back){
            onBackPressed();
        }
    }

    /**
     * Unlike OneActivity, this exit shows no ad and applies no transition. It only resets
     * is_show_open_ad and finishes.
     */
    @Override
    public void onBackPressed() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
    }

    @Override
    protected void onResume() {
        // Runs the ad checks on each resume. Any exception, including one from super.onResume(),
        // is printed and swallowed.
        try{
            super.onResume();
            AdMobConsent();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // rel_ad_layout is assigned only in LoadAdMobBannerAd and HideViews, so it is null here if
        // AdsProcess stopped at a "5" value.
        EUGeneralClass.DestroyBanners(rel_ad_layout);
        super.onDestroy();
    }

    private void AdMobConsent() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            // Remove Ads false
            if (EUGeneralClass.isOnline(this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }

    /**
     * When GOOGLE_PLAY_STORE_USERS_ONLY is false the banner is hidden. A Check_R0_N1_RN2_NR3 value
     * of "5" skips loading without hiding, and any other value continues to LoadAd.
     */
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            if(!myPref.getPref("Check_R0_N1_RN2_NR3","").equalsIgnoreCase("5")) {
                LoadAd();
            }
        } else {
            HideViews();
        }
    }

    /**
     * With no interstitial on this screen, a value of "4" loads nothing, and the container keeps
     * the visibility the layout gave it.
     */
    private void LoadAd() {
        try{
            if(!myPref.getPref("Check_R0_N1_RN2_NR3","").equalsIgnoreCase("4")) {
                LoadAdMobBannerAd();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * "decide" "0" builds an Ad Manager view with the ADX_banner unit id, and any other value
     * builds an AdMob view with ADMOB_banner. Old banners are destroyed and removed first, so each
     * resume leaves one banner.
     */
    private void LoadAdMobBannerAd(){
        if (myPref.getPref("decide","0").equalsIgnoreCase("0")){
            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            EUGeneralClass.DestroyBanners(rel_ad_layout);
            rel_ad_layout.removeAllViews();
            final AdManagerAdView adView = new AdManagerAdView(this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADX_banner",""));
            adView.loadAd(admanager_banner_request);
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adView, adParams);
        }else {
            banner_adRequest = new AdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            EUGeneralClass.DestroyBanners(rel_ad_layout);
            rel_ad_layout.removeAllViews();
            final AdView adView = new AdView(this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADMOB_banner",""));
            adView.loadAd(banner_adRequest);
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adView, adParams);
        }
    }

    /**
     * Width in dp for the adaptive banner. For example, 720 px at density 2.0 gives 360 dp, and
     * the int cast truncates any fraction.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * GONE keeps the empty container from taking space when no banner is wanted.
     */
    private void HideViews() {
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }
}
