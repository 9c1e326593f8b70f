/*
 * Fetches a channel playlist over HTTP, shows it as a two-column grid, lets the user narrow it
 * with a search field and opens PlayerActivity with the chosen entry's stored value. initActivity
 * styles the bars and toolbar, shows a loading dialog and sends a GET request whose one header
 * carries the device's default WebView user agent. The response callback splits the text into
 * chunks, turns each into a two-field map and installs an IptvAdapter over the result. listmap
 * always holds the full parsed list, while arrayList holds whatever the adapter currently shows,
 * so click lookups and filtering depend on the two being kept in step.
 */
package com.ralverel.toolbox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.SearchView;

import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.adapter.IptvAdapter;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityIptvBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import callback.HttpCallback;
import okhttp3.Call;
import request.HttpGetRequest;
import request.HttpRequestCall;
import strings.StringLookup;
import util.DialogUtils;

public class IptvActivity extends BaseActivity<ActivityIptvBinding> {


    /**
     * Stays null until a response has been parsed, so the search listener does nothing before the
     * list exists.
     */
    private IptvAdapter iptvAdapter;
    /**
     * Replaced with a fresh map for every chunk, so each list entry is its own object rather than
     * one shared map.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private HashMap<String, Object> map1 = new HashMap<>();
    /**
     * Full parsed list. It is cleared and refilled on each response and is never filtered in
     * place.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * List the adapter is currently showing. The click handler indexes into it, so it must be
     * replaced whenever the adapter's list changes.
     */
    public ArrayList<HashMap<String, Object>> arrayList;
    /**
     * Raw text chunks, one per channel once the header chunk is removed. filter compares its size
     * with listmap's.
     */
    private ArrayList<String> list = new ArrayList<>();
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.bg_color);
        immersionBar.navigationBarColor(R.color.bg_color2);
        immersionBar.fitsSystemWindows(true);
        immersionBar.keyboardEnable(true);
        immersionBar.keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        immersionBar.init();

        binding.toolBar.setTitle(StringLookup.get(""));
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(v -> onBackPressed());
        // Keeps up to 9999 item views bound off-screen, so scrolling back over the list does not
        // rebind them.
        binding.rv.setItemViewCacheSize(9999);
        // Starts the request only when no loading dialog is already up, so a second call while
        // loading does not send a duplicate request.
        if (!DialogUtils.isLoadingShown()) {
            DialogUtils.showLoading(this); //展示加载窗
            String url = StringLookup.get("");
            String key = StringLookup.get("");
            // The header key comes from the lookup, and its value is the WebView default user
            // agent for this context.
            String value = WebSettings.getDefaultUserAgent(this);
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put(key, value);
            HttpGetRequest request = new HttpGetRequest(url, null, null, headers, 0);
            HttpRequestCall runner = new HttpRequestCall(request);
            HttpCallback callback = new HttpCallback() {

                @Override
                public void onResponse(Object o, int id) {
                    java.lang.String response = (java.lang.String) o;
                    // Dismissed before parsing, so the dialog closes even if parsing throws below.
                    DialogUtils.loadingDialog.dismiss();
                    try {
                        map.clear();
                        list.clear();
                        listmap.clear();
                        // Splits the response on a looked-up delimiter. Each chunk is expected to
                        // hold a first line and a second line.
                        list = new ArrayList<>(Arrays.asList(response.split(StringLookup.get(""))));
                        list.removeIf(chunk -> chunk.split("\n").length < 2); // the playlist's header has no channel
                        for (int i = 0; i < list.size(); i++) {
                            map = new HashMap<>();
                            // A suffix is appended to the first line before the text between two
                            // markers is taken, so the end marker exists even when the line lacks
                            // it. A replace is then applied to the result.
                            map.put(StringLookup.get(""), DialogUtils.textBetween(list.get(i).split("\n")[0] + StringLookup.get(""), StringLookup.get(""), StringLookup.get("")).replace(StringLookup.get(""), StringLookup.get("")));
                            // The trimmed second line is the value the click handler later hands
                            // to PlayerActivity.
                            map.put(StringLookup.get(""), list.get(i).split("\n")[1].trim());
                            listmap.add(map);
                        }
                        // Same object as listmap, so until a filter runs, click positions index
                        // the full list.
                        arrayList = listmap;
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                        iptvAdapter = new IptvAdapter(IptvActivity.this, listmap);
                        iptvAdapter.setmOnItemClickListener((view, position) -> {
                                // The position refers to the adapter's current list, which is why
                                // the lookup uses arrayList and not listmap.
                                String channelUrl = String.valueOf(arrayList.get(position).get(StringLookup.get("")));
                                Intent intents = new Intent(IptvActivity.this, PlayerActivity.class);
                                intents.putExtra(StringLookup.get(""), channelUrl);
                                startActivity(intents);
                        });
                        binding.rv.setAdapter(iptvAdapter);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // On failure only the dialog is closed, and no list is shown.
                    DialogUtils.loadingDialog.dismiss();
                }
            };
            runner.execute(callback);

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint(StringLookup.get(""));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newStr) {
                // A non-empty query filters. An empty query restores the full list and points
                // arrayList back at it, so positions line up again.
                if (!TextUtils.isEmpty(newStr)) {
                    filter(newStr);
                } else if (iptvAdapter != null) {
                    iptvAdapter.filteredList(listmap);
                    arrayList = listmap;
                }

                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Collects the entries whose field contains the keyword, ignoring case, into a new list and
     * shows it. For example, "news" matches "CCTV News". It runs only when every chunk produced an
     * entry, that is, when listmap and list have the same size.
     */
    public void filter(String keyword) {
        arrayList = new ArrayList<>();

        if (iptvAdapter != null && listmap.size() == list.size()) {
            for (int i = 0; i < listmap.size(); i++) {
                if (String.valueOf(listmap.get(i).get(StringLookup.get(""))).toLowerCase().contains(keyword.toLowerCase())) {
                    arrayList.add(listmap.get(i));
                }
            }

            iptvAdapter.filteredList(arrayList);
            arrayList.size();

        }
    }


}
