/*
 * Empty AppCompatActivity base that the screens shown here extend.
 */
package com.priroto.mobile.secretcodes.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
