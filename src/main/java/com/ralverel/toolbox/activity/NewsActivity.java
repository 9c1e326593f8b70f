/*
 * Shows one news item fetched over HTTP in a collapsing-toolbar screen, with a two-button toggle
 * that switches between two content panels and a share menu item. initActivity styles the bars,
 * starts the request unless a loading dialog is already up, and wires the toggle. On success the
 * callback unwraps a nested JSON object into the map field, loads two images, and fills the text
 * views. That map is the only state shared with onOptionsItemSelected, which reads one entry from
 * it for sharing, so sharing sees data only after a successful load.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityNewsBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsActivity extends BaseActivity<ActivityNewsBinding> {
    /**
     * Holds the inner JSON object of the last response; it is reset to empty when parsing fails,
     * so readers get null for any key rather than stale data.
     */
    private HashMap<String, Object> map = new HashMap<>();

    @Override
    public void initActivity(Bundle bundle) {
        // Dark status-bar font and dark navigation icons are used whenever uiMode is anything
        // other than exactly night-yes combined with the normal UI type.
        com.gyf.immersionbar.ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(this.getResources().getConfiguration().uiMode != (android.content.res.Configuration.UI_MODE_NIGHT_YES | android.content.res.Configuration.UI_MODE_TYPE_NORMAL)).navigationBarDarkIcon(this.getResources().getConfiguration().uiMode != (android.content.res.Configuration.UI_MODE_NIGHT_YES | android.content.res.Configuration.UI_MODE_TYPE_NORMAL)).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(decoder.BytesDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(decoder.BytesDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Starting a request only when no loading dialog is showing prevents a second overlapping
        // fetch while one is in flight.
        if (! util.DialogUtils.isLoading()) {
            util.DialogUtils.showLoading(context);
            http.HttpRequest request = new http.HttpRequest();
            request.url = decoder.BytesDecoder.decode(new byte[]{}, new byte[]{});
            request.build().enqueue(new callback.RequestCallback(){
            @Override
            public final void onFailure(Exception exception) {
                // The dialog is dismissed before anything else on both paths, so a failed request
                // never leaves the spinner up.
                util.DialogUtils.loadingDialog.dismiss();
                toast.ToastUtils.error(context, getString(com.ralverel.toolbox.R.string.request_failed), 0, true).show();
            }
            @Override
            public final void onSuccess(Object obj) {
                String _respone = (String)obj;
                util.DialogUtils.loadingDialog.dismiss();
                try {
                    // The body is parsed into a generic map first; the next line takes one entry,
                    // serialises it back to JSON and parses it again as a map, replacing the outer
                    // map with that nested object.
                    map = new Gson().fromJson(_respone, new TypeToken<HashMap<String, Object>>(){}.getType());
                    map = new Gson().fromJson(new Gson().toJson(map.get(decoder.BytesDecoder.decode(new byte[]{}, new byte[]{}))), new TypeToken<HashMap<String, Object>>(){}.getType());
                    com.bumptech.glide.Glide.with(context).load(map.get(decoder.BytesDecoder.decode(new byte[]{}, new byte[]{}))).centerCrop().priority(com.bumptech.glide.Priority.IMMEDIATE).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(binding.img);
                    com.bumptech.glide.Glide.with(context).load(map.get(decoder.BytesDecoder.decode(new byte[]{}, new byte[]{}))).centerCrop().priority(com.bumptech.glide.Priority.IMMEDIATE).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(binding.image);
                    // Starts an automatic transition so the layout changes from the text updates
                    // below are animated.
                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                    // The entry is round-tripped through JSON into a string list, so each element
                    // must be a JSON string for the cast to hold.
                    String[] data = ((ArrayList<String>) new Gson().fromJson(new Gson().toJson(map.get(decoder.BytesDecoder.decode(new byte[]{}, new byte[]{}))), new TypeToken<ArrayList<String>>(){}.getType())).toArray(new String[0]);
                    StringBuilder strBuilder = new StringBuilder();
                    // Every line, including the last, is followed by a blank line: ["a","b"]
                    // becomes "a\n\nb\n\n".
                    for (String datum : data) {
                        strBuilder.append(datum);
                        strBuilder.append("\n\n");
                    }
                    binding.news.setText(strBuilder.toString());
                    binding.name.setText(decoder.BytesDecoder.decode(new byte[]{}, new byte[]{}));
                    binding.date.setText((CharSequence) map.get(decoder.BytesDecoder.decode(new byte[]{}, new byte[]{})));
                    binding.weiyu.setText((CharSequence) map.get(decoder.BytesDecoder.decode(new byte[]{}, new byte[]{})));
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                    // Clearing the map here makes the share action fall back to an empty string
                    // instead of using a half-parsed object.
                    map = new HashMap<>();
                    toast.ToastUtils.error(context, getString(com.ralverel.toolbox.R.string.request_failed), 0, true).show();
                }
            }
        });
        }
        // Only check events act; an uncheck event for either button changes nothing. b1 shows
        // linear1 and hides linear2, and b2 does the reverse.
        binding.toggle.addOnButtonCheckedListener((materialButtonToggleGroup, checkedId, isChecked) -> {
            if (checkedId == com.ralverel.toolbox.R.id.b1 && isChecked) {
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                binding.linear1.setVisibility(View.VISIBLE);
                binding.linear2.setVisibility(View.GONE);
            }
            if (checkedId == com.ralverel.toolbox.R.id.b2 && isChecked) {
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                binding.linear1.setVisibility(View.GONE);
                binding.linear2.setVisibility(View.VISIBLE);
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.ralverel.toolbox.R.menu.activity_share_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (((String) menuItem.getTitle()).equals(decoder.BytesDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Objects.toString with "" turns a missing or null entry, as before any successful
            // load, into an empty string rather than "null".
            util.DialogUtils.share(context, decoder.BytesDecoder.decode(new byte[]{}, new byte[]{}), decoder.BytesDecoder.decode(new byte[]{}, new byte[]{}), java.util.Objects.toString(map.get(decoder.BytesDecoder.decode(new byte[]{}, new byte[]{})), ""), decoder.BytesDecoder.decode(new byte[]{}, new byte[]{}), decoder.BytesDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
