/*
 * Lists icon search results, giving each row a title and an image drawn from SVG markup stored in
 * the record map. AndroidSVG parses the markup again every time a row is bound.
 */
package com.ralverel.toolbox.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralverel.toolbox.base.BaseAdapter;
import com.ralverel.toolbox.databinding.ItemIconSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import decoder.BytesDecoder;

public class IconSearchAdapter extends BaseAdapter<HashMap<String,Object>> {

    public IconSearchAdapter(ArrayList<HashMap<String,Object>> list) {
        super(list);
    }

    /**
     * All rows share view type 0.
     */
    @Override
    public int getItemViewType(int position, HashMap<String,Object> bean) {
        return 0;
    }
    @Override
    public void onBindView(ViewBinding vb, HashMap<String,Object> bean, int position, int viewType,ArrayList<HashMap<String,Object>> list) {
        ItemIconSearchBinding binding = (ItemIconSearchBinding) vb;
            binding.title.setText(String.valueOf(bean.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))));
        SVG svg;
        try {
            // The map value is parsed as SVG source text, not loaded as a URL, and this parsing is
            // repeated each time the row is bound.
            svg = SVG.getFromString(String.valueOf(bean.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))));
            binding.img.setSVG(svg);
        } catch (SVGParseException e) {
            e.printStackTrace();
            // Clearing the drawable stops a reused row from showing the previous icon when the
            // markup cannot be parsed.
            binding.img.setImageDrawable(null);
        }
    }
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemIconSearchBinding.class;
    }
}
