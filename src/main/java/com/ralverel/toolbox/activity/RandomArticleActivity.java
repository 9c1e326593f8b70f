/*
 * Shows one article fetched over HTTP in a collapsing toolbar and a text view, and fetches another
 * when the refresh menu item is chosen. initActivity styles the system bars, sets starting title
 * texts and calls get. get shows the shared loading dialog and sends the request with the device's
 * default WebView user agent. On success it cuts the title, subtitle and HTML body out of the
 * response with DialogUtils.extract between decoded start and end markers.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityRandomArticleBinding;
import callback.RequestCallback;
import util.DialogUtils;
import decoder.BytesDecoder;
import http.HttpRequest;
import toast.ToastUtils;

public class RandomArticleActivity extends BaseActivity<ActivityRandomArticleBinding> {

    private void get() {
        // Returns early while the shared loading dialog is showing, so repeated taps do not start
        // overlapping requests.
        if (DialogUtils.isLoading()) return;
        DialogUtils.showLoading(RandomArticleActivity.this);

        HttpRequest request = new HttpRequest();
        request.url = BytesDecoder.decode(new byte[]{}, new byte[]{});
        request.header(BytesDecoder.decode(new byte[]{}, new byte[]{}), WebSettings.getDefaultUserAgent(context));
        request.send().enqueue(new RequestCallback() {
            @Override
            public void onSuccess(Object responseString) {
                String str = (String) responseString;
                // The dialog closes before parsing, so it is gone even if extraction throws below.
                DialogUtils.dialog.dismiss();
                try {
                    // Animates the layout change caused by the three text updates that follow.
                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                    binding.ctl.setTitle(DialogUtils.extract(str, BytesDecoder.decode(new byte[]{}, new byte[]{}), BytesDecoder.decode(new byte[]{}, new byte[]{})).trim());
                    // The subtitle is a decoded prefix followed by the trimmed extracted text.
                    binding.ctl.setSubtitle(BytesDecoder.decode(new byte[]{}, new byte[]{}) + DialogUtils.extract(str, BytesDecoder.decode(new byte[]{}, new byte[]{}), BytesDecoder.decode(new byte[]{}, new byte[]{})).trim());
                    // The body is not trimmed and is rendered as HTML, so tags in it become styled
                    // text.
                    binding.text.setText(Html.fromHtml(DialogUtils.extract(str, BytesDecoder.decode(new byte[]{}, new byte[]{}), BytesDecoder.decode(new byte[]{}, new byte[]{}))));
                } catch (Exception e) {
                    // A failure here is only logged, and any text already set before it stays
                    // shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception error) {
                DialogUtils.dialog.dismiss();
                // On network failure the views keep their earlier content and an error toast is
                // shown.
                ToastUtils.error(context, getString(R.string.request_failed), 0, true).show();
            }
        });
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        // A uiMode of exactly 33 gives light status-bar text, and any other value gives dark text;
        // the same test sets the navigation icons below.
        immersionBar.statusBarDarkFont(!(getResources().getConfiguration().uiMode == 33));
        immersionBar.navigationBarDarkIcon(!(getResources().getConfiguration().uiMode == 33));
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(BytesDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(BytesDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        get();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.xml.random_article_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The refresh item is matched by its title text rather than an id, and the cast needs the
        // title to be a String.
        if (((String) item.getTitle()).equals(BytesDecoder.decode(new byte[]{}, new byte[]{}))) {
            get();
        }
        return super.onOptionsItemSelected(item);
    }
}
