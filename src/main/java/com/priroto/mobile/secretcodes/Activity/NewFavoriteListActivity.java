/*
 * Shows the user's saved favorite codes in a vertical list and, depending on stored flags, places
 * ads around it. onCreate copies the favorites set from FavoritesManager into the list given to
 * FavoriteListAdapter, and shows either the list or an empty-state label. Each onResume re-reads
 * this screen's ad style from MyPref and runs AdMobConsent, AdsProcess and LoadAd in that order.
 * That chain preloads an interstitial and fills one of three containers: adaptive banner, native,
 * or medium rectangle. The "decide" preference selects Ad Manager when it is "0" (its default) and
 * AdMob otherwise, at every load and show point; back navigation may show the preloaded
 * interstitial before finishing.
 */
package com.priroto.mobile.secretcodes.Activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class NewFavoriteListActivity extends BaseActivity {
    private RecyclerView recyclerView;
    /**
     * Backs the adapter and is filled only when favorites exist. Its order follows the Set's
     * iteration order, so entries are not sorted here.
     */
    List<String> favoriteCodes = new ArrayList<>();
    private FavoriteListAdapter adapter;
    private FavoritesManager favoritesManager;
    ImageView back;
    TextView tv_no_favourite;
    /**
     * This screen's ad style, read in onResume under the key "NewFavoriteListActivity" with "" as
     * the default. LoadAd uses it only when there are no favorites: "n" asks for a native ad, "r"
     * asks for a rectangle banner, and any other value asks for neither.
     */
    String value;
    MyPref myPref;
    //AdMob Banner Ad...
    AdRequest banner_adRequest;
    //AdMob Interstitial Ad...
    InterstitialAd admob_interstitial;
    AdRequest admob_interstitial_adRequest;
    //AdMob Native Ad...
    NativeAd ad_mob_native_ad;
    AdRequest admob_native_ad_request;
    /**
     * The three ad containers are looked up again with findViewById in each ad method rather than
     * once in onCreate. They stay null until HideViews or a load method has run.
     */
    RelativeLayout rel_native_ad;
    RelativeLayout rel_ad_layout_rectangle_banner;
    RelativeLayout rel_ad_layout;
    //AdMob Rectangle Banner Ad...
    AdRequest rectangle_banner_adRequest;
    /**
     * Unlike the adaptive banner views, this view is kept in a field so onPause and onDestroy can
     * destroy it. adx_adView_rectangle_banner plays the same role for Ad Manager.
     */
    AdView adView_rectangle_banner;
    //Ad Manager Banner Ad...
    AdManagerAdRequest admanager_banner_request;
    //Ad Manager Interstitial Ad...
    AdManagerInterstitialAd admanager_interstitial;
    AdManagerAdRequest admanager_interstitial_adRequest;
    //Ad Manager Native Ad...
    AdManagerAdRequest admanager_native_ad_request;
    //Ad Manager Rectangle Banner Ad...
    AdManagerAdView adx_adView_rectangle_banner;
    AdManagerAdRequest adx_rectangle_banner_adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_favorite_list);
        EUGeneralClass.BottomNavigationColor(this);
        // A shared static flag. This screen sets it true on entry and in BackScreen, and
        // DisplayInterstitialAd sets it false right after showing an interstitial.
        EUGeneralHelper.is_show_open_ad = true;
        myPref = new MyPref(this);
        tv_no_favourite = findViewById(R.id.tv_no_favourite);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        favoritesManager = new FavoritesManager(this);
        recyclerView = findViewById(R.id.recycler_view_favorite_list);

        // The size check decides whether the list or the "no favourite" label is visible. With
        // zero favorites the adapter still receives the empty list, so the RecyclerView is wired
        // either way.
        Set<String> savedFavorites = favoritesManager.getFavorites();
        if (favoritesManager.getFavorites().size()>0) {
            recyclerView.setVisibility(View.VISIBLE);
            tv_no_favourite.setVisibility(View.GONE);
            favoriteCodes.addAll(savedFavorites);
        } else{
            tv_no_favourite.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FavoriteListAdapter(this, favoriteCodes);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Back goes through the interstitial path only when GOOGLE_PLAY_STORE_USERS_ONLY is true and
     * REMOVE_ADS is false. Both flags default to false, so with neither key stored, back finishes
     * immediately through BackScreen.
     */
    @Override
    public void onBackPressed() {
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

    /**
     * Sets is_show_open_ad to true again before finishing. When an interstitial is shown,
     * DisplayInterstitialAd calls this first and then sets the flag to false, so false is the
     * value left behind.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
    }

    /**
     * Runs on every return to the screen, so ads are requested again each time. The style is read
     * here, so a changed preference takes effect without recreating the activity. Any exception
     * from the chain is printed and swallowed.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
            value = myPref.getPref("NewFavoriteListActivity", "");
            AdMobConsent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides all three ad containers when REMOVE_ADS is set or the device is offline. Only the
     * online case with ads allowed continues to AdsProcess.
     */
    private void AdMobConsent() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(NewFavoriteListActivity.this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }

    /**
     * Ads load only for Play Store users, and anyone else gets the containers hidden. A
     * Check_R0_N1_RN2_NR3 value of "5" (compared ignoring case) skips loading without hiding
     * anything, so the containers keep whatever visibility they already had.
     */
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("5")) {
                LoadAd();
            }
        } else {
            HideViews();
        }
    }

    /**
     * The interstitial is preloaded first so it can be ready by the time back is pressed. The
     * favorites count is read again from the manager, so it is the current count rather than the
     * size of favoriteCodes. With at least one favorite only the adaptive banner is considered,
     * and a "4" under Check_R0_N1_RN2_NR3 skips it. With none, value picks native or rectangle;
     * for example, value "x" loads neither.
     */
    private void LoadAd() {
        try {
            LoadAdMobInterstitialAd();
            if (favoritesManager.getFavorites().size()>0) {
                if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("4")) {
                    LoadAdMobBannerAd();
                }
            } else {
                if (value.equalsIgnoreCase("n")) {
                    LoadAdMobNativeAd();
                } else if (value.equalsIgnoreCase("r")) {
                    Load_Rectangle_Banner_Ad();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches do the same steps and differ only in the view class, the request type and the
     * ad-unit key (ADX_banner or ADMOB_banner). Showing the banner container while hiding the
     * other two keeps one ad slot visible at a time. DestroyBanners and removeAllViews run before
     * the new view is added, so a resume does not stack a second banner on the first.
     */
    private void LoadAdMobBannerAd() {
        //Ad Manager Banner Ad...
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);//Show banner frame layout...
            rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
            rel_ad_layout_rectangle_banner.setVisibility(View.GONE);//Hide rectangle banner frame layout...
            rel_native_ad = findViewById(R.id.ad_layout);
            rel_native_ad.setVisibility(View.GONE);//Hide native frame layout...
            EUGeneralClass.DestroyBanners(rel_ad_layout);
            rel_ad_layout.removeAllViews();//Remove existing Ad from ViewGroup...
            AdManagerAdView mAdView = new AdManagerAdView(this);
            mAdView.setAdSize(getAdSize());
            mAdView.setAdUnitId(myPref.getPref("ADX_banner", ""));

            // The request starts before the view is attached to the container. The ad renders in
            // place once it returns.
            mAdView.loadAd(admanager_banner_request);
            RelativeLayout.LayoutParams paramsLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(mAdView, paramsLP);//Add AdView to ViewGroup...
        } else {
            //AdMob Banner Ad...
            banner_adRequest = new AdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);//Show banner frame layout...
            rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
            rel_ad_layout_rectangle_banner.setVisibility(View.GONE);//Hide rectangle banner frame layout...
            rel_native_ad = findViewById(R.id.ad_layout);
            rel_native_ad.setVisibility(View.GONE);//Hide native frame layout...
            EUGeneralClass.DestroyBanners(rel_ad_layout);
            rel_ad_layout.removeAllViews();//Remove existing Ad from ViewGroup...

            // The view is a local, not a field. It is reached later only through rel_ad_layout,
            // which is what onDestroy passes to DestroyBanners.
            AdView adView = new AdView(this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));

            adView.loadAd(banner_adRequest);
            RelativeLayout.LayoutParams paramsLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adView, paramsLP);//Add AdView to ViewGroup...
        }
    }

    /**
     * Converts the window width from pixels to density-independent units, which the adaptive
     * banner API takes. For example, 1080 px at density 2.625 gives 1080 / 2.625 = 411 dp, and the
     * int cast truncates any fraction. On API 30 and above the current window bounds are used,
     * which reflect multi-window size; older versions use the full display width.
     */
    private AdSize getAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int adWidthPixels;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = this.getWindowManager().getCurrentWindowMetrics();
            adWidthPixels = windowMetrics.getBounds().width();
        } else {
            adWidthPixels = widthPixels;
        }
        int adWidth = (int) (adWidthPixels / displayMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Only hides the three containers. It neither removes nor destroys any ad view inside them.
     */
    private void HideViews() {
        rel_ad_layout = findViewById(R.id.ad_layout_banner);
        rel_ad_layout.setVisibility(View.GONE);
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
    }

    /**
     * Loads asynchronously. Each callback writes the field matching its decide branch, or nulls it
     * on failure. A back press before the callback fires finds null and just finishes. Ad-unit ids
     * come from prefs with an empty default.
     */
    private void LoadAdMobInterstitialAd() {
        try {
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                AdManagerInterstitialAd.load(NewFavoriteListActivity.this, myPref.getPref("ADX_interstitial", ""), admanager_interstitial_adRequest,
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
                //AdMob Interstitial Ad...
                admob_interstitial_adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(NewFavoriteListActivity.this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest,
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

    /**
     * Shows an interstitial only when one has loaded into the field for the current decide value
     * and the app process is at least STARTED, meaning it is in the foreground. Every other
     * combination finishes the screen directly. That field was filled only if decide had the same
     * value when the ad was loaded.
     */
    private void ShowAdMobInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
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
     * The callbacks only log, except that onAdShowedFullScreenContent clears the field, so a later
     * back press cannot reuse a consumed ad. finish is requested before show is called. The flag
     * is then set false, overriding the true written by BackScreen.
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
                        // Clearing here, rather than on dismiss, drops the reference as soon as
                        // the ad has appeared.
                        admanager_interstitial = null;
                        // Called when fullscreen content is shown.
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            BackScreen();
            admanager_interstitial.show(NewFavoriteListActivity.this);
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
                        admob_interstitial = null;
                        // Called when fullscreen content is shown.
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            BackScreen();
            admob_interstitial.show(NewFavoriteListActivity.this);
            EUGeneralHelper.is_show_open_ad = false;
        }
    }

    /**
     * Fills the rectangle container with a fixed MEDIUM_RECTANGLE size, not an adaptive one, and
     * hides the banner and native containers. Each call runs removeAllViews and then replaces the
     * per-network field with a new view. onPause and onDestroy destroy the view through that
     * field.
     */
    private void Load_Rectangle_Banner_Ad() {
        try {
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);//Show rectangle banner frame layout...
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);//Hide native frame layout...
                rel_ad_layout = findViewById(R.id.ad_layout_banner);
                rel_ad_layout.setVisibility(View.GONE);//Hide banner frame layout...
                rel_ad_layout_rectangle_banner.removeAllViews();//Remove existing Ad from ViewGroup...
                adx_adView_rectangle_banner = new AdManagerAdView(this);
                adx_adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adx_adView_rectangle_banner.setAdUnitId(myPref.getPref("ADX_rectangle_banner", ""));
                adx_adView_rectangle_banner.loadAd(adx_rectangle_banner_adRequest);
                RelativeLayout.LayoutParams paramsLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                // The view is attached after loadAd has started, the same order as in the adaptive
                // banner path.
                rel_ad_layout_rectangle_banner.addView(adx_adView_rectangle_banner, paramsLP);//Add AdView to ViewGroup...
            } else {
                //AdMob Rectangle Banner Ad...
                rectangle_banner_adRequest = new AdRequest.Builder().build();
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);//Show rectangle banner frame layout...
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);//Hide native frame layout...
                rel_ad_layout = findViewById(R.id.ad_layout_banner);
                rel_ad_layout.setVisibility(View.GONE);//Hide banner frame layout...
                rel_ad_layout_rectangle_banner.removeAllViews();//Remove existing Ad from ViewGroup...

                adView_rectangle_banner = new AdView(this);
                adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView_rectangle_banner.setAdUnitId(myPref.getPref("ADMOB_rectangle_banner", ""));

                adView_rectangle_banner.loadAd(rectangle_banner_adRequest);
                RelativeLayout.LayoutParams paramsLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, paramsLP);//Add AdView to ViewGroup...
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the ad-unit key and the request type depend on decide; the builder, callback and
     * options are shared. Containers switch only when an ad arrives in onNativeAdLoaded. A failure
     * just logs and leaves the current visibility unchanged.
     */
    private void LoadAdMobNativeAd() {
        AdLoader.Builder builder;
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            builder = new AdLoader.Builder(NewFavoriteListActivity.this, myPref.getPref("ADX_native", ""));
        } else {
            builder = new AdLoader.Builder(NewFavoriteListActivity.this, myPref.getPref("ADMOB_native", ""));
        }

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);//Show native frame layout...
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.GONE);//Hide rectangle layout...
                rel_ad_layout = findViewById(R.id.ad_layout_banner);
                rel_ad_layout.setVisibility(View.GONE);// Hide banner frame layout...
                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                // Inflated without a parent and populated before being attached. removeAllViews
                // then replaces any earlier native view instead of adding a second one.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_medium_new_template, null);

                PopulateAdMobNativeAdView(nativeAd, adView);
                frameLayout.removeAllViews();//Remove existing native Ad from ViewGroup...
                frameLayout.addView(adView);//Add native Ad to ViewGroup...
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
            //AdMob Native Ad...
            admob_native_ad_request = new AdRequest.Builder().build();
            adLoader.loadAd(admob_native_ad_request);
        }
    }

    //AdMob Native Ad Call...
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        //Keep a reference so the ad can be destroyed later...
        ad_mob_native_ad = nativeAd;

        //Create Custom View for Native AD...
        View ad_app_icon = adView.findViewById(R.id.ad_app_icon);
        ad_app_icon.setEnabled(false);
        View ad_headline = adView.findViewById(R.id.ad_headline);
        ad_headline.setEnabled(false);
        View ad_body = adView.findViewById(R.id.ad_body);
        ad_body.setEnabled(false);
        View tertiary = adView.findViewById(R.id.tertiary);
        tertiary.setEnabled(false);
        View ad_call_to_action = adView.findViewById(R.id.ad_call_to_action);

        // The advertiser view registered here may be replaced by the store view below, depending
        // on which text the ad supplies.
        adView.setIconView(ad_app_icon);
        adView.setHeadlineView(ad_headline);
        adView.setBodyView(ad_body);
        adView.setCallToActionView(ad_call_to_action);
        adView.setAdvertiserView(tertiary);

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        //Set Values
        ((TextView) ad_headline).setText(nativeAd.getHeadline());
        ((TextView) ad_body).setText(nativeAd.getBody());
        ((Button) ad_call_to_action).setText(nativeAd.getCallToAction());
        ((TextView) tertiary).setText(nativeAd.getAdvertiser());

        // An ad without an icon hides the icon slot instead of leaving an empty image.
        if (nativeAd.getIcon() == null) {
            ad_app_icon.setVisibility(View.GONE);
        } else {
            ((ImageView) ad_app_icon).setImageDrawable(nativeAd.getIcon().getDrawable());
            ad_app_icon.setVisibility(View.VISIBLE);
        }

        //Only Store URL
        String Where_TextView_Set;
        // The tertiary line shows the store name only when a store is present and the advertiser
        // is empty. Otherwise it shows the advertiser when one is present, or stays blank when
        // neither is. For example, store "S" with an empty advertiser registers tertiary as the
        // store view and shows "S".
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(tertiary);
            Where_TextView_Set = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(tertiary);
            Where_TextView_Set = nativeAd.getAdvertiser();
        } else {
            Where_TextView_Set = "";
        }
        ((TextView) tertiary).setText(Where_TextView_Set);

        //This method tells the Google Mobile Ads SDK that you have finished populating your
        //native ad view with this native ad...
        ad_body.setVisibility(View.VISIBLE);
        // Called last, after every asset view is registered and filled, so the SDK binds to the
        // finished view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing store or advertiser counts as
     * empty.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }


    /**
     * Releases the ad objects held in fields. Adaptive banner views are not kept in fields, so
     * they are reached through their container via DestroyBanners.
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
     * Destroys the same native and rectangle objects as onDestroy. The next onResume goes through
     * AdMobConsent and builds fresh ones.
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
}
