/*
 * Loads a JSON list of wallpaper entries once when the screen opens and shows them in the layout's
 * RecyclerView through AvatarAdapter. The response is parsed to a map, and one decoded key picks a
 * nested object from it. A second decoded key picks the array inside that object, which becomes
 * listmap. Tapping an item opens WallpaperOneDetailActivity with that entry and its ImageView. The
 * shared loading dialog guards the request and is dismissed on both success and failure.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.adapter.AvatarAdapter;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityVideoWallpaperOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

import callback.RequestCallback;
import util.DialogUtils;
import decoder.BytesDecoder;
import http.HttpRequest;

public class VideoWallpaperOneActivity extends BaseActivity<ActivityVideoWallpaperOneBinding> {

    /**
     * Holds the parsed top-level object first, then the nested object taken from it.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Wallpaper entries from the response; parsing replaces the whole list rather than adding to
     * it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(!(getResources().getConfiguration().uiMode == 33));
        immersionBar.navigationBarDarkIcon(!(getResources().getConfiguration().uiMode == 33));
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(BytesDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(BytesDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Keeps up to 999 off-screen item views cached.
        binding.rv.setItemViewCacheSize(999);
        // If the shared dialog is already showing, no request is sent and the list stays empty.
        if (!DialogUtils.isLoading()) {
            DialogUtils.showLoading(context);
            HttpRequest request = new HttpRequest();
            request.url = BytesDecoder.decode(new byte[]{}, new byte[]{});
            request.send().enqueue(new RequestCallback() {
                @Override
                public void onSuccess(Object responseString) {
                    String str = (String) responseString;
                    DialogUtils.dialog.dismiss();
                    try {
                        // Gson parses into plain Object values here, so JSON numbers become Double
                        // and nested objects become maps.
                        map = new Gson().fromJson(str, new TypeToken<HashMap<String, Object>>() {}.getType());
                        // Turning the nested value back into JSON and parsing it again gives it as
                        // a HashMap for the next lookup.
                        map = new Gson().fromJson(new Gson().toJson(map.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))), new TypeToken<HashMap<String, Object>>() {}.getType());
                        // The same round trip turns the inner JSON array into a list of
                        // per-wallpaper maps.
                        listmap = new Gson().fromJson(new Gson().toJson(map.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        AvatarAdapter mAdapter = new AvatarAdapter(listmap);
                        // The lambda's map parameter is the tapped entry, which hides the field of
                        // the same name.
                        mAdapter.setOnItemClickListener((itemView, map, position) -> {
                            // The item view is cast to ImageView, so the adapter's item views must
                            // be ImageViews.
                            WallpaperOneDetailActivity.start(context, map, (ImageView) itemView);
                        });
                        binding.rv.setAdapter(mAdapter);
                    } catch (JsonSyntaxException e) {
                        // Malformed JSON is only logged; the dialog is already closed and no
                        // adapter is set.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception error) {
                    // On failure the dialog closes, with no message and no retry.
                    DialogUtils.dialog.dismiss();
                }
            });
        }
    }
}
