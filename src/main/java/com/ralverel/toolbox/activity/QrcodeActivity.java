/*
 * Builds the QR code screen's chrome: tinted status and navigation bars with dark status icons, a
 * toolbar with an up button, and a help menu whose matching item opens a dialog with looked-up
 * title and text.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityQrcodeBinding;

import java.util.Objects;

import strings.StringLookup;

import helpers.ActivityClickListener;

import util.DialogUtils;

public class QrcodeActivity extends BaseActivity<ActivityQrcodeBinding> {
   /**
    * Static forwarder to the private goBack, which runs the normal back handling.
    */
   public static void navigateBack(QrcodeActivity activity, View view) {
       activity.goBack(view);
   }


    private void goBack(View view) {
        onBackPressed();
    }


    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.bg_color);
        immersionBar.navigationBarColor(R.color.bg_color2);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        binding.toolBar.setTitle(StringLookup.lookup(""));
        setSupportActionBar(binding.toolBar);
        // setSupportActionBar has just installed the toolbar, so a null here fails at once instead
        // of later.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Toolbar navigation clicks go to an ActivityClickListener holding this activity.
        binding.toolBar.setNavigationOnClickListener(new ActivityClickListener(this));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Matches the item by title text, not by id, so any item whose title equals the looked-up
        // string opens the dialog. Control then falls through to super in every case.
        if (((String) item.getTitle()).equals(StringLookup.lookup(""))) {
            DialogUtils.show(this,
                    StringLookup.lookup(""),
                    StringLookup.lookup(""));
        }
        return super.onOptionsItemSelected(item);
    }
}
