package com.ralverel.toolbox.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.adapter.WifiPassAdapter;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityWifiPassBinding;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import strings.StringLookup;
import toast.ToastUtils;
import util.ClipboardUtils;
import util.DialogUtils;

public class WifiPassActivity extends BaseActivity<ActivityWifiPassBinding> {
    // The saved-network store: WifiConfigStore.xml (Android 8+, moved into the Wi-Fi apex on 11+)
    // or wpa_supplicant.conf before that. Only root can read it.
    private static final String READ_STORE = "cat /data/misc/apexdata/com.android.wifi/WifiConfigStore.xml"
            + " /data/misc/wifi/WifiConfigStore.xml /data/misc/wifi/wpa_supplicant.conf 2>/dev/null";
    private static final Pattern SSID = Pattern.compile("name=\"SSID\">&quot;(.*)&quot;</string>|^\\s*ssid=\"(.*)\"$", Pattern.MULTILINE);
    private static final Pattern KEY = Pattern.compile("name=\"PreSharedKey\">&quot;(.*)&quot;</string>|^\\s*psk=\"(.*)\"$", Pattern.MULTILINE);
    private final ArrayList<String[]> networks = new ArrayList<>();
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private WifiPassAdapter adapter;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.bg_color)
                .navigationBarColor(R.color.bg_color2).fitsSystemWindows(true).init();
        binding.toolBar.setTitle(R.string.title_wifi);
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(v -> onBackPressed());
        adapter = new WifiPassAdapter(this, listmap);
        adapter.setmOnItemClickListener((view, position) -> {
            ClipboardUtils.copy(this, networks.get(position)[1]);
            ToastUtils.success(this, getString(R.string.copied), 0, true).show();
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        DialogUtils.showLoading(this);
        new Thread(() -> {
            List<String[]> found = readNetworks(readStore());
            runOnUiThread(() -> show(found));
        }).start();
    }

    private void show(List<String[]> found) {
        DialogUtils.loadingDialog.dismiss();
        if (found.isEmpty()) {
            ToastUtils.error(this, getString(R.string.wifi_none), 1, true).show();
            return;
        }
        networks.addAll(found);
        for (String[] network : found) {
            HashMap<String, Object> item = new HashMap<>();
            item.put(StringLookup.lookup(""), network[0]);
            item.put(StringLookup.lookup(""), network[1]);
            listmap.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    private static String readStore() {
        try {
            Process su = Runtime.getRuntime().exec(new String[]{"su", "-c", READ_STORE});
            su.getOutputStream().close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = su.getInputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            su.waitFor();
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    // Each network block of either store format -> {SSID, password}; networks without a key are left out.
    static List<String[]> readNetworks(String store) {
        List<String[]> found = new ArrayList<>();
        for (String block : store.split("<Network>|network=\\{")) {
            String ssid = first(SSID.matcher(block));
            String key = first(KEY.matcher(block));
            if (ssid != null && key != null) {
                found.add(new String[]{unescape(ssid), unescape(key)});
            }
        }
        return found;
    }

    private static String first(Matcher matcher) {
        if (!matcher.find()) {
            return null;
        }
        return matcher.group(1) != null ? matcher.group(1) : matcher.group(2);
    }

    private static String unescape(String text) {
        return text.replace("&quot;", "\"").replace("&apos;", "'").replace("&#39;", "'")
                .replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }
}
