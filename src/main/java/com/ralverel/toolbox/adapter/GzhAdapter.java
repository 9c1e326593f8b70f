/*
 * Renders GzhModel items through BaseQuickAdapter, filling each row of item_gzh, or of a layout id
 * passed in, with a title, an info line and a round icon.
 */
package com.ralverel.toolbox.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import com.ralverel.toolbox.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralverel.toolbox.bean.GzhModel;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class GzhAdapter extends BaseQuickAdapter<GzhModel, BaseViewHolder> {

    public GzhAdapter() {
        super(R.layout.item_gzh);
    }

    /**
     * A layout passed here must still hold views with the ids title, info and icon.
     */
    public GzhAdapter(int idItemList) {
        super(idItemList);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, GzhModel item) {
        // Any exception while binding is printed and swallowed, so the row may be left partly
        // filled rather than stopping the list.
        try {
            viewHolder.setText(R.id.title, item.getName());
            viewHolder.setText(R.id.info, item.getInfo());
            // CenterCrop runs before CircleCrop, so the image first fills the square and is then
            // clipped to a circle.
            Glide.with(getContext()).load(item.getImage()).transform(new CenterCrop(),new CircleCrop()).into((ImageView) viewHolder.getView(R.id.icon));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
