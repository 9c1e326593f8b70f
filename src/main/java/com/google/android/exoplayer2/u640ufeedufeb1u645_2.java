package com.google.android.exoplayer2;

import android.view.View;

import com.ralverel.toolbox.base.BaseAdapter;

import java.util.HashMap;

// R8 lambda of the app: the item click listener of QqPrivilegeActivity's list. Its body is lost, so a click does nothing.
public final class u640ufeedufeb1u645_2 implements BaseAdapter.OnItemClickListener {
    public static final u640ufeedufeb1u645_2 غﻝزث = new u640ufeedufeb1u645_2();

    @Override
    public void onItemClick(View itemView, HashMap<String, Object> item, int position) {
    }
}
