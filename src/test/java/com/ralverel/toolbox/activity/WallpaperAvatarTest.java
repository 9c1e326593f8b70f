/*
 * Robolectric tests of the avatar and wallpaper screens. They check that the avatar tabs and pages
 * come from six categories, and that a RecyclerView fed an AvatarAdapter lays out one image per
 * item. They also check that an empty search shows a toast without loading, and that failed
 * requests close the loading dialog. The last tests check that recreated avatar pages keep their
 * category and that a failed load-more leaves the page offset unchanged. The loading state is
 * shared through the static DialogUtils, so the @Before step clears it, and private fields are
 * read by reflection through field().
 */
package com.ralverel.toolbox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.ralverel.toolbox.R;
import com.ralverel.toolbox.adapter.AvatarAdapter;
import com.ralverel.toolbox.fragment.AvatarFragament;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import util.DialogUtils;

@RunWith(RobolectricTestRunner.class)
public class WallpaperAvatarTest {

    /**
     * The loading dialog is tracked in DialogUtils statics, which can outlive one test, so each
     * test starts with no dialog showing; otherwise the isLoading checks could see a dialog left
     * from an earlier test.
     */
    @Before
    public void noLoadingDialogLeft() {
        if (DialogUtils.isLoading()) DialogUtils.dismiss();
    }

    /**
     * The end icon uses the Material library's own id, not the app's R, so it is looked up inside
     * the given layout.
     */
    private static View endIcon(View textInputLayout) {
        return textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
    }

    @Test
    public void avatarTabsAreBuiltFromTheCategories() {
        AvatarOneActivity activity = Robolectric.buildActivity(AvatarOneActivity.class).setup().get();
        // Idling the main looper runs the posted work that builds the tabs before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, activity.binding.tabs.getTabCount());
        assertEquals(6, activity.binding.viewpager.getAdapter().getItemCount());
    }

    @Test
    public void wallpaperGridIsFilledThroughItsAdapter() {
        WallpaperSearchActivity activity = Robolectric.buildActivity(WallpaperSearchActivity.class).setup().get();
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        // Three empty maps are enough, because the test only checks that each item becomes an
        // ImageView child.
        for (int i = 0; i < 3; i++) list.add(new HashMap<>());
        activity.binding.rv.setAdapter(new AvatarAdapter(list));
        // Robolectric does not lay this list out by itself, so an exact 1080 by 1920 measure and a
        // layout pass are forced to make the RecyclerView create its children.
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
        // An empty query must be refused before any request starts, so no loading dialog should be
        // up.
        assertFalse(DialogUtils.isLoading());
    }

    @Test
    public void postImagesRequestWithoutEndpointClosesTheLoadingDialog() {
        AtlasDouyinActivity activity = Robolectric.buildActivity(AtlasDouyinActivity.class).setup().get();
        activity.binding.textInputEditText.setText("https://v.example/share");
        endIcon(activity.binding.textInputLayout).performClick();
        // The dialog is shown as soon as the icon is clicked, and the request's error is expected
        // to close it only once the main looper runs the queued callback.
        assertTrue(DialogUtils.isLoading());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DialogUtils.isLoading());
    }

    @Test
    public void categoriesRequestErrorClosesTheLoadingDialog() {
        // Setup alone starts the categories request; idling delivers its error, and the dialog
        // must be closed afterwards.
        Robolectric.buildActivity(WallpaperOneActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DialogUtils.isLoading());
    }

    /**
     * getDeclaredField only searches the object's runtime class, so a field declared in a
     * superclass gives NoSuchFieldException.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * The first AvatarFragament found among the activity's fragments, or null if there is none, in
     * which case callers fail with a NullPointerException.
     */
    private static AvatarFragament firstPage(AvatarOneActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof AvatarFragament) return (AvatarFragament) f;
        return null;
    }

    @Test
    public void avatarPagesKeepTheirCategoryWhenRecreated() throws Exception {
        // recreate() destroys the activity and builds a new one from its saved state, so the
        // fragments found afterwards are the ones the fragment manager restored.
        ActivityController<AvatarOneActivity> c = Robolectric.buildActivity(AvatarOneActivity.class).setup();
        c.recreate();
        assertEquals("", field(firstPage(c.get()), "category"));
    }

    @Test
    public void failedAvatarLoadMoreKeepsThePageOffset() throws Exception {
        AvatarOneActivity activity = Robolectric.buildActivity(AvatarOneActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AvatarFragament page = firstPage(activity);
        // loadMore is static and takes the page, its binding and its refresh layout; with no data
        // reachable, the request fails.
        AvatarFragament.loadMore(page, page.binding, page.binding.srl);
        shadowOf(Looper.getMainLooper()).idle();
        // An offset of 0 means the failed request did not advance the avatar page's offset.
        assertEquals(0, field(page, "pageOffset"));
    }

    @Test
    public void failedWallpaperLoadMoreKeepsTheOffset() throws Exception {
        WallpapreTwoActivity activity = Robolectric.buildActivity(WallpapreTwoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((SmartRefreshLayout) activity.findViewById(R.id.srl)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The offset is expected to stay at 1 after the failed load-more.
        assertEquals(1, field(activity, "pageOffset"));
    }
}
