/*
 * Application subclass that, when the process starts, initialises the FastSave store and creates
 * the app-open ad manager. It also holds process-wide static settings: store and policy URLs, a
 * font path, message texts, preference key names and several ad-state flags. The non-final static
 * fields are shared, mutable state that other classes read and change. For example, EUGeneralClass
 * builds store links from rate_url and more_url and sets is_show_open_ad.
 */
package com.priroto.mobile.secretcodes.Utils;

import android.app.Application;

import com.appizona.yehiahd.fastsave.FastSave;
import com.priroto.mobile.secretcodes.AppOpenManager;

public class EUGeneralHelper extends Application {
    public static String file_url;
    public static boolean is_ad_closed = false;

    public static String more_url = "https://play.google.com/store/apps/developer?id=Sample+Studio";
    public static String rate_url = "https://play.google.com/store/apps/details?id=";
    public static String privacy_policy_url ="https://sites.google.com/view/sample-studio";

    public static String roboto_font_path="reg.ttf";
    public static boolean is_Expanded = false;
    public static boolean is_show_open_ad = true;

    public static  String fire_base_morning_message = "Click Here To Top Secret Codes For Your Phone.";
    public static  String fire_base_evening_message = "Get Secret Tricks & Codes For Your Mobile Phone. Click Here.";

    //In_App_Product
    public static String REMOVE_ADS_PRODUCT_ID = "ad.free";
    public static final String REMOVE_ADS_KEY = "REMOVE_ADS";

    public static final String EEA_USER_KEY = "EEA_USER";
    public static final String GOOGLE_PLAY_STORE_USER_KEY = "GOOGLE_PLAY_STORE_USERS_ONLY";

    public static final String ADS_CONSENT_SET_KEY = "ADS_CONSENT_SET";
    public static final String SHOW_NON_PERSONALIZE_ADS_KEY = "SHOW_NON_PERSONALIZE_ADS";

    //Ads
    public static String ad_mob_pub_id;

    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // FastSave is set up with the application context first, so it is ready before the
        // app-open manager is created and before any activity runs.
        FastSave.init(getApplicationContext());
        appOpenManager = new AppOpenManager(this);
    }
}
