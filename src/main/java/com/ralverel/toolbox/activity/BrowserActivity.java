/*
 * Shows a web page in an AgentWeb view under a toolbar, loading the URL from a string extra of the
 * launching intent. initActivity builds the toolbar and the web view, and the chrome client then
 * copies each page title into the toolbar. A download started by a page opens a dialog whose
 * buttons either enqueue the file with the system DownloadManager or copy the link to the
 * clipboard. The options menu reloads, copies the current URL or passes it to another activity in
 * an intent, and Back walks the web history before closing.
 */
package com.ralverel.toolbox.activity;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityBrowserBinding;

import java.util.Objects;

import toast.ToastUtils;

public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {
    private AgentWeb mAgentWeb;
    private String imagePath1 = null;
    private WebChromeClient mWebChromeClient;
    {
        // Built in an instance initializer so the client exists before initActivity hands it to
        // AgentWeb; binding is only read later, when a loaded page reports its title.
        mWebChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
               binding.toolBar.setTitle(title);
            }
        };
    }

    private void onHomeClicked(View view) {
        finish();
    }

    /**
     * Runs from the positive button. It dismisses the dialog, then builds a request that notifies
     * on completion, may use metered and roaming networks, and saves into the public Downloads
     * folder under a name guessed from the URL, the Content-Disposition value and the MIME type. A
     * failure while building or enqueuing is printed and shown as an error toast; the outer catch
     * only dismisses the dialog again.
     */
    private void onDownloadConfirmed(AlertDialog alertDialog, String url, String contentDisposition, String mimeType, View button) {
        try {
            alertDialog.dismiss();
            try {
                DownloadManager.Request r = new DownloadManager.Request(Uri.parse(url));
                r.allowScanningByMediaScanner();
                r.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                r.setAllowedOverMetered(true);
                r.setVisibleInDownloadsUi(true);
                r.setAllowedOverRoaming(true);
                String fileName = URLUtil.guessFileName(url,
                        contentDisposition, mimeType);
                r.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                ((DownloadManager) getSystemService(strings.StringLookup.lookup(""))).enqueue(r);
                ToastUtils.info(BrowserActivity.this, strings.StringLookup.lookup(""), 0, true).show();
            }
            catch (Exception e) {
                e.printStackTrace();
                ToastUtils.error(BrowserActivity.this, getString(R.string.request_failed), 0, true).show();
            }

        } catch (Exception exception) {
            alertDialog.dismiss();
        }

    }

    /**
     * Runs from the negative button: it closes the dialog and puts the download URL on the
     * clipboard as plain text, with no toast.
     */
    private void onCopyLinkClicked(AlertDialog alertDialog, String url, View button) {
        alertDialog.dismiss();
        ((ClipboardManager) getSystemService(strings.StringLookup.lookup(""))).setPrimaryClip(ClipData.newPlainText(strings.StringLookup.lookup(""), url));
    }

    // Buttons are wired once the dialog is shown so that a click does not dismiss it by default
    private void onDialogShown(AlertDialog wow, String url, String contentDisposition, String mimeType, DialogInterface dialog) {
        wow.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> onDownloadConfirmed(wow, url, contentDisposition, mimeType, v));
        wow.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> onCopyLinkClicked(wow, url, v));
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Dark status bar icons over the white colour resource; fitsSystemWindows keeps the
        // content clear of the system bars.
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.navigationBarColor(R.color.black);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        binding.toolBar.setTitle(strings.StringLookup.lookup(""));
        // The toolbar must be set as the support action bar before getSupportActionBar is used;
        // requireNonNull throws at once if no bar is set.
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(this::onHomeClicked);
        // The web view fills binding.root (-1 is MATCH_PARENT for width and height) and shows a
        // progress indicator in the primary colour.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.root, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.primaryColor))
                .setWebChromeClient(mWebChromeClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra(strings.StringLookup.lookup("")));
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Sets the user agent to the platform default for this device, replacing whatever AgentWeb
        // configured.
        mAgentWeb.getWebCreator().getWebView().getSettings().setUserAgentString(WebSettings.getDefaultUserAgent(BrowserActivity.this));
        // Every download a page starts becomes a confirmation dialog instead of starting at once;
        // userAgent and contentLength are not used.
        mAgentWeb.getWebCreator().getWebView().setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            // Buttons get null listeners here; onDialogShown sets the real listeners on the
            // buttons after the dialog is shown.
            AlertDialog wow = new MaterialAlertDialogBuilder(this)
                    .setPositiveButton(strings.StringLookup.lookup(""), null)
                    .setNegativeButton(strings.StringLookup.lookup(""), null)
                    .create();
            wow.setTitle(strings.StringLookup.lookup(""));
            wow.setMessage(url);
            wow.setOnShowListener(dialog -> onDialogShown(wow, url, contentDisposition, mimeType, dialog));
            wow.requestWindowFeature(Window.FEATURE_NO_TITLE);
            wow.show();
            // Attributes are read after show() so the window already exists. Width becomes nine
            // tenths of the screen, divided before multiplying: 1080 px gives 108 * 9 = 972, and
            // 1085 px gives the same 972.
            WindowManager.LayoutParams layoutParams = wow.getWindow().getAttributes();
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
            util.DialogWindow.apply(wow, layoutParams, R.style.FadeAnimation);
        });
    }

    @Override
    public void onBackPressed() {
        // AgentWeb steps back through the page history when it can; only when back() returns false
        // does the activity close.
        if (!mAgentWeb.back()) {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0 to 2 are the values onOptionsItemSelected tests; only the refresh item is
        // always shown as an icon.
        menu.add(0, 0, 0, strings.StringLookup.lookup("")).setIcon(R.drawable.round_refresh_24)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        menu.add(0, 1, 0, strings.StringLookup.lookup(""));
       menu.add(0, 2, 0, strings.StringLookup.lookup(""));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        String title = (String) item.getTitle();
        if (id == 0) {
            mAgentWeb.getWebCreator().getWebView().reload();
        }


        // Copies the web view's current URL, which after navigation differs from the URL the
        // activity was started with, and confirms with a toast.
        if (id == 1) {
            ((ClipboardManager) getSystemService(strings.StringLookup.lookup(""))).setPrimaryClip(ClipData.newPlainText(strings.StringLookup.lookup(""), mAgentWeb.getWebCreator().getWebView().getUrl()));
            ToastUtils.success(BrowserActivity.this, strings.StringLookup.lookup(""), 0, true).show();
        }

        if (id == 2) {
            // Forwards the page now shown, not the launch URL, as the intent data.
            Uri uri = Uri.parse(mAgentWeb.getWebCreator().getWebView().getUrl());
            Intent intent = new Intent();
            intent.setAction(strings.StringLookup.lookup(""));
            intent.setData(uri);
            startActivity(intent);
        }
        if (id ==3){
            getSupportActionBar().hide();
        }

        return super.onOptionsItemSelected(item);
    }
}
