/*
 * Shows every USSD code grouped under expandable category headers, and decides which Google Mobile
 * Ads formats appear around that list. onCreate fills the list once, and onResume rereads the
 * preferences that choose the ad network and the ad form, then either loads ads or hides all three
 * ad containers. Where "decide" holds "0" the Ad Manager classes and ADX unit keys are used; any
 * other value selects AdMob and the ADMOB keys. A one-shot layout listener measures the spare
 * height to choose between a native or medium rectangle ad and an adaptive banner. Back navigation
 * may show a preloaded interstitial before finishing, and the Expand callback hides the ad area
 * and destroys the native and rectangle ads.
 */
package com.priroto.mobile.secretcodes.Activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.mindorks.placeholderview.ExpandablePlaceHolderView;
import com.priroto.mobile.secretcodes.R;
import com.priroto.mobile.secretcodes.Utils.EUGeneralClass;
import com.priroto.mobile.secretcodes.Utils.EUGeneralHelper;
import com.priroto.mobile.secretcodes.Utils.MyPref;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements OnExpandItem so Expand can clear the ads; each HeaderView and ChildView is built with
 * this activity as its first argument.
 */
public class NewUSSD_CodesActivity extends BaseActivity implements OnExpandItem {

    /**
     * Receives the header and child rows in insertion order; rows are added only in
     * getHeaderAndChild.
     */
    private ExpandablePlaceHolderView expandablePlaceHolderView;

    /**
     * The empty HashMap made in onCreate is replaced at once by the result of
     * EUGeneralClass.GetAllCodes, and the loop in getHeaderAndChild removes every entry again.
     */
    private Map<String, List<USSD_Codes>> categoryMap;

    RelativeLayout rl_ads, ad_layout_banner, rel_main, rel_header;
    RelativeLayout rel_native_ad, rel_ad_layout, rel_ad_layout_rectangle_banner;
    LinearLayout rel_main_layout;
    ImageView iv_back;

    MyPref myPref;

    /**
     * Native ad last bound by PopulateAdMobNativeAdView, kept so onPause, onDestroy and Expand can
     * destroy it.
     */
    NativeAd ad_mob_native_ad;

    /**
     * Ad form for this screen, read in onResume from the key NewUSSD_CodesActivity with "" as
     * default; "n" picks the native ad, "r" the rectangle banner, and any other string loads
     * nothing when there is room for a large ad.
     */
    String value;

    AdManagerAdView adx_adView_rectangle_banner;
    AdManagerAdRequest adx_rectangle_banner_adRequest;
    AdView adView_rectangle_banner;
    AdRequest rectangle_banner_adRequest;
    AdManagerAdRequest admanager_native_ad_request;
    /**
     * Set by the Ad Manager load callback, set to null on load failure or once the ad is shown;
     * ShowAdMobInterstitialAd tests it to choose between showing and finishing.
     */
    AdManagerInterstitialAd admanager_interstitial;


    AdManagerAdRequest admanager_banner_request;
    AdRequest banner_adRequest;
    /**
     * AdMob counterpart of admanager_interstitial, with the same null rules.
     */
    InterstitialAd admob_interstitial;


    AdManagerAdRequest admanager_interstitial_adRequest;
    AdRequest admob_interstitial_adRequest;
    AdRequest admob_native_ad_request;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_ussd_codes);
        EUGeneralClass.BottomNavigationColor(this);
        EUGeneralHelper.is_show_open_ad = true;
        myPref = new MyPref(this);


        rl_ads = findViewById(R.id.rl_ads);
        ad_layout_banner = findViewById(R.id.ad_layout_banner);
        rel_main = findViewById(R.id.app_rel_main);
        rel_header = findViewById(R.id.app_rel_header);
        rel_main_layout = findViewById(R.id.app_main_layout);


        categoryMap = new HashMap<>();

        expandablePlaceHolderView = findViewById(R.id.expandablePlaceHolder);
        // Asks the list to keep up to 5000 off-screen item views cached rather than rebinding them
        // as the user scrolls.
        expandablePlaceHolderView.setItemViewCacheSize(5000);

        // Rows are added only after the list view has been looked up above; category order follows
        // the iteration order of the returned map.
        getHeaderAndChild();

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void getHeaderAndChild() {

        // Every row is built from this map; a category with an empty list still gets a header with
        // no children under it.
        categoryMap = EUGeneralClass.GetAllCodes();
        Iterator<Map.Entry<String, List<USSD_Codes>>> iterator = categoryMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<USSD_Codes>> entry = iterator.next();
            // A header is added before its codes, so each category's child rows sit directly below
            // their own header.
            expandablePlaceHolderView.addView(new HeaderView(this, entry.getKey()));
            for (USSD_Codes code : entry.getValue()) {
                expandablePlaceHolderView.addView(new ChildView(this, code));
            }
            // Removing through the iterator rather than the map avoids
            // ConcurrentModificationException; after the loop categoryMap holds no entries.
            iterator.remove();
        }

    }


    @Override
    public void onBackPressed() {
        // An interstitial is tried only when GOOGLE_PLAY_STORE_USERS_ONLY is true and REMOVE_ADS
        // is false; every other combination finishes at once.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {

                ShowAdMobInterstitialAd();

            } else {
                BackScreen();
            }
        } else {
            BackScreen();
        }


    }

    private void BackScreen() {
        // Sets is_show_open_ad back to true before finishing; DisplayInterstitialAd sets it to
        // false again right after calling this.
        EUGeneralHelper.is_show_open_ad = true;
        finish();
    }

    @Override
    protected void onResume() {


        // super.onResume sits inside the try, so an exception from reading the preference or from
        // the ad setup is only printed and the screen stays open without ads being set up.
        try {
            super.onResume();
            value = myPref.getPref("NewUSSD_CodesActivity", "");
            AdMobConsent();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void AdMobConsent() {

        // Ads load only when REMOVE_ADS is false and isOnline reports a connection; in every other
        // case all ad containers are hidden.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(this)) {

                AdsProcess();

            } else {
                HideViews();
            }

        } else {
            HideViews();
        }

    }


    private void AdsProcess() {

        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {

            // When Check_R0_N1_RN2_NR3 holds "5", nothing is loaded and nothing is hidden, so the
            // containers keep whatever visibility they already have.
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("5")) {

                LoadAd();

            }
        } else {
            HideViews();
        }
    }

    private void LoadAd() {

        try {
            // The interstitial is preloaded whenever LoadAd runs, before the expanded and
            // first-time checks, so a back press can show it even when no on-screen ad is loaded.
            LoadAdMobInterstitialAd();
            // is_Expanded and FIRST_TIME_KEY gate only the banner, native and rectangle ads;
            // either one failing hides all three containers.
            if (!EUGeneralHelper.is_Expanded) {
                if (myPref.getPref("FIRST_TIME_KEY", true)) {
                    LoadBannerOrRectBanner();
                } else {
                    HideViews();
                }
            } else {
                HideViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void LoadBannerOrRectBanner() {

        ViewTreeObserver vto = rel_main.getViewTreeObserver();
        // The choice waits for a layout pass so the heights read below are measured sizes rather
        // than zero; requestLayout at the end triggers that pass.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call so the choice runs once per LoadBannerOrRectBanner
                // call; left attached, every later layout pass would load another ad.
                rel_main.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Worked example: rel_main 1800 px, list layout 1200, normalPadding 20 and header
                // 150 leave 430 px free; an ad_rectangle_height of 400 takes the native or
                // rectangle branch, one of 500 takes the banner branch.
                int free_height = rel_main.getHeight() -
                        rel_main_layout.getHeight() -
                        getResources().getDimensionPixelSize(R.dimen.normalPadding) -
                        rel_header.getHeight();

                int ad_rectangle_height = getResources().getDimensionPixelSize(R.dimen.ad_rectangle_height);

                // The test is strict, so free space exactly equal to the rectangle height falls to
                // the banner branch.
                if (free_height > ad_rectangle_height) {

                    if (value.equalsIgnoreCase("n")) {
                        LoadAdMobNativeAd();
                        ad_layout_banner.setVisibility(View.GONE);
                        rl_ads.setVisibility(View.VISIBLE);
                    } else if (value.equalsIgnoreCase("r")) {
                        Load_Rectangle_Banner_Ad();
                        ad_layout_banner.setVisibility(View.GONE);
                        rl_ads.setVisibility(View.VISIBLE);
                    }

                } else {

                    // When Check_R0_N1_RN2_NR3 holds "4" and space is short, no banner is loaded
                    // and both containers are left as they were.
                    if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("4")) {
                        LoadAdMobBannerAd();
                        rl_ads.setVisibility(View.GONE);
                        ad_layout_banner.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        rel_main.requestLayout();


    }

    private void LoadAdMobBannerAd() {


        // Both branches do the same steps; only the view class, the request type and the unit key
        // (ADX_banner or ADMOB_banner) change with "decide".
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {

            admanager_banner_request = new AdManagerAdRequest.Builder().build();

            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // Any earlier banner is destroyed and its views removed first, so repeated onResume
            // calls leave only one banner in the container.
            EUGeneralClass.DestroyBanners(rel_ad_layout);
            rel_ad_layout.removeAllViews();

            AdManagerAdView mAdView = new AdManagerAdView(this);
            mAdView.setAdSize(getAdSize());
            mAdView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            mAdView.loadAd(admanager_banner_request);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(mAdView, params);


        } else {

            banner_adRequest = new AdRequest.Builder().build();

            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);
            EUGeneralClass.DestroyBanners(rel_ad_layout);
            rel_ad_layout.removeAllViews();

            AdView mAdView = new AdView(this);
            mAdView.setAdSize(getAdSize());
            mAdView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            mAdView.loadAd(banner_adRequest);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(mAdView, params);
        }

    }

    /**
     * The adaptive banner size takes a width in dp, so pixels are divided by density and
     * truncated: 1080 px at density 2.75 gives 392 dp. From API 30 the current window bounds are
     * used, which can be narrower than the display in multi-window; earlier versions use the
     * display width.
     */
    private AdSize getAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int initialLayoutWidth = displayMetrics.widthPixels;
        int adWidth = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            adWidth = getWindowManager().getCurrentWindowMetrics().getBounds().width();
        } else {
            adWidth = initialLayoutWidth;
        }
        float density = displayMetrics.density;
        adWidth = (int) (adWidth / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Only hides the banner, native and rectangle containers and destroys no ad objects; the
     * lookups also set rel_ad_layout, which onDestroy later passes to DestroyBanners.
     */
    private void HideViews(){

        rel_ad_layout = findViewById(R.id.ad_layout_banner);
        rel_ad_layout.setVisibility(View.GONE);
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
    }
    /**
     * The rectangle container is shown and the native container hidden before the ad has loaded;
     * the two branches differ only in view class, request type and unit key.
     */
    private void Load_Rectangle_Banner_Ad() {

        try {

            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {

                adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();

                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);

                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);

                // Clears any rectangle ad added by an earlier onResume before the new view
                // replaces the field.
                rel_ad_layout_rectangle_banner.removeAllViews();

                adx_adView_rectangle_banner = new AdManagerAdView(this);
                // MEDIUM_RECTANGLE is the fixed 300 by 250 dp size, which is what
                // ad_rectangle_height is compared against in LoadBannerOrRectBanner.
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

                adView_rectangle_banner = new AdView(this);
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

    /**
     * The containers are switched only inside the loaded callback, so when loading fails the
     * rectangle container keeps its state and only a log line is written.
     */
    private void LoadAdMobNativeAd() {

        AdLoader.Builder builder;

        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            // The unit is picked by "decide" here, and the request type below must match it, so
            // the same check is repeated before loadAd.
            builder = new AdLoader.Builder(NewUSSD_CodesActivity.this, myPref.getPref("ADX_native", ""));
        } else {
            builder = new AdLoader.Builder(NewUSSD_CodesActivity.this, myPref.getPref("ADMOB_native", ""));
        }

        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {

                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {

                        rel_native_ad = findViewById(R.id.ad_layout);
                        rel_native_ad.setVisibility(View.VISIBLE);
                        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);

                        FrameLayout frameLayout =
                                findViewById(R.id.native_ad_layout);
                        // Sets the background on each load, just before the previous native view
                        // is removed.
                        frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));

                        NativeAdView adView =
                                (NativeAdView) getLayoutInflater()
                                        .inflate(R.layout.admob_native_ad_medium_new_template, null);

                        // The view is filled before it is attached, and removeAllViews drops any
                        // native view from an earlier load.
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
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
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

    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Kept so the native ad can be destroyed later from onPause, onDestroy or Expand.
        ad_mob_native_ad = nativeAd;
        // Locate the views that will receive assets.
        View iconView = adView.findViewById(R.id.ad_app_icon);
        iconView.setEnabled(false);
        View headlineView = adView.findViewById(R.id.ad_headline);
        headlineView.setEnabled(false);
        View bodyView = adView.findViewById(R.id.ad_body);
        bodyView.setEnabled(false);
        // One text view serves as both the advertiser and the store line; it is registered as
        // advertiser here and may be registered as store view further down.
        View store_advertiser_View = adView.findViewById(R.id.tertiary);
        store_advertiser_View.setEnabled(false);
        View callToActionView = adView.findViewById(R.id.ad_call_to_action);

        // Set asset views on adView so it can be informed.
        adView.setIconView(iconView);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        adView.setAdvertiserView(store_advertiser_View);
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        ((TextView) headlineView).setText(nativeAd.getHeadline());
        ((TextView) bodyView).setText(nativeAd.getBody());
        ((Button) callToActionView).setText(nativeAd.getCallToAction());
        ((TextView) store_advertiser_View).setText(nativeAd.getAdvertiser());

        String store = "";
        String advertiser = "";
        // A missing icon hides the icon view instead of leaving an empty image in the template.
        if (nativeAd.getIcon() == null) {
            iconView.setVisibility(View.GONE);
        } else {
            ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }
        // The shared line shows the store only when there is a store and no advertiser, otherwise
        // the advertiser when it is non-empty, and with neither it gets the empty string held in
        // store.
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(store_advertiser_View);
            store = nativeAd.getStore();
            ((TextView) store_advertiser_View).setText(store);
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(store_advertiser_View);
            advertiser = nativeAd.getAdvertiser();
            ((TextView) store_advertiser_View).setText(advertiser);
        } else {
            ((TextView) store_advertiser_View).setText(store);
        }

        // Assign native ad object to the native view.
        bodyView.setVisibility(View.VISIBLE);
        // Called last, after every asset view is registered, so the SDK handles clicks and
        // impressions on the views set above.
        adView.setNativeAd(nativeAd);
    }

    /**
     * True only for a non-empty store with an empty or null advertiser: store "S" and no
     * advertiser gives true, while store "S" with advertiser "A" gives false.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }


    /**
     * Destroys the banner inside rel_ad_layout and any native or rectangle ad still referenced by
     * its field.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EUGeneralClass.DestroyBanners(rel_ad_layout);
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
     * Destroys the native and rectangle ads on each pause; returning to the screen runs onResume,
     * which can load new ones through AdMobConsent.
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
     * Loading is asynchronous, so the field is filled only when the callback fires; a back press
     * before that finds null and simply finishes.
     */
    private void LoadAdMobInterstitialAd() {

        try {

            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {

                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();

                AdManagerInterstitialAd.load(this, myPref.getPref("ADX_interstitial", ""), admanager_interstitial_adRequest,
                        new AdManagerInterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                                admanager_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                admanager_interstitial = null;
                            }
                        });

            } else {

                admob_interstitial_adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest,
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

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ShowAdMobInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // Shows the ad only while the app process is at least STARTED; otherwise, or when
                // no interstitial is loaded for the chosen network, the screen just finishes.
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
     * The callback is attached before show so that onAdShowedFullScreenContent can clear the field
     * and the same ad is never shown twice.
     */
    private void DisplayInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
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
                        // Called when fullscreen content is shown.
                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }


                });
            }


            // BackScreen runs before show, so finish is requested first and is_show_open_ad, set
            // true there, is left false by the line after show.
            BackScreen();
            admanager_interstitial.show(this);
            EUGeneralHelper.is_show_open_ad = false;
        } else {
            if (admob_interstitial != null) {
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
                        // Called when fullscreen content is shown.
                        admob_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }


                });
            }


            // Same order as the Ad Manager branch: finish is requested, the ad is shown, then
            // is_show_open_ad is set to false.
            BackScreen();
            admob_interstitial.show(this);
            EUGeneralHelper.is_show_open_ad = false;
        }


    }

    /**
     * Hides all three containers and destroys the native and rectangle ads; the banner view is
     * only hidden, and in this class new ads are loaded only through onResume.
     */
    @Override
    public void Expand() {
        HideViews();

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
}
