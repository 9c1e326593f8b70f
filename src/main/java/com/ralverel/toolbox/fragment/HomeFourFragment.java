/*
 * Wires five click targets on the fragment's views to dialogs and network requests, and writes
 * entered text through MainActivity.sp. Two text dialogs share the dialog_edit layout and check
 * for empty input before saving; one of them also reloads the activity's icon image. A query
 * action and three donate buttons send a GET request, decrypt the response with Rc4Cipher, parse
 * it with Gson into a HashMap, and show one entry as text or as an image in a QR dialog. Network
 * callbacks first dismiss the shared DialogUtils.loadingDialog, then return early if the fragment
 * is no longer added. Public static methods only forward to private methods of the same role.
 */
package com.ralverel.toolbox.fragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import com.ralverel.toolbox.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.toolbox.activity.BrowserActivity;
import com.ralverel.toolbox.activity.MainActivity;
import com.ralverel.toolbox.base.BaseFragment;
import com.ralverel.toolbox.databinding.DialogEditBinding;
import com.ralverel.toolbox.databinding.DialogQrcodeBinding;
import com.ralverel.toolbox.databinding.FragmentHomeFourBinding;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import com.google.gson.Gson;

import strings.StringLookup;

import util.DialogUtils;
import utils.Rc4Cipher;

import request.HttpGetRequest;
import request.HttpRequestCall;

import callback.HttpCallback;

import okhttp3.Call;

/**
 * 首页4
 */
public class HomeFourFragment extends BaseFragment<FragmentHomeFourBinding> {

    /**
     * Nothing loads lazily here; all work starts from the click listeners set in onInitView.
     */
    @Override
    public void lazyLoad() {

    }

    /**
     * Fetches from a looked-up URL, decrypts and parses the response, then loads the map entry
     * keyed by this argument into a QR dialog with Glide. A network error, a decrypt failure or a
     * parse failure each show the request_failed toast instead.
     */
    private void donate(String tg) {
        DialogUtils.showLoading(requireContext());
        new HttpRequestCall(
                new HttpGetRequest(StringLookup.get(""), null, null, null, 0)).execute(new HttpCallback() {
            @Override
            public void onResponse(Object response, int id) {
                String so = (String) response;
                // The loading dialog is dismissed before the isAdded check, so it closes even when
                // the fragment has already left its activity.
                DialogUtils.loadingDialog.dismiss();
                // requireContext below would throw once the fragment is detached, so the callback
                // stops here in that case.
                if (!isAdded()) return;
                try {
                    // DonateMapType supplies the HashMap type for Gson. A bad cipher text or bad
                    // JSON throws into the catch below.
                    HashMap res = new Gson().fromJson(Rc4Cipher.decrypt(so, StringLookup.get(""), StringLookup.get("")), new DonateMapType(this).type);
                    DialogQrcodeBinding binding = DialogQrcodeBinding.inflate(LayoutInflater.from(context));
                    Dialog dialog = new MaterialAlertDialogBuilder(context).setView(binding.getRoot()).create();
                    dialog.show();
                    // If the key is absent, String.valueOf(null) yields the text "null", and Glide
                    // is asked to load that.
                    com.bumptech.glide.Glide.with(requireContext()).asDrawable().load(
                            String.valueOf(res.get(tg))).into(binding.image);
                    WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                    // Integer division happens first. For a 1080 px wide screen, 1080 / 10 = 108
                    // and 108 * 8 = 864 px, which is 80%. For a width of 1085 the result is also
                    // 864, because the remainder is dropped.
                    layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 8;
                    dialog.getWindow().setAttributes(layoutParams);
                    dialog.getWindow().setWindowAnimations(R.style.FadeAnimation);
                } catch (RuntimeException | UnsupportedEncodingException e) {
                    // UnsupportedEncodingException comes from Rc4Cipher.decrypt. RuntimeException
                    // also catches a JSON syntax error and a null map from empty input.
                    toast.ToastUtils.error(context, context.getString(R.string.request_failed), 0, true).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                DialogUtils.loadingDialog.dismiss();
                toast.ToastUtils.error(context, context.getString(R.string.request_failed), 0, true).show();
            }
        });
    }

    /**
     * Empty input sets an error on the layout and leaves the dialog open. Otherwise the dialog is
     * dismissed, the text is written through MainActivity.sp under a looked-up key with apply(),
     * and a toast is shown using the clicked view's context.
     */
    private static void saveEditedTextAction(DialogEditBinding binding, AlertDialog dialog, View v) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError(StringLookup.get(""));
            binding.textInputLayout.setErrorEnabled(true);
        } else {
            dialog.dismiss();
            MainActivity.sp.edit().putString(StringLookup.get(""), String.valueOf(binding.textInputEditText.getText())).apply();
            toast.ToastUtils.make(v.getContext(), StringLookup.get(""), 0, true).show();
        }
    }

    /**
     * Follows the same empty check and save as saveEditedTextAction. It then builds an image URL
     * by placing the entered text between two looked-up strings, and loads that URL into the
     * activity's R.id.icon view.
     */
    private void confirmInput(TextInputEditText textInputEditText,
                              TextInputLayout textInputLayout,
                              AlertDialog dialog,
                              View v) {
        if (TextUtils.isEmpty(textInputEditText.getText())) {
            textInputLayout.setError(StringLookup.get(""));
            textInputLayout.setErrorEnabled(true);
        } else {
            dialog.dismiss();
            MainActivity.sp.edit().putString(StringLookup.get(""), String.valueOf(textInputEditText.getText())).apply();
            // Skipping both the memory cache and the disk cache makes Glide fetch the image again,
            // even when the URL matches an earlier load.
            com.bumptech.glide.Glide.with(HomeFourFragment.this).load(
                            StringLookup.get("") + textInputEditText.getText() + StringLookup.get(""))
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView) requireActivity().findViewById(R.id.icon));
            toast.ToastUtils.make(v.getContext(), StringLookup.get(""), 0, true).show();
        }
    }

    @Override
    public void onShow() {

    }

    /**
     * Starts BrowserActivity with one extra, whose key and value both come from StringLookup.
     */
    private void launchBrowser(View v) {
        Intent intent = new Intent();
        intent.putExtra(StringLookup.get(""), StringLookup.get(""));
        intent.setClass(requireContext(), BrowserActivity.class);
        startActivity(intent);
    }

    /**
     * The three donate handlers differ only in the looked-up key they pass. That key chooses which
     * map entry donate shows as the image.
     */
    private void handleDonate(DialogInterface dialogInterface, int which) {
        donate(StringLookup.get(""));
    }

    private void handleDonateAlt(DialogInterface dialogInterface, int which) {
        donate(StringLookup.get(""));
    }

    private void handleDonateOther(DialogInterface dialogInterface, int which) {
        donate(StringLookup.get(""));
    }

    @Override
    public void onHidden() {

    }

    /**
     * Uses the same fetch, decrypt and parse path as donate, with ResultMapType as the Gson type.
     * The value under a looked-up key is shown as text through DialogUtils.showResult.
     */
    private void queryResult(View v) {
        DialogUtils.showLoading(requireContext());
        new HttpRequestCall(
                new HttpGetRequest(StringLookup.get(""), null, null, null, 0)).execute(new HttpCallback() {
            @Override
            public void onResponse(Object response, int id) {
                String so = (String) response;
                DialogUtils.loadingDialog.dismiss();
                if (!isAdded()) return;
                try {
                    HashMap res = new Gson().fromJson(Rc4Cipher.decrypt(so, StringLookup.get(""), StringLookup.get("")), new ResultMapType(this).type);
                    // A missing key is shown as the text "null", because of String.valueOf.
                    DialogUtils.showResult(requireContext(), String.valueOf(res.get(StringLookup.get(""))));
                } catch (RuntimeException | UnsupportedEncodingException e) {
                    toast.ToastUtils.error(context, context.getString(R.string.request_failed), 0, true).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                DialogUtils.loadingDialog.dismiss();
                toast.ToastUtils.error(context, context.getString(R.string.request_failed), 0, true).show();
            }
        });
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onInitView(Bundle savedInstanceState, FragmentHomeFourBinding binding, FragmentActivity activity) {
        // Each lambda passes this fragment explicitly to a public static forwarder, which calls
        // the private builder or action.
        binding.touxiang.setOnClickListener(v -> showInputDialog(this, v));
        binding.gedan.setOnClickListener(v -> showEditDialog(this, v));
        binding.qun.setOnClickListener(v -> queryAndShowResult(this, v));
        binding.yijian.setOnClickListener(v -> openBrowser(this, v));
        binding.zhichi.setOnClickListener(v -> showOptionsDialog(this, v));
    }

    private static void cancelDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    public static void onCancelClick(AlertDialog dialog, View v) {
        cancelDialog(dialog, v);
    }

    public static void openBrowser(HomeFourFragment fragment, View v) {
        fragment.launchBrowser(v);
    }

    public static void showEditDialog(HomeFourFragment fragment, View v) {
        fragment.buildEditDialog(v);
    }

    public static void onInputConfirm(HomeFourFragment fragment,
                                      TextInputEditText textInputEditText,
                                      TextInputLayout textInputLayout,
                                      AlertDialog dialog,
                                      View v) {
        fragment.confirmInput(textInputEditText, textInputLayout, dialog, v);
    }

    public static void queryAndShowResult(HomeFourFragment fragment, View v) {
        fragment.queryResult(v);
    }

    public static void dismissDialog(AlertDialog dialog, View v) {
        dismissDialogAction(dialog, v);
    }

    /**
     * Builds the edit dialog from DialogEditBinding. The field is multi-line and prefilled with
     * the text last saved under the same key, or with a looked-up default.
     */
    private void buildEditDialog(View v) {
        DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(requireContext()));
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(StringLookup.get(""))
                .setMessage(StringLookup.get(""))
                .setView(binding.getRoot())
                .setPositiveButton(StringLookup.get(""), null)
                .setNegativeButton(StringLookup.get(""), null)
                .create();

        TextInputLayout textInputLayout = binding.textInputLayout;
        TextInputEditText textInputEditText = binding.textInputEditText;
        textInputLayout.setHint(StringLookup.get(""));
        textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        textInputEditText.setText(MainActivity.sp.getString(StringLookup.get(""), StringLookup.get("")));
        textInputEditText.setSingleLine(false);
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(@NonNull CharSequence s, int start, int count, int after) {
                // Any error shown is cleared as soon as the text starts changing.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(@NonNull Editable s) {

            }
        });

        // The listeners are attached when the dialog is shown, because the buttons returned by
        // getButton exist at that point.
        alertDialog.setOnShowListener(dialog -> {
            Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

            positiveButton.setOnClickListener(v1 -> saveEditedText(binding, alertDialog, v1));
            negativeButton.setOnClickListener(v1 -> dismissDialog(alertDialog, v1));
        });

        alertDialog.show();
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        // Sets the width to 90% with integer division, for example 1080 / 10 * 9 = 972 px. The
        // attributes and R.style.FadeAnimation are then passed to util.DialogWindow.apply.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
        util.DialogWindow.apply(alertDialog, layoutParams, R.style.FadeAnimation);
    }

    public static void onDonateAltSelected(HomeFourFragment fragment, DialogInterface dialog, int which) {
        fragment.handleDonateAlt(dialog, which);
    }

    public static void showInputDialog(HomeFourFragment fragment, View v) {
        fragment.buildInputDialog(v);
    }

    public static void saveEditedText(DialogEditBinding binding, AlertDialog dialog, View v) {
        saveEditedTextAction(binding, dialog, v);
    }

    /**
     * Uses the same layout and validation pattern as buildEditDialog, inflated directly from
     * R.layout.dialog_edit. The field starts empty and the title and message are set on the
     * created dialog. Saving also reloads the icon through confirmInput.
     */
    private void buildInputDialog(View v) {
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(requireContext())
                .setPositiveButton(StringLookup.get(""), null)
                .setNegativeButton(StringLookup.get(""), null)
                .create();
        alertDialog.setTitle(StringLookup.get(""));
        alertDialog.setMessage(StringLookup.get(""));

        View dialogView = View.inflate(requireContext(), R.layout.dialog_edit, null);
        alertDialog.setView(dialogView);

        TextInputLayout inputLayout = dialogView.findViewById(R.id.textInputLayout);
        TextInputEditText inputEditText = dialogView.findViewById(R.id.textInputEditText);
        inputLayout.setHint(StringLookup.get(""));

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(@NonNull CharSequence s, int start, int count, int after) {
                inputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(@NonNull Editable s) {

            }
        });

        alertDialog.setOnShowListener(dialog -> setupInputButtons(alertDialog, inputEditText, inputLayout, dialog));

        alertDialog.show();
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
        util.DialogWindow.apply(alertDialog, layoutParams, R.style.FadeAnimation);
    }

    /**
     * Overrides the default button handling so that the positive button runs confirmInput through
     * onInputConfirm. The dialog is then dismissed only when the input is not empty.
     */
    private void setupInputButtons(AlertDialog alertDialog, TextInputEditText inputEditText, TextInputLayout inputLayout, DialogInterface dialog) {
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

        positiveButton.setOnClickListener(v -> onInputConfirm(this, inputEditText, inputLayout, alertDialog, v));
        negativeButton.setOnClickListener(v -> cancelDialog(alertDialog, v));
    }

    public static void onInputDialogShown(HomeFourFragment fragment, AlertDialog alertDialog,
                                          TextInputEditText inputEditText, TextInputLayout inputLayout,
                                          DialogInterface dialog) {
        fragment.setupInputButtons(alertDialog, inputEditText, inputLayout, dialog);
    }

    private static void dismissDialogAction(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * The three buttons use builder listeners, so the dialog closes on any press before donate
     * shows the loading dialog and sends its request.
     */
    private void buildOptionsDialog(View v) {
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(requireContext())
                .setPositiveButton(StringLookup.get(""), (dialog, which) -> handleDonate(dialog, which))
                .setNegativeButton(StringLookup.get(""), (dialog, which) -> handleDonateAlt(dialog, which))
                .setNeutralButton(StringLookup.get(""), (dialog, which) -> handleDonateOther(dialog, which))
                .create();
        alertDialog.setTitle(StringLookup.get(""));
        alertDialog.setMessage(StringLookup.get(""));

        alertDialog.show();
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
        util.DialogWindow.apply(alertDialog, layoutParams, R.style.FadeAnimation);
    }

    public static void onDonateSelected(HomeFourFragment fragment, DialogInterface dialog, int which) {
        fragment.handleDonate(dialog, which);
    }

    public static void onDonateOtherSelected(HomeFourFragment fragment, DialogInterface dialog, int which) {
        fragment.handleDonateOther(dialog, which);
    }

    public static void showOptionsDialog(HomeFourFragment fragment, View v) {
        fragment.buildOptionsDialog(v);
    }
}
