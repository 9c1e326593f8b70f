/*
 * Looks up the word typed by the user and lists the results in a RecyclerView. One request always
 * runs first. Part of its response is cut out and parsed, and that result decides which of two
 * follow-up requests runs. One follow-up returns a list of entries and the other a single nested
 * entry that becomes a one-item list. Both results go through listmap into a new
 * DictionaryAdapter. One shared progress dialog stays open across both requests and is closed in
 * whichever callback ends the chain.
 */
package com.ralverel.toolbox.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.toolbox.R;
import com.ralverel.toolbox.adapter.DictionaryAdapter;
import com.ralverel.toolbox.databinding.ActivityDictionaryBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import common.BackClickListener;
import strings.StringLookup;

import helpers.NavigationClickListener;

import toast.ToastUtils;

import util.DialogUtils;
import util.NetworkRequest;

public class DictionaryActivity extends AppCompatActivity {
    /**
     * Holds the latest parsed object. The first request reuses it to pick a branch, and the
     * single-entry branch reuses it again while unwrapping nested levels.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Rows given to the adapter. It is replaced by a parsed list in one branch and refilled with
     * one map in the other.
     */
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Created in onCreate and released in onDestroy, so its lifetime matches the activity's.
     */
    public MediaPlayer mediaPlayer;

    private ActivityDictionaryBinding binding;

    /* ========= Binding 事件 ========= */

    public static void onSearchClick(DictionaryActivity activity, View view) {
        // Static entry point that forwards to the private search method with the activity passed
        // in explicitly.
        activity.search(view);
    }

    public static void onBackClick(DictionaryActivity activity, View view) {
        activity.navigateBack(view);
    }

    /* ========= 逻辑函数 ========= */

    private void navigateBack(View view) {
        // Goes back the same way as the system back button.
        onBackPressed();
    }

    private void search(View view) {
        // An empty field shows an error on the input layout and sends no request. The text watcher
        // in onCreate hides the error again as soon as the text changes.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(StringLookup.decode(""));
            binding.textInputLayout.setErrorEnabled(true);
        } else {
            // This try only covers starting the request. Errors inside the callbacks happen later
            // and are handled by their own catch blocks.
            try {
                // While DialogUtils is busy, a new search is dropped rather than queued.
                if (!DialogUtils.isBusy()) {
                    DialogUtils.showLoading(this);
                    new NetworkRequest(this)
                            .request(
                                    StringLookup.decode(""),
                                    StringLookup.decode("") + binding.textInputEditText.getText(),
                                    "",
                                    new NetworkRequest.ResponseCallback() {
                                        @Override
                                        public void onSuccess(String url, String response, HashMap<String, Object> headers) {
                                            try {
                                                // Only the text between two markers is kept, with a
                                                // suffix added, before it is parsed as JSON. The
                                                // first response is therefore not taken as JSON as a
                                                // whole.
                                                map = new Gson().fromJson(
                                                        DialogUtils.extractBetween(response, StringLookup.decode(""), StringLookup.decode("")).concat(StringLookup.decode("")),
                                                        new TypeToken<HashMap<String, Object>>() {
                                                        }.getType()
                                                );
                                                // String.valueOf turns a missing value into "null"
                                                // instead of throwing. That case then falls to the
                                                // else branch unless the marker is found in that
                                                // text.
                                                if (String.valueOf(map.get(StringLookup.decode(""))).contains(StringLookup.decode(""))) {
                                                    new NetworkRequest(DictionaryActivity.this).request(
                                                            StringLookup.decode(""),
                                                            StringLookup.decode("") + binding.textInputEditText.getText(),
                                                            "",
                                                            new NetworkRequest.ResponseCallback() {
                                                                @Override
                                                                public void onSuccess(String url, String response, HashMap<String, Object> headers) {
                                                                    // The dialog opened before the first request is
                                                                    // closed only here or in the sibling callbacks. The
                                                                    // outer onSuccess leaves it open while this second
                                                                    // request runs.
                                                                    DialogUtils.progressDialog.dismiss();
                                                                    try {
                                                                        map.clear();
                                                                        listmap.clear();
                                                                        // The list branch cuts out a marked span, adds a
                                                                        // suffix and parses it as an array of maps. The
                                                                        // result replaces listmap, so the earlier clear only
                                                                        // empties the list it had before.
                                                                        listmap = new Gson().fromJson(
                                                                                DialogUtils.extractBetween(response, StringLookup.decode(""), StringLookup.decode("")).concat(StringLookup.decode("")),
                                                                                new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                                                                }.getType()
                                                                        );
                                                                        // The delayed transition animates the RecyclerView
                                                                        // turning visible. A new adapter is built for every
                                                                        // search instead of updating the old one.
                                                                        TransitionManager.beginDelayedTransition(binding.root, new AutoTransition());
                                                                        binding.rv.setVisibility(View.VISIBLE);
                                                                        {
                                                                            DictionaryAdapter adapter = new DictionaryAdapter(DictionaryActivity.this, listmap);
                                                                            adapter.setmOnItemClickListener((v, position) -> {});
                                                                            binding.rv.setAdapter(adapter);
                                                                        }
                                                                    } catch (JsonSyntaxException _e) {
                                                                        _e.printStackTrace();
                                                                        ToastUtils.error(DictionaryActivity.this, getString(R.string.request_failed), 0, true).show();
                                                                    }
                                                                }

                                                                @Override
                                                                public void onFailure(String url, String error) {
                                                                    DialogUtils.progressDialog.dismiss();
                                                                    ToastUtils.error(DictionaryActivity.this, getString(R.string.request_failed), 0, true).show();
                                                                }
                                                            }
                                                    );
                                                } else {
                                                    new NetworkRequest(DictionaryActivity.this).request(
                                                            StringLookup.decode(""),
                                                            StringLookup.decode("") + binding.textInputEditText.getText(),
                                                            "",
                                                            new NetworkRequest.ResponseCallback() {
                                                                @Override
                                                                public void onSuccess(String url, String response, HashMap<String, Object> headers) {
                                                                    // This branch also closes the shared dialog first,
                                                                    // so the spinner ends even if parsing below fails.
                                                                    DialogUtils.progressDialog.dismiss();
                                                                    try {
                                                                        map.clear();
                                                                        listmap.clear();
                                                                        // The response is unwrapped three times. The full
                                                                        // body is parsed, then two nested values are each
                                                                        // turned back into JSON and parsed again. A missing
                                                                        // key along the way leads to the
                                                                        // NullPointerException caught below.
                                                                        map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                                                        }.getType());
                                                                        map = new Gson().fromJson(new Gson().toJson(map.get(StringLookup.decode(""))), new TypeToken<HashMap<String, Object>>() {
                                                                        }.getType());
                                                                        map = new Gson().fromJson(new Gson().toJson(map.get(StringLookup.decode(""))), new TypeToken<HashMap<String, Object>>() {
                                                                        }.getType());
                                                                        // The single unwrapped entry is wrapped in a
                                                                        // one-item list so that both branches feed the same
                                                                        // adapter type.
                                                                        listmap.add(map);
                                                                        TransitionManager.beginDelayedTransition(binding.root, new AutoTransition());
                                                                        binding.rv.setVisibility(View.VISIBLE);
                                                                        {
                                                                            DictionaryAdapter adapter = new DictionaryAdapter(DictionaryActivity.this, listmap);
                                                                            adapter.setmOnItemClickListener((view, position) -> { });
                                                                            binding.rv.setAdapter(adapter);
                                                                        }
                                                                    } catch (JsonSyntaxException | NullPointerException _e) {
                                                                        _e.printStackTrace();
                                                                        ToastUtils.error(DictionaryActivity.this, getString(R.string.request_failed), 0, true).show();
                                                                    }
                                                                }

                                                                @Override
                                                                public void onFailure(String url, String error) {
                                                                    DialogUtils.progressDialog.dismiss();
                                                                    ToastUtils.error(DictionaryActivity.this, getString(R.string.request_failed), 0, true).show();
                                                                }
                                                            }
                                                    );
                                                }
                                            } catch (JsonSyntaxException _e) {
                                                // A parse error in the first response ends the chain
                                                // here, so the dialog must be closed in this catch,
                                                // since no follow-up callback will run.
                                                _e.printStackTrace();
                                                DialogUtils.progressDialog.dismiss();
                                                ToastUtils.error(DictionaryActivity.this, getString(R.string.request_failed), 0, true).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(String url, String error) {
                                            DialogUtils.progressDialog.dismiss();
                                            ToastUtils.error(DictionaryActivity.this, getString(R.string.request_failed), 0, true).show();
                                        }
                                    });
                }
            } catch (Exception _e) {
                _e.printStackTrace();
            }
        }
    }

    /* ========= 生命周期 ========= */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets up the toolbar, status bars, media player, result list and input watcher before any
        // search can run.
        super.onCreate(savedInstanceState);
        binding = ActivityDictionaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.colorPrimary);
        immersionBar.navigationBarColor(R.color.bg_color2);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        binding.toolBar.setTitle(StringLookup.decode(""));
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new BackClickListener(this));
        mediaPlayer = new MediaPlayer();
        // A cache size of 9999 keeps almost every off-screen row view cached rather than recycled,
        // so scrolled rows are not rebound.
        binding.rv.setItemViewCacheSize(9999);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The error is turned off before each change, so any edit of the text clears the
                // empty-input warning set by search.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.fab.setOnClickListener(new NavigationClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player made in onCreate is released here, freeing its native resources when the
        // activity is destroyed.
        mediaPlayer.release();
    }
}
