/*
 * Pretty-prints JSON typed by the user by scanning it character by character rather than parsing
 * it, then lets the result be copied. formatJson runs the scan on a background thread, tracking
 * whether it is inside a quoted string and an indent depth that moves in steps of 4. It writes
 * into a one-element array that showResult reads once runOnUiThread brings control back to the
 * main thread. showResult closes the progress dialog, strips the result through a Scanner and
 * reveals the card. copyResult copies whatever the text view holds, that is, the last formatted
 * result.
 */
package com.ralverel.toolbox.activity;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ralverel.toolbox.R;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityJsonFormatBinding;

import java.util.Objects;
import java.util.Scanner;

import strings.StringLookup;
import toast.ToastUtils;
import util.DialogUtils;

public class JsonFormatActivity extends BaseActivity<ActivityJsonFormatBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.bg_color);
        immersionBar.navigationBarColor(R.color.bg_color2);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        binding.toolBar.setTitle(StringLookup.get(""));
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(this::onNavigationClick);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit clears an error left by an earlier attempt to format empty input.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.button1.setOnClickListener(this::formatJson);
        binding.button2.setOnClickListener(this::copyResult);

    }
    private void formatJson(View v) {
        // Empty input only shows an error, and no thread or dialog is started.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(StringLookup.get(""));
            binding.textInputLayout.setErrorEnabled(true);

        } else {
            try {
                char[] content = String.valueOf(binding.textInputEditText.getText()).toCharArray();
                String lineEnd = System.lineSeparator();

                // One-element arrays let the lambda change this state, because it may capture only
                // effectively final locals.
                final boolean[] isQuote = {false};
                final String[] string = {""};
                ProgressDialog progressDialog = new ProgressDialog(this, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setIndeterminate(false);

                // The maximum is the character count, and the progress is set to the index of the
                // character being scanned.
                progressDialog.setMax(content.length);
                progressDialog.setMessage(StringLookup.get(""));
                // Not cancelable, so it closes only in showResult.
                progressDialog.setCancelable(false);
                progressDialog.show();
                Thread t = new Thread(() -> {
                    // Indent width: plus 4 for each opening bracket and minus 4 for each closing
                    // one.
                    int depth = 0;
                    for (int i = 0; i < content.length; i++) {
                        final char c = content[i];

                        progressDialog.setProgress(i);
                        // A quote toggles string mode. Inside a string every character is copied
                        // as is, including whitespace, brackets and commas.
                        if (c == '"') {
                            string[0] += c;
                            isQuote[0] = !isQuote[0];
                        } else if (isQuote[0]) {
                            string[0] += c;

                            // A backslash also consumes the next character by advancing i, so an
                            // escaped quote such as "a\"b" does not end the string.
                            if (c == '\\' && i + 1 < content.length) {
                                string[0] += new StringBuilder(StringLookup.lookup("")).append(content[++i]).toString();
                            }
                        } else {
                            switch (c) {
                                case '[':
                                case '{':
                                    // Writes the bracket, a line break and a format pattern built
                                    // around the newly raised depth, applied to an empty string.
                                    string[0] += c + lineEnd + String.format(new StringBuilder().append(StringLookup.get("")).append(depth += 4).append(StringLookup.lookup("AA==")).toString(), "");
                                    break;
                                case ',':
                                    // After a comma a new line starts, and the depth-based pattern
                                    // is added only when depth is above zero. At the top level
                                    // nothing follows the break.
                                    string[0] += c + lineEnd + (depth > 0 ? String.format(new StringBuilder().append(StringLookup.lookup("Vg==")).append(depth).append(StringLookup.lookup("AA==")).toString(), "") : "");
                                    break;
                                case ']':
                                case '}':
                                    // The depth drops before the closer is written so it lines up
                                    // with its opener. For example, {"a":1} becomes "{", a break,
                                    // the depth-4 indent, "a": 1, a break and then "}" at depth 0.
                                    depth -= 4;
                                    string[0] += lineEnd + (depth > 0 ? String.format(new StringBuilder().append(StringLookup.lookup("Vg==")).append(depth).append(StringLookup.lookup("AA==")).toString(), "") : "") + c;
                                    break;
                                case ':':
                                    string[0] += c + " ";
                                    break;
                                default:
                                    // Whitespace outside strings is dropped, so the input's own
                                    // breaks and indentation never mix with the new ones.
                                    if (!Character.isWhitespace(c)) {
                                        string[0] += c;

                                        if (c == '\\' && i + 1 < content.length) {
                                            string[0] += new StringBuilder(StringLookup.lookup("")).append(content[++i]).toString();
                                        }
                                    }
                            }
                        }
                    }
                    // The result must be shown on the main thread, because views may only be
                    // touched there.
                    this.runOnUiThread(() -> showResult(progressDialog, string));
                });
                t.start();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void copyResult(View view) {
        // The service name comes from the lookup, and the cast expects the clipboard service.
        ClipboardManager cm = (ClipboardManager) view.getContext().getSystemService(StringLookup.get(""));
        String label = StringLookup.get("");
        ClipData clip = ClipData.newPlainText(label, binding.textView.getText().toString());
        cm.setPrimaryClip(clip);
        ToastUtils.make(JsonFormatActivity.this, StringLookup.get(""), 0, true).show();
    }

    private void showResult(ProgressDialog progressDialog, String[] string) {
        // Dismissed first, so the dialog closes even if the scan below fails.
        progressDialog.dismiss();
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // The Scanner splits the text on a looked-up delimiter pattern, and the pieces are
            // rejoined with nothing between them, which removes every match of that pattern.
            Scanner scanner = new Scanner(string[0])
                    .useDelimiter(StringLookup.get(""));


            while (scanner.hasNext()) {
                stringBuilder.append(scanner.next());
            }
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            // The result card stays hidden until the first result arrives.
            binding.card.setVisibility(View.VISIBLE);
            binding.textView.setText(stringBuilder);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String title = (String) item.getTitle();
        // The help item is matched by its title text rather than its id.
        if (title.equals(StringLookup.get(""))) {
            DialogUtils.showMessageDialog(this, StringLookup.get(""), StringLookup.get("")); //弹窗
        }
        return super.onOptionsItemSelected(item);
    }
}
