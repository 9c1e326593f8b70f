/*
 * Walks the app from its launcher screen to the home page and through each of its four tabs. For
 * each screen it prints an indented tree of the visible views that carry text or an app-defined
 * id. A click on the first screen yields the intent that builds MainActivity, and a dialog left
 * showing over it is printed if present. show prints each section's heading, print recurses
 * through the view tree, and safeName turns an id into its resource name.
 */
package com.ralverel.toolbox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;

import com.ralverel.toolbox.activity.FirstActivity;
import com.ralverel.toolbox.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as its launcher does, under Robolectric (its host), and prints what each screen shows:
 *  mvn -B test -Dtest=AppStart  (README). */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Activity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        show("launcher", first.getWindow().getDecorView());
        first.findViewById(R.id.button1).performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) show("dialog over the home page", dialog.getWindow().getDecorView());
        show("home: bottom bar", main.binding.bottom);
        int[] tabs = {R.id.home, R.id.tools, R.id.fun, R.id.about};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Idling the main looper lets any work posted by the tab click run before the current
            // page is printed.
            shadowOf(Looper.getMainLooper()).idle();
            show("home page " + (i + 1) + " (tab" + safeName(main.findViewById(tabs[i])) + ")",
                    ((FragmentPagerAdapter) main.binding.viewpager.getAdapter()).getItem(main.binding.viewpager.getCurrentItem()).requireView());
        }
    }

    private static void show(String title, View root) {
        System.out.println("== " + title);
        print(root, "  ");
    }

    private static void print(View view, String indent) {
        // A view that is not shown ends the walk for its whole subtree.
        if (!view.isShown()) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Only ids whose top byte is 0x7f, the app's own resource package, get a name. For
        // example, 0x7f0a0012 >>> 24 is 0x7f, while View.NO_ID, which is -1, gives 0xff.
        String id = view.getId() >>> 24 == 0x7f ? safeName(view) : "";
        if (!text.isEmpty() || !id.isEmpty()) System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    private static String safeName(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
