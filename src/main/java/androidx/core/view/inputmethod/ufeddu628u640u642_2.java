package androidx.core.view.inputmethod;

import android.view.View;

import com.ralverel.toolbox.base.BaseAdapter;

import java.util.HashMap;

/** R8 lambda class of VideoWallpaperTwoActivity's long press on a wallpaper; its body is lost, so it does nothing. */
public final class ufeddu628u640u642_2 implements BaseAdapter.OnLongItemClickListener {
    public ufeddu628u640u642_2(Object host, int index) {
    }

    @Override
    public void onLongItemClick(View view, HashMap<String, Object> item, int position) {
    }
}
