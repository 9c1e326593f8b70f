/*
 * Sets up a screen with status and navigation bar colours and a toolbar whose up arrow goes back.
 * It also inflates an options menu, and one item opens a dialog whose title and text are looked up
 * at run time. The view binding comes from the base class.
 */
package com.ralverel.toolbox;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityDemoBinding;

import java.util.Objects;

import strings.StringLookup;

import util.DialogUtils;

public class DemoActivity extends BaseActivity<ActivityDemoBinding> {

	
	@Override
	public void initActivity(Bundle savedInstanceState) {
		// 设置状态栏颜色
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.statusBarDarkFont(true);
		immersionBar.statusBarColor(R.color.bg_color);
		immersionBar.navigationBarColor(R.color.bg_color2);
		// init() applies everything configured on this builder, so it has to stay after the colour
		// and layout calls.
		immersionBar.fitsSystemWindows(true);
		immersionBar.init();
		
		// An empty title keeps the action bar from drawing the activity label over the toolbar.
		binding.toolBar.setTitle("");
		setSupportActionBar(binding.toolBar);
		// requireNonNull fails at once if no action bar was installed, so the next line can call
		// it without a check.
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		binding.toolBar.setNavigationOnClickListener(m->navigateBack(m));
		
	}
	
	private void navigateBack(View m){
		onBackPressed();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.about, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		// Only an item whose title equals the looked-up string opens the dialog; every item still
		// falls through to the default handling.
		if (((String) item.getTitle()).equals(StringLookup.decode(""))) {
			DialogUtils.showDialog(this, StringLookup.decode(""), StringLookup.decode(""));
		}
		return super.onOptionsItemSelected(item);
	}
	
}
