/*
 * Shows, full screen, the page whose URL arrives as an intent extra, using AgentWeb inside the
 * root layout. A loading dialog opened before the web view is created is dismissed by the chrome
 * client once progress reaches 100. Back closes the activity.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityGameBrowserBinding;

import strings.StringLookup;
import util.DialogUtils;

public class GameBrowserActivity extends BaseActivity<ActivityGameBrowserBinding> {

  private AgentWeb mAgentWeb;
  /**
   * Progress 100 dismisses the shared loading dialog; an exception from dismissing is printed and
   * ignored.
   */
  private WebChromeClient mWebChromeClient =
      new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
          if (newProgress == 100)
            try {
              DialogUtils.loadingDialog.dismiss();
            } catch (Exception e) {
              e.printStackTrace();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
          super.onReceivedTitle(view, title);
        }
      };

  @Override
  public void initActivity(Bundle savedInstanceState) {
    ImmersionBar bar = ImmersionBar.with(this);
    bar.fullScreen(true);
    bar.init();
    DialogUtils.showLoading(this);
    // LayoutParams(-1, -1) fills the parent in both directions, and the page URL is read from the
    // intent extra that GameActivity sets.
    mAgentWeb =
        AgentWeb.with(this)
            .setAgentWebParent(binding.root, new LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(getResources().getColor(R.color.primaryColor))
            .setWebChromeClient(mWebChromeClient)
            .setOpenOtherPageWays(
                DefaultWebClient.OpenOtherPageWays.DISALLOW)
            .createAgentWeb()
            .ready()
            .go(getIntent().getStringExtra(StringLookup.lookup("")));
    mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
    // Replaces the user agent configured by AgentWeb with the platform default.
    mAgentWeb.getWebCreator().getWebView().getSettings().setUserAgentString(
            WebSettings.getDefaultUserAgent(this));
  }

  @Override
  public void onBackPressed() {
    // Closes the activity outright, without walking back through web history.
    finish();
  }
}
