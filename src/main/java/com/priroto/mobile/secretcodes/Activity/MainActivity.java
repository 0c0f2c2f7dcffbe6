/*
 * Shows a menu of three image buttons that open the secret codes, Android tips or general tricks
 * screens, and runs ads around that navigation. Each tap or back press records its target in
 * action_name, then either calls NextScreen directly or first goes through
 * ShowAdMobInterstitialAd, which falls back to NextScreen when no ad is ready. onResume decides
 * whether to load ads at all from the REMOVE_ADS and GOOGLE_PLAY_STORE_USERS_ONLY flags and
 * network state. The stored "decide" preference picks Ad Manager classes and unit ids when it is
 * "0" and AdMob ones otherwise, for every ad type. The preference keyed "MainActivity" chooses
 * whether a native ad, a medium rectangle banner or neither fills the page.
 */
package com.priroto.mobile.secretcodes.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Registered as the click listener of all four image views, so onClick dispatches on the view id.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
  /*--AdMob Interstitial Ad--*/
  InterstitialAd admob_interstitial;
  /**
   * Request objects are kept in fields only so each load has one; a new one is built for every
   * load.
   */
  AdRequest admob_interstitial_adRequest;
  /**
   * Holds the loaded Ad Manager interstitial; it is null until the load callback succeeds, after a
   * failed load, and once an ad has been shown.
   */
  AdManagerInterstitialAd admanager_interstitial;
  AdManagerAdRequest admanager_interstitial_adRequest;

  /*--AdMob Native Ad--*/
  NativeAd ad_mob_native_ad;
  /**
   * Exactly one of the two native requests is built per load, chosen by the "decide" preference.
   */
  AdManagerAdRequest admanager_native_ad_request;
  AdRequest admob_native_ad_request;
  RelativeLayout rel_native_ad;
  /*--AdMob Rectangle Banner--*/
  AdManagerAdRequest adx_rectangle_banner_adRequest;
  /**
   * At most one of the two banner views is created per load; onPause and onDestroy destroy
   * whichever is non-null.
   */
  AdManagerAdView adx_adView_rectangle_banner;
  AdRequest rectangle_banner_adRequest;
  AdView adView_rectangle_banner;
  RelativeLayout rel_ad_layout_rectangle_banner;
  ImageView iv_back, iv_android_secret_codes, iv_android_tips, iv_mobile_tricks;
  /**
   * Placement choice read in onResume; LoadAd compares it case-insensitively with "n" and "r", and
   * the default "" matches neither.
   */
  String value;
  MyPref myPref;
  /**
   * Destination of the pending navigation, set before any interstitial is tried so NextScreen
   * knows where to go once the ad path ends; it starts as BACK.
   */
  String action_name = "back";
  /**
   * Keys compared with action_name by NextScreen, ignoring case.
   */
  String BACK = "back";
  String SECRET_CODES = "secret_codes";
  String ANDROID_TIPS = "android_tips";
  String MOBILE_TRICKS = "mobile_tricks";


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    EUGeneralClass.BottomNavigationColor(this);
    // Sets the shared flag to true on entry; DisplayInterstitialAd sets it to false after showing
    // an interstitial.
    EUGeneralHelper.is_show_open_ad = true;
    myPref = new MyPref(this);
    iv_back = findViewById(R.id.iv_back);
    iv_back.setOnClickListener(this);
    iv_android_secret_codes = findViewById(R.id.iv_android_secret_codes);
    iv_android_secret_codes.setOnClickListener(this);
    iv_android_tips = findViewById(R.id.iv_android_tips);
    iv_android_tips.setOnClickListener(this);
    iv_mobile_tricks = findViewById(R.id.iv_mobile_tricks);
    iv_mobile_tricks.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    // Read on every click, so a change to the stored flag takes effect on the next tap without
    // recreating the activity.
    boolean google_play_store_users_only = FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false);
    switch (view.getId()) {
      // The back icon goes through onBackPressed so it gets the same interstitial handling as the
      // system back action.
      case R.id.iv_back:
        onBackPressed();
        break;
      // With the flag false no interstitial is attempted; with it true, ShowAdMobInterstitialAd
      // decides whether to show one, and each of its paths reaches NextScreen.
      case R.id.iv_android_secret_codes:
        action_name = SECRET_CODES;
        if (google_play_store_users_only) {
          ShowAdMobInterstitialAd();
        } else {
          NextScreen();
        }
        break;
      case R.id.iv_android_tips:
        action_name = ANDROID_TIPS;
        if (google_play_store_users_only) {
          ShowAdMobInterstitialAd();
        } else {
          NextScreen();
        }
        break;
      case R.id.iv_mobile_tricks:
        action_name = MOBILE_TRICKS;
        if (google_play_store_users_only) {
          ShowAdMobInterstitialAd();
        } else {
          NextScreen();
        }
        break;
    }
  }

  /**
   * Acts on action_name: BACK finishes this activity, the three menu values each start their
   * screen, and any other value does nothing. Example: after a tap on the tips image action_name
   * is "android_tips", so AndroidTipsActivity is started.
   */
  public void NextScreen() {
    if (action_name.equalsIgnoreCase(BACK)) {
      finish();
      // The flag is set back to true after finish so that a back press restores it even if an
      // interstitial cleared it.
      EUGeneralHelper.is_show_open_ad = true;
    } else if (action_name.equalsIgnoreCase(SECRET_CODES)) {
      Intent i = new Intent(MainActivity.this, SecretCodeActivity.class);
      startActivity(i);
    } else if (action_name.equalsIgnoreCase(ANDROID_TIPS)) {
      Intent i = new Intent(MainActivity.this, AndroidTipsActivity.class);
      startActivity(i);
    } else if (action_name.equalsIgnoreCase(MOBILE_TRICKS)) {
      Intent i = new Intent(MainActivity.this, GeneralTipsActivity.class);
      startActivity(i);
    }
  }

  @Override
  protected void onResume() {
    try {
      super.onResume();
      // Re-read each time the activity comes back to the foreground, so a changed placement
      // applies on the next resume.
      value = myPref.getPref("MainActivity", "");
      // Ads are loaded on every resume, and any exception from the setup is caught and printed
      // instead of escaping onResume.
      AdMobConsent();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * First gate: ads stay hidden when REMOVE_ADS is set or the device is offline, and only
   * otherwise does AdsProcess run.
   */
  private void AdMobConsent() {
    boolean is_remove_ads = FastSave.getInstance().getBoolean("REMOVE_ADS", false);
    if (!is_remove_ads) {
      if (EUGeneralClass.isOnline(MainActivity.this)) {
        AdsProcess();
      } else {
        HideViews();
      }
    } else {
      HideViews();
    }
  }

  /**
   * Second gate: without the store-users flag both ad containers are hidden. With it, ads load
   * unless the stored "Check_R0_N1_RN2_NR3" value is "5"; in that case nothing is loaded and the
   * containers keep their current visibility.
   */
  private void AdsProcess() {
    boolean google_play_store_users_only = FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false);
    if (google_play_store_users_only) {
      String check_r0_n1_rn2_nr3 = myPref.getPref("Check_R0_N1_RN2_NR3", "");
      if (!check_r0_n1_rn2_nr3.equalsIgnoreCase("5")) {
        LoadAd();
      }
    } else {
      HideViews();
    }
  }

  /**
   * The interstitial is always requested first so it may be ready by the next tap. value then
   * picks the inline ad: "N" or "n" loads a native ad, "r" a banner, and any other value loads no
   * inline ad.
   */
  private void LoadAd() {
    try {
      LoadAdMobInterstitialAd();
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
   * Hides both inline containers, looking each one up again rather than relying on the fields.
   */
  private void HideViews() {
    rel_native_ad = findViewById(R.id.ad_layout);
    rel_native_ad.setVisibility(View.GONE);
    rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
    rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
  }

  private void Load_Rectangle_Banner_Ad() {
    try {
      // "0", which is also the default when unset, selects the Ad Manager view with the
      // ADX_rectangle_banner unit id; any other value uses AdView with ADMOB_rectangle_banner.
      String decide = myPref.getPref("decide", "0");
      if (decide.equalsIgnoreCase("0")) {
        adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();
        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
        // Shows the banner container and hides the native one, so only one inline placement is
        // visible.
        rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
        // Clears any banner added on an earlier resume before adding the new one, because onResume
        // can reach this method many times.
        rel_ad_layout_rectangle_banner.removeAllViews();
        adx_adView_rectangle_banner = new AdManagerAdView(this);
        adx_adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adx_adView_rectangle_banner.setAdUnitId(myPref.getPref("ADX_rectangle_banner", ""));
        adx_adView_rectangle_banner.loadAd(adx_rectangle_banner_adRequest);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
        rel_ad_layout_rectangle_banner.addView(adx_adView_rectangle_banner, layoutParams);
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
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
        rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, layoutParams);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void LoadAdMobNativeAd() {
    AdLoader.Builder builder;
    // The same "decide" value picks both the unit id here and the request type below, so the unit
    // and the request always belong to the same service.
    String decide = myPref.getPref("decide", "0");
    if (decide.equalsIgnoreCase("0")) {
      builder = new AdLoader.Builder(MainActivity.this, myPref.getPref("ADX_native", ""));
    } else {
      builder = new AdLoader.Builder(MainActivity.this, myPref.getPref("ADMOB_native", ""));
    }
    builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
      @Override
      public void onNativeAdLoaded(NativeAd ad_mob_native_ad) {
        // Runs when an ad arrives: shows the native container and hides the banner container, then
        // inflates the template, fills it and replaces any earlier content of the frame.
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.VISIBLE);
        /*--Ad Layout--*/
        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
        /*--Native Ad Layout--*/
        FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
        frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
        NativeAdView adView = (NativeAdView) getLayoutInflater()
            .inflate(R.layout.admob_native_ad_medium_new_template, null);
        PopulateAdMobNativeAdView(ad_mob_native_ad, adView);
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
    AdLoader adLoader = builder.withAdListener(new AdListener() {
      // A failure is only logged, and both containers keep the visibility they already had.
      @Override
      public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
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

  private void PopulateAdMobNativeAdView(NativeAd ad_mob_native_ad,
                                         NativeAdView adView) {
    // Keeps the ad in a field so that onPause and onDestroy can destroy it.
    this.ad_mob_native_ad = ad_mob_native_ad;
    View icon_view = adView.findViewById(R.id.ad_app_icon);
    icon_view.setEnabled(false);
    View headlineView = adView.findViewById(R.id.ad_headline);
    headlineView.setEnabled(false);
    View bodyView = adView.findViewById(R.id.ad_body);
    bodyView.setEnabled(false);
    View tertiaryView = adView.findViewById(R.id.tertiary);
    tertiaryView.setEnabled(false);
    View callToActionView = adView.findViewById(R.id.ad_call_to_action);
    adView.setIconView(icon_view);
    adView.setHeadlineView(headlineView);
    adView.setBodyView(bodyView);
    adView.setCallToActionView(callToActionView);
    adView.setAdvertiserView(tertiaryView);
    /*--Set the media view.--*/
    adView.setMediaView(adView.findViewById(R.id.ad_media));
    /*--Set other ad assets.--*/
    ((TextView) headlineView).setText(ad_mob_native_ad.getHeadline());
    ((TextView) bodyView).setText(ad_mob_native_ad.getBody());
    ((Button) callToActionView).setText(ad_mob_native_ad.getCallToAction());
    ((TextView) tertiaryView).setText(ad_mob_native_ad.getAdvertiser());
    String store = "";
    // The icon view is hidden when the ad carries no icon.
    if (ad_mob_native_ad.getIcon() == null) {
      icon_view.setVisibility(View.GONE);
    } else {
      ((ImageView) icon_view).setImageDrawable(ad_mob_native_ad.getIcon().getDrawable());
      icon_view.setVisibility(View.VISIBLE);
    }
    // tertiaryView first receives the advertiser text above and is then overwritten. It gets the
    // store name when only a store is present, the advertiser when that is non-empty, and
    // otherwise an empty string. Example: store "Play" with no advertiser makes it the store view
    // showing "Play".
    if (adHasOnlyStore(ad_mob_native_ad)) {
      adView.setStoreView(tertiaryView);
      store = ad_mob_native_ad.getStore();
    } else if (!TextUtils.isEmpty(ad_mob_native_ad.getAdvertiser())) {
      adView.setAdvertiserView(tertiaryView);
      store = ad_mob_native_ad.getAdvertiser();
    }
    ((TextView) tertiaryView).setText(store);
    bodyView.setVisibility(View.VISIBLE);
    /*--Assign native ad object to the native view.--*/
    adView.setNativeAd(ad_mob_native_ad);
  }

  /**
   * True only when a store name exists and the advertiser is null or empty; TextUtils.isEmpty
   * treats null as empty.
   */
  private boolean adHasOnlyStore(NativeAd ad_mob_native_ad) {
    String store = ad_mob_native_ad.getStore();
    String advertiser = ad_mob_native_ad.getAdvertiser();
    return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Each ad object that was ever created is destroyed; the fields keep their references
    // afterwards.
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
    // The same teardown as onDestroy runs on every pause, and onResume then requests fresh ads
    // when the activity returns.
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
    // Sets BACK so the shared navigation path ends in finish(). Unlike the menu taps, this path
    // also checks REMOVE_ADS before trying an interstitial.
    action_name = BACK;
    boolean google_play_store_users_only = FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false);
    if (google_play_store_users_only) {
      boolean is_remove_ads = FastSave.getInstance().getBoolean("REMOVE_ADS", false);
      if (!is_remove_ads) {
        ShowAdMobInterstitialAd();
      } else {
        NextScreen();
      }
    } else {
      NextScreen();
    }
  }

  private void LoadAdMobInterstitialAd() {
    try {
      // Loads asynchronously: the callback stores the ad in the field that matches "decide", or
      // null on failure, so ShowAdMobInterstitialAd only finds a loaded ad.
      String decide = myPref.getPref("decide", "0");
      if (decide.equalsIgnoreCase("0")) {
        admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
        AdManagerInterstitialAd.load(MainActivity.this, myPref.getPref("ADX_interstitial", ""),
            admanager_interstitial_adRequest, new AdManagerInterstitialAdLoadCallback() {
              @Override
              public void onAdLoaded(AdManagerInterstitialAd interstitial) {
                admanager_interstitial = interstitial;
              }

              @Override
              public void onAdFailedToLoad(LoadAdError loadAdError) {
                admanager_interstitial = null;
              }
            });
      } else {
        admob_interstitial_adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(MainActivity.this, myPref.getPref("ADMOB_interstitial", ""),
            admob_interstitial_adRequest, new InterstitialAdLoadCallback() {
              @Override
              public void onAdLoaded(InterstitialAd interstitial) {
                admob_interstitial = interstitial;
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

  private void ShowAdMobInterstitialAd() {
    // Shows an ad only when one is loaded for the current "decide" value and the app process is at
    // least STARTED, that is, in the foreground. Every other case goes straight to NextScreen.
    String decide = myPref.getPref("decide", "0");
    if (decide.equalsIgnoreCase("0")) {
      if (admanager_interstitial != null) {
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
          DisplayInterstitialAd();
        } else {
          NextScreen();
        }
      } else {
        NextScreen();
      }
    } else {
      if (admob_interstitial != null) {
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
          DisplayInterstitialAd();
        } else {
          NextScreen();
        }
      } else {
        NextScreen();
      }
    }
  }

  private void DisplayInterstitialAd() {
    String decide = myPref.getPref("decide", "0");
    if (decide.equalsIgnoreCase("0")) {
      if (admanager_interstitial != null) {
        // The callbacks only log, except that a shown ad clears its field, so it is not shown
        // twice and a new one must load on a later resume.
        admanager_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
          @Override
          public void onAdDismissedFullScreenContent() {
            Log.e("TAG", "The ad was dismissed.");
          }

          @Override
          public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.e("TAG", "The ad failed to show.");
          }

          @Override
          public void onAdShowedFullScreenContent() {
            admanager_interstitial = null;
            Log.e("TAG", "The ad was shown.");
          }
        });
      }
      // Navigation runs before show: for BACK this activity is finished, and for a menu item the
      // next screen is started, then the ad is shown from this activity.
      NextScreen();
      admanager_interstitial.show(MainActivity.this);
      // Set to false after an interstitial; it reads false until onCreate or a back navigation
      // sets it to true again.
      EUGeneralHelper.is_show_open_ad = false;
    } else {
      if (admob_interstitial != null) {
        // Mirrors the Ad Manager branch for AdMob, using the same order of callback setup,
        // navigation and show.
        admob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
          @Override
          public void onAdDismissedFullScreenContent() {
            Log.e("TAG", "The ad was dismissed.");
          }

          @Override
          public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.e("TAG", "The ad failed to show.");
          }

          @Override
          public void onAdShowedFullScreenContent() {
            admob_interstitial = null;
            Log.e("TAG", "The ad was shown.");
          }
        });
      }
      NextScreen();
      admob_interstitial.show(MainActivity.this);
      EUGeneralHelper.is_show_open_ad = false;
    }
  }
}
