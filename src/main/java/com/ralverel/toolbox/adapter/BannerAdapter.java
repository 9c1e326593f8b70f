package com.ralverel.toolbox.adapter;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media.R;

import com.bumptech.glide.OooOOOO_2;
import com.google.android.material.card.MaterialCardView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.Objects;

import listeners.BannerClickListener;

import models.BannerItem;

import preconditions.NullChecks;
import preconditions.ThreadChecks;

import retrieval.RequestManagerLookup;

import strings.StringLookup;

public class BannerAdapter extends BaseBannerAdapter<BannerItem> {

    @Override
    public void bindData(BaseViewHolder<BannerItem> holder, BannerItem data, int position, int pageSize) {
        MaterialCardView materialcardview1 = holder.findViewById(2131230892);
        ImageView imageview1 = holder.findViewById(2131231092);
        AppCompatTextView textview1 = holder.findViewById(R.id.title);

        String s = com.bumptech.glide.OooO0O0_2.OooOOOO;
        // Pick the request manager of the fragment or activity that hosts the image view
        RequestManagerLookup lookup = com.bumptech.glide.OooO0O0_2.OooO0OO(imageview1.getContext());
        Objects.requireNonNull(lookup);
        OooOOOO_2 requestManager;
        if (!ThreadChecks.isOnBackgroundThread()) {
            NullChecks.checkNotNull(imageview1);
            Objects.requireNonNull(imageview1.getContext(),
                    StringLookup.lookup(""));
            Activity activity = RequestManagerLookup.findActivity(imageview1.getContext());
            if (activity != null) {
                boolean isFragmentActivity = activity instanceof FragmentActivity;
                Fragment supportFragment = null;
                android.app.Fragment fragment = null;
                if (isFragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    lookup.supportFragmentsByView.clear();
                    RequestManagerLookup.collectSupportFragmentViews(fragmentActivity.getSupportFragmentManager().getFragments(), lookup.supportFragmentsByView);
                    View content = fragmentActivity.findViewById(android.R.id.content);
                    for (View current = imageview1; !current.equals(content); current = (View) current.getParent()) {
                        supportFragment = lookup.supportFragmentsByView.get(current);
                        if (supportFragment != null || !(current.getParent() instanceof View)) {
                            break;
                        }
                    }
                    lookup.supportFragmentsByView.clear();
                    requestManager = supportFragment != null ? lookup.forSupportFragment(supportFragment) : lookup.forFragmentActivity(fragmentActivity);
                } else {
                    lookup.fragmentsByView.clear();
                    lookup.collectFragmentViews(activity.getFragmentManager(), lookup.fragmentsByView);
                    View content = activity.findViewById(android.R.id.content);
                    for (View current = imageview1; !current.equals(content); current = (View) current.getParent()) {
                        fragment = lookup.fragmentsByView.get(current);
                        if (fragment != null || !(current.getParent() instanceof View)) {
                            break;
                        }
                    }
                    lookup.fragmentsByView.clear();
                    if (fragment == null) {
                        requestManager = lookup.forActivity(activity);
                    } else {
                        if (fragment.getActivity() == null) {
                            throw new IllegalArgumentException(StringLookup.lookup(""));
                        }
                        if (!ThreadChecks.isOnBackgroundThread()) {
                            if (fragment.getActivity() != null) {
                                lookup.activityWatcher.watch(fragment.getActivity());
                            }
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = lookup.forFragment(fragment.getActivity(), childFragmentManager, fragment,
                                    fragment.isVisible());
                        } else {
                            requestManager = lookup.forContext(fragment.getActivity().getApplicationContext());
                        }
                    }
                }
            } else {
                requestManager = lookup.forContext(imageview1.getContext().getApplicationContext());
            }
        } else {
            requestManager = lookup.forContext(imageview1.getContext().getApplicationContext());
        }
        requestManager.OooOOO(data.image).OooOoOO(imageview1);
        textview1.setText(data.title);
        materialcardview1.setOnClickListener(new BannerClickListener(data));
    }

    private static void openUrl(BannerItem data, View v) {
        Uri u = Uri.parse(data.url);
        Intent i = new Intent();
        i.setAction(StringLookup.lookup(""));
        i.setData(u);
        v.getContext().startActivity(i);
    }

    // Called by the banner's click listener
    public static void handleClick(BannerItem data, View v) {
        openUrl(data, v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return 2131427502;
    }
}
