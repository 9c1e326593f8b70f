package com.ralverel.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.toolbox.activity.MusicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import util.DialogUtils;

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
    public void failedSearchClosesTheLoadingDialogSoTheNextOneRuns() {
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        ((TextInputEditText) activity.findViewById(R.id.textInputEditText)).setText("song");
        activity.findViewById(R.id.fab).performClick();
        assertFalse(DialogUtils.loadingDialog.isShowing());
        assertEquals(activity.getString(R.string.request_failed), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        activity.findViewById(R.id.fab).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
