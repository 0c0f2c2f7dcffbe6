/*
 * Wraps one private SharedPreferences file with overloaded setPref and getPref methods for string
 * sets, ints, strings and booleans, and declares the key names used with them. The constructor
 * opens the file and a single editor that all setters share. Every setter writes through that
 * editor and commits at once, so each call blocks until the value is saved. Getters return the
 * given default when the key is absent.
 */
package com.priroto.mobile.secretcodes.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class MyPref {

    public static final String NewMainActivity = "NewMainActivity";
    public static final String NewUSSD_CodesActivity = "NewUSSD_CodesActivity";
    public static final String NewBatteryInfoActivity = "NewBatteryInfoActivity";
    public static final String NewFavoriteListActivity = "NewFavoriteListActivity";
    public static final String RateExitActivity = "RateExitActivity";
    public static final String Splash_Exit_Ads = "Splash_Exit_Ads";

    public static final String ADX_INTERSTITIAL = "ADX_interstitial";
    public static final String ADX_APPOPEN = "ADX_appopen";
    public static final String ADX_BANNER = "ADX_banner";
    public static final String ADX_RECTANGLE_BANNER = "ADX_rectangle_banner";
    public static final String ADX_BANNER_SPLASH = "ADX_banner_splash";
    public static final String ADX_REWARDED = "ADX_rewarded";
    public static final String ADX_NATIVE = "ADX_native";

    public static final String ADMOB_INTERSTITIAL = "ADMOB_interstitial";
    public static final String ADMOB_APPOPEN = "ADMOB_appopen";
    public static final String ADMOB_BANNER = "ADMOB_banner";
    public static final String ADMOB_RECTANGLE_BANNER = "ADMOB_rectangle_banner";
    public static final String ADMOB_BANNER_SPLASH = "ADMOB_banner_splash";
    public static final String ADMOB_REWARDED = "ADMOB_rewarded";
    public static final String ADMOB_NATIVE = "ADMOB_native";
    public static final String SPLASH_BANNER = "SPLASH_BANNER";

    public static final String INTER_APPOPEN = "INTER_APPOPEN";
    public static final String DECIDE = "decide";
    public static final String FIRST_TIME_KEY = "FIRST_TIME_KEY";


    public static final String Check_R0_N1_RN2_NR3 = "Check_R0_N1_RN2_NR3";

    /**
     * Every instance opens this same file name, so values written through one MyPref are seen by
     * all others.
     */
    private static final String PREF_NAME = "USSD_CODE_DEVICE_BATTERY_INFO";
    Context mContext;
    SharedPreferences pref;
    SharedPreferences.Editor editor;


    public MyPref(Context context) {
        this.mContext = context;
        pref = mContext.getSharedPreferences(PREF_NAME, mContext.MODE_PRIVATE);
        editor = pref.edit();
    }

    public void setPref(String pref, Set<String> list) {
        editor.putStringSet(pref, list);
        // commit writes synchronously, and its boolean success result is ignored here.
        editor.commit();
    }

    /**
     * The returned set belongs to the preferences and should not be changed in place; copy it
     * before editing.
     */
    public Set<String> getPref(String pref, Set<String> val) {
        return this.pref.getStringSet(pref, val);
    }

    public void setPref(String pref, int val) {
        editor.putInt(pref, val);
        editor.commit();
    }

    /**
     * Reading a key that was stored with another type throws ClassCastException, so each key
     * should keep one type across these overloads.
     */
    public Integer getPref(String pref, int val) {
        return this.pref.getInt(pref, val);
    }


    public void setPref(String pref, String val) {
        editor.putString(pref, val);
        editor.commit();
    }

    public String getPref(String pref, String val) {
        return this.pref.getString(pref, val);
    }

    public void setPref(String pref, boolean val) {
        editor.putBoolean(pref, val);
        editor.commit();
    }

    public boolean getPref(String pref, boolean val) {
        return this.pref.getBoolean(pref, val);
    }

    /**
     * Removes every key in this file, not only the ones named above.
     */
    public void clearPref() {
        editor.clear();
        editor.commit();
    }


}
