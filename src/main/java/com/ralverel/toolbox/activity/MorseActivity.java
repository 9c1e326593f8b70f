/*
 * Converts text typed into one input field with a MorseCodec and shows the result in a card whose
 * text can be copied to the clipboard. The two convert buttons share one flow: empty input sets an
 * error on the input layout. Otherwise the keyboard is hidden, the card is shown and the codec's
 * decode (first button) or encode (second button) output replaces the result text. Typing clears
 * the error again through the text watcher. An options menu item opens a message dialog.
 */
package com.ralverel.toolbox.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityMorseBinding;

import java.util.Objects;

import strings.StringLookup;
import toast.ToastUtils;
import util.DialogUtils;
import tools.MorseCodec;
import ui.KeyboardUtils;

public class MorseActivity extends BaseActivity<ActivityMorseBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Configures the system bars for this screen.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.card_dialog_BackgroundViews);
        immersionBar.navigationBarColor(R.color.bd);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        binding.toolBar.setTitle(StringLookup.lookup(""));
        setSupportActionBar(binding.toolBar);
        // requireNonNull throws at once if no action bar is installed, so setSupportActionBar on
        // the line above must run first.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(view -> onBackPressed());
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Disabling the error before every edit makes a previous empty-input error vanish
                // as soon as the user starts typing.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.button1.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                binding.textInputLayout.setError(StringLookup.lookup(""));
                binding.textInputLayout.setErrorEnabled(true);
            } else {
                KeyboardUtils.hide(binding.getRoot());
                // The card is shown before conversion, so if the codec throws, the exception is
                // only printed and the card keeps its earlier text.
                binding.card.setVisibility(View.VISIBLE);
                try {
                    MorseCodec morseCodec = new MorseCodec();
                    // A fresh codec is built per click and its decode result replaces the result
                    // text.
                    binding.textView.setText(morseCodec.decode(binding.textInputEditText.getText().toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.button2.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                binding.textInputLayout.setError(StringLookup.lookup(""));
                binding.textInputLayout.setErrorEnabled(true);
            } else {
                KeyboardUtils.hide(binding.getRoot());
                binding.card.setVisibility(View.VISIBLE);
                try {
                    MorseCodec morseCodec = new MorseCodec();
                    // Same flow as the first button, but the input goes through encode instead of
                    // decode.
                    binding.textView.setText(morseCodec.encode(binding.textInputEditText.getText().toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.copy.setOnClickListener(v -> {
            // The system service is looked up by a string from StringLookup and cast directly to
            // ClipboardManager.
            final ClipboardManager clipboardManager = (ClipboardManager) v.getContext().getSystemService(
                    StringLookup.lookup(""));
            clipboardManager.setPrimaryClip(
                    ClipData.newPlainText(StringLookup.lookup(""), binding.textView.getText().toString()));
            ToastUtils.makeText(MorseActivity.this, StringLookup.lookup(""), 0, true).show();

        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.show, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is matched by comparing its title with a looked-up string rather than by id,
        // and the title is cast to String.
        if (((String) item.getTitle()).equals(StringLookup.lookup(""))) {
            DialogUtils.showMessage(this, StringLookup.lookup(""), StringLookup.lookup(""));
        }
        // The event is always passed on to the superclass, even after the dialog is shown.
        return super.onOptionsItemSelected(item);
    }
}
