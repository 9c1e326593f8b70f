/*
 * Searches a remote icon service for the typed keyword, lists the results page by page, and lets
 * the user recolour, resize and save a chosen icon as an image file. A search, a pull-to-refresh
 * and a load-more each send the same request and differ only in how they set the page and update
 * the list. Each response is parsed into the shared `map`, `listmap` and `pageItems` fields.
 * Load-more needs a prior search or refresh, because it builds on `page` and `listmap` from that
 * call. Tapping a result opens `ExportImage`, which keeps the picked colour in `color` and the
 * recoloured source in `svgcode`.
 */
package com.ralverel.toolbox.activity;

import static decoder.BytesDecoder.decode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.PictureDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.adapter.IconSearchAdapter;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.base.BaseAdapter;
import com.ralverel.toolbox.databinding.ActivityIconSearchBinding;
import com.ralverel.toolbox.databinding.DialogIconSearchBinding;

import callback.RequestCallback;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import decoder.BytesDecoder;
import http.HttpRequest;
import toast.ToastUtils;
import util.DialogUtils;
import util.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Search, paging and export state live in fields because network callbacks and dialog listeners
 * read and replace them long after the method that started the work has returned.
 */
public class IconSearchActivity extends BaseActivity<ActivityIconSearchBinding> {

    /**
     * Scratch target for JSON parsing: each response overwrites it twice, ending with the nested
     * object whose list is read.
     */
    private HashMap<String,Object> map = new HashMap<>();
    private HashMap<String,Object> map1 = new HashMap<>();
    /**
     * Items behind the result list; search and refresh replace it, load-more appends to it, and
     * item clicks index into it.
     */
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    /**
     * Holds only the most recent load-more page, so its size gives the range of rows just added.
     */
    private ArrayList<HashMap<String,Object>> pageItems = new ArrayList<>();
    /**
     * Page number sent with each request; search and refresh set it to 1, load-more increments it.
     */
    private int page = 1;
    /**
     * SVG source to save when the recolour checkbox is ticked; it starts as a field of the tapped
     * item and is replaced after each recolour.
     */
    private String svgcode;
    /**
     * Last colour chosen in the picker and the picker's starting colour; `ExportImage` resets it
     * to black each time it opens.
     */
    private int color = Color.parseColor("#000000");

    /**
     * Sets up bar tinting and the toolbar, then wires back, search, refresh and load-more to the
     * methods below.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        // The same `uiMode` test drives both bars, so status bar text and navigation icons always
        // switch tint together.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(v -> onBackClick(this,v));
        // A large view cache keeps bound item views around instead of rebinding them while
        // scrolling.
        binding.rv.setItemViewCacheSize(9999);
        binding.textInputLayout.setEndIconOnClickListener(v -> onSearchClick(this, v));
        binding.srl.setOnRefreshListener(v -> onRefresh(this,v));
        // This method reference binds to the instance `onLoadMore(RefreshLayout)`, not the static
        // overload that also takes the activity.
        binding.srl.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * Starts a fresh search from page 1 and replaces the whole list with the result.
     */
    private void startSearch(View v) {
        // With an empty input, an error toast appears and no request is sent.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            ToastUtils.error(context, BytesDecoder.decode(new byte[]{}, new byte[]{}), 0, true).show();
        } else {
            // While `DialogUtils` reports busy, the tap does nothing, and no page reset or request
            // happens.
            if (!DialogUtils.isBusy()) {
                DialogUtils.showLoading(context);
                page = 1;
                HttpRequest request = new HttpRequest();
                request.url = decode(new byte[]{}, new byte[]{});
                request.addHeader(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
                request.addHeader(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
                request.addHeader(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
                request.addHeader(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
                // One header carries the device's default WebView user agent; all other headers
                // and params are fixed decoded strings.
                request.addHeader(decode(new byte[]{}, new byte[]{}), WebSettings.getDefaultUserAgent(context));
                request.addHeader(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
                // The keyword is read from the input when the request is built, so later edits
                // affect only later requests.
                request.addParam(decode(new byte[]{}, new byte[]{}), String.valueOf(binding.textInputEditText.getText()));
                request.addParam(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
                request.addParam(decode(new byte[]{}, new byte[]{}), String.valueOf(page));
                request.addParam(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
                request.addParam(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
                request.addParam(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
                request.build().enqueue(new RequestCallback() {
                    @Override
                    public final void onSuccess(Object o) {
                        String data = (String) o;
                        // The loading dialog is closed first on both success and failure, so it
                        // goes away however the request ends.
                        DialogUtils.loadingDialog.dismiss();
                        try {
                            // The body is parsed to a map, one nested value is re-serialised and
                            // parsed as a map again, and a value inside that becomes the item
                            // list.
                            map = new Gson().fromJson(data, new TypeToken<HashMap<String, Object>>() {}.getType());
                            map = new Gson().fromJson(new Gson().toJson(map.get(decode(new byte[]{}, new byte[]{}))), new TypeToken<HashMap<String, Object>>() {}.getType());
                            listmap = new Gson().fromJson(new Gson().toJson(map.get(decode(new byte[]{}, new byte[]{}))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                            BaseAdapter adapter = new IconSearchAdapter(listmap);
                            // The listener reads the `listmap` field at click time, so rows
                            // appended by load-more can be clicked and exported too.
                            adapter.setOnItemClickListener((view, position) -> ExportImage(listmap.get(position)));
                            binding.rv.setAdapter(adapter);
                        } catch (JsonSyntaxException | NullPointerException e) {
                            e.printStackTrace();
                            ToastUtils.error(context, getString(R.string.request_failed), 0, true).show();
                        }
                    }

                    @Override
                    public final void onFailure(Exception e) {
                        // A transport failure only closes the dialog; no message is shown.
                        DialogUtils.loadingDialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Fetches the next page and appends it. No loading dialog appears here, because the refresh
     * layout's footer shows progress.
     */
    private void onLoadMore(RefreshLayout v) {
        if (!DialogUtils.isBusy()) {
            HttpRequest request = new HttpRequest();
            request.url = decode(new byte[]{}, new byte[]{});
            request.addHeader(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            request.addHeader(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            request.addHeader(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            request.addHeader(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            request.addHeader(decode(new byte[]{}, new byte[]{}), WebSettings.getDefaultUserAgent(context));
            request.addHeader(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            request.addParam(decode(new byte[]{}, new byte[]{}), String.valueOf(binding.textInputEditText.getText()));
            request.addParam(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            // The pre-increment sends the next page number: after a search sets `page` to 1, the
            // first load-more asks for page 2.
            request.addParam(decode(new byte[]{}, new byte[]{}), String.valueOf(++page));
            request.addParam(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            request.addParam(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            request.addParam(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            request.build().enqueue(new RequestCallback() {
                @Override
                public final void onSuccess(Object o) {
                    String data = (String) o;
                    // The footer is finished as successful before parsing, so a parse error still
                    // ends its animation.
                    binding.srl.finishLoadMore(true);
                    try {
                        map = new Gson().fromJson(data, new TypeToken<HashMap<String, Object>>() {}.getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get(decode(new byte[]{}, new byte[]{}))), new TypeToken<HashMap<String, Object>>() {}.getType());
                        pageItems = new Gson().fromJson(new Gson().toJson(map.get(decode(new byte[]{}, new byte[]{}))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                        listmap.addAll(pageItems);
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        // Rows are inserted starting at the old size: with 20 items plus a page of
                        // 10, the size is 30 and the insert covers positions 20–29.
                        if (binding.rv.getAdapter() != null) binding.rv.getAdapter().notifyItemRangeInserted((listmap.size() - pageItems.size()), pageItems.size());
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                        ToastUtils.error(context, getString(R.string.request_failed), 0, true).show();
                    }
                }

                @Override
                public final void onFailure(Exception e) {
                    binding.srl.finishLoadMore(false);
                }
            });
        }
    }

    /**
     * Reloads the first page and rebuilds the adapter, just as a search does.
     */
    private void onRefresh(RefreshLayout v) {
        if (!DialogUtils.isBusy()) {
            // Set to 0 so that the `++page` below sends 1.
            page = 0;
            HttpRequest request = new HttpRequest();
            request.url = decode(new byte[]{}, new byte[]{});
            request.addHeader(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            request.addHeader(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            request.addHeader(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            request.addHeader(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            request.addHeader(decode(new byte[]{}, new byte[]{}), WebSettings.getDefaultUserAgent(context));
            request.addHeader(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            request.addParam(decode(new byte[]{}, new byte[]{}), String.valueOf(binding.textInputEditText.getText()));
            request.addParam(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            request.addParam(decode(new byte[]{}, new byte[]{}), String.valueOf(++page));
            request.addParam(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            request.addParam(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            request.addParam(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            request.build().enqueue(new RequestCallback() {
                @Override
                public final void onSuccess(Object o) {
                    String data = (String) o;
                    // The header is finished as successful before parsing; parse errors only add
                    // the error toast.
                    binding.srl.finishRefresh(true);
                    try {
                        map = new Gson().fromJson(data, new TypeToken<HashMap<String, Object>>() {}.getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get(decode(new byte[]{}, new byte[]{}))), new TypeToken<HashMap<String, Object>>() {}.getType());
                        listmap = new Gson().fromJson(new Gson().toJson(map.get(decode(new byte[]{}, new byte[]{}))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        BaseAdapter adapter = new IconSearchAdapter(listmap);
                        adapter.setOnItemClickListener((view, position) -> ExportImage(listmap.get(position)));
                        binding.rv.setAdapter(adapter);
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                        ToastUtils.error(context, getString(R.string.request_failed), 0, true).show();
                    }
                }

                @Override
                public final void onFailure(Exception e) {
                    binding.srl.finishRefresh(false);
                }
            });
        }
    }

    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * The parameter `map` shadows the field, so every `map.get` in this method reads the tapped
     * item, not the last response.
     */
    public final void ExportImage(HashMap<String, Object> map) {
        color = Color.parseColor("#000000");
        DialogIconSearchBinding binding1 = DialogIconSearchBinding.inflate(LayoutInflater.from(context));
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).create();
        alertDialog.setView(binding1.getRoot());
        alertDialog.show();
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        // Integer division gives nine tenths of the screen width: for 1080 px wide, 1080 / 10 * 9
        // = 972.
        params.width = (context.getResources().getDisplayMetrics().widthPixels) / 10 * 9;
        alertDialog.getWindow().setAttributes(params);
        alertDialog.getWindow().setWindowAnimations(R.style.AnimationsBottom);

        svgcode = String.valueOf(map.get(decode(new byte[]{}, new byte[]{})));
        // If parsing fails, the icon view stays empty but the dialog can still be used.
        try {
            SVG svg = SVG.getFromString(String.valueOf(map.get(decode(new byte[]{}, new byte[]{}))));
            binding1.icon.setSVG(svg);
        } catch (SVGParseException e) {
            e.printStackTrace();
        }
        binding1.name.setText(String.valueOf(map.get(decode(new byte[]{}, new byte[]{}))));
        binding1.selectColor.setOnClickListener(view -> {
            ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
            builder.setDialogType(ColorPickerDialog.TYPE_CUSTOM);
            builder.setAllowPresets(false);
            // The picker opens on the last chosen colour, which is black when the dialog first
            // opens.
            builder.setColor(color);
            builder.setShowColorShades(true);
            ColorPickerDialog dialog = builder.create();
            dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                @Override
                public void onColorSelected(int dialogId, @ColorInt int color1) {
                    color = color1;
                    binding1.color.setBackgroundColor(color1);
                    // The icon is only recoloured if the checkbox is ticked when a colour is
                    // picked; ticking it afterwards changes nothing until another colour is
                    // chosen.
                    if (binding1.checkbox.isChecked()) {
                        // Rebuild the SVG source with the picked colour
                        String[] svg;
                        // The item's source is split on a decoded delimiter. Piece 0 is kept as
                        // the head, and each later piece gets its delimiter added back before it
                        // is rewritten.
                        svg = String.valueOf(map.get(decode(new byte[]{}, new byte[]{}))).split(decode(new byte[]{}, new byte[]{}));
                        StringBuilder sb = new StringBuilder();
                        for (int s = 1; s < svg.length; s++) {
                            if ((svg[s]).contains(decode(new byte[]{}, new byte[]{}))) {
                                sb.append(decode(new byte[]{}, new byte[]{}));
                                // The text that `DialogUtils.textBetween` finds is passed to
                                // `replaceAll` as a regular expression. The replacement is a
                                // decoded prefix plus six hex digits, so for 0xFF3366CC,
                                // "ff3366cc".substring(2) gives "3366cc".
                                sb.append(svg[s].replaceAll(DialogUtils.textBetween(svg[s],
                                        decode(new byte[]{}, new byte[]{}),
                                        decode(new byte[]{}, new byte[]{}))
                                        , decode(new byte[]{}, new byte[]{})+ Integer.toHexString(color1).substring(2)));
                            } else {
                                sb.append(decode(new byte[]{}, new byte[]{}));
                                // Pieces without the marker get a replacement by a fixed pattern,
                                // wrapped in a decoded prefix and suffix.
                                sb.append(svg[s].replaceAll(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{})+ Integer.toHexString(color1).substring(2)));
                                sb.append(decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        try {
                            SVG svg2 = SVG.getFromString(svg[0] + sb);
                            binding1.icon.setSVG(svg2);
                        } catch (SVGParseException e) {
                            e.printStackTrace();
                        }
                        // `svgcode` is stored even if the rebuilt source did not parse, so saving
                        // later throws `SVGParseException` and shows the save-failed toast.
                        svgcode = svg[0] + sb;
                        binding1.name.setText(String.valueOf(map.get(decode(new byte[]{}, new byte[]{}))));
                    }

                }

                @Override
                public void onDialogDismissed(int dialogId) {

                }
            });
            dialog.show(getSupportFragmentManager(), decode(new byte[]{}, new byte[]{}));
        });
        // Cancel closes the dialog without saving.
        binding1.button1.setOnClickListener(v -> alertDialog.dismiss());
        binding1.button2.setOnClickListener(v -> {
            // The dialog closes before rendering, so any failure is reported only by a toast.
            alertDialog.dismiss();
            try {
                PictureDrawable pd;
                if (binding1.checkbox.isChecked()) {
                    // The size field gives both width and height: "128" renders 128×128. Empty or
                    // non-numeric text throws `NumberFormatException`, which is caught below.
                    pd = new PictureDrawable(SVG.getFromString(svgcode).renderToPicture(Integer.parseInt(String.valueOf(binding1.size.getText())), Integer.parseInt(String.valueOf(binding1.size.getText())), null));
                } else {
                    pd = new PictureDrawable(SVG.getFromString(String.valueOf(map.get(decode(new byte[]{}, new byte[]{})))).renderToPicture(Integer.parseInt(String.valueOf(binding1.size.getText())), Integer.parseInt(String.valueOf(binding1.size.getText())), null));
                }
                if (pd.getIntrinsicWidth() < 1) throw new NumberFormatException(); // a size of 0 has no pixels to save

                // The loading dialog is shown here, and the bitmap work moves to a background
                // thread.
                DialogUtils.showLoading(context);
                new Thread(() -> {
                    Paint paint = new Paint();
                    paint.setColor(Color.TRANSPARENT);
                    // The bitmap takes the drawable's intrinsic size, which a `PictureDrawable`
                    // takes from the rendered picture.
                    Bitmap bitmap = Bitmap.createBitmap(pd.getIntrinsicWidth(), pd.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawRect(0, 0, bitmap.getWidth() + 50, bitmap.getHeight() + 50, paint);
                    // The bounds match the canvas, so the picture fills the whole bitmap.
                    pd.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    pd.draw(canvas);
                    // The file is named from the dialog's name field plus a decoded suffix.
                    String filepath = DialogUtils.saveBitmap(bitmap, decode(new byte[]{}, new byte[]{}), binding1.name.getText() + decode(new byte[]{}, new byte[]{}));

                    if (filepath != null) {
                        // Once the scan finishes, a broadcast carries the file's URI. The toast is
                        // posted with `runOnUiThread` because the scan callback may arrive off the
                        // main thread.
                        MediaScannerConnection.scanFile(context, new String[]{filepath}, null, (path, u) -> {
                            Intent intent1 = new Intent(decode(new byte[]{}, new byte[]{}));
                            intent1.setData(u);
                            context.sendBroadcast(intent1);
                            DialogUtils.loadingDialog.dismiss();
                            runOnUiThread(() -> showMessage(filepath));
                        });
                    } else {
                        // When no path is returned, the loading dialog closes with no message.
                        DialogUtils.loadingDialog.dismiss();
                    }
                }).start();
            } catch (SVGParseException | NumberFormatException e) {
                e.printStackTrace();
                ToastUtils.error(context, getString(R.string.icon_save_failed), 0, true).show();
            }
        });

    }

    /**
     * Toasts a decoded prefix plus the result of `textBetween` on the saved path, with the storage
     * root as start marker and an empty end marker.
     */
    private void showMessage(String filePath) {
        ToastUtils.makeText(context, decode(new byte[]{}, new byte[]{}) + DialogUtils.textBetween(filePath, FileUtils.getRootPath(), ""), Toast.LENGTH_SHORT).show();
    }

    /**
     * These static forwarders let the listeners in `initActivity` reach the private instance
     * methods.
     */
    public static void onSearchClick(IconSearchActivity a, View v) {
        a.startSearch(v);
    }

    public static void onBackClick(IconSearchActivity a, View v) {
        a.goBack(v);
    }

    public static void onLoadMore(IconSearchActivity iconSearchActivity, RefreshLayout refreshLayout) {
        iconSearchActivity.onLoadMore(refreshLayout);
    }

    /**
     * Dismisses the given dialog and ignores the view argument.
     */
    public static void dismissDialog(AlertDialog dialog, View iDismiss) {
        dialog.dismiss();
    }

    public static void onRefresh(IconSearchActivity iconSearchActivity, RefreshLayout refreshLayout) {
        iconSearchActivity.onRefresh(refreshLayout);
    }

    /**
     * Forwards to `showMessage` on the given activity.
     */
    public static void showToast(IconSearchActivity iconSearchActivity, String s) {
        iconSearchActivity.showMessage(s);
    }
}
