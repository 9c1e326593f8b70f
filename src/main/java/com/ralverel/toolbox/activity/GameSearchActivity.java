/*
 * Searches for games by loading a query URL into a KWebView and turning the returned HTML into a
 * tappable list. The search button appends the entered text to a decoded prefix. The web view's
 * HTML callback dismisses the loading dialog and hands the page to a new thread. That thread cuts
 * the result block out with nested DialogUtils.between calls, splits it into entries and builds
 * one map per entry. It then switches to the UI thread to replace listmap and rebuild the adapter,
 * and tapping an entry opens GameBrowserActivity with a URL built from that entry's map.
 */
package com.ralverel.toolbox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.adapter.GameSearchAdapter;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.base.BaseAdapter;
import com.ralverel.toolbox.databinding.ActivityGameSearchBinding;
import com.ralverel.toolbox.widget.KWebView;

import java.util.ArrayList;
import java.util.HashMap;

import decoder.BytesDecoder;
import toast.ToastUtils;
import util.DialogUtils;

public class GameSearchActivity extends BaseActivity<ActivityGameSearchBinding> {
    private HashMap<String, Object> map = new HashMap();

    private KWebView webView;

    /**
     * Holds the current results. It is replaced as a whole on the UI thread after each parse and
     * read by position in openGame, so it must stay the same list the adapter was built from.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        // Dark status-bar and navigation icons are used unless uiMode equals exactly this value,
        // so any other combination of mode bits keeps dark icons.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(BytesDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(BytesDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(this::goBack);
        webView = new KWebView(this);
        binding.rv.setItemViewCacheSize(9999);

        webView.setHtmlCallback(this::onHtmlReceived);

        binding.textInputLayout.setEndIconOnClickListener(this::search);
    }

    private void search(View v) {
        // TextUtils.isEmpty treats both null and zero-length text as empty. In that case no
        // request is made and no loading dialog is shown.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            ToastUtils.error(context, BytesDecoder.decode(new byte[]{}, new byte[]{}), 0, true).show();
        } else {
            // This dialog is dismissed only in onHtmlReceived, once the web view delivers the
            // page.
            DialogUtils.showLoading(context);
            // The entered text is concatenated directly after the decoded prefix to form the URL.
            webView.loadUrl(BytesDecoder.decode(new byte[]{}, new byte[]{}) + binding.textInputEditText.getText());
        }
    }

    private void goBack(View v) {
        onBackPressed();
    }

    private void openGame(View v, HashMap item, int position){
        Intent intent = new Intent();
        // The entry is looked up by position in listmap rather than through item. If that key is
        // absent, string concatenation appends the text null to the prefix.
        intent.putExtra(BytesDecoder.decode(new byte[]{}, new byte[]{}), BytesDecoder.decode(new byte[]{}, new byte[]{}) + listmap.get(position).get(BytesDecoder.decode(new byte[]{}, new byte[]{})));
        intent.setClass(context, GameBrowserActivity.class);
        startActivity(intent);
    }

    private void showResults() {
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        // A new adapter is built for each result set around the list just assigned. The auto
        // transition animates the layout change caused by attaching it.
        BaseAdapter adapter = new GameSearchAdapter(listmap);
        adapter.setOnItemClickListener(this::openGame);
        binding.rv.setAdapter(adapter);
    }
    private void parseResults(String html) {
        try {
            ArrayList<HashMap<String, Object>> games = new ArrayList<>();
            // Two nested cuts narrow the page to the result block, which is then split into
            // entries by a decoded separator. For example, a block holding two separators between
            // three chunks gives three entries and so three maps.
            String data = DialogUtils.between(DialogUtils.between(html, BytesDecoder.decode(new byte[]{}, new byte[]{}), BytesDecoder.decode(new byte[]{}, new byte[]{})),
                    BytesDecoder.decode(new byte[]{}, new byte[]{}), BytesDecoder.decode(new byte[]{}, new byte[]{}));
            for(String item : data.split(BytesDecoder.decode(new byte[]{}, new byte[]{}))){
                HashMap<String, Object> m = new HashMap();
                m.put(BytesDecoder.decode(new byte[]{}, new byte[]{}),
                        DialogUtils.between(item,
                                BytesDecoder.decode(new byte[]{}, new byte[]{}), BytesDecoder.decode(new byte[]{}, new byte[]{})));
                // The second field takes two nested cuts, then has every occurrence of one decoded
                // substring replaced.
                m.put(BytesDecoder.decode(new byte[]{}, new byte[]{}),
                        DialogUtils.between(
                                DialogUtils.between(item, BytesDecoder.decode(new byte[]{}, new byte[]{}), BytesDecoder.decode(new byte[]{}, new byte[]{})),
                                BytesDecoder.decode(new byte[]{}, new byte[]{}),
                                BytesDecoder.decode(new byte[]{}, new byte[]{}))
                                .replace(BytesDecoder.decode(new byte[]{}, new byte[]{}), BytesDecoder.decode(new byte[]{}, new byte[]{})));
                m.put(BytesDecoder.decode(new byte[]{}, new byte[]{}),
                        DialogUtils.between(
                                DialogUtils.between(item, BytesDecoder.decode(new byte[]{}, new byte[]{}), BytesDecoder.decode(new byte[]{}, new byte[]{})),
                                BytesDecoder.decode(new byte[]{}, new byte[]{}),
                                BytesDecoder.decode(new byte[]{}, new byte[]{})));
                games.add(m);
            }
            // RecyclerView and transitions must be touched on the UI thread. Any exception during
            // parsing skips this step and leaves the previous results on screen.
            runOnUiThread(() -> {
                listmap = games;
                showResults();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean onHtmlReceived(String html) {
        DialogUtils.loadingDialog.dismiss();
        // The string work on the whole page runs on its own thread so the UI thread stays free
        // while the dialog closes.
        new Thread(() -> parseResults(html)).start();
        return true;
    }
}
