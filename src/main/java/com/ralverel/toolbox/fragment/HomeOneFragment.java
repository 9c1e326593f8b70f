/*
 * Fills the banner on the first lazy load. A background thread sends a GET request with the
 * WebView default user agent as a header, decrypts the response with Rc4Cipher, and maps a JSON
 * list into BannerItem objects. The list is handed to the banner on the UI thread, and only while
 * the fragment is still added. onInitView installs the adapter, while onShow and onHidden start
 * and stop the banner's loop.
 */
package com.ralverel.toolbox.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.ralverel.toolbox.base.BaseFragment;
import com.ralverel.toolbox.databinding.FragmentHomeOneBinding;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.Gson;

import strings.StringLookup;

import utils.Rc4Cipher;

import request.HttpGetRequest;
import request.HttpRequestCall;

import callback.HttpCallback;

import okhttp3.Call;

/**
 * 首页1
 */
public class HomeOneFragment extends BaseFragment<FragmentHomeOneBinding> {

    @Override
    public void lazyLoad() {
        // Runs on a new thread. If the fragment is detached, requireContext inside throws, and the
        // outer catch absorbs the exception.
        new Thread(this::loadRemoteList).start();
    }

    private void loadRemoteList() {
        try {
            String url = StringLookup.get("");
            String userAgentKey = StringLookup.get("");
            String userAgentValue = WebSettings.getDefaultUserAgent(requireContext());
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put(userAgentKey, userAgentValue);
            HttpGetRequest request = new HttpGetRequest(url, null, null, headers, 0);
            new HttpRequestCall(request).execute(new HttpCallback() {
                @Override
                public void onResponse(Object response, int id) {
                    String so = (String) response;
                    try {
                        HashMap res = new Gson().fromJson(Rc4Cipher.decrypt(so, StringLookup.get(""), StringLookup.get("")), new BannerMapType(this).type);
                        // Gson first gives the nested list as plain objects, so it is turned back
                        // into JSON and parsed again with BannerListType to get maps. A missing
                        // field in any entry becomes the text "null".
                        ArrayList<HashMap<String, Object>> listMap = new Gson().fromJson(new Gson().toJson(res.get(StringLookup.get(""))), new BannerListType(this).type);
                        ArrayList<models.BannerItem> list = new ArrayList<>();
                        for (int i = 0; i < listMap.size(); i++) {
                            models.BannerItem info = new models.BannerItem();
                            info.image = String.valueOf(listMap.get(i).get(StringLookup.get("")));
                            info.url = String.valueOf(listMap.get(i).get(StringLookup.get("")));
                            info.title = String.valueOf(listMap.get(i).get(StringLookup.get("")));
                            list.add(info);
                        }
                        // The banner is touched only on the UI thread, and only if the fragment is
                        // added when the parse finishes.
                        if (isAdded()) requireActivity().runOnUiThread(() -> binding.banner.setDatas(list));
                    } catch (UnsupportedEncodingException | RuntimeException e) {
                        e.printStackTrace();
                    }
                }

                // A network error leaves the banner without data, and nothing else is reported.
                @Override
                public void onError(Call call, Exception e, int id) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadRemoteList(HomeOneFragment fragment) {
        fragment.loadRemoteList();
    }

    @Override
    public void onShow() {
        binding.banner.startLoop();
    }

    @Override
    public void onHidden() {
        binding.banner.stopLoop();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeOneBinding binding, FragmentActivity activity) {
        binding.banner.setAdapter(new com.ralverel.toolbox.adapter.BannerAdapter());
    }
}
