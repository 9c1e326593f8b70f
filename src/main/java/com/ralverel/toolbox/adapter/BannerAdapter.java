/*
 * Shows banner pages from BannerItem objects and opens an item's url when its card is tapped. The
 * banner library inflates item_banner through getLayoutId and calls bindData for each page.
 * bindData fills the image and title and gives the card a BannerClickListener built from the item.
 * handleClick passes the item and the tapped view to openUrl, which sends an Intent carrying the
 * parsed url as its data.
 */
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
import com.ralverel.toolbox.R;

import com.google.android.material.card.MaterialCardView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.Objects;

import listeners.BannerClickListener;

import models.BannerItem;



import strings.StringLookup;

public class BannerAdapter extends BaseBannerAdapter<BannerItem> {

    @Override
    public void bindData(BaseViewHolder<BannerItem> holder, BannerItem data, int position, int pageSize) {
        MaterialCardView materialcardview1 = holder.findViewById(R.id.cardview);
        ImageView imageview1 = holder.findViewById(R.id.imageview1);
        AppCompatTextView textview1 = holder.findViewById(R.id.title);

        // Glide ties the load to the image view's lifecycle, so a page that leaves the screen
        // stops its own request.
        com.bumptech.glide.Glide.with(imageview1).load(data.image).into(imageview1);
        textview1.setText(data.title);
        materialcardview1.setOnClickListener(new BannerClickListener(data));
    }

    private static void openUrl(BannerItem data, View v) {
        // A null url makes Uri.parse throw, so every item needs a url before it can be opened.
        Uri u = Uri.parse(data.url);
        Intent i = new Intent();
        i.setAction(StringLookup.lookup(""));
        i.setData(u);
        // The activity is started from the tapped view's context, so the adapter keeps no Activity
        // reference; the Intent's action comes from StringLookup.
        v.getContext().startActivity(i);
    }

    // Called by the banner's click listener
    public static void handleClick(BannerItem data, View v) {
        openUrl(data, v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }
}
