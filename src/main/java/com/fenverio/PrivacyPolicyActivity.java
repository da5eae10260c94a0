/*
 * Shows the bundled privacy policy page in a WebView, with JavaScript enabled and the app's
 * primary colour as the background.
 */
package com.fenverio;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

public class PrivacyPolicyActivity extends BaseActivity{


    private WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        webView = findViewById(R.id.wv_pp);

        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = webView.getSettings();
        webView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        webView.loadUrl("file:///android_asset/privacy-policy.html");
    }
}
