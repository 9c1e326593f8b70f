package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.gyf.immersionbar.OooOOO_2;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityQrcodeBinding;

import java.util.Objects;

import common.StringLookup;

import helpers.ActivityClickListener;

import utils.DialogUtils;

public class QrcodeActivity extends BaseActivity<ActivityQrcodeBinding> {
   public static void navigateBack(QrcodeActivity this$0, View view) {
       this$0.goBack(view);
   }


    private void goBack(View view) {
        onBackPressed();
    }


    @Override
    public void initActivity(Bundle savedInstanceState) {
        OooOOO_2 immersionBar = OooOOO_2.OooOOo(this);
        immersionBar.OooO0o0(true);
        immersionBar.OooOOOO(2131034150);
        immersionBar.OooOO0(2131034151);
        immersionBar.OooO0O0(true);
        immersionBar.OooO0oo();
        binding.toolBar.setTitle(StringLookup.lookup(""));
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ActivityClickListener(this));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131492870, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (((String) item.getTitle()).equals(StringLookup.lookup(""))) {
            DialogUtils.show(this,
                    StringLookup.lookup(""),
                    StringLookup.lookup(""));
        }
        return super.onOptionsItemSelected(item);
    }
}
