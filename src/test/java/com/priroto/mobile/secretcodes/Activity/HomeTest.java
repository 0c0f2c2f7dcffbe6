/*
 * Drives the home screen started from the app's launcher intent and the screens it leads to. Tile
 * checks read the intent a tap starts instead of opening that screen, while rate and licences show
 * dialogs instead. The back-button flow depends on a value stored through MyPref, and the exit
 * screen it reaches has its own rate and exit buttons.
 */
package com.priroto.mobile.secretcodes.Activity;

import static com.priroto.mobile.secretcodes.Screens.click;
import static com.priroto.mobile.secretcodes.Screens.clickInDialog;
import static com.priroto.mobile.secretcodes.Screens.dialogShowing;
import static com.priroto.mobile.secretcodes.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.priroto.mobile.secretcodes.R;
import com.priroto.mobile.secretcodes.Utils.EUGeneralHelper;
import com.priroto.mobile.secretcodes.Utils.MyPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.priroto.mobile.secretcodes";

    /**
     * Uses the launch intent the package manager resolves from the manifest, so these tests also
     * check which activity is the launcher.
     */
    private Activity home() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.priroto.mobile.secretcodes");
        return open(launch);
    }

    @Test
    public void eachTileOpensItsScreen() throws Exception {
        Activity home = home();
        assertEquals(NewMainActivity.class, home.getClass());
        // Only the started component's class name is compared; none of these screens is opened.
        assertEquals(NewUSSD_CodesActivity.class.getName(), click(home, R.id.ll_ussd_codes).getComponent().getClassName());
        assertEquals(NewBatteryInfoActivity.class.getName(), click(home, R.id.ll_battery_status).getComponent().getClassName());
        assertEquals(NewFavoriteListActivity.class.getName(), click(home, R.id.ll_favourite).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), click(home, R.id.rl_settings).getComponent().getClassName());
    }

    @Test
    public void rateYesOpensTheStorePageAndNoClosesTheDialog() throws Exception {
        Activity home = home();
        // Rate starts nothing by itself and only shows a confirm dialog, so click returns null.
        assertNull(click(home, R.id.rl_rate));
        assertTrue(dialogShowing());
        // No closes the dialog without starting any activity.
        assertNull(clickInDialog(R.id.dialog_conform_btn_no));
        assertFalse(dialogShowing());

        click(home, R.id.rl_rate);
        // Yes starts ACTION_VIEW on the store page and also closes the dialog.
        Intent rate = clickInDialog(R.id.dialog_conform_btn_yes);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_PAGE, rate.getDataString());
        assertFalse(dialogShowing());
    }

    @Test
    public void settingsShareTheAppWithItsStoreLink() throws Exception {
        Activity settings = open(click(home(), R.id.rl_settings));
        Intent chooser = click(settings, R.id.rl_share_app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the app title line, a newline, then the store page.
        assertEquals("Mobile Secret Codes :\n" + STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingsOpenThePrivacyPolicyAndTheLicences() throws Exception {
        Activity settings = open(click(home(), R.id.rl_settings));
        Activity policy = open(click(settings, R.id.rl_privacy_policy));
        WebView webView = policy.findViewById(R.id.webView);
        // The WebView shadow records the last URL loaded, which must be the helper's privacy
        // policy address.
        assertEquals(EUGeneralHelper.privacy_policy_url, shadowOf(webView).getLastLoadedUrl());
        click(policy, R.id.iv_back);
        assertTrue(policy.isFinishing());

        // Licences show a dialog rather than starting an activity.
        click(settings, R.id.rl_licenses);
        assertTrue(dialogShowing());
    }

    @Test
    public void backEndsTheAppUnlessTheExitScreenIsSetThenItsRateAndExitWork() throws Exception {
        Activity home = home();
        // With the preference unset, back finishes the home screen at once.
        home.onBackPressed();
        assertTrue(home.isFinishing());

        // The preference is written before a new home screen is opened, so that screen starts with
        // it already stored.
        new MyPref(home).setPref(MyPref.Splash_Exit_Ads, "1");
        home = home();
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // With the preference set to 1, back starts RateExitActivity instead of finishing, and
        // that screen is opened from the recorded intent.
        Activity exit = open(shadowOf(home).getNextStartedActivity());
        assertEquals(RateExitActivity.class, exit.getClass());

        click(exit, R.id.btn_rate_now);
        assertTrue(dialogShowing());
        clickInDialog(R.id.dialog_conform_btn_no);
        click(exit, R.id.btn_exit);
        assertTrue(exit.isFinishing());
    }
}
