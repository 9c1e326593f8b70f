/*
 * Checks the tool search list: an empty query lists every tool from the seven HomeTwoFragment
 * title arrays, a query that matches nothing empties the list, and clearing the query restores the
 * full count. No looper is idled, so the filter must take effect within setText.
 */
package com.ralverel.toolbox.activity;

import static org.junit.Assert.assertEquals;

import com.ralverel.toolbox.fragment.HomeTwoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchToolTest {

    @Test
    public void typingFiltersTheTools() {
        SearchToolActivity activity = Robolectric.buildActivity(SearchToolActivity.class).setup().get();
        int all = HomeTwoFragment.title1.length + HomeTwoFragment.title2.length + HomeTwoFragment.title3.length
                + HomeTwoFragment.title4.length + HomeTwoFragment.title5.length + HomeTwoFragment.title6.length
                + HomeTwoFragment.title7.length;
        assertEquals(all, activity.binding.rv.getAdapter().getItemCount());
        activity.binding.textInputEditText.setText("no such tool");
        assertEquals(0, activity.binding.rv.getAdapter().getItemCount());
        activity.binding.textInputEditText.setText("");
        assertEquals(all, activity.binding.rv.getAdapter().getItemCount());
    }
}
