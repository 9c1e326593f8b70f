/*
 * Holds the activity, dialog, image view and image address given at construction. On each click it
 * passes them, with the clicked view, to PictureSearchActivity.callDownloadImage, adding no logic
 * of its own.
 */
package ui;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.toolbox.activity.PictureSearchActivity;

/** Click listener of the save button of the search page's image dialog. */
public final class DownloadClickListener implements View.OnClickListener {
    private final PictureSearchActivity activity;
    private final AlertDialog dialog;
    private final ImageView imageView;
    private final String url;

    public DownloadClickListener(PictureSearchActivity activity, AlertDialog dialog, ImageView imageView, String url) {
        this.activity = activity;
        this.dialog = dialog;
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        PictureSearchActivity.callDownloadImage(activity, dialog, imageView, url, view);
    }
}
