/*
 * Reports whether the app is starting for the first time: the first call returns true and stores
 * false, and every later call returns false.
 */
package com.priroto.mobile.secretcodes.Activity;

import android.content.Context;
import android.content.SharedPreferences;

public class FirstTimeCheck {

    private static final String PREFS_NAME = "MyAppPreferences";
    private static final String FIRST_TIME_KEY = "isFirstTime";

    public static boolean isFirstTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key counts as a first launch, since the default is true.
        boolean isFirstTime = preferences.getBoolean(FIRST_TIME_KEY, true);

        if (isFirstTime) {
            // Update SharedPreferences to indicate that the app has been launched before
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(FIRST_TIME_KEY, false);
            editor.apply();
        }

        return isFirstTime;
    }
}
