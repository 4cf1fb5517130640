/*
 * Shows the app name and installed version as an HTML page in a web view, with the about title in
 * the action bar.
 */
package com.jalnotor.baseball.android.next.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.WebView;

import com.jalnotor.baseball.android.next.R;

/**
 * About page: the game's name and version, in the same web view layout as the terms.
 */
public class AboutActivity extends SportsActivity {

  @Override protected int getLayoutId() {
    return R.layout.activity_about;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initActionBar(R.string.about);

    // Stays empty if the package lookup fails, so the page still renders, just with a blank
    // version.
    String versionName = "";
    try {
      versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    WebView webView = (WebView) findViewById(R.id.webView);
    // With no base URL and no history URL, the formatted string is loaded as a standalone HTML
    // page.
    webView.loadDataWithBaseURL(null, getString(R.string.about_content, getString(R.string.app_name), versionName),
        "text/html", "utf-8", null);
  }
}
