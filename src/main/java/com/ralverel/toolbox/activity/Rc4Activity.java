/*
 * Encrypts text with RC4 under a user-entered key and shows the result in a card. The result is
 * either a hex string built here from Rc4Cipher.encryptBytes or the output of
 * Rc4Cipher.encryptText. A copy button puts the shown result on the clipboard. Both encrypt paths
 * check the two inputs first, marking only the first empty field with an error that its
 * TextWatcher clears on the next edit. Clicks reach the private handlers through static forwarders
 * that take the activity as a parameter.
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
import android.widget.AutoCompleteTextView;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityRc4Binding;

import java.util.Objects;

import common.ButtonClickListener;
import strings.StringLookup;

import helpers.ActivityClickListener;
import helpers.IndexedClickListener;
import ui.KeyboardUtils;

import toast.ToastUtils;

import util.DialogUtils;
import utils.Rc4Cipher;

public class Rc4Activity extends BaseActivity<ActivityRc4Binding> {

    /**
     * The content field is checked before the key field, so when both are empty only the content
     * field shows an error.
     */
    private void encryptHex(View view) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(StringLookup.lookup(""));
            binding.textInputLayout.setErrorEnabled(true);
        } else if (TextUtils.isEmpty(binding.textInputEditText1.getText())) {
            binding.textInputLayout1.setError(StringLookup.lookup(""));
            binding.textInputLayout1.setErrorEnabled(true);
        } else {
            // The keyboard is hidden and the card shown before encrypting, so if encryption
            // throws, the card keeps whatever text it showed before.
            KeyboardUtils.hide(binding.getRoot());
            binding.card.setVisibility(View.VISIBLE);
            try {
                AutoCompleteTextView textView = binding.textView;
                String charsetName = StringLookup.lookup("");
                String content = String.valueOf(binding.textInputEditText.getText());
                String key = String.valueOf(binding.textInputEditText1.getText());
                byte[] temp1;
                // A non-empty looked-up charset name encodes the content. An empty one falls back
                // to the platform default charset, so the same input can give different bytes on
                // different devices.
                if (!charsetName.isEmpty()) {
                    // An unknown charset name throws UnsupportedEncodingException, which the catch
                    // below only prints.
                    temp1 = Rc4Cipher.encryptBytes(content.getBytes(charsetName), key);
                } else {
                    temp1 = Rc4Cipher.encryptBytes(content.getBytes(), key);
                }
                // Two lowercase hex digits per byte
                StringBuffer buf = new StringBuffer();
                int temp;
                for (int offset = 0; offset < temp1.length; ++offset) {
                    // Masking turns the signed byte into 0..255. For example, byte -1 becomes 255
                    // and prints as "ff", and byte 10 prints as "a" and is padded below to "0a".
                    // The output is always two characters per byte.
                    temp = temp1[offset] & 0xff;
                    String str = Integer.toHexString(temp);
                    if (str.length() < 2)
                        buf.append(0);
                    buf.append(str);
                }
                textView.setText(buf.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static forwarders from here to copyClick: each passes the click to the matching private
     * method of the given activity.
     */
    public static void hexEncryptClick(Rc4Activity activity, View view) {
        activity.encryptHex(view);
    }

    public static void backClick(Rc4Activity activity, View view) {
        activity.goBack(view);
    }

    public static void textEncryptClick(Rc4Activity activity, View view) {
        activity.encryptText(view);
    }

    public static void copyClick(Rc4Activity activity, View view) {
        activity.copyToClipboard(view);
    }


    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Uses the same validation order as encryptHex, but the whole conversion, including the
     * looked-up third argument, is left to Rc4Cipher.encryptText.
     */
    private void encryptText(View view) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(StringLookup.lookup(""));
            binding.textInputLayout.setErrorEnabled(true);
        } else if (TextUtils.isEmpty(binding.textInputEditText1.getText())) {
            binding.textInputLayout1.setError(StringLookup.lookup(""));
            binding.textInputLayout1.setErrorEnabled(true);
        } else {
            KeyboardUtils.hide(binding.getRoot());
            binding.card.setVisibility(View.VISIBLE);
            try {
                binding.textView.setText(Rc4Cipher.encryptText(String.valueOf(binding.textInputEditText.getText()), String.valueOf(binding.textInputEditText1.getText()), StringLookup.lookup("")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void copyToClipboard(View view) {
        // The system service name and the clip label are both looked up. Whatever the result view
        // shows is copied, including an empty string if nothing was encrypted yet.
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(StringLookup.lookup(""));
        ClipData clip = ClipData.newPlainText(StringLookup.lookup(""), binding.textView.getText().toString());
        clipboard.setPrimaryClip(clip);
        ToastUtils.make(this, StringLookup.lookup(""), 0, true).show();
    }


    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.bg_color);
        immersionBar.navigationBarColor(R.color.bg_color2);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        binding.toolBar.setTitle(StringLookup.lookup(""));
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new IndexedClickListener(this, 0));
        // Clearing the error in beforeTextChanged removes it on the first edit, before the new
        // text is applied.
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
        binding.textInputEditText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                binding.textInputLayout1.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The two encrypt buttons and the copy button each get a listener object holding this
        // activity.
        binding.button1.setOnClickListener(new ButtonClickListener(this));
        binding.button2.setOnClickListener(new ActivityClickListener(this));
        binding.copy.setOnClickListener(new IndexedClickListener(this, 1));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the help dialog only for the item whose title matches the looked-up string, then
        // always hands the item on to super.
        if (((String) item.getTitle()).equals(StringLookup.lookup(""))) {
            DialogUtils.show(this,
                    StringLookup.lookup(""),
                    StringLookup.lookup(""));
        }
        return super.onOptionsItemSelected(item);
    }
}
