/*
 * Holder for one Android tip's text and an int image value, read and written through plain getters
 * and setters. The text starts as null and the image value as 0 until set.
 */
package com.priroto.mobile.secretcodes.DataClass;

public class AndroidTipData {
    private String android_tip;
    private int android_tip_img;

    public String getAndroid_tip() {
        return android_tip;
    }

    public void setAndroid_tip(String android_tip) {
        this.android_tip = android_tip;
    }

    public int getAndroid_tip_img() {
        return android_tip_img;
    }

    public void setAndroid_tip_img(int android_tip_img) {
        this.android_tip_img = android_tip_img;
    }
}
