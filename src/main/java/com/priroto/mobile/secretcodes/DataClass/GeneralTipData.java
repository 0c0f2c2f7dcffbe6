/*
 * Holder for one general tip's text and an int image value, read and written through plain getters
 * and setters. The text starts as null and the image value as 0 until set.
 */
package com.priroto.mobile.secretcodes.DataClass;

public class GeneralTipData {
    private String general_tip;
    private int general_tip_img;

    public String getGeneral_tip() {
        return general_tip;
    }

    public void setGeneral_tip(String general_tip) {
        this.general_tip = general_tip;
    }

    public int getGeneral_tip_img() {
        return general_tip_img;
    }

    public void setGeneral_tip_img(int general_tip_img) {
        this.general_tip_img = general_tip_img;
    }
}
