package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.google.android.material.chip.Chip;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivitySplitWordBinding;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import toast.ToastUtils;
import ui.KeyboardUtils;
import util.ClipboardUtils;

public class SplitWordActivity extends BaseActivity<ActivitySplitWordBinding> {
    // A run of Latin letters or digits is one word; any other visible character stands alone.
    private static final Pattern TOKEN = Pattern.compile("[\\p{IsLatin}\\p{Nd}]+|\\S");
    private static final Pattern WORD_CHAR = Pattern.compile("[\\p{IsLatin}\\p{Nd}]");

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.bg_color)
                .navigationBarColor(R.color.bg_color2).fitsSystemWindows(true).init();
        binding.toolBar.setTitle(R.string.title_split_word);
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
        binding.button1.setOnClickListener(v -> split());
        binding.copy.setOnClickListener(v -> copyChosen());
    }

    private void split() {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(getString(R.string.empty_input));
            binding.textInputLayout.setErrorEnabled(true);
            return;
        }
        KeyboardUtils.hide(binding.getRoot());
        binding.chipGroup.removeAllViews();
        Matcher matcher = TOKEN.matcher(String.valueOf(binding.textInputEditText.getText()));
        while (matcher.find()) {
            Chip chip = new Chip(this);
            chip.setText(matcher.group());
            chip.setCheckable(true);
            binding.chipGroup.addView(chip);
        }
    }

    private void copyChosen() {
        StringBuilder chosen = new StringBuilder();
        for (int i = 0; i < binding.chipGroup.getChildCount(); i++) {
            Chip chip = (Chip) binding.chipGroup.getChildAt(i);
            if (chip.isChecked()) {
                String piece = chip.getText().toString();
                // Two words side by side keep a space between them.
                if (chosen.length() > 0 && isWordChar(chosen.charAt(chosen.length() - 1)) && isWordChar(piece.charAt(0))) {
                    chosen.append(' ');
                }
                chosen.append(piece);
            }
        }
        if (chosen.length() == 0) {
            ToastUtils.error(this, getString(R.string.none_chosen), 0, true).show();
        } else {
            ClipboardUtils.copy(this, chosen.toString());
            ToastUtils.success(this, getString(R.string.copied), 0, true).show();
        }
    }

    private static boolean isWordChar(char c) {
        return WORD_CHAR.matcher(String.valueOf(c)).matches();
    }
}
