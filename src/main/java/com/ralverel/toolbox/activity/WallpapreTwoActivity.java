/*
 * Lists the items of one group chosen on the previous screen, fetched in batches, and opens a
 * full-size view of the item that is tapped. The group value from the intent titles the toolbar
 * and is also built into each request address together with pageOffset. onCreate loads the first
 * batch into listmap and attaches the adapter. Later batches are requested by the refresh layout's
 * load-more gesture, appended to the same listmap and announced as an inserted range. pageOffset
 * is shared by both requests and is rolled back whenever a later batch fails.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.toolbox.R;
import com.ralverel.toolbox.adapter.WallpaperTwoAdapter;
import com.ralverel.toolbox.databinding.ActivityWallpaperTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import strings.StringLookup;

import util.DialogUtils;
import util.NetworkRequest;

import com.google.gson.reflect.TypeToken;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class WallpapreTwoActivity extends AppCompatActivity {

    private ActivityWallpaperTwoBinding binding;
private HashMap<String, Object> map = new HashMap<>();
private String edit;
public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
/**
 * Holds only the most recent extra batch, whose size gives the range reported as inserted.
 */
private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
private ArrayList<String> list = new ArrayList<>();
/**
 * Offset sent with each request; it starts at 1 and moves in steps of 20, so batches are requested
 * at 1, 21, 41 and so on.
 */
private int pageOffset = 1;
private android.net.Uri uri;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);

binding = ActivityWallpaperTwoBinding.inflate(getLayoutInflater());
setContentView(binding.getRoot());
com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
immersionBar.statusBarDarkFont(true);
immersionBar.statusBarColor(R.color.bg_color);
immersionBar.navigationBarColor(R.color.bg_color2);
immersionBar.fitsSystemWindows(true);
immersionBar.init();

binding.toolBar.setTitle(getIntent().getStringExtra(StringLookup.get("")));
setSupportActionBar(binding.toolBar);
Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
getSupportActionBar().setHomeButtonEnabled(true);
binding.toolBar.setNavigationOnClickListener(this::navigateBack);


binding.rv.setItemViewCacheSize(9999);
if (!DialogUtils.isBusy()) {
DialogUtils.showLoading(this);
// The address is assembled from fixed parts, the intent's group value and the current offset,
// which is still 1 for this first request.
new NetworkRequest(this).send(StringLookup.get(""), StringLookup.get("") + getIntent().getStringExtra(StringLookup.get("")) + StringLookup.get("") + String.valueOf(pageOffset) + StringLookup.get(""), "", new NetworkRequest.ResponseCallback() {

@Override
public void onError(String url, String response) {DialogUtils.loadingDialog.dismiss();}

@Override
public void onSuccess(String url, String result, HashMap<String, Object> responseHeaders) {
DialogUtils.loadingDialog.dismiss();
try{
map = new Gson().fromJson(result, new TypeToken<HashMap<String, Object>>(){}.getType());
map = new Gson().fromJson(new Gson().toJson(map.get(StringLookup.get(""))), new TypeToken<HashMap<String, Object>>(){}.getType());
// listmap is replaced with a fresh list here; that list is handed to the adapter, and load-more
// appends later batches to it.
listmap = new Gson().fromJson(new Gson().toJson(map.get(StringLookup.get(""))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
TransitionManager.beginDelayedTransition(binding.srl, new AutoTransition());
WallpaperTwoAdapter adapter = new WallpaperTwoAdapter(WallpapreTwoActivity.this, listmap);
// Passes one field of the tapped entry to PhotoViewActivity; the key is resolved through
// StringLookup.
adapter.setmOnItemClickListener((view, position) -> startActivity(new android.content.Intent(WallpapreTwoActivity.this, PhotoViewActivity.class).putExtra(StringLookup.get(""), String.valueOf(listmap.get(position).get(StringLookup.lookup("GgUO"))))));
binding.rv.setAdapter(adapter);
} catch (JsonSyntaxException | NullPointerException e) {
e.printStackTrace();
}
}
});
}
// The load-more listener is registered whether or not the first request was sent.
binding.srl.setOnLoadMoreListener(this::loadMoreData);
}

/**
 * Requests the next batch when the user pulls up at the end of the list. No loading dialog is
 * shown; the refresh layout's own footer signals progress and is closed with the outcome.
 */
private void loadMoreData(RefreshLayout refreshLayout) {
if (!DialogUtils.isBusy()) {
// Advance the request offset to fetch the next batch
pageOffset = pageOffset + 20;
new NetworkRequest(this).send(StringLookup.get(""), StringLookup.get("") + getIntent().getStringExtra(StringLookup.get("")) + StringLookup.get("") + String.valueOf(pageOffset) + StringLookup.get(""), "", new NetworkRequest.ResponseCallback() {

@Override
public void onSuccess(String url, String result, HashMap<String, Object> responseHeaders) {
// The footer is finished as successful before parsing, so it reports success even if the body then
// fails to parse.
binding.srl.finishLoadMore(true);
try{
map = new Gson().fromJson(result, new TypeToken<HashMap<String, Object>>(){}.getType());
map = new Gson().fromJson(new Gson().toJson(map.get(StringLookup.get(""))), new TypeToken<HashMap<String, Object>>(){}.getType());
listmap1 = new Gson().fromJson(new Gson().toJson(map.get(StringLookup.get(""))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
TransitionManager.beginDelayedTransition(binding.srl, new AutoTransition());
listmap.addAll(listmap1);
// The range starts at the old length: with 20 items shown and 20 arriving, listmap grows to 40, so
// the range starts at 20 with a count of 20.
Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
} catch (JsonSyntaxException | NullPointerException e) {
e.printStackTrace();
// Undoing the step lets the next pull ask for the same batch again; a failed batch at 21 leaves
// pageOffset at 1, so the retry asks for 21 again.
pageOffset = pageOffset - 20;
}
}

// A network failure also rolls the offset back, and the footer is closed as failed.
@Override
public void onError(String url, String response) {pageOffset = pageOffset - 20; binding.srl.finishLoadMore(false);}
});
}
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
getMenuInflater().inflate(R.menu.menu_help, menu);
return true;
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
// The help item is recognised by comparing its title text, not its id.
if (((String) item.getTitle()).equals(StringLookup.get(""))) {
DialogUtils.showMessage(this, StringLookup.get(""), StringLookup.get(""));
}
return super.onOptionsItemSelected(item);
}

private void navigateBack(android.view.View view) {
onBackPressed();
}

}
