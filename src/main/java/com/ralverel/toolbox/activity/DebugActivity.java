/*
 * Shows a text handed in through the launching Intent and offers a button that opens a link built
 * from looked-up strings. onCreate sets up the toolbar and status bars and then fills the text
 * from one Intent extra. The menu has a single item that opens a dialog.
 */
package com.ralverel.toolbox.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralverel.toolbox.R;
import com.ralverel.toolbox.databinding.ActivityDebugBinding;

import java.util.Objects;

import strings.StringLookup;

import helpers.FabClickListener;
import helpers.NavigationClickListener;

import util.DialogUtils;

public class DebugActivity extends AppCompatActivity {

    private ActivityDebugBinding binding;

    public static void onOpenLinkClick(DebugActivity activity, View view) {
        activity.openLink(view);
    }

    public static void onBackClick(DebugActivity activity, View view) {
        activity.navigateBack(view);
    }

    private void navigateBack(View view) {
        onBackPressed();
    }

    private void openLink(View view) {
        // The Intent action and the URI both come from StringLookup. The URI is the first value
        // followed by the second and third joined in that order.
        startActivity(new Intent(StringLookup.decode(""), Uri.parse(StringLookup.decode("").concat(StringLookup.decode("").concat(StringLookup.decode(""))))));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDebugBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.colorPrimary);
        immersionBar.navigationBarColor(R.color.bg_color2);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        binding.toolBar.setTitle(StringLookup.decode(""));
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new NavigationClickListener(this));
        // The shown text is whatever string extra the caller put in the Intent under the looked-up
        // key.
        binding.text.setText(getIntent().getStringExtra(StringLookup.decode("")));
        binding.fab.setOnClickListener(new FabClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_debug_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        String _title = (String) menuItem.getTitle();
        // The menu item is matched by its title, and super still runs for every selection,
        // including up navigation.
        if (_title.equals(StringLookup.decode(""))) {
            DialogUtils.showDialog(this, StringLookup.decode(""), StringLookup.decode(""));
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
