/*
 * Searches a remote image service by the typed text and shows the results in the RecyclerView,
 * with paging on pull-to-load-more. search resets pageOffset to 0, sends a request and parses the
 * JSON reply in three steps: the whole response, then the object under one key, then the list
 * under another key. It installs a new AvatarAdapter over that list. loadMore advances the offset
 * by 30, appends the parsed page to listmap and tells the RecyclerView's current adapter which
 * range was inserted. The fields map, listmap, listmap1 and pageOffset are shared by both
 * callbacks, so a search has to succeed before load-more can add rows.
 */
package com.ralverel.toolbox.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralverel.toolbox.adapter.AvatarAdapter;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.base.BaseAdapter;
import com.ralverel.toolbox.databinding.ActivityWallpaperSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import callback.RequestCallback;
import decoder.BytesDecoder;
import util.DialogUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import http.HttpRequest;
import toast.ToastUtils;

public class WallpaperSearchActivity extends BaseActivity<ActivityWallpaperSearchBinding> {

    /**
     * Scratch map for parsing, overwritten at each of the two nesting steps of every response.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Rows passed to the adapter; a search replaces it with a new list, and load-more appends to
     * it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the most recently fetched page, so its size gives the count of inserted rows.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    // Result offset sent with the search request, advanced by 30 per loaded page
    private int pageOffset = 0;

    /**
     * The search runs from the text field's end icon, not from the keyboard; load-more is driven
     * by the refresh layout's footer.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {

        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(this.getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(this.getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(BytesDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(BytesDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(this::navigateBack);
        binding.rv.setItemViewCacheSize(9999);

        binding.textInputLayout.setEndIconOnClickListener(this::search);
        binding.srl.setOnLoadMoreListener(this::loadMore);

    }

    private void navigateBack(View v) {
        onBackPressed();
    }

    /**
     * An empty query only shows an error toast. While the loading dialog is up, further taps are
     * ignored, so requests cannot overlap.
     */
    private void search(View v) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            ToastUtils.error(this.context, BytesDecoder.decode(new byte[]{}, new byte[]{}), 0, true).show();
        } else if (!DialogUtils.isLoading()) {
            DialogUtils.show(this.context);
            pageOffset = 0;
            HttpRequest request = new HttpRequest();
            request.params = new StringBuilder().append(BytesDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(binding.textInputEditText.getText())
                            .append(BytesDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(pageOffset)
                            .append(BytesDecoder.decode(new byte[]{}, new byte[]{})).toString();
            request.request().enqueue(new RequestCallback() {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onSuccess(Object data) {
                    String string = (String) data;
                    // The dialog is dismissed before parsing, so it also closes when the reply
                    // cannot be parsed.
                    DialogUtils.loadingDialog.dismiss();
                    try {
                        map = (HashMap<String, Object>) new Gson().fromJson(string, new ResponseMapType().getType());
                        map = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(map.get(
                                BytesDecoder.decode(new byte[]{}, new byte[]{}))), new DataMapType().getType());
                        listmap = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(map.get(
                                BytesDecoder.decode(new byte[]{}, new byte[]{}))), new ListMapType().getType());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter adapter = new AvatarAdapter(listmap);
                        // Tapping an item opens PhotoViewActivity and passes one field of that row
                        // as a string extra.
                        adapter.setOnItemClickListener((view, item, position) -> startActivity(new android.content.Intent(context, PhotoViewActivity.class).putExtra(strings.StringLookup.get(""), String.valueOf(item.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))))));
                        binding.rv.setAdapter(adapter);
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    DialogUtils.loadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * This does nothing while the search dialog is loading. If no search has installed an adapter
     * yet, requireNonNull throws, and the catch below undoes the offset step.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        if (!DialogUtils.isLoading()) {
            pageOffset += 30;
            HttpRequest request = new HttpRequest();
            request.params = new StringBuilder().append(BytesDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(binding.textInputEditText.getText())
                            .append(BytesDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(pageOffset)
                            .append(BytesDecoder.decode(new byte[]{}, new byte[]{})).toString();
            request.request().enqueue(new RequestCallback() {
                @Override
                public void onSuccess(Object data) {
                    String string = (String) data;
                    // The footer is closed as successful before parsing, so a later parse failure
                    // does not show a load-more error.
                    binding.srl.finishLoadMore(true);
                    try {
                        map = (HashMap<String, Object>) new Gson().fromJson(string, new PageMapType().getType());
                        map = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(map.get(BytesDecoder.decode(
                                new byte[]{}, new byte[]{}))), new PageDataMapType().getType());
                        listmap1 = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(new Gson().toJson(map.get(
                                BytesDecoder.decode(new byte[]{}, new byte[]{}))), new PageListType().getType());
                        listmap.addAll(listmap1);
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        RecyclerView.Adapter adapter = binding.rv.getAdapter();
                        Objects.requireNonNull(adapter);
                        // The start index is the list size before the append. If 30 rows were
                        // shown and the page brings 25, the size becomes 55 and the insert covers
                        // positions 30 to 54.
                        adapter.notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                        // Rolling the offset back makes the next pull request the same page again.
                        // For example, 60 fails and returns to 30, and the retry asks for 60
                        // again.
                        pageOffset -= 30;
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // A network failure rolls the offset back in the same way and reports the
                    // load-more as failed.
                    pageOffset -= 30;
                    binding.srl.finishLoadMore(false);
                }
            });
        }
    }

}
