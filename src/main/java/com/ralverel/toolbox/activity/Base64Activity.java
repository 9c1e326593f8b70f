/*
 * Encodes the typed text to Base64 or decodes Base64 back to text, both as UTF-8, and shows the
 * result in a card that can be copied. button1 encodes and button2 decodes, both through convert.
 * Any failure goes through showError, which also hides the card, and any edit to the input clears
 * the error.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityBase64Binding;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

import toast.ToastUtils;
import ui.KeyboardUtils;
import util.ClipboardUtils;
import util.DialogUtils;

public class Base64Activity extends BaseActivity<ActivityBase64Binding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.bg_color)
                .navigationBarColor(R.color.bg_color2).fitsSystemWindows(true).init();
        binding.toolBar.setTitle(R.string.title_base64);
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(v -> onBackPressed());
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clearing on beforeTextChanged removes a shown error as soon as the user starts
                // editing.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.button1.setOnClickListener(v -> convert(true));
        binding.button2.setOnClickListener(v -> convert(false));
        binding.copy.setOnClickListener(v -> {
            ClipboardUtils.copy(this, binding.textView.getText().toString());
            ToastUtils.success(this, getString(R.string.copied), 0, true).show();
        });
    }

    private void convert(boolean encode) {
        // Empty input is rejected first, before the keyboard is hidden.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            showError(R.string.empty_input);
            return;
        }
        KeyboardUtils.hide(binding.getRoot());
        String text = String.valueOf(binding.textInputEditText.getText());
        // the platform decoder skips characters outside the alphabet: such text is no Base64
        if (!encode && !text.matches("[A-Za-z0-9+/=\\s]*")) {
            showError(R.string.base64_invalid);
            return;
        }
        try {
            // NO_WRAP keeps the output on one line, e.g. "hi" encodes to "aGk=" and decoding
            // "aGk=" gives "hi"; decoded bytes that are not valid UTF-8 show as replacement
            // characters.
            binding.textView.setText(encode
                    ? Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)
                    : new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8));
            binding.card.setVisibility(View.VISIBLE);
        } catch (IllegalArgumentException e) {
            showError(R.string.base64_invalid);
        }
    }

    private void showError(int message) {
        // The card is hidden so no old result stays next to an error.
        binding.textInputLayout.setError(getString(message));
        binding.textInputLayout.setErrorEnabled(true);
        binding.card.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item except the Up arrow opens the help dialog; Up is left to the superclass.
        if (item.getItemId() != android.R.id.home) {
            DialogUtils.showDialog(this, getString(R.string.help), getString(R.string.help_base64));
        }
        return super.onOptionsItemSelected(item);
    }
}
