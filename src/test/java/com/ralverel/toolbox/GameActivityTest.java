package com.ralverel.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.toolbox.activity.GameActivity;
import com.ralverel.toolbox.activity.GameBrowserActivity;
import com.ralverel.toolbox.activity.GameSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Test
    public void emptyKeywordShowsFieldError() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        activity.findViewById(R.id.fab).performClick();
        assertTrue(((TextInputLayout) activity.findViewById(R.id.textInputLayout)).isErrorEnabled());
    }

    @Test
    public void searchWithEmptyKeywordShowsToast() {
        GameSearchActivity activity = Robolectric.buildActivity(GameSearchActivity.class).setup().get();
        activity.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void browserOpensTheGamePage() {
        // the extra's key is hidden: the game screens and the browser all use ""
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameBrowserActivity.class)
                .putExtra("", "https://games.example/play/1");
        GameBrowserActivity activity = Robolectric.buildActivity(GameBrowserActivity.class, intent).setup().get();
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.root)).getChildAt(0);
        assertEquals("https://games.example/play/1", shadowOf((WebView) page.getChildAt(0)).getLastLoadedUrl());
    }
}
