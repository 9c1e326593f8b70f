package com.ralverel.toolbox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.ralverel.toolbox.adapter.AvatarAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

import util.DialogUtils;

@RunWith(RobolectricTestRunner.class)
public class WallpaperAvatarTest {

    @Before
    public void noLoadingDialogLeft() {
        if (DialogUtils.isLoading()) DialogUtils.dismiss();
    }

    private static View endIcon(View textInputLayout) {
        return textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
    }

    @Test
    public void avatarTabsAreBuiltFromTheCategories() {
        AvatarOneActivity activity = Robolectric.buildActivity(AvatarOneActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, activity.binding.tabs.getTabCount());
        assertEquals(6, activity.binding.viewpager.getAdapter().getItemCount());
    }

    @Test
    public void wallpaperGridIsFilledThroughItsAdapter() {
        WallpaperSearchActivity activity = Robolectric.buildActivity(WallpaperSearchActivity.class).setup().get();
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) list.add(new HashMap<>());
        activity.binding.rv.setAdapter(new AvatarAdapter(list));
        activity.binding.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.binding.rv.layout(0, 0, 1080, 1920);
        assertEquals(3, activity.binding.rv.getChildCount());
        assertTrue(activity.binding.rv.getChildAt(0) instanceof ImageView);
    }

    @Test
    public void searchWithAnEmptyFieldShowsAToast() {
        WallpaperSearchActivity activity = Robolectric.buildActivity(WallpaperSearchActivity.class).setup().get();
        endIcon(activity.binding.textInputLayout).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(DialogUtils.isLoading());
    }

    @Test
    public void postImagesRequestWithoutEndpointClosesTheLoadingDialog() {
        AtlasDouyinActivity activity = Robolectric.buildActivity(AtlasDouyinActivity.class).setup().get();
        activity.binding.textInputEditText.setText("https://v.example/share");
        endIcon(activity.binding.textInputLayout).performClick();
        assertTrue(DialogUtils.isLoading());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DialogUtils.isLoading());
    }

    @Test
    public void categoriesRequestErrorClosesTheLoadingDialog() {
        Robolectric.buildActivity(WallpaperOneActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DialogUtils.isLoading());
    }
}
