/*
 * Lists every tool title from HomeTwoFragment's seven title arrays in a two-column staggered grid
 * and narrows the list as the user types. initActivity builds listmap with one single-key map per
 * title and hands it to ToolAdapter. Clicking an item opens that tool by its title through
 * FileUtil.openTool. Each text change either calls filter with the query or restores the full
 * listmap when the field is empty. filter gives the adapter a new list of matching entries and
 * leaves listmap unchanged.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.adapter.ToolAdapter;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivitySearchToolBinding;
import com.ralverel.toolbox.fragment.HomeTwoFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import decoder.BytesDecoder;
import util.FileUtil;

public class SearchToolActivity extends BaseActivity<ActivitySearchToolBinding> {

    /**
     * A scratch map that is reassigned for each title while listmap is built.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * The full, unfiltered list of entries, one per title, in the order of the title arrays.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * A flat list of all titles, whose size filter compares with listmap.
     */
    private ArrayList<String> list = new ArrayList<>();
    private ToolAdapter toolAdapter;
    /**
     * The list last given to the adapter: listmap after setup, then each filter result.
     */
    private ArrayList<HashMap<String, Object>> arrayList;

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
        // Keeps up to 9999 off-screen item views cached instead of rebinding them.
        binding.rv.setItemViewCacheSize(9999);

        try {
            // Clearing first means the build always starts from empty lists.
            map.clear();
            list.clear();
            listmap.clear();
            // Titles are appended in array order, title1 through title7. A title that appears in
            // two arrays is kept twice, as two separate entries.
            Collections.addAll(list, HomeTwoFragment.title1);
            Collections.addAll(list, HomeTwoFragment.title2);
            Collections.addAll(list, HomeTwoFragment.title3);
            Collections.addAll(list, HomeTwoFragment.title4);
            Collections.addAll(list, HomeTwoFragment.title5);
            Collections.addAll(list, HomeTwoFragment.title6);
            Collections.addAll(list, HomeTwoFragment.title7);
            for (int i = 0; i < list.size(); i++) {
                map = new HashMap<>();
                // The title is stored under the decoded key that both the click handler and filter
                // read back.
                map.put(BytesDecoder.decode(new byte[]{}, new byte[]{}), list.get(i));
                listmap.add(map);
            }
            arrayList = listmap;
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            // The adapter gets listmap itself, so the grid shows the unfiltered list before any
            // typing.
            toolAdapter = new ToolAdapter(listmap);
            toolAdapter.setOnItemClickListener((itemView, map, position) -> {
                // The clicked entry's title, read under the same key, picks which tool to open.
                FileUtil.openTool(context, (String.valueOf(map.get(BytesDecoder.decode(new byte[]{}, new byte[]{})))));
            });
            binding.rv.setAdapter(toolAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty query filters the list. Clearing the field shows listmap again
                // without calling filter.
                if (!TextUtils.isEmpty(s)) {
                    filter(String.valueOf(s));
                } else {
                    toolAdapter.refreshData(listmap);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // 搜索功能
    public void filter(String str) {
        // 创建新ArrayList
        arrayList = new ArrayList<>();
        // Filtering runs only when listmap holds exactly one entry per title; otherwise the
        // adapter keeps its current data.
        if (listmap.size() == list.size()) {
            for (int i = 0; i < listmap.size(); i++) {
                // Matching is a case-insensitive substring test, so the query "Qr" matches a title
                // "QR code".
                if (String.valueOf(listmap.get(i).get(BytesDecoder.decode(new byte[]{}, new byte[]{}))).toLowerCase().contains(str.toLowerCase())) {
                    arrayList.add(listmap.get(i));
                }
            }
            // An empty result is passed on too, so a query with no matches shows an empty grid.
            toolAdapter.refreshData(arrayList);
        }
    }
}
