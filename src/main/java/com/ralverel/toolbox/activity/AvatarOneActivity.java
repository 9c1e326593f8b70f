/*
 * Shows six avatar pages in a swipeable ViewPager2 with matching tabs, plus a help menu.
 * initActivity builds six AvatarFragament instances, each given a looked-up string, and hands them
 * to ViewPager2Adapter. A TabLayoutMediator then titles each tab from a parallel list of names by
 * position. The options menu inflates menu_help and opens a dialog when the chosen item's title
 * matches a looked-up string.
 */
package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.adapter.ViewPager2Adapter;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityAvatarOneBinding;
import com.ralverel.toolbox.fragment.AvatarFragament;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import strings.StringLookup;

import util.DialogUtils;

public class AvatarOneActivity extends BaseActivity<ActivityAvatarOneBinding> {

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
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(this::onBackClick);
        // A limit of 6 with six pages keeps every page alive once created, so switching tabs
        // doesn't rebuild the fragments.
        binding.viewpager.setOffscreenPageLimit(6);
        ArrayList<Fragment> fragments;
        fragments = new ArrayList<>();
        // The order of the fragments fixes page positions 0 to 5, and the names list below must
        // use the same order and length.
        fragments.add(new AvatarFragament(StringLookup.lookup("")));
        fragments.add(new AvatarFragament(StringLookup.lookup("")));
        fragments.add(new AvatarFragament(StringLookup.lookup("")));
        fragments.add(new AvatarFragament(StringLookup.lookup("")));
        fragments.add(new AvatarFragament(StringLookup.lookup("")));
        fragments.add(new AvatarFragament(StringLookup.lookup("")));
        ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
        binding.viewpager.setAdapter(adapter);
        ArrayList<String> names;
        names = new ArrayList<>();
        // setTabTitle reads names.get(position), so this list needs an entry for every fragment or
        // the tab setup throws IndexOutOfBoundsException.
        names.add(StringLookup.lookup(""));
        names.add(StringLookup.lookup(""));
        names.add(StringLookup.lookup(""));
        names.add(StringLookup.lookup(""));
        names.add(StringLookup.lookup(""));
        names.add(StringLookup.lookup(""));
        // Each tab takes its title from the entry at the same position
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabs, binding.viewpager,
                (tab, position) -> setTabTitle(names, tab, position));
        // The tabs are only filled and kept in sync with the pager after attach() is called.
        tabLayoutMediator.attach();
    }

    private void onBackClick(View view) {

        onBackPressed();
    }

    /**
     * position comes from the mediator and runs from 0 to the adapter's item count minus one.
     */
    private static void setTabTitle(List<String> names, TabLayout.Tab tab, int position) {
        tab.setText(names.get(position));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show.
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items are matched by title text, not by id, and the cast requires the title to be a
        // plain String.
        if (((String) item.getTitle()).equals(StringLookup.lookup(""))) {
            DialogUtils.showDialog(this, StringLookup.lookup(""),
                    StringLookup.lookup(""));
        }
        // Every item, the help item included, is still passed to super so that the standard
        // handling applies.
        return super.onOptionsItemSelected(item);
    }
}
