/*
 * Shows the secret-code text for one phone brand, chosen by the integer "cat" intent extra, and
 * manages banner and interstitial ads around that screen. onCreate maps the index to a title, a
 * heading and a string resource. Each onResume then goes through AdMobConsent and AdsProcess,
 * using FastSave flags and MyPref values, to either load ads or hide the ad container. The
 * "decide" preference chooses between the AdManager classes ("0") and the plain
 * AdRequest/InterstitialAd classes (any other value), and the loading and showing paths both read
 * it. Back navigation goes through onBackPressed, which may show the preloaded interstitial before
 * BackScreen finishes the activity.
 */
package com.priroto.mobile.secretcodes.Activity;

import android.app.ActionBar;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class SecretSubActivity extends BaseActivity implements View.OnClickListener {
    ImageView iv_back;
    TextView tv_title;
    public TextView tv_heading;
    public TextView tvSecretCodes;
    public TextView tvSecretCodes2;
    /**
     * Receives the category index copied from the intent in onCreate; it is -1 when the "cat"
     * extra is absent.
     */
    public int pos = -1;
    public int lastPos = -1;
    /**
     * catIndex is the brand index read from the intent, and codesRes is the string resource id
     * whose text the switch picks for display.
     */
    int catIndex,codesRes;
    /**
     * Target view for the codes text; every matching case points it at tvSecretCodes, and it stays
     * null when no case matches.
     */
    TextView tvCodes;
    Resources resources;
    /**
     * Looked up again by each ad method rather than once in onCreate, so it is only set after one
     * of those methods has run.
     */
    RelativeLayout rel_ad_layout;
    AdRequest banner_adRequest;
    /**
     * Filled by the load callback on success and reset to null on load failure or once the ad has
     * been shown; showing code tests it for null.
     */
    InterstitialAd admob_interstitial;
    AdRequest admob_interstitial_adRequest;
    AdManagerAdRequest admanager_banner_request, admanager_interstitial_adRequest;
    /**
     * Ad Manager counterpart of admob_interstitial, with the same rules: set on load success, null
     * on failure or after showing.
     */
    AdManagerInterstitialAd admanager_interstitial;
    MyPref myPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_sub);
        EUGeneralClass.BottomNavigationColor(this);
        // Static flag shared through EUGeneralHelper; this class sets it true on entry and when
        // leaving, and false right after showing an interstitial.
        EUGeneralHelper.is_show_open_ad = true;
        myPref = new MyPref(this);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        tv_heading = findViewById(R.id.textv1);
        tvSecretCodes = findViewById(R.id.textv2);
        tvSecretCodes2 = findViewById(R.id.textv3);

        // A missing extra yields -1, which no case matches.
        catIndex = getIntent().getIntExtra("cat", -1);
        pos = catIndex;
        // Any index outside 0 to 18, including -1, hits default and returns from onCreate early,
        // leaving the layout's own texts and tvCodes null; that early return is what keeps the
        // final setText from running on a null view.
        switch (catIndex) {
            default:
                return;
            // Example: cat = 0 sets the title to "   Samsung" (leading spaces are part of the
            // text) and loads R.string.samsung into the textv2 view.
            case 0:
                tv_title.setText("   Samsung");
                tv_heading.setText("Samsung Galaxy Mobile Secret Codes.\n");
                tvCodes = tvSecretCodes;
                // Every case fetches the same Resources object; the lookup itself happens once,
                // after the switch.
                resources = getResources();
                codesRes=R.string.samsung;
                break;
            case 1:
                tv_title.setText("   Nokia");
                tv_heading.setText("Nokia Mobile Secret Codes.\n");
                tvCodes = tvSecretCodes;
                resources = getResources();
                codesRes=R.string.nokia;
                break;
            case 2:
                tv_title.setText("   LG");
                tv_heading.setText("LG Mobile Secret Codes.\n");
                tvCodes = tvSecretCodes;
                resources = getResources();
                codesRes=R.string.lg;
                break;
            case 3:
                tv_title.setText("   Acer");
                tv_heading.setText("Acer Mobile Secret Codes.\n");
                tvCodes = tvSecretCodes;
                resources = getResources();
                codesRes=R.string.acer;
                break;
            case 4:
                tv_title.setText("   Motorola");
                tv_heading.setText("Motorola Mobile Secret Codes.\n");
                tvCodes = tvSecretCodes;
                resources = getResources();
                codesRes=R.string.Motorola;
                break;
            case 5:
                tv_title.setText("   Iava");
                tv_heading.setText("IAVA Mobile Secret Codes.\n");
                tvCodes = tvSecretCodes;
                resources = getResources();
                codesRes=R.string.IAVA;
                break;
            case 6:
                tv_title.setText("   Asus Zenfone");
                tv_heading.setText("ASUS ZenFone Mobile Secret Codes.\n");
                tvCodes = tvSecretCodes;
                resources = getResources();
                codesRes=R.string.ASUS;
                break;
            case 7:
                tv_title.setText("   HTC");
                tv_heading.setText("HTC Mobile Secret Codes.\n");
                tvCodes = tvSecretCodes;
                resources = getResources();
                codesRes=R.string.HTC;
                break;
            case 8:
                tv_title.setText("   One Plus");
                tv_heading.setText("ONE PLUS Mobile Secret Codes.\n");
                tvCodes = tvSecretCodes;
                resources = getResources();
                codesRes=R.string.ONEPLUS;
                break;
            case 9:
                tv_title.setText("   Lenovo");
                tv_heading.setText("LENOVO Mobile Secret Codes.\n");
                tvCodes = tvSecretCodes;
                resources = getResources();
                codesRes=R.string.LENOVO;
                break;
            case 10:
                tv_title.setText("   Lava");
                tv_heading.setText("LAVA Mobile Secret Codes.\n");
                tvCodes = tvSecretCodes;
                resources = getResources();
                codesRes=R.string.LAVA;
                break;
            case 11:
                tv_title.setText("   Sony Xperia");
                tv_heading.setText("SONY XPERIA Mobile Secret Codes.\n");
                tvCodes=tvSecretCodes;
                resources = getResources();
                codesRes=R.string.SONYXPERIA;
                break;
            case 12:
                tv_title.setText("   Huawei");
                tv_heading.setText("HUAWEI Mobile Secret Codes.\n");
                tvCodes=tvSecretCodes;
                resources = getResources();
                codesRes=R.string.HUAWEI;
                break;
            case 13:
                tv_title.setText("   Micromax");
                tv_heading.setText("MICROMAX Mobile Secret Codes.\n");
                tvCodes=tvSecretCodes;
                resources = getResources();
                codesRes=R.string.MICROMAX;
                break;
            case 14:
                tv_title.setText("   Walton");
                tv_heading.setText("WALTON Mobile Secret Codes.\n");
                tvCodes=tvSecretCodes;
                resources = getResources();
                codesRes=R.string.WALTON;
                break;
            case 15:
                tv_title.setText("   Xiaomi Redmi");
                tv_heading.setText("XIAOMI REDMI Mobile Secret Codes.\n");
                tvCodes=tvSecretCodes;
                resources = getResources();
                codesRes=R.string.XIAOMIREDMI;
                break;
            case 16:
                tv_title.setText("   Oppo Technician Code");
                tv_heading.setText("OPPO TECHNICIAN CODE Mobile Secret Codes.\n");
                tvCodes=tvSecretCodes;
                resources = getResources();
                codesRes=R.string.OPPO;
                break;
            case 17:
                tv_title.setText("   Master Copy Mobile");
                tv_heading.setText("MASTER COPY MOBILE Secret Codes.\n");
                tvCodes=tvSecretCodes;
                resources = getResources();
                codesRes=R.string.MASTERCOPY;
                break;

            case 18:
                tv_title.setText("   Symphony");
                tv_heading.setText("SYMPHONY MOBILE Secret Codes.\n");
                tvCodes=tvSecretCodes;
                resources = getResources();
                codesRes=R.string.SYMPHONY;
                break;

        }
        // Reached only when a case matched, so tvCodes, resources and codesRes have all been set.
        tvCodes.setText(resources.getString(codesRes));
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is handled; clicks from any other view id fall through and do
        // nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // An interstitial is attempted only when the Play Store flag is true and REMOVE_ADS is
        // false; all other combinations leave straight away.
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
     * Restores the open-ad flag, finishes this activity and then applies the exit transition from
     * AppConstants.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        AppConstants.overridePendingTransitionExit(this);
    }

    @Override
    protected void onResume() {
        // Ad setup runs on every resume, not only in onCreate, so the banner and interstitial are
        // requested again each time the screen returns to the foreground; exceptions from super or
        // the ad setup are caught and printed.
        try {
            super.onResume();
            AdMobConsent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        EUGeneralClass.DestroyBanners(rel_ad_layout);
        super.onDestroy();
    }

    /**
     * With REMOVE_ADS set, or when EUGeneralClass reports no connection, the ad container is
     * hidden instead of loading anything.
     */
    private void AdMobConsent() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(SecretSubActivity.this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }

    /**
     * When the Play Store flag is false the container is hidden; when it is true but the
     * preference equals "5", nothing runs here, so the container keeps whatever visibility it
     * already had.
     */
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("5")) {//5=withoutads
                LoadAd();
            }
        } else {
            HideViews();
        }
    }

    /**
     * The interstitial is requested before the banner and independently of it, so value "4" only
     * skips the banner while a back press can still show an interstitial.
     */
    private void LoadAd() {
        try {
            LoadAdMobInterstitialAd();
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("4")) {//4=OnlyInterstitial
                LoadAdMobBannerAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches follow the same steps and differ only in request and view classes and in the
     * unit-id key ("ADX_banner" or "ADMOB_banner", empty string if unset): show the container,
     * destroy and remove any earlier banner so repeated resumes do not stack views, build a new
     * view, size it, load it and add it at full width.
     */
    private void LoadAdMobBannerAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {//0=AdX
            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // The earlier banner is passed to DestroyBanners before removeAllViews detaches it
            // from the container.
            EUGeneralClass.DestroyBanners(rel_ad_layout);
            rel_ad_layout.removeAllViews();
            AdManagerAdView admanager_banner_adView = new AdManagerAdView(SecretSubActivity.this);
            admanager_banner_adView.setAdSize(getAdSize());
            admanager_banner_adView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            admanager_banner_adView.loadAd(admanager_banner_request);
            RelativeLayout.LayoutParams admanager_banner_adParams = new RelativeLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            // This second lookup returns the same container found above.
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(admanager_banner_adView, admanager_banner_adParams);
        } else {
            banner_adRequest = new AdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            EUGeneralClass.DestroyBanners(rel_ad_layout);
            rel_ad_layout.removeAllViews();
            AdView banner_adView = new AdView(SecretSubActivity.this);
            banner_adView.setAdSize(getAdSize());
            banner_adView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            banner_adView.loadAd(banner_adRequest);
            RelativeLayout.LayoutParams banner_adParams = new RelativeLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(banner_adView, banner_adParams);
        }
    }

    /**
     * Converts the screen width from pixels to dp for an anchored adaptive banner. Example: 1080
     * px at density 2.75 gives 392.7, and the int cast truncates it to 392 dp, which the SDK turns
     * into a banner size for the current orientation.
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
     * Also stores the container in rel_ad_layout, so onDestroy gets a reference on this path too.
     */
    private void HideViews() {
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }

    /**
     * Loading is asynchronous: the fields only become non-null once a success callback runs, so a
     * back press before that leaves the screen without an ad.
     */
    private void LoadAdMobInterstitialAd() {
        try {
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {//0=AdX
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                // The unit id comes from the "ADX_interstitial" preference and defaults to an
                // empty string when unset.
                AdManagerInterstitialAd.load(SecretSubActivity.this, myPref.getPref("ADX_interstitial", ""), admanager_interstitial_adRequest, new AdManagerInterstitialAdLoadCallback() {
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
                // The unit id comes from the "ADMOB_interstitial" preference and defaults to an
                // empty string when unset.
                InterstitialAd.load(SecretSubActivity.this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest, new InterstitialAdLoadCallback() {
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
     * Shows an ad only if the interstitial for the current "decide" branch has loaded and the
     * whole app process, tracked by ProcessLifecycleOwner, is at least STARTED; otherwise it
     * leaves through BackScreen without an ad.
     */
    private void ShowAdMobInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {//0=AdX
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
     * Registers a callback that clears the ad field once the ad is shown, finishes the activity
     * through BackScreen, shows the ad with this activity as the host, and finally sets the
     * open-ad flag to false.
     */
    private void DisplayInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {//0=AdX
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
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            // BackScreen runs before show, so finish() has already been requested when the ad
            // appears, and the true it writes to is_show_open_ad is overwritten two lines later,
            // leaving the flag false.
            BackScreen();
            // Reached from ShowAdMobInterstitialAd only after its null check; the callback clears
            // the field only once the ad has shown.
            admanager_interstitial.show(SecretSubActivity.this);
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
            // As in the other branch, the activity is finished first and the flag BackScreen sets
            // to true ends up false after the show call.
            BackScreen();
            // Reached from ShowAdMobInterstitialAd only after its null check on
            // admob_interstitial.
            admob_interstitial.show(SecretSubActivity.this);
            EUGeneralHelper.is_show_open_ad = false;
        }
    }
}
