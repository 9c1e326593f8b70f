package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityVipVideoBinding;
import com.ralverel.toolbox.databinding.ActivityVipvideoBrowserBinding;

import java.util.Objects;

import strings.StringLookup;
import toast.ToastUtils;
import ui.KeyboardUtils;
import util.ClipboardUtils;

public class VipVideoActivity extends BaseActivity<ActivityVipVideoBinding> {
    // The six parse services' addresses are hidden like the other screens' service addresses.
    private final String[] services = {StringLookup.lookup(""), StringLookup.lookup(""), StringLookup.lookup(""),
            StringLookup.lookup(""), StringLookup.lookup(""), StringLookup.lookup("")};
    private String service = services[0];
    private WebView web;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.bg_color)
                .navigationBarColor(R.color.bg_color2).fitsSystemWindows(true).init();
        binding.toolbarLayout.setTitle(getString(R.string.title_vip));
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(v -> onBackPressed());
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        MaterialButton[] buttons = {binding.button1, binding.button2, binding.button3, binding.button4, binding.button5, binding.button6};
        for (int i = 0; i < buttons.length; i++) {
            String chosen = services[i];
            buttons[i].setOnClickListener(v -> {
                service = chosen;
                compose();
            });
        }
        binding.fab.setOnClickListener(v -> {
            if (compose()) {
                open(binding.textView.getText().toString());
            }
        });
        binding.copy.setOnClickListener(v -> {
            ClipboardUtils.copy(this, binding.textView.getText().toString());
            ToastUtils.success(this, getString(R.string.copied), 0, true).show();
        });
    }

    // The chosen service's address followed by the video link, shown in the card.
    private boolean compose() {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(getString(R.string.empty_input));
            binding.textInputLayout.setErrorEnabled(true);
            return false;
        }
        KeyboardUtils.hide(binding.getRoot());
        binding.textView.setText(service + String.valueOf(binding.textInputEditText.getText()).trim());
        binding.card.setVisibility(View.VISIBLE);
        return true;
    }

    // The page opens in the screen's own browser layout; back returns to the form.
    private void open(String url) {
        ActivityVipvideoBrowserBinding browser = ActivityVipvideoBrowserBinding.inflate(getLayoutInflater());
        web = new WebView(this);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient());
        browser.root.addView(web, new LinearLayoutCompat.LayoutParams(-1, -1));
        browser.toolBar.setTitle(R.string.title_vip);
        browser.toolBar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        browser.toolBar.setNavigationOnClickListener(v -> onBackPressed());
        setContentView(browser.getRoot());
        web.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (web == null) {
            super.onBackPressed();
            return;
        }
        web.destroy();
        web = null;
        setContentView(binding.getRoot());
    }
}
