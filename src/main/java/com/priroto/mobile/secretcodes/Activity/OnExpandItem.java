/*
 * Single callback through which an expand event reaches NewUSSD_CodesActivity.
 */
package com.priroto.mobile.secretcodes.Activity;

public interface OnExpandItem {


    void Expand();
}
