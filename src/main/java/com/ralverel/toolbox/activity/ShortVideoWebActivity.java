/*
 * Turns a pasted share link into a page shown in the embedded browsers. Typed text goes through
 * onSearchClicked, which cleans it, picks a parser by domain and runs a one-value Flowable whose
 * result is loaded into binding.webView. parseUrl later hands a link to the chosen parser and
 * loads its result into the AgentWeb view. The field mParser carries the choice between these two
 * steps, so a search must come before parseUrl. Listener and callback classes reach the private
 * handlers through the static dispatch methods.
 */
package com.ralverel.toolbox.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityShortVideoWebBinding;

import java.util.Objects;

import listeners.ActivityClickListener;
import listeners.EndIconListener;

import parsers.ParserEntry;
import parsers.ParserFactory;
import parsers.ParserRegistry;
import parsers.UrlParser;

import util.DialogUtils;

import strings.StringLookup;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import callbacks.HtmlFetcher;
import results.ParseResult;
import parsing.ParseCallback;
import parse.LinkParser;

/**
 * 浏览器 分享链接
 *
 */

public class ShortVideoWebActivity extends BaseActivity<ActivityShortVideoWebBinding> {
    /**
     * Holds the address from the latest parse result; it is written on the UI thread just before
     * AgentWeb loads it.
     */
    public String video_url = "";
    public AgentWeb mAgentWeb;
    /**
     * Holds the running fetch, so a new search or onDestroy can cancel it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final ParserFactory parserFactory = new ParserFactory();
    /**
     * Set by each search, including to null when no registry entry matches, and read by parseUrl.
     */
    private UrlParser mParser;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar statusBarConfig = ImmersionBar.with(this);
        statusBarConfig.statusBarDarkFont(true);
        statusBarConfig.statusBarColor(R.color.md_theme_surface);
        statusBarConfig.navigationBarColor(R.color.md_theme_surface_container_lowest);
        statusBarConfig.fitsSystemWindows(true);
        statusBarConfig.init();
        binding.toolBar.setTitle(StringLookup.lookup(""));
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The navigation button and the fab share ActivityClickListener and differ only by the
        // index passed to it.
        binding.toolBar.setNavigationOnClickListener(new ActivityClickListener(this, 0));
        // Passing -1 for both sizes makes the AgentWeb view fill binding.web.
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(binding.web, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件
                .useDefaultIndicator(Color.parseColor(StringLookup.lookup("")))// 设置进度条颜色
                .createAgentWeb()//创建AgentWeb
                .ready()//AgentWeb准备就绪
                .go(null);//加载url
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);

        binding.webView.setHtmlCallback(new HtmlFetcher(this));
        binding.textInputLayout.setEndIconOnClickListener(new EndIconListener(this));
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the empty-input error from onSearchClicked as soon as the user starts
                // editing.
                binding.textInputLayout.setErrorEnabled(false);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {

            }
        });
        binding.fab.setOnClickListener(new ActivityClickListener(this, 1));
    }

    private void onSearchClicked(View v) {
        // Empty input shows an error on the input layout instead of starting a fetch.
        if (!TextUtils.isEmpty(binding.textInputEditText.getText())) {
            // The loading dialog is dismissed only by the error handler below or by the parse
            // callback in parseUrl.
            DialogUtils.showLoading(this);
            String url = LinkParser.cleanUrl(String.valueOf(binding.textInputEditText.getText()));
            // Pick the first registered parser whose domain occurs in the link
            UrlParser parser = null;
            for (ParserEntry entry : ParserRegistry.entries) {
                String domain = entry.domain;
                // A null domain becomes the empty string, and every url contains it, so such an
                // entry matches any link; the registry order therefore decides ties.
                if (domain == null) {
                    domain = "";
                }
                if (url.contains(domain)) {
                    parser = entry.parser;
                    break;
                }
            }
            mParser = parser;
            // Cancels any earlier fetch so that only the newest search delivers a result.
            compositeDisposable.clear();
            // Fetch on a background scheduler and deliver the result on the main thread
            HtmlFetcher fetcher = new HtmlFetcher(url);
            Consumer<String> onResult = link -> dispatchLoadWebUrl(this, link);
            // subscribeOn applies to the source wherever it sits in the chain, so the fetch runs
            // on the io scheduler while onResult runs on the main thread.
            compositeDisposable.add(Flowable.create(fetcher, BackpressureStrategy.BUFFER)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(onResult, error -> DialogUtils.loadingDialog.dismiss()));
        } else {
            binding.textInputLayout.setError(StringLookup.lookup(""));
            binding.textInputLayout.setErrorEnabled(true);
        }
    }

    // Entry points used by the listener and callback classes
    public static void dispatchSearchClick(ShortVideoWebActivity activity, View view) {
        activity.onSearchClicked(view);
    }

    public static boolean dispatchParseUrl(ShortVideoWebActivity activity, String url) {
        return activity.parseUrl(url);
    }

    public static void dispatchEmitCleanedUrl(String url, FlowableEmitter<String> emitter) {
        emitCleanedUrl(url, emitter);
    }

    public static void dispatchBackClick(ShortVideoWebActivity activity, View view) {
        activity.onBackClicked(view);
    }

    public static void dispatchLoadWebUrl(ShortVideoWebActivity activity, String url) {
        activity.loadWebUrl(url);
    }

    public static void dispatchPasteClick(ShortVideoWebActivity activity, View view) {
        activity.pasteFromClipboard(view);
    }

    private void onBackClicked(View v) {
        this.onBackPressed();
    }

    private boolean parseUrl(String url) {
        // The parser's boolean is returned unchanged; its callback may arrive on another thread,
        // so the dialog and WebView updates are posted back with runOnUiThread.
        return mParser.parse(url, new ParseCallback() {
            @Override
            public void onParsed(ParseResult result) {
                runOnUiThread(() -> {
                    DialogUtils.loadingDialog.dismiss();
                    video_url = result.url;
                    mAgentWeb.getWebCreator().getWebView().loadUrl(video_url);
                });
            }

        });
    }

    private void pasteFromClipboard(View v) {
        // Replacing the text also fires the TextWatcher, which clears any shown error.
        binding.textInputEditText.setText(DialogUtils.readClipboard(this));
    }

    /**
     * Emits exactly one normalized value and then completes, so a subscriber's onResult runs once
     * for each subscription.
     */
    private static void emitCleanedUrl(String url, FlowableEmitter<String> emitter) {
        emitter.onNext(LinkParser.normalize(url));
        emitter.onComplete();
    }

    /**
     * Loads into binding.webView, not into the AgentWeb view that parseUrl uses.
     */
    private void loadWebUrl(String url) {
        binding.webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes any fetch still in flight, so its result is not delivered to a destroyed
        // activity.
        compositeDisposable.clear();
    }

}
