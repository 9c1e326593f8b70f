/*
 * Binds one banner item to a view, so a click passes that item and the clicked view to
 * BannerAdapter's shared handler.
 */
package listeners;

import android.view.View;

import com.ralverel.toolbox.adapter.BannerAdapter;

import models.BannerItem;

public final class BannerClickListener implements View.OnClickListener {
    private final BannerItem data;

    public BannerClickListener(BannerItem data) {
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        BannerAdapter.handleClick(data, v);
    }
}
