// Replacement for BubbleTabBar (io.ak1:bubbletabbar, not served): a bottom bar of tabs built from the menu resource
// given in XML (app:bubbletab_menuResource); a tap selects the tab and reports its item id.
package io.ak1;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.ralverel.toolbox.R;

import java.util.ArrayList;
import java.util.List;

public class BubbleTabBar extends LinearLayout {
    private final List<OnBubbleClickListener> listeners = new ArrayList<>();

    public interface OnBubbleClickListener {
        void onBubbleClick(int id);
    }

    public BubbleTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleTabBar);
        int menuRes = a.getResourceId(R.styleable.BubbleTabBar_bubbletab_menuResource, 0);
        a.recycle();
        if (menuRes == 0) return;
        Menu menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView tab = new TextView(context);
            tab.setId(item.getItemId());
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setBackgroundResource(R.drawable.bubble_tab);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            tab.setOnClickListener(v -> select(v.getId()));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (getChildCount() > 0) getChildAt(0).setSelected(true);
    }

    public void addBubbleListener(OnBubbleClickListener listener) {
        listeners.add(listener);
    }

    private void select(int id) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(getChildAt(i).getId() == id);
        for (OnBubbleClickListener l : listeners) l.onBubbleClick(id);
    }
}
