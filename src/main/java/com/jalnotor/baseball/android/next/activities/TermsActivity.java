/*
 * Shows the terms of use in a WebView, loaded from an HTML file bundled in the app's assets and
 * shown in the about-screen layout.
 */
package com.jalnotor.baseball.android.next.activities;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;

public class TermsActivity extends SportsActivity {

    @BindView(R.id.webView) WebView webView;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar(R.string.terms_of_use);

        webView.loadUrl("file:///android_asset/about/terms.html");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
}
