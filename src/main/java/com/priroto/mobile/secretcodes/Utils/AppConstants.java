/*
 * Exit slide shared by the screens. Call it right after finish() so that it applies to that
 * transition.
 */
package com.priroto.mobile.secretcodes.Utils;

import android.app.Activity;

import com.priroto.mobile.secretcodes.R;

public class AppConstants {

    public static void overridePendingTransitionExit(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);
    }
}
