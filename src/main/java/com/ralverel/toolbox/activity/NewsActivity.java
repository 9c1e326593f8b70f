package com.ralverel.toolbox.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityNewsBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsActivity extends BaseActivity<ActivityNewsBinding> {
    private HashMap<String, Object> map = new HashMap<>();

    @Override
    public void initActivity(Bundle bundle) {
        androidx.activity.result.ufeddu628u640u642_2.ﻝبـق(com.gyf.immersionbar.ImmersionBar.with(this), binding.toolbar).ﻝفﻱه(this.getResources().getConfiguration().uiMode != (android.content.res.Configuration.UI_MODE_NIGHT_YES | android.content.res.Configuration.UI_MODE_TYPE_NORMAL)).ﻭﻍﺫﻉ(this.getResources().getConfiguration().uiMode != (android.content.res.Configuration.UI_MODE_NIGHT_YES | android.content.res.Configuration.UI_MODE_TYPE_NORMAL)).ﺙلﺩج();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(ufe8fu62dufeedufea9.ufeddu628u640u642_2.ثيغه(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(ufe8fu62dufeedufea9.ufeddu628u640u642_2.ثيغه(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        if (! util.AppUtils.isLoading()) {
            util.AppUtils.showLoading(context);
            http.HttpRequest Request = new http.HttpRequest();
            Request.url = ufe8fu62dufeedufea9.ufeddu628u640u642_2.ثيغه(new byte[]{}, new byte[]{});
            Request.build().enqueue(new callback.HttpCallback(){
            @Override
            public final void onFailure(Exception exception) {
                util.AppUtils.loadingDialog.dismiss();
            }
            @Override
            public final void onSuccess(Object obj) {
                String _respone = (String)obj;
                util.AppUtils.loadingDialog.dismiss();
                try {
                    map = new Gson().fromJson(_respone, new TypeToken<HashMap<String, Object>>(){}.getType());
                    map = new Gson().fromJson(new Gson().toJson(map.get(ufe8fu62dufeedufea9.ufeddu628u640u642_2.ثيغه(new byte[]{}, new byte[]{}))), new TypeToken<HashMap<String, Object>>(){}.getType());
                    com.bumptech.glide.Glide.with(context).load(map.get(ufe8fu62dufeedufea9.ufeddu628u640u642_2.ثيغه(new byte[]{}, new byte[]{}))).ﺙلﺩج().priority(com.bumptech.glide.Priority.IMMEDIATE).ﺵكـﻅ(options.FadeOptions.withFactory(new fade.FadeFactory(300, true))).into(binding.img);
                    com.bumptech.glide.Glide.with(context).load(map.get(ufe8fu62dufeedufea9.ufeddu628u640u642_2.ثيغه(new byte[]{}, new byte[]{}))).ﺙلﺩج().priority(com.bumptech.glide.Priority.IMMEDIATE).ﺵكـﻅ(options.FadeOptions.withFactory(new fade.FadeFactory(300, true))).into(binding.image);
                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                    String[] data = ((ArrayList<String>) new Gson().fromJson(new Gson().toJson(map.get(ufe8fu62dufeedufea9.ufeddu628u640u642_2.ثيغه(new byte[]{}, new byte[]{}))), new TypeToken<ArrayList<String>>(){}.getType())).toArray(new String[0]);
                    StringBuilder strBuilder = new StringBuilder();
                    for (String datum : data) {
                        strBuilder.append(datum);
                        strBuilder.append("\n\n");
                    }
                    binding.news.setText(strBuilder.toString());
                    binding.name.setText(ufe8fu62dufeedufea9.ufeddu628u640u642_2.ثيغه(new byte[]{}, new byte[]{}));
                    binding.date.setText((CharSequence) map.get(ufe8fu62dufeedufea9.ufeddu628u640u642_2.ثيغه(new byte[]{}, new byte[]{})));
                    binding.weiyu.setText((CharSequence) map.get(ufe8fu62dufeedufea9.ufeddu628u640u642_2.ثيغه(new byte[]{}, new byte[]{})));
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
        }
        binding.toggle.addOnButtonCheckedListener((materialButtonToggleGroup, checkedId, isChecked) -> {
            if (checkedId == com.ralverel.toolbox.R.id.left && isChecked) {
                androidx.constraintlayout.core.ufeddu628u640u642_2.ثيغه(binding.getRoot());
                binding.linear1.setVisibility(View.VISIBLE);
                binding.linear2.setVisibility(View.GONE);
            }
            if (checkedId == com.ralverel.toolbox.R.id.right && isChecked) {
                androidx.constraintlayout.core.ufeddu628u640u642_2.ثيغه(binding.getRoot());
                binding.linear1.setVisibility(View.GONE);
                binding.linear2.setVisibility(View.VISIBLE);
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.ralverel.toolbox.R.menu.activity_share_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (((String) menuItem.getTitle()).equals(ufe8fu62dufeedufea9.ufeddu628u640u642_2.ثيغه(new byte[]{}, new byte[]{}))) {
            util.AppUtils.share(context, ufe8fu62dufeedufea9.ufeddu628u640u642_2.ثيغه(new byte[]{}, new byte[]{}), ufe8fu62dufeedufea9.ufeddu628u640u642_2.ثيغه(new byte[]{}, new byte[]{}), String.valueOf(map.get(ufe8fu62dufeedufea9.ufeddu628u640u642_2.ثيغه(new byte[]{}, new byte[]{}))), ufe8fu62dufeedufea9.ufeddu628u640u642_2.ثيغه(new byte[]{}, new byte[]{}), ufe8fu62dufeedufea9.ufeddu628u640u642_2.ثيغه(new byte[]{}, new byte[]{}));
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
