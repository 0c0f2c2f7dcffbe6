/*
 * Shows the privacy policy page inside the app, in a WebView loaded from the URL held in
 * EUGeneralHelper, with a back arrow that leaves through the shared exit slide.
 */
package com.priroto.mobile.secretcodes.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.priroto.mobile.secretcodes.R;
import com.priroto.mobile.secretcodes.Utils.AppConstants;
import com.priroto.mobile.secretcodes.Utils.EUGeneralClass;
import com.priroto.mobile.secretcodes.Utils.EUGeneralHelper;

public class PrivacyPolicyActivity extends BaseActivity {

    ImageView iv_back;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        EUGeneralClass.BottomNavigationColor(this);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        webView = findViewById(R.id.webView);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(EUGeneralHelper.privacy_policy_url);
    }

    @Override
    public void onBackPressed() {
        // Unlike the two info screens, going back from here does not set is_show_open_ad.
        finish();
        AppConstants.overridePendingTransitionExit(this);
    }
}
