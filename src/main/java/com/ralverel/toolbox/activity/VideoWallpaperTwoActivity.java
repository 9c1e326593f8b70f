/*
 * Shows a paged list of video wallpapers for the category named in the intent, and opens the
 * player activity when an item is tapped. initActivity sets up the collapsing toolbar, requests
 * the first page at offset 0 and builds an AvatarAdapter over listmap. loadMore is triggered by
 * the refresh layout's load-more footer. It moves pageOffset forward by 30, requests that page,
 * appends the results to listmap and notifies the adapter of only the inserted range. Each
 * response is parsed with Gson in three steps: the whole body into a map, one entry of that into a
 * map, and one entry of that into the item list.
 */
package com.ralverel.toolbox.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.adapter.AvatarAdapter;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.base.BaseAdapter;
import com.ralverel.toolbox.databinding.ActivityVideoWallpaperTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import callback.RequestCallback;
import decoder.BytesDecoder;
import util.DialogUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import http.HttpRequest;

public class VideoWallpaperTwoActivity extends BaseActivity<ActivityVideoWallpaperTwoBinding> {
    /**
     * This field is reused as scratch space by every parsing step, in both the first load and
     * loadMore.
     */
    private HashMap<String,Object> map = new HashMap<>();
    /**
     * Holds every item loaded so far; loadMore appends into this list and then notifies the
     * adapter that was built over it.
     */
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    /**
     * Holds only the most recent page, and its size gives the number of rows to insert.
     */
    private ArrayList<HashMap<String,Object>> listmap1 = new ArrayList<>();
    /**
     * The offset is appended to the request URL; it starts at 0, goes up by 30 for each page and
     * is rolled back when a page fails.
     */
    private int pageOffset = 0;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);

        binding.ctl.setTitle(getIntent().getStringExtra(BytesDecoder.decode(new byte[]{}, new byte[]{})));
        binding.ctl.setSubtitle(BytesDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(v -> goBack(v));

        // The very large cache keeps item views bound instead of rebinding them as the list
        // scrolls.
        binding.rv.setItemViewCacheSize(9999);
        
        // If a loading dialog is already showing, the first request is skipped entirely and no
        // adapter is created. A later loadMore then fails at requireNonNull, is caught, and rolls
        // pageOffset back.
        if(!DialogUtils.isLoading()){
            DialogUtils.show(context);
            HttpRequest requestTask = new HttpRequest();
            // The URL is built as a decoded prefix, the category extra, a decoded separator,
            // pageOffset and a decoded suffix; on the first load the offset is 0.
            StringBuilder builder = new StringBuilder()
                    .append(BytesDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(getIntent().getStringExtra(BytesDecoder.decode(new byte[]{}, new byte[]{})))
                    .append(BytesDecoder.decode(new byte[]{}, new byte[]{})).append(pageOffset);
            requestTask.url = builder.append(BytesDecoder.decode(new byte[]{}, new byte[]{})).toString();
            requestTask.call().enqueue(new RequestCallback(){
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onSuccess(Object o) {
                    String s = (String) o;
                    // The dialog is dismissed before parsing, so it closes even if parsing throws.
                    DialogUtils.dialog.dismiss();
                    try{
                        // Each nested value is turned back into JSON and parsed again, so that it
                        // gets the declared map or list type.
                        map = new Gson().fromJson(s,new ResponseMapType().getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))),new DataMapType().getType());
                        listmap = new Gson().fromJson(new Gson().toJson(map.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))),new WallpaperListType().getType());

                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

                        // The adapter is created only here, so loadMore depends on this first load
                        // having succeeded.
                        BaseAdapter wallpaperTwoAdapter = new AvatarAdapter(listmap);

                        // Tapping an item passes two of its values to the player as strings; a
                        // missing key becomes the text "null" because String.valueOf is used.
                        wallpaperTwoAdapter.setOnItemClickListener((view, item, position) -> startActivity(new android.content.Intent(context, VideoWallpaperPlayerActivity.class).putExtra(BytesDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(item.get(BytesDecoder.decode(new byte[]{}, new byte[]{})))).putExtra(BytesDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(item.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))))));
                        wallpaperTwoAdapter.setOnLongItemClickListener((view, item, position) -> { });

                        binding.rv.setAdapter(wallpaperTwoAdapter);
                    }catch (JsonSyntaxException | NullPointerException e){e.printStackTrace();}
                }
                @Override
                public void onError(Exception ex) {
                    // On a network error the dialog closes and nothing is retried.
                    DialogUtils.dialog.dismiss();
                }
            });
        }

        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
    }

    /** 加载更多*/
    private void loadMore(RefreshLayout refreshLayout){
        if (!DialogUtils.isLoading()) {
            // The offset is advanced before the request: after the first page at 0, loads ask for
            // 30, then 60.
            pageOffset += 30;
            HttpRequest requestTask = new HttpRequest();
            StringBuilder builder = new StringBuilder()
                    .append(BytesDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(getIntent().getStringExtra(BytesDecoder.decode(new byte[]{}, new byte[]{})))
                    .append(BytesDecoder.decode(new byte[]{}, new byte[]{})).append(pageOffset);
            requestTask.url = builder.append(BytesDecoder.decode(new byte[]{}, new byte[]{})).toString();
            requestTask.call().enqueue(new RequestCallback(){
                @Override
                public void onSuccess(Object o) {
                    String s = (String) o;
                    // The footer is marked as finished successfully before parsing, even if
                    // parsing then fails.
                    binding.srl.finishLoadMore(true);

                    try{
                        map = new Gson().fromJson(s,new LoadMoreResponseType().getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))),new LoadMoreMapType().getType());
                        listmap1 = new Gson().fromJson(new Gson().toJson(map.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))),new LoadMoreListType().getType());
                        listmap.addAll(listmap1);

                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // The insert starts at the old size. For example, with 30 existing items
                        // and 30 new ones the list reaches 60, so rows 30 to 59 are inserted.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                    }catch (JsonSyntaxException | NullPointerException e){e.printStackTrace(); pageOffset -= 30;}
                }
                @Override
                public void onError(Exception ex) {
                    // The offset is rolled back so that the next load asks for the same page
                    // again, and the footer shows a failed load.
                    pageOffset -= 30;
                    binding.srl.finishLoadMore(false);
                }
            });
        }
    }

    private void goBack(View view){
        // The toolbar's back arrow behaves the same as the system back action.
        onBackPressed();
    }
}
