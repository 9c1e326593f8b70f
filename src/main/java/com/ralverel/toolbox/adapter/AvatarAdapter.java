/*
 * Binds a list of map-based records to image tiles, loading each record's image location with
 * Glide into the image view of ItemWallpaperTwoBinding. onCreateView names the ViewBinding class
 * for a row, and onBindView casts the binding it is given back to that class, so the two must stay
 * in step.
 */
package com.ralverel.toolbox.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.ralverel.toolbox.base.BaseAdapter;
import com.ralverel.toolbox.databinding.ItemWallpaperTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

import decoder.BytesDecoder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class AvatarAdapter extends BaseAdapter<HashMap<String,Object>> {


    public AvatarAdapter(ArrayList<HashMap<String,Object>> list) {
        super(list);
    }
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallpaperTwoBinding.class;
    }

    /**
     * Every position reports view type 0, so all rows share one layout.
     */
    @Override
    public int getItemViewType(int position, HashMap<String,Object> bean) {
        return 0;
    }
    @Override
    public void onBindView(ViewBinding vb, HashMap<String,Object> bean, int position, int viewType,ArrayList<HashMap<String,Object>> list) {
        ItemWallpaperTwoBinding binding = (ItemWallpaperTwoBinding) vb;
        // If the key is absent, String.valueOf turns the null value into the text "null", and that
        // text is what Glide gets as its source. The image is center-cropped, loaded at immediate
        // priority and faded in over 300 ms.
        Glide.with(context).load(String.valueOf(bean.get(BytesDecoder.decode(new byte[]{}, new byte[]{})))).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(binding.image);
    }
}
