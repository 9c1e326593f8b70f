/*
 * Looks up the number typed into the text field over HTTP and shows the returned picture, name and
 * a list of entries. initActivity gives the result card a background with four 12dp rounded
 * corners, a TopEdgeTreatment top edge and a white_a80 fill, then makes the field's end icon call
 * searchQq. searchQq stops on empty input or when DialogUtils reports busy, appends the input to a
 * decoded URL and sends the request. A good response is parsed into `map` and `listmap`, which
 * fill the header views and QqPrivilegeAdapter. Bad JSON hides the result panel and shows an error
 * toast.
 */
package com.ralverel.toolbox.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.adapter.QqPrivilegeAdapter;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityQqPrivilegeBinding;

import java.util.ArrayList;
import java.util.HashMap;

import decoder.BytesDecoder;
import http.HttpRequest;
import callback.RequestCallback;
import toast.ToastUtils;
import util.DialogUtils;
import utils.TopEdgeTreatment;

public class QqPrivilegeActivity extends BaseActivity<ActivityQqPrivilegeBinding> {
    /**
     * Top-level JSON object of the last parsed response; it supplies the picture and name.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * One field of the response as a list of maps; it is the adapter's data.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(BytesDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(BytesDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(this::goBack);
        // A very large item view cache keeps almost every bound row cached instead of rebinding it
        // on scroll.
        binding.rv.setItemViewCacheSize(9999);
        TopEdgeTreatment topEdgeTreatment = new TopEdgeTreatment(getResources());
        ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel()
                .toBuilder()
                .setTopLeftCorner(0, DialogUtils.dp2px(context, 12.0F))
                .setTopRightCorner(0, DialogUtils.dp2px(context, 12.0F))
                .setBottomLeftCorner(0, DialogUtils.dp2px(context, 12.0F))
                .setBottomRightCorner(0, DialogUtils.dp2px(context, 12.0F))
                .setTopEdge(topEdgeTreatment)
                .build();
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white_a80)));
        ViewCompat.setBackground(binding.linear, materialShapeDrawable);
        binding.textInputLayout.setEndIconOnClickListener(this::searchQq);
    }
    private void goBack(View view) {
        onBackPressed();
    }

    private void searchQq(View view) {
        // Empty input shows an error toast and sends nothing.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            ToastUtils.error(context, BytesDecoder.decode(new byte[]{}, new byte[]{}), 0, true).show();
            return;
        }
        // While DialogUtils reports busy, a tap sends no new request.
        if (DialogUtils.isBusy()) {
            return;
        }
        DialogUtils.showLoading(context);HttpRequest request = new HttpRequest();
        // The typed text is appended to the decoded base URL exactly as entered.
        request.url = BytesDecoder.decode(new byte[]{}, new byte[]{})+binding.textInputEditText.getText();
        request.build().enqueue(new RequestCallback () {
            @Override
            public void onSuccess(Object result) {
                String message = (String) result;
                // The dialog is closed before parsing, so it closes whether parsing succeeds or
                // fails.
                DialogUtils.dialog.dismiss();
                try {
                    map = new Gson().fromJson(message, new TypeToken<HashMap<String, Object>>() {}.getType());
                    // Gson gives nested values as generic objects, so the field is written back to
                    // JSON and parsed again with an explicit list-of-maps type.
                    listmap = new Gson().fromJson(new Gson().toJson(map.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                    binding.constraint.setVisibility(View.VISIBLE);
                    // The picture is loaded with center crop, immediate priority and a 300 ms
                    // crossfade.
                    Glide.with(context).load(map.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))).centerCrop().priority(Priority.IMMEDIATE).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(binding.icon);
                    binding.name.setText(String.valueOf(map.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))));
                    QqPrivilegeAdapter adapter = new QqPrivilegeAdapter(listmap);
                    // Taps on list items do nothing.
                    adapter.setOnItemClickListener((itemView, item, position) -> { });
                    binding.rv.setAdapter(adapter);
                } catch (JsonSyntaxException e){
                    e.printStackTrace();
                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                    binding.constraint.setVisibility(View.GONE);
                    ToastUtils.makeErrorText(context, BytesDecoder.decode(new byte[]{}, new byte[]{})).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // On a request failure only the loading dialog closes; no message is shown.
                DialogUtils.dialog.dismiss();
            }
        });
    }
}
