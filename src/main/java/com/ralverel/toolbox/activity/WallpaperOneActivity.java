/*
 * Shows a list of entries fetched from the network and opens a second screen for the entry that is
 * tapped. onCreate styles the system bars and toolbar, then, unless a dialog is already busy,
 * shows a loading dialog and sends one request. The callback dismisses that dialog on both error
 * and success. On success the JSON body is unwrapped two levels into listmap, which backs the
 * adapter, and a tap passes two fields of the tapped entry to WallpapreTwoActivity as intent
 * extras.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.toolbox.R;
import com.ralverel.toolbox.adapter.WallpaperOneAdapter;
import com.ralverel.toolbox.databinding.ActivityWallpaperOneBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import strings.StringLookup;

import util.DialogUtils;
import util.NetworkRequest;

import com.google.gson.reflect.TypeToken;

public class WallpaperOneActivity extends AppCompatActivity {

    private ActivityWallpaperOneBinding binding;
/**
 * Holds the parsed response and is reassigned at each unwrapping step, so after success it is the
 * inner object, not the whole body.
 */
private HashMap<String, Object> map = new HashMap<>();
private HashMap<String, Object> map1 = new HashMap<>();
/**
 * Entries shown by the list; the click handler reads from this field by position, so it must stay
 * the list the adapter was given.
 */
public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
private ArrayList<String> list = new ArrayList<>();

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);

binding = ActivityWallpaperOneBinding.inflate(getLayoutInflater());
setContentView(binding.getRoot());
com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
immersionBar.statusBarDarkFont(true);
immersionBar.statusBarColor(R.color.bg_color);
immersionBar.navigationBarColor(R.color.bg_color2);
immersionBar.fitsSystemWindows(true);
immersionBar.init();

binding.toolBar.setTitle(StringLookup.get(""));
setSupportActionBar(binding.toolBar);
Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
getSupportActionBar().setHomeButtonEnabled(true);
binding.toolBar.setNavigationOnClickListener(this::navigateBack);


// A very large view cache keeps bound item views instead of recycling them, so scrolling back does
// not rebind them.
binding.rv.setItemViewCacheSize(9999);
// If a dialog is already busy, no request is sent and the list is not filled on this launch.
if (!DialogUtils.isBusy()) {
DialogUtils.showLoading(this);
new NetworkRequest(this).send(StringLookup.get(""),StringLookup.get("") , "", new NetworkRequest.ResponseCallback() {

@Override
public void onError(String url, String response) {DialogUtils.loadingDialog.dismiss();}

@Override
public void onSuccess(String url, String result, HashMap<String, Object> responseHeaders) {
DialogUtils.loadingDialog.dismiss();
try{
// Unwrap the nested JSON objects down to the item list
map = new Gson().fromJson(result, new TypeToken<HashMap<String, Object>>(){}.getType());
// Gson parses nested objects into generic maps, so the inner value is serialised back to JSON and
// reparsed to get a typed HashMap; the next line uses the same round trip for the entry list.
map = new Gson().fromJson(new Gson().toJson(map.get(StringLookup.get(""))), new TypeToken<HashMap<String, Object>>(){}.getType());
listmap = new Gson().fromJson(new Gson().toJson(map.get(StringLookup.get(""))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
// Animates the layout change the list goes through when the adapter is attached.
TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
WallpaperOneAdapter adapter = new WallpaperOneAdapter(WallpaperOneActivity.this, listmap);
// String.valueOf turns a missing key into the text null instead of failing, and numbers that Gson
// parsed into a generic map arrive as doubles, so 5 is passed as 5.0.
adapter.setmOnItemClickListener((view, position) -> startActivity(new android.content.Intent(WallpaperOneActivity.this, WallpapreTwoActivity.class).putExtra(StringLookup.get(""), String.valueOf(listmap.get(position).get(StringLookup.lookup("")))).putExtra(StringLookup.get(""), String.valueOf(listmap.get(position).get(StringLookup.get(""))))));
binding.rv.setAdapter(adapter);
} catch (JsonSyntaxException e) {
e.printStackTrace();
}
}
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
// Toolbar navigation behaves the same as the system back button.
onBackPressed();
}

}
