/*
 * Loads a paged list of items for one category over HTTP and shows it in a RecyclerView inside a
 * pull-to-refresh layout. lazyLoad starts an automatic refresh, which fires the refresh listener
 * set in onInitView and so reaches doRefresh. doRefresh resets the offset, parses the response and
 * installs a new AvatarAdapter over listmap. doLoadMore advances the offset by 30, appends the
 * next page to listmap and tells the existing adapter which range was inserted. The offset is
 * rolled back when a page fails, so the next pull asks for the same page again.
 */
package com.ralverel.toolbox.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.adapter.AvatarAdapter;
import com.ralverel.toolbox.base.BaseAdapter;
import com.ralverel.toolbox.base.BaseFragment;
import com.ralverel.toolbox.databinding.FragmentAvatarBinding;

import java.util.ArrayList;
import java.util.Objects;

import callback.RequestCallback;
import decoder.BytesDecoder;
import http.HttpRequest;
import toast.ToastUtils;
import util.DialogUtils;
import com.ralverel.toolbox.activity.PhotoViewActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class AvatarFragament extends BaseFragment<FragmentAvatarBinding> {
    /**
     * Holds the most recent parsed response; each callback overwrites it step by step while
     * unwrapping nested objects.
     */
    private java.util.HashMap<String, Object> map = new java.util.HashMap<>();
    private ArrayList<java.util.HashMap<String, Object>> listmap = new ArrayList();
    /**
     * The page fetched by the last load-more; its size gives the inserted range.
     */
    private ArrayList<java.util.HashMap<String, Object>> listmap1 = new ArrayList<>();
    private String category;
    private ArrayList<String> list = new ArrayList<>();

    public AvatarFragament() {
    }

    /**
     * Stores the category in the arguments under "str" so the framework can restore it after
     * recreation through the no-arg constructor; onInitView reads it back from there.
     */
    public AvatarFragament(String category) {
        this.category = category;
        Bundle args = new Bundle();
        args.putString("str", category);
        setArguments(args);
    }

    @Override
    public void lazyLoad() {
        // autoRefresh plays the refresh animation and invokes the refresh listener registered in
        // onInitView.
        binding.srl.autoRefresh();
    }


    // 分页偏移量，每次加载更多增加 30
    private int pageOffset = 0;

    private void doRefresh(FragmentAvatarBinding _binding, RefreshLayout _refreshLayout) {
        // Requests are only sent while DialogUtils.isLoading() returns false.
        if (!DialogUtils.isLoading()) {
            pageOffset = 0;
            HttpRequest req = new HttpRequest();
            // The URL is three decoded pieces with the category and the offset between them, so a
            // refresh always asks for offset 0.
            StringBuilder builder = new StringBuilder()
                    .append(BytesDecoder.decode(new byte[]{}, new byte[]{})).append(category)
                    .append(BytesDecoder.decode(new byte[]{}, new byte[]{})).append(pageOffset);
            req.url = builder.append(BytesDecoder.decode(new byte[]{}, new byte[]{})).toString();
            req.build().enqueue(new RequestCallback() {

                @SuppressLint("SimpleDateFormat")
                @Override
                public final void onSuccess(java.lang.Object result) {
                    final String _response = (String) result;
                    // The spinner is stopped before parsing, so it also stops when parsing fails
                    // below.
                    _binding.srl.finishRefresh(true);

                    try {

                        // The toJson/fromJson round trips turn each nested Gson value into a typed
                        // HashMap or list. If a key is missing, toJson(null) gives "null", which
                        // parses back to null, and the next map.get throws the
                        // NullPointerException caught below.
                        map = new Gson().fromJson(_response, new TypeToken<java.util.HashMap<String, Object>>() {
                        }.getType());
                        map = (java.util.HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(map.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))), new TypeToken<java.util.HashMap<String, Object>>() {
                        }.getType());
                        listmap = new Gson().fromJson(new Gson().toJson(map.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))), new TypeToken<ArrayList<java.util.HashMap<String, Object>>>() {
                        }.getType());

                        TransitionManager.beginDelayedTransition(_binding.rv, new AutoTransition());
                        // A new adapter replaces the old one, so a refresh discards every page
                        // loaded earlier.
                        BaseAdapter adapter = new AvatarAdapter(listmap);
                        // The clicked item's field is passed through String.valueOf, so a missing
                        // field arrives as the text "null".
                        adapter.setOnItemClickListener((view, item, position) -> startActivity(new Intent(getContext(), PhotoViewActivity.class).putExtra(strings.StringLookup.get(""), String.valueOf(item.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))))));
                        _binding.rv.setAdapter(adapter);
                    } catch (com.google.gson.JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                        ToastUtils.error(context, context.getString(R.string.request_failed), 0, true).show();
                    }

                }

                @Override
                public final void onFailure(java.lang.Exception e) {
                    // On failure only the spinner stops; the current list stays on screen.
                    _binding.srl.finishRefresh(false);
                }
            });
        }
    }

    private void doLoadMore(FragmentAvatarBinding _binding, RefreshLayout _refreshLayout) {
        if (!DialogUtils.isLoading()) {

            // The offset is advanced before the request is sent, for example 0 to 30 to 60.
            pageOffset = pageOffset + 30;
            HttpRequest req = new HttpRequest();
            StringBuilder builder = new StringBuilder()
                    .append(BytesDecoder.decode(new byte[]{}, new byte[]{})).append(category)
                    .append(BytesDecoder.decode(new byte[]{}, new byte[]{})).append(pageOffset);
            req.url = builder.append(BytesDecoder.decode(new byte[]{}, new byte[]{})).toString();
            req.build().enqueue(new RequestCallback() {

                @SuppressLint("SimpleDateFormat")
                @Override
                public final void onSuccess(java.lang.Object result) {
                    final String _response = (String) result;
                    _binding.srl.finishLoadMore(true);
                    try {

                        map = new Gson().fromJson(_response, new TypeToken<java.util.HashMap<String, Object>>() {
                        }.getType());

                        map = new Gson().fromJson(new Gson().toJson(map.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))), new TypeToken<java.util.HashMap<String, Object>>() {
                        }.getType());
                        listmap1 = new Gson().fromJson(new Gson().toJson(map.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))), new TypeToken<ArrayList<java.util.HashMap<String, Object>>>() {
                        }.getType());
                        // New items are appended after the existing ones, which is the range
                        // notified below.
                        listmap.addAll(listmap1);

                        TransitionManager.beginDelayedTransition(_binding.rv, new AutoTransition());
                        RecyclerView.Adapter adapter = _binding.rv.getAdapter();
                        // Loading more before any refresh has set an adapter throws here; the
                        // catch below then rolls the offset back.
                        Objects.requireNonNull(adapter);
                        // For example, 30 items plus a page of 30 gives 60, so items from position
                        // 30 onward, 30 in all, are reported as inserted.
                        adapter.notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());


                    } catch (com.google.gson.JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                        // Undoes the advance so that the same page is requested again next time.
                        pageOffset = pageOffset - 30;
                        ToastUtils.error(context, context.getString(R.string.request_failed), 0, true).show();
                    }

                }

                @Override
                public final void onFailure(java.lang.Exception e) {
                    pageOffset = pageOffset - 30;
                    _binding.srl.finishLoadMore(false);
                }
            });
        }
    }


    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAvatarBinding binding, FragmentActivity activity) {
        // requireArguments throws if the fragment was created without arguments.
        category = requireArguments().getString("str");
        // The large cache keeps almost every bound item view instead of recycling it.
        binding.rv.setItemViewCacheSize(9999);

        binding.srl.setOnRefreshListener(refreshLayout -> refresh(AvatarFragament.this, binding, refreshLayout));

        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMore(AvatarFragament.this, binding, refreshLayout));
    }


    /**
     * Static forwarders used by the listeners; each one only calls the instance method on the
     * given fragment.
     */
    public static void refresh(AvatarFragament fragament, FragmentAvatarBinding binding, RefreshLayout refreshLayout) {
        fragament.doRefresh(binding, refreshLayout);
    }

    public static void loadMore(AvatarFragament fragament, FragmentAvatarBinding binding, RefreshLayout refreshLayout) {
        fragament.doLoadMore(binding, refreshLayout);
    }
}
