/*
 * Renders tool buttons, where each HashMap record supplies one label, read under a key from
 * BytesDecoder.decode. The label is set on the text view of ItemButtonBinding, the binding class
 * named in onCreateView.
 */
package com.ralverel.toolbox.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralverel.toolbox.base.BaseAdapter;
import com.ralverel.toolbox.databinding.ItemButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;

import decoder.BytesDecoder;

public class ToolAdapter extends BaseAdapter<HashMap<String, Object>> {

    public ToolAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> bean) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding vb, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemButtonBinding binding = (ItemButtonBinding) vb;
        // A record lacking the key shows "null" as its label, as String.valueOf is applied to the
        // map lookup.
        binding.text.setText(String.valueOf(bean.get(BytesDecoder.decode(new byte[]{}, new byte[]{}))));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemButtonBinding.class;
    }
}
