package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivitySpecialBinding;

import java.util.ArrayList;
import java.util.Objects;

import toast.ToastUtils;
import util.ClipboardUtils;

public class SpecialActivity extends BaseActivity<ActivitySpecialBinding> {
    // Unicode blocks shown: arrows, geometric shapes, miscellaneous symbols.
    private static final int[][] BLOCKS = {{0x2190, 0x21FF}, {0x25A0, 0x25FF}, {0x2600, 0x26FF}};
    private final ArrayList<String> symbols = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.bg_color)
                .navigationBarColor(R.color.bg_color2).fitsSystemWindows(true).init();
        binding.toolBar.setTitle(R.string.title_special);
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(v -> onBackPressed());
        for (int[] block : BLOCKS) {
            for (int c = block[0]; c <= block[1]; c++) {
                if (Character.isDefined(c)) {
                    symbols.add(String.valueOf((char) c));
                }
            }
        }
        binding.grid.setAdapter(new ArrayAdapter<>(this, R.layout.item_special, symbols));
        binding.grid.setOnItemClickListener((parent, view, position, id) -> {
            ClipboardUtils.copy(this, symbols.get(position));
            ToastUtils.success(this, getString(R.string.copied) + " " + symbols.get(position), 0, true).show();
        });
    }
}
