/*
 * Shows one how-to page picked by the integer extra "cat": cases 1–16 set a title, a heading and a
 * body string resource, and case 17 instead reveals three extra text views. The back arrow and the
 * back key both go through onBackPressed, which may show a preloaded full-screen ad before
 * finishing. Each onResume decides whether ads load at all; if they do, it preloads an
 * interstitial and may place an adaptive banner in ad_layout. The "decide" pref picks Ad Manager
 * or AdMob units, and load callbacks fill the interstitial fields that the back press later reads.
 * The static EUGeneralHelper.is_show_open_ad flag is set true on entry and exit, and false after
 * an interstitial's show call.
 */
package com.priroto.mobile.secretcodes.Activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.priroto.mobile.secretcodes.R;
import com.priroto.mobile.secretcodes.Utils.AppConstants;
import com.priroto.mobile.secretcodes.Utils.EUGeneralClass;
import com.priroto.mobile.secretcodes.Utils.EUGeneralHelper;
import com.priroto.mobile.secretcodes.Utils.MyPref;

public class GeneralSubActivity extends BaseActivity implements View.OnClickListener {
    ImageView iv_back;
    /**
     * Category read from the "cat" extra in onCreate; -1 when the extra is absent, which falls to
     * the default branch.
     */
    public int pos = -1;
    TextView tv_general_title;
    String[] arr;
    /**
     * textView is the view whose text is filled after the switch; cases 1–16 point it at
     * R.id.text2.
     */
    TextView text1, text2, text4, text5, textView;
    String str;
    Resources resources;
    /**
     * resources and tipRes are set together in each of cases 1–16 and read only by the single
     * setText after the switch.
     */
    int tipRes;

    /**
     * Assigned only when ads are loaded or hidden, so it can still be null when onDestroy passes
     * it on, for example when the "Check_R0_N1_RN2_NR3" pref equals "5".
     */
    RelativeLayout rel_ad_layout;

    MyPref myPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_sub);

        EUGeneralClass.BottomNavigationColor(GeneralSubActivity.this);

        // Shared static flag, also set true in BackScreen; only DisplayInterstitialAd sets it
        // false.
        EUGeneralHelper.is_show_open_ad = true;

        myPref = new MyPref(GeneralSubActivity.this);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        tv_general_title = findViewById(R.id.tv_general_title);

        text1 = findViewById(R.id.text1);
        // This binds text2 to R.id.textv2 first; cases 1–16 then rebind text2 to R.id.text2.
        text2 = findViewById(R.id.textv2);
        text4 = findViewById(R.id.text4);
        text5 = findViewById(R.id.text5);
        pos = getIntent().getIntExtra("cat", -1);
        // The resource numbers do not follow pos from case 6 on: 1–5 use a1–a5, but 6 uses a7 and
        // so on up to 16 using a17. Any other value, including -1, returns and leaves the layout's
        // own texts.
        switch (pos) {

            case 1:
                tv_general_title.setText("Unknown Facts");

                text1 = findViewById(R.id.text1);
                text1.setText(getResources().getString(R.string.aa1));
                // The chained assignment makes the text2 field and textView refer to the same
                // view.
                textView = text2 = findViewById(R.id.text2);
                resources = getResources();
                tipRes = R.string.a1;
                break;
            case 2:
                tv_general_title.setText("Recover Files");

                text1 = findViewById(R.id.text1);
                text1.setText(getResources().getString(R.string.aa2));
                textView = text2 = findViewById(R.id.text2);
                resources = getResources();
                tipRes = R.string.a2;
                break;
            case 3:
                tv_general_title.setText("Improve Battery");

                text1 = findViewById(R.id.text1);
                text1.setText("How To Improve Android Bettery Timing?\n");
                textView = text2 = findViewById(R.id.text2);
                resources = getResources();
                tipRes = R.string.a3;
                break;
            case 4:
                tv_general_title.setText("Unlock Pattern");

                text1 = findViewById(R.id.text1);
                text1.setText("How to Unlock Android Lock Pattern Using Command Prompt \n");
                textView = text2 = findViewById(R.id.text2);
                resources = getResources();
                tipRes = R.string.a4;
                break;
            case 5:
                tv_general_title.setText("Break Pattern");

                text1 = findViewById(R.id.text1);
                text1.setText("Unlock Locked Pattren Without Losing Data?\n");
                textView = text2 = findViewById(R.id.text2);
                resources = getResources();
                tipRes = R.string.a5;
                break;
            case 6:
                tv_general_title.setText("Wifi Hotspot");

                text1 = findViewById(R.id.text1);
                text1.setText("How To Use Wifi Hotspot?\n");
                textView = text2 = findViewById(R.id.text2);
                resources = getResources();
                tipRes = R.string.a7;
                break;
            case 7:
                tv_general_title.setText("Screen Magnifier");

                text1 = findViewById(R.id.text1);
                text1.setText("How To Enable Screen Magnifier ?\n ");
                textView = text2 = findViewById(R.id.text2);
                resources = getResources();
                tipRes = R.string.a8;
                break;
            case 8:
                tv_general_title.setText("Show Wifi Password");

                text1 = findViewById(R.id.text1);
                text1.setText("How To View Saved Wifi Password?\n");
                textView = text2 = findViewById(R.id.text2);
                resources = getResources();
                tipRes = R.string.a9;
                break;
            case 9:
                tv_general_title.setText("Block BlueTooth");

                text1 = findViewById(R.id.text1);
                text1.setText("How to Block Beluthoth?\n");
                textView = text2 = findViewById(R.id.text2);
                resources = getResources();
                tipRes = R.string.a10;
                break;
            case 10:
                tv_general_title.setText("Take Screenshot");

                text1 = findViewById(R.id.text1);
                text1.setText("How To Take Screen Shoot?\n");
                textView = text2 = findViewById(R.id.text2);
                resources = getResources();
                tipRes = R.string.a11;
                break;
            case 11:
                tv_general_title.setText("Phone Description");

                text1 = findViewById(R.id.text1);
                text1.setText("Get detailed information about phone status\n");
                textView = text2 = findViewById(R.id.text2);
                resources = getResources();
                tipRes = R.string.a12;
                break;
            case 12:
                tv_general_title.setText("Delete Notification");

                text1 = findViewById(R.id.text1);
                text1.setText("See your notifications even after clearing them.\n");
                textView = text2 = findViewById(R.id.text2);
                resources = getResources();
                tipRes = R.string.a13;
                break;
            case 13:
                tv_general_title.setText("Hard Factory Reset");

                text1 = findViewById(R.id.text1);
                text1.setText("Hard Reset and Factory reset your android phone\n");
                textView = text2 = findViewById(R.id.text2);
                resources = getResources();
                tipRes = R.string.a14;
                break;
            case 14:
                tv_general_title.setText("Record Screen");

                text1 = findViewById(R.id.text1);
                text1.setText("How To Record Your Android Screen?\n");
                textView = text2 = findViewById(R.id.text2);
                resources = getResources();
                tipRes = R.string.a15;
                break;
            case 15:
                tv_general_title.setText("Control Your Laptop");

                text1 = findViewById(R.id.text1);
                text1.setText("How To Control Your Laptop or Computer Via Your Mobile?\n");
                textView = text2 = findViewById(R.id.text2);
                resources = getResources();
                tipRes = R.string.a16;
                break;
            case 16:
                tv_general_title.setText("Control Your Android");

                text1 = findViewById(R.id.text1);
                text1.setText("How To Control Your Android Phone with Your Computer or Laptop?\n");
                textView = text2 = findViewById(R.id.text2);
                resources = getResources();
                tipRes = R.string.a17;
                break;
            case 17:
                tv_general_title.setText("Test Your Android");

                text1 = findViewById(R.id.text1);
                text1.setText("TEST YOUR ANDROID FREE WITH THIS APPLICATION.\n");
                text5 = findViewById(R.id.text5);
                text5.setVisibility(View.VISIBLE);
                text4 = findViewById(R.id.text4);
                text4.setVisibility(View.VISIBLE);
                // Case 17 has no body resource; it shows text4, text5 and text7 from the layout
                // instead.
                TextView tv_general_plus = findViewById(R.id.text7);
                tv_general_plus.setVisibility(View.VISIBLE);
                // Returning here skips the setText below, which would otherwise read resources and
                // tipRes that this case never sets.
                return;
            default:
                return;
        }
        // Reached only from cases 1–16, so both resources and tipRes are set. For example, pos 2
        // gives R.string.a2 from the activity's resources.
        textView.setText(resources.getString(tipRes));
    }

    @Override
    public void onClick(View v) {
        // Only iv_back registers this listener; it goes through onBackPressed so the arrow and the
        // back key share the ad logic.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial path runs only when the play-store flag is true and REMOVE_ADS is
        // false; every other combination finishes at once.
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
     * Common exit: resets the open-ad flag, finishes, then applies the exit transition. The
     * transition call comes after finish, as Android requires for overriding the closing
     * animation.
     */
    private  void BackScreen(){
        EUGeneralHelper.is_show_open_ad = true;

        finish();
        AppConstants.overridePendingTransitionExit(GeneralSubActivity.this);
    }

    @Override
    protected void onResume() {
        // Ad setup runs on every resume, not just once, so the banner is rebuilt each time the
        // activity returns to the foreground.
        try {
            super.onResume();

            AdMobConsent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Banners in the container are released before the activity is torn down.
        EUGeneralClass.DestroyBanners(rel_ad_layout);
        super.onDestroy();
    }

    private void AdMobConsent() {
        // No ads when REMOVE_ADS is set or the device is offline; both cases collapse the ad
        // container.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(GeneralSubActivity.this)) {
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
            String check_r0_n1_rn2_nr3 = myPref.getPref("Check_R0_N1_RN2_NR3", "");
            // When the pref equals "5" nothing is loaded and nothing is hidden, so the container
            // keeps the visibility set in the layout.
            if (!check_r0_n1_rn2_nr3.equalsIgnoreCase("5")) {
                LoadAd();
            }
        } else {
            HideViews();
        }
    }

    private void LoadAd() {
        try {
            // The interstitial is always preloaded here, whatever the pref value; only the banner
            // depends on the "4" check below. An exception from either call is printed and
            // swallowed.
            LoadAdMobInterstitialAd();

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
        // "decide" defaults to "0", which selects Ad Manager and the "ADX_banner" unit; any other
        // value selects AdMob and "ADMOB_banner". The interstitial methods read the same pref, so
        // loading and showing take the same branch only while it stays unchanged.
        String decide = myPref.getPref("decide", "0");
        if (decide.equalsIgnoreCase("0")) {
            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // The previous banner is destroyed and removed before the new one is added, so
            // repeated onResume calls do not stack banners.
            EUGeneralClass.DestroyBanners(rel_ad_layout);
            rel_ad_layout.removeAllViews();
            AdManagerAdView adManagerAdView = new AdManagerAdView(GeneralSubActivity.this);
            adManagerAdView.setAdSize(getAdSize());
            adManagerAdView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            // Loading is asynchronous; the view is attached just below and fills in when the ad
            // arrives.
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

    /**
     * Width in dp is pixel width divided by density, truncated by the int cast. For example, 1080
     * px at density 2.625 gives 411.43, so 411 dp. The SDK returns an anchored adaptive size for
     * that width in the current orientation.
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
        // GONE, unlike INVISIBLE, also frees the space the container would take.
        rel_ad_layout.setVisibility(View.GONE);
    }

    /**
     * Each interstitial field is set by its load callback on success and set to null on failure or
     * once the ad has shown. ShowAdMobInterstitialAd reads it, so a back press before loading
     * completes finds null and just leaves.
     */
    AdManagerInterstitialAd admanager_interstitial;
    AdManagerAdRequest admanager_interstitial_adRequest;

    InterstitialAd admob_interstitial;
    AdRequest admob_interstitial_adRequest;

    private void LoadAdMobInterstitialAd() {
        try {
            String decide = myPref.getPref("decide", "0");
            if (decide.equalsIgnoreCase("0")) {
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                // The callback runs later; until then admanager_interstitial keeps whatever value
                // it had before, which is null on first use.
                AdManagerInterstitialAd.load(this, myPref.getPref("ADX_interstitial", ""), admanager_interstitial_adRequest,
                        new AdManagerInterstitialAdLoadCallback() {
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
                InterstitialAd.load(this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest,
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

    private void ShowAdMobInterstitialAd() {
        // The same "decide" pref chooses which of the two interstitial fields to check. If it
        // changed after loading, the field for the other kind is checked instead.
        String decide = myPref.getPref("decide", "0");
        if (decide.equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // ProcessLifecycleOwner reflects the whole app, not this activity. The ad is shown
                // only while the app is at least STARTED; otherwise the screen simply closes.
                Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
                if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        } else {
            if (admob_interstitial != null) {
                Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
                if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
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
     * Attaches a callback that only logs and clears the field once shown, then finishes this
     * activity and calls show with it. finish only schedules teardown, so the activity is still
     * usable for the show call.
     */
    private void DisplayInterstitialAd() {
        String decide = myPref.getPref("decide", "0");
        if (decide.equalsIgnoreCase("0")) {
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
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        admanager_interstitial = null;
                        // Clearing the field in onAdShowedFullScreenContent means one loaded
                        // interstitial is shown at most once.
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }

            BackScreen();

            admanager_interstitial.show(GeneralSubActivity.this);

            // This runs after BackScreen has set the flag true, so the flag ends false once an
            // interstitial has been shown.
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
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        admob_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }

            BackScreen();

            admob_interstitial.show(GeneralSubActivity.this);

            // Same ordering as the Ad Manager branch: finish, show, then set the flag false,
            // overriding BackScreen's true.
            EUGeneralHelper.is_show_open_ad = false;
        }
    }
}
