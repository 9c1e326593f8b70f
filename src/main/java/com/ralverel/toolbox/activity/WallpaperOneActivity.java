package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.toolbox.adapter.WallpaperOneAdapter;
import com.ralverel.toolbox.databinding.ActivityWallpaperOneBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import json.JsonConverter;
import json.JsonException;

import strings.StringLookup;

import util.DialogUtils;
import util.NetworkRequest;

import reflect.TypeToken;

public class WallpaperOneActivity extends AppCompatActivity {

    private ActivityWallpaperOneBinding binding;
private HashMap<String, Object> map = new HashMap<>();
private HashMap<String, Object> map1 = new HashMap<>();
public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
private ArrayList<String> list = new ArrayList<>();

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);

binding = ActivityWallpaperOneBinding.inflate(getLayoutInflater());
setContentView(binding.getRoot());
com.gyf.immersionbar.OooOOO_2 immersionBar = com.gyf.immersionbar.OooOOO_2.OooOOo(this);
immersionBar.OooO0o0(true);
immersionBar.OooOOOO(2131034150);
immersionBar.OooOO0(2131034151);
immersionBar.OooO0O0(true);
immersionBar.OooO0oo();

binding.toolBar.setTitle(StringLookup.get(""));
setSupportActionBar(binding.toolBar);
Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
getSupportActionBar().setHomeButtonEnabled(true);
binding.toolBar.setNavigationOnClickListener(this::navigateBack);


binding.rv.setItemViewCacheSize(9999);
if (!DialogUtils.isBusy()) {
DialogUtils.showLoading(this);
new NetworkRequest(this).send(StringLookup.get(""),StringLookup.get("") , "", new NetworkRequest.ResponseCallback() {

@Override
public void onError(String url, String response) {}

@Override
public void onSuccess(String url, String result, HashMap<String, Object> responseHeaders) {
DialogUtils.loadingDialog.dismiss();
try{
// Unwrap the nested JSON objects down to the item list
map = new JsonConverter().fromJson(result, new TypeToken<HashMap<String, Object>>(){}.type);
map = new JsonConverter().fromJson(new JsonConverter().toJson(map.get(StringLookup.get(""))), new TypeToken<HashMap<String, Object>>(){}.type);
listmap = new JsonConverter().fromJson(new JsonConverter().toJson(map.get(StringLookup.get(""))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.type);
TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
WallpaperOneAdapter adapter = new WallpaperOneAdapter(WallpaperOneActivity.this, listmap);
adapter.setmOnItemClickListener(new androidx.core.view.OooO00o_2(this));
binding.rv.setAdapter(adapter);
} catch (JsonException e) {
e.printStackTrace();
}
}
});
}
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
getMenuInflater().inflate(2131492870, menu);
return true;
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
if (((String) item.getTitle()).equals(StringLookup.get(""))) {
DialogUtils.showMessage(this, StringLookup.get(""), StringLookup.get(""));
}
return super.onOptionsItemSelected(item);
}

private void navigateBack(android.view.View view) {
onBackPressed();
}

}
