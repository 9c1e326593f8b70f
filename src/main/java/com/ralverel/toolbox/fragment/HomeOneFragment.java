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

import json.JsonConverter;

import strings.StringLookup;

import util.Rc4Cipher;

import net.HttpRequest;
import net.RequestCall;

import callback.ResponseCallback;

import http.HttpCall;

/**
 * 首页1
 */
public class HomeOneFragment extends BaseFragment<FragmentHomeOneBinding> {

    @Override
    public void lazyLoad() {
        new Thread(this::loadRemoteList).start();
    }

    private void loadRemoteList() {
        try {
            String url = StringLookup.get("");
            String userAgentKey = StringLookup.get("");
            String userAgentValue = WebSettings.getDefaultUserAgent(requireContext());
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put(userAgentKey, userAgentValue);
            HttpRequest request = new HttpRequest(url, null, null, headers, 0);
            new RequestCall(request).execute(new ResponseCallback() {
                @Override
                public void onResponse(Object response, int id) {
                    String so = (String) response;
                    try {
                        HashMap res = (HashMap) new JsonConverter().fromJson(Rc4Cipher.decrypt(so, StringLookup.get(""), StringLookup.get("")), new BannerMapType(this).type);
                        ArrayList<HashMap<String, Object>> listMap = (ArrayList<HashMap<String, Object>>) new JsonConverter().fromJson(new JsonConverter().toJson(res.get(StringLookup.get(""))), new BannerListType(this).type);
                        ArrayList<model.BannerItem> list = new ArrayList<>();
                        for (int i = 0; i < listMap.size(); i++) {
                            model.BannerItem info = new model.BannerItem();
                            info.imageUrl = String.valueOf(listMap.get(i).get(StringLookup.get("")));
                            info.link = String.valueOf(listMap.get(i).get(StringLookup.get("")));
                            info.title = String.valueOf(listMap.get(i).get(StringLookup.get("")));
                            list.add(info);
                            requireActivity().runOnUiThread(() -> binding.banner.setDatas(list));
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(HttpCall request, Exception e, int id) {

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

    }
}
