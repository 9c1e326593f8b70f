/*
 * Lets one listener class serve two buttons of the RC4 screen, chosen by an index fixed at
 * construction.
 */
package helpers;

import android.view.View;

import com.ralverel.toolbox.activity.Rc4Activity;

public final class IndexedClickListener implements View.OnClickListener {
    private final Rc4Activity host;
    private final int index;

    public IndexedClickListener(Rc4Activity host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Index 0 goes back; every other value, such as 1 or -1, copies.
        if (index == 0) Rc4Activity.backClick(host, view);
        else Rc4Activity.copyClick(host, view);
    }
}
