/*
 * Fetches the raw response text of an address the user types and shows it as plain text. Pressing
 * the floating button checks that the field is not empty, shows a loading dialog and sends a GET
 * request with a single header carrying the device's default WebView user-agent string. The
 * callback dismisses the dialog in both outcomes. A failure is reported with a toast, while a
 * successful body replaces the text view's content after the keyboard is hidden. Editing the field
 * clears any earlier empty-field error.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;

import com.ralverel.toolbox.R;
import com.ralverel.toolbox.databinding.ActivityWebCodeBinding;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import strings.StringLookup;

import toast.ToastUtils;

import ui.KeyboardUtils;

import util.DialogUtils;

import request.HttpGetRequest;
import request.HttpRequestCall;

import callback.HttpCallback;

import okhttp3.Call;

public class WebCodeActivity extends AppCompatActivity {

    private ActivityWebCodeBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityWebCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.bg_color);
        immersionBar.navigationBarColor(R.color.bg_color2);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();

        binding.toolBar.setTitle(StringLookup.get(""));
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(this::navigateBack);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
                // Runs before each edit is applied, so the empty-field error disappears as soon as
                // the user starts typing.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {

            }

            @Override
            public void afterTextChanged(Editable _Editable) {

            }
        });
        binding.fab.setOnClickListener(this::loadWebCode);
    }

    private void loadWebCode(android.view.View view) {
        // TextUtils.isEmpty treats both null and zero-length text as empty, so input made only of
        // spaces still passes and is sent as typed.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(StringLookup.get(""));
            binding.textInputLayout.setErrorEnabled(true);
        } else {
            // If a dialog is already busy, the tap is ignored and no request is sent.
            if (!DialogUtils.isBusy()) {
                DialogUtils.showLoading(this);
                // The typed text is used as the address unchanged; no scheme is added or checked
                // here.
                String url = String.valueOf(binding.textInputEditText.getText());
                String userAgent = StringLookup.get("");
                // WebSettings.getDefaultUserAgent returns the user-agent string a WebView on this
                // device would send, so the request identifies itself the same way.
                String ua = WebSettings.getDefaultUserAgent(this);
                // LinkedHashMap keeps headers in insertion order, though only one entry is put.
                Map<String, String> headers = new LinkedHashMap<>();
                headers.put(userAgent, ua);
                HttpGetRequest request = new HttpGetRequest(url, null, null, headers, 0);
                new HttpRequestCall(request).execute(new HttpCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                DialogUtils.loadingDialog.dismiss();
                                ToastUtils.error(WebCodeActivity.this, getString(R.string.request_failed), 0, true).show();
                            }

                            @Override
                            public void onResponse(Object response, int id) {
                                // The callback delivers the body as Object, so it is cast to
                                // String before it can be shown.
                                String result = (String) response;
                                DialogUtils.loadingDialog.dismiss();
                                // Hiding the keyboard after a successful response uncovers the
                                // text view that holds the result.
                                KeyboardUtils.hideKeyboard(binding.getRoot());
                                binding.textview.setText(result);
                            }
                        }
                );
            }
        }
    }

    private void navigateBack(android.view.View view) {
        onBackPressed();
    }
}
