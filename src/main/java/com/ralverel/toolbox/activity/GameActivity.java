/*
 * Searches for games from user-entered text and lists the results. The fab appends the text to a
 * looked-up base URL, shows a loading dialog and loads the page in a KWebView that is never added
 * to the layout. Its HTML callback dismisses the dialog and parses the HTML on a new thread. The
 * parsed list is handed back to the UI thread, which stores it in listmap and builds a fresh
 * adapter. Tapping an item starts GameBrowserActivity with a URL built from that item's map.
 */
package com.ralverel.toolbox.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.adapter.GameAdapter;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityGameBinding;
import com.ralverel.toolbox.widget.KWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import strings.StringLookup;
import util.DialogUtils;

public class GameActivity extends BaseActivity<ActivityGameBinding> {
  private KWebView webView;
  /**
   * Replaced as a whole on the UI thread and never mutated; the adapter and the click listener
   * read it by position.
   */
  private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  public void initActivity(Bundle savedInstanceState) {
    ImmersionBar bar = ImmersionBar.with(this);
    bar.statusBarDarkFont(true);
    bar.statusBarColor(R.color.bg_color);
    bar.navigationBarColor(R.color.bg_color2);
    bar.fitsSystemWindows(true);
    bar.init();
    binding.toolBar.setTitle(StringLookup.lookup(""));
    setSupportActionBar(binding.toolBar);
    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    binding.toolBar.setNavigationOnClickListener(view -> onBackPressed());
    // The only load path; results arrive through the HTML callback set next.
    webView = new KWebView(this);
    webView.setHtmlCallback(
        html -> onHtmlLoaded(html));
    // Lets the RecyclerView keep up to 9999 off-screen item views before it recycles any.
    binding.rv.setItemViewCacheSize(9999);
    // The end icon replaces the field's content with the clipboard text.
    binding.textInputLayout.setEndIconOnClickListener(
        view -> binding.textInputEditText.setText(DialogUtils.getClipboardText(this)));
    binding.textInputEditText.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Any edit clears an earlier empty-input error.
            binding.textInputLayout.setErrorEnabled(false);
          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable s) {}
        });
    binding.fab.setOnClickListener(
        view -> {
          // Empty or null text shows an error and loads nothing.
          if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(StringLookup.lookup(""));
            binding.textInputLayout.setErrorEnabled(true);
          } else {
            DialogUtils.showLoading(this);
            webView.loadUrl(
                StringLookup.lookup("") + binding.textInputEditText.getText());
          }
        });
  }

  /**
   * Dismisses the shared loading dialog opened by the fab, then moves parsing off the UI thread.
   */
  private boolean onHtmlLoaded(String html) {
    DialogUtils.loadingDialog.dismiss();
    new Thread(() -> loadGames(html)).start();
    return true;
  }

  /**
   * Narrows the HTML to a section between two markers, then to a list between two more, and splits
   * that list into items. Each item yields a map with three entries: one taken directly between
   * markers, and two taken from nested between calls, the second of which also gets a replace. An
   * exception anywhere aborts the whole batch, so no new items appear and the previous list stays.
   */
  private void loadGames(String html) {
    try {
      // 解析HTML
      ArrayList<HashMap<String, Object>> games = new ArrayList<>();
      String section =
          DialogUtils.between(
              html,
              StringLookup.lookup(""),
              StringLookup.lookup(""));
      String[] array =
          DialogUtils.between(
                  section,
                  StringLookup.lookup(""),
                  StringLookup.lookup(""))
              .split(StringLookup.lookup(""));
      for (String item : array) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(
            StringLookup.lookup(""),
            DialogUtils.between(
                item,
                StringLookup.lookup(""),
                StringLookup.lookup("")));
        map.put(
            StringLookup.lookup(""),
            DialogUtils.between(
                    DialogUtils.between(
                        item,
                        StringLookup.lookup(""),
                        StringLookup.lookup("")),
                    StringLookup.lookup(""),
                    StringLookup.lookup(""))
                .replace(
                    StringLookup.lookup(""),
                    StringLookup.lookup("")));
        map.put(
            StringLookup.lookup(""),
            DialogUtils.between(
                DialogUtils.between(
                    item,
                    StringLookup.lookup(""),
                    StringLookup.lookup("")),
                StringLookup.lookup(""),
                StringLookup.lookup("")));
        games.add(map);
      }
      // Views may only be touched on the UI thread, and assigning listmap there keeps every read
      // and write of it on that thread.
      runOnUiThread(
          () -> {
            listmap = games;
            initAdapter();
          });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initAdapter() {
    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
    // A new adapter is built for each result set rather than updating the old one.
    GameAdapter adapter = new GameAdapter(this, listmap);
    adapter.setmOnItemClickListener(
        (view, position) -> {
          Intent intent = new Intent();
          intent.putExtra(
              StringLookup.lookup(""),
              StringLookup.lookup("") + listmap.get(position).get(StringLookup.lookup("")));
          intent.setClass(GameActivity.this, GameBrowserActivity.class);
          startActivity(intent);
        });
    binding.rv.setAdapter(adapter);
  }
}
