package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityBrowserBinding;

import java.util.Objects;

// The in-app page HotSearchActivity opens: the page of the "url" extra in a web view, the "title" extra in the toolbar.
public class WebActivity extends BaseActivity<ActivityBrowserBinding> {
    private AgentWeb mAgentWeb;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolBar.setTitle(getIntent().getStringExtra("title"));
        setSupportActionBar(binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(v -> finish());
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.root, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.primaryColor))
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (!mAgentWeb.back()) {
            finish();
        }
    }
}
