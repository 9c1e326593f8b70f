package com.ralverel.toolbox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ralverel.toolbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import util.DialogUtils;

// These screens' services are hidden: each runs to its request and reports the failure.
@RunWith(RobolectricTestRunner.class)
public class HomeMenuServiceScreensTest {

    @Test
    public void historyRequestsOnStartAndReportsTheFailure() throws InterruptedException {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(activity.getString(R.string.request_failed), HomeMenuToolsTest.waitForToast());
        assertFalse(DialogUtils.isBusy());
    }

    @Test
    public void idiomSearchNeedsTextThenReportsTheFailure() throws InterruptedException {
        IdiomActivity activity = Robolectric.buildActivity(IdiomActivity.class).setup().get();
        activity.binding.fab.performClick();
        assertTrue(activity.binding.textInputLayout.isErrorEnabled());
        activity.binding.textInputEditText.setText("一心一意");
        activity.binding.fab.performClick();
        assertEquals(activity.getString(R.string.request_failed), HomeMenuToolsTest.waitForToast());
        assertFalse(DialogUtils.isBusy());
    }

    @Test
    public void biliRequestsTheLinkAndReportsTheFailure() throws InterruptedException {
        BiliActivity activity = Robolectric.buildActivity(BiliActivity.class).setup().get();
        activity.binding.textInputEditText.setText("http://127.0.0.1:9/video/1");
        activity.binding.fab.performClick();
        assertEquals(activity.getString(R.string.request_failed), HomeMenuToolsTest.waitForToast());
        assertEquals(View.GONE, activity.binding.card.getVisibility());
    }

    @Test
    public void vipVideoComposesTheLinkAndOpensItInItsBrowser() {
        VipVideoActivity activity = Robolectric.buildActivity(VipVideoActivity.class).setup().get();
        activity.binding.fab.performClick();
        assertTrue(activity.binding.textInputLayout.isErrorEnabled());
        activity.binding.textInputEditText.setText("https://video.example/play/1");
        activity.binding.button3.performClick();
        assertEquals("https://video.example/play/1", activity.binding.textView.getText().toString());
        activity.binding.fab.performClick();
        LinearLayoutCompat page = activity.findViewById(R.id.root);
        assertEquals("https://video.example/play/1", shadowOf((WebView) page.getChildAt(0)).getLastLoadedUrl());
        activity.onBackPressed();
        assertNotNull(activity.findViewById(R.id.linear1));
    }
}
