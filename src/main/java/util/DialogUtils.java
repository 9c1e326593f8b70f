/*
 * Static UI helpers: one shared loading ProgressDialog, Material message dialogs, substring
 * extraction, dp conversion, clipboard reading, text sharing, time formatting and saving a bitmap
 * as a PNG under external storage. Many methods only forward to one implementation, so changing
 * that implementation changes every alias. The loading state lives in static fields shared by all
 * callers, so dismiss and isLoading act only after showLoading has run.
 */
package util;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public final class DialogUtils {
    /**
     * After showLoading, all three fields point to the same dialog; dismiss and isLoading read
     * only loadingDialog.
     */
    public static ProgressDialog loadingDialog, progressDialog, dialog;

    private DialogUtils() {}

    public static void showLoading(Context context) {
        ProgressDialog d = new ProgressDialog(context);
        d.setMessage("…");
        // Not cancelable, so back or an outside tap cannot close it; only dismiss does.
        d.setCancelable(false);
        d.show();
        loadingDialog = progressDialog = dialog = d;
    }

    public static void showLoadingDialog(Context context) { showLoading(context); }

    public static void show(Context context) { showLoading(context); }

    public static void dismiss() {
        // The reference is kept after dismissing; isLoading still turns false because it also
        // checks isShowing.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    public static boolean isLoading() { return loadingDialog != null && loadingDialog.isShowing(); }

    public static boolean isBusy() { return isLoading(); }

    public static boolean isShowing() { return isLoading(); }

    public static boolean isLoadingShown() { return isLoading(); }

    public static AlertDialog showDialog(Context context, String title, String message) {
        // The OK button has no listener, so tapping it just closes the dialog; the returned dialog
        // is already showing.
        return new MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public static AlertDialog showMessage(Context c, String t, String m) { return showDialog(c, t, m); }

    public static AlertDialog showMessageDialog(Context c, String t, String m) { return showDialog(c, t, m); }

    public static AlertDialog show(Context c, String t, String m) { return showDialog(c, t, m); }

    public static AlertDialog showInfoDialog(Context c, String t, String m) { return showDialog(c, t, m); }

    public static AlertDialog showErrorDialog(Context c, String t, String m) { return showDialog(c, t, m); }

    public static AlertDialog showLinkDialog(Context c, String t, String m) {
        AlertDialog d = showDialog(c, t, m);
        // The message view exists only once the dialog is shown, which showDialog has already
        // done, so it can be found here and its web addresses made into links.
        TextView text = d.findViewById(android.R.id.message);
        if (text != null) Linkify.addLinks(text, Linkify.WEB_URLS);
        return d;
    }

    public static AlertDialog showResult(Context c, String text) { return showDialog(c, null, text); }

    /**
     * Returns the text after the first start, up to the next end after it. E.g. for text "a[b]c"
     * with start "[" and end "]", from is 2 and to is 3, giving "b". An empty end returns the rest
     * of the text, and a missing start or end gives "".
     */
    public static String textBetween(String text, String start, String end) {
        int from = text.indexOf(start);
        if (from < 0) return "";
        from += start.length();
        if (end.isEmpty()) return text.substring(from);
        int to = text.indexOf(end, from);
        return to < 0 ? "" : text.substring(from, to);
    }

    public static String extractBetween(String t, String s, String e) { return textBetween(t, s, e); }

    public static String between(String t, String s, String e) { return textBetween(t, s, e); }

    public static String extract(String t, String s, String e) { return textBetween(t, s, e); }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive values: 3 dp at density
        // 1.5 is 4.5, plus 0.5 gives 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static String getClipboardText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm == null ? null : cm.getPrimaryClip();
        // A missing clipboard service, no clip or an empty clip each give ""; coerceToText turns
        // non-text items into text.
        if (clip == null || clip.getItemCount() == 0) return "";
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    public static String readClipboard(Context context) { return getClipboardText(context); }

    public static void share(Context context, String title, String subject, String text, String extra, String suffix) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, subject);
        send.putExtra(Intent.EXTRA_TEXT, text + extra + suffix);
        context.startActivity(Intent.createChooser(send, title));
    }

    public static String replace(String s, String a, String b) { return s.replace(a, b); }

    public static String replaceText(String s, String a, String b) { return s.replace(a, b); }

    public static String formatTime(long ms) {
        // E.g. 125430 ms gives 2 minutes, 125 seconds mod 60 is 5, and 12543 hundredths mod 100 is
        // 43, so "02:05.43"; minutes do not wrap at 60.
        return String.format(Locale.US, "%02d:%02d.%02d", ms / 60000, ms / 1000 % 60, ms / 10 % 100);
    }

    public static String saveBitmap(Bitmap bitmap, String folder, String fileName) {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, fileName);
        // The folder is made if needed, and an existing file of the same name is overwritten; an
        // IOException gives null instead of a path.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
