package com.ralverel.toolbox;

import static org.junit.Assert.assertTrue;

import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.toolbox.activity.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Test
    public void emptyKeywordShowsFieldError() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        activity.findViewById(R.id.fab).performClick();
        assertTrue(((TextInputLayout) activity.findViewById(R.id.textInputLayout)).isErrorEnabled());
    }
}
