package com.google.android.exoplayer2.offline;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

/** R8 lambda class of AvatarActivity: each tab takes its title from the category name at the same position. */
public final class ufeedufecdufeabufec9_2 implements TabLayoutMediator.TabConfigurationStrategy {
    private final ArrayList<String> names;

    public ufeedufecdufeabufec9_2(ArrayList<String> names) {
        this.names = names;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(names.get(position));
    }
}
