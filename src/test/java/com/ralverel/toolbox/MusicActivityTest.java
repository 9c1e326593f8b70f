package com.ralverel.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.toolbox.activity.MusicActivity;

import me.wcy.lrcview.LrcView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {

    @Test
    public void emptyKeywordShowsFieldError() {
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        TextInputLayout field = activity.findViewById(R.id.textInputLayout);
        activity.findViewById(R.id.fab).performClick();
        assertTrue(field.isErrorEnabled());
        ((TextInputEditText) activity.findViewById(R.id.textInputEditText)).setText("song");
        assertFalse(field.isErrorEnabled());
    }

    @Test
    public void songDialogScrollsTimedLyrics() {
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        // the song dialog and its lyrics view, by the numbers MusicActivity uses
        View dialogView = View.inflate(activity, 2131427478, null);
        LrcView lyrics = dialogView.findViewById(2131231189);
        lyrics.loadLrc("[00:01.00]first line\n[00:02.50]second line\n");
        lyrics.updateTime(2600);
        assertEquals("second line", lyrics.getContentDescription());
        lyrics.updateTime(0);
        assertEquals("first line", lyrics.getContentDescription());
    }
}
