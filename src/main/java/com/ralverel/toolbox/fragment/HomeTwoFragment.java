/*
 * Builds a home screen of seven collapsible chip groups, one chip per tool name, and routes each
 * chip tap to a screen or a dialog. onInitView splits the seven static name strings into chips
 * through initChipGroup. It then calls restoreGroupVisibility, which opens or closes each group
 * from the shared preferences in MainActivity.sp. Finally it gives each header item a toggle that
 * flips its group and writes the new state back. A chip tap calls handleChipClick, which compares
 * the chip's label with a long run of looked-up labels, opens whatever matches and then hands the
 * label to ChipClickHelper.
 */
package com.ralverel.toolbox.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.activity.AbbreviationActivity;
import com.ralverel.toolbox.activity.ApkActivity;
import com.ralverel.toolbox.activity.AttributionActivity;
import com.ralverel.toolbox.activity.AvatarOneActivity;
import com.ralverel.toolbox.activity.Base64Activity;
import com.ralverel.toolbox.activity.BiliActivity;
import com.ralverel.toolbox.activity.BrowserActivity;
import com.ralverel.toolbox.activity.ClockActivity;
import com.ralverel.toolbox.activity.CompassActivity;
import com.ralverel.toolbox.activity.CompassServantActivity;
import com.ralverel.toolbox.activity.ConversionActivity;
import com.ralverel.toolbox.activity.DayNewsActivity;
import com.ralverel.toolbox.activity.DictionaryActivity;
import com.ralverel.toolbox.activity.DrawActivity;
import com.ralverel.toolbox.activity.ExtractAudioActivity;
import com.ralverel.toolbox.activity.FontSizeActivity;
import com.ralverel.toolbox.activity.HistoryActivity;
import com.ralverel.toolbox.activity.IdiomActivity;
import com.ralverel.toolbox.activity.IptvActivity;
import com.ralverel.toolbox.activity.JsonFormatActivity;
import com.ralverel.toolbox.activity.LedTextActivity;
import com.ralverel.toolbox.activity.LevelActivity;
import com.ralverel.toolbox.activity.MainActivity;
import com.ralverel.toolbox.activity.MorseActivity;
import com.ralverel.toolbox.activity.MusicActivity;
import com.ralverel.toolbox.activity.PictureBlurActivity;
import com.ralverel.toolbox.activity.PictureClarityActivity;
import com.ralverel.toolbox.activity.PictureColorActivity;
import com.ralverel.toolbox.activity.PictureColoringActivity;
import com.ralverel.toolbox.activity.PictureColourActivity;
import com.ralverel.toolbox.activity.PictureCompressActivity;
import com.ralverel.toolbox.activity.PictureGifmakerActivity;
import com.ralverel.toolbox.activity.PictureGreyActivity;
import com.ralverel.toolbox.activity.PictureHideActivity;
import com.ralverel.toolbox.activity.PictureNineActivity;
import com.ralverel.toolbox.activity.PicturePixelActivity;
import com.ralverel.toolbox.activity.PictureSearchActivity;
import com.ralverel.toolbox.activity.PictureSketchActivity;
import com.ralverel.toolbox.activity.PictureTextActivity;
import com.ralverel.toolbox.activity.PictureUrlActivity;
import com.ralverel.toolbox.activity.PictureWaterActivity;
import com.ralverel.toolbox.activity.ProtractorActivity;
import com.ralverel.toolbox.activity.QrcodeActivity;
import com.ralverel.toolbox.activity.Rc4Activity;
import com.ralverel.toolbox.activity.RubbishActivity;
import com.ralverel.toolbox.activity.RulerActivity;
import com.ralverel.toolbox.activity.ScreenActivity;
import com.ralverel.toolbox.activity.SgameInquireActivity;
import com.ralverel.toolbox.activity.ShortVideoActivity;
import com.ralverel.toolbox.activity.ShortVideoWebActivity;
import com.ralverel.toolbox.activity.SpecialActivity;
import com.ralverel.toolbox.activity.SplitWordActivity;
import com.ralverel.toolbox.activity.TranslateActivity;
import com.ralverel.toolbox.activity.VideoWallpaperActivity;
import com.ralverel.toolbox.activity.VipVideoActivity;
import com.ralverel.toolbox.activity.WallpaperOneActivity;
import com.ralverel.toolbox.activity.WifiPassActivity;
import com.ralverel.toolbox.base.BaseFragment;
import com.ralverel.toolbox.databinding.DialogPermissionBinding;
import com.ralverel.toolbox.databinding.FragmentHomeTwoBinding;

import strings.StringLookup;
import ui.DialogClickListener;
import ui.KeyboardUtils;
import dialogs.DialogHelper;
import ui.VibrateClickListener;
import ui.VibratePatternClickListener;

import anim.PropertyAnimator;

import tools.ActivityLauncher;
import tools.ChipClickHelper;
import tools.ChoiceActionListener;
import tools.ChoiceButtonListener;
import tools.ChoiceClickListener;
import tools.DialogActionListener;
import tools.DialogShowListener;
import tools.InfoBuilder;
import tools.InputDialogShowListener;
import tools.InputTextWatcher;
import tools.VibratorDismissListener;

import util.AccessCheck;
import util.DialogUtils;

/**
 * Fragment bound to FragmentHomeTwoBinding that overrides onInitView and lazyLoad from
 * BaseFragment; only onInitView does any work.
 */
public class HomeTwoFragment extends BaseFragment<FragmentHomeTwoBinding> {

    /**
     * Seven source strings, one per group, resolved once when the class loads. Each is split by a
     * looked-up separator into the chip labels of its group, and chips are added in split order,
     * so the order of names here is the order of chips on screen.
     */
    public static final String mData1 = StringLookup.lookup("");
    public static final String mData2 = StringLookup.lookup("");
    public static final String mData3 = StringLookup.lookup("");
    public static final String mData4 = StringLookup.lookup("");
    public static final String mData5 = StringLookup.lookup("");
    public static final String mData6 = StringLookup.lookup("");
    public static final String mData7 = StringLookup.lookup("");
    // the tool names per group, as onInitView splits them (SearchToolActivity lists them all)
    public static final String[] title1 = mData1.split(StringLookup.lookup("")), title2 = mData2.split(StringLookup.lookup("")),
            title3 = mData3.split(StringLookup.lookup("")), title4 = mData4.split(StringLookup.lookup("")),
            title5 = mData5.split(StringLookup.lookup("")), title6 = mData6.split(StringLookup.lookup("")),
            title7 = mData7.split(StringLookup.lookup(""));

    /**
     * Routes a chip tap by its label. Every if below is tested in turn with no else, so a label
     * equal to more than one looked-up text would run each matching branch. Being static and
     * taking a Context, it needs no fragment instance. It always ends by passing the label to
     * ChipClickHelper.onClick, whether or not a branch matched.
     */
    public static void handleChipClick(Context context, Chip chip) {
        MediaPlayer player = ChipClickHelper.mediaPlayer;
        // String.valueOf turns a null chip text into the text "null" instead of throwing, so the
        // comparisons below never see null.
        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            // Both buttons have null listeners, so either one only dismisses the dialog.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(StringLookup.lookup(""), null)
                    .setNegativeButton(StringLookup.lookup(""), null).create();
            dialog.setTitle(StringLookup.lookup(""));
            dialog.setMessage(StringLookup.lookup(""));
            // The show listener is attached before show(), so it runs once the dialog actually
            // appears.
            dialog.setOnShowListener(new DialogShowListener(dialog));
            dialog.show();

            // The width is edited on the window of the already shown dialog. It is 90% of the
            // screen width, computed as (width / 10) * 9 in integer steps. For example, 1080 px
            // gives 108 * 9 = 972, and 1085 px also gives 972 because the remainder is dropped
            // first.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int deviceWidth = dm.widthPixels;
            params.width = (deviceWidth / 10) * 9;
            // DialogWindow.apply receives the edited params together with the fade animation
            // style; every sized dialog in this method goes through it the same way.
            util.DialogWindow.apply(dialog, params, R.style.FadeAnimation);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            // Unlike the plain launches, the browser screen is started with an extra whose key and
            // value both come from lookups.
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra(StringLookup.lookup(""), StringLookup.lookup(""));
            context.startActivity(intent);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            // From here on, most matches call ActivityLauncher.start with only the context and the
            // target class, so those screens get no extras.
            ActivityLauncher.start(context, RulerActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, CompassActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, CompassServantActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, LevelActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, ProtractorActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, ClockActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, DayNewsActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, LedTextActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, HistoryActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, DrawActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, TranslateActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, IptvActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, VipVideoActivity.class);
        }

        // Text-input dialog. The dialog_edit layout supplies the input field and its wrapping
        // TextInputLayout, and the hint is set on that layout rather than on the field.
        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(StringLookup.lookup(""), null)
                    .setNegativeButton(StringLookup.lookup(""), null).create();
            dialog.setTitle(StringLookup.lookup(""));
            dialog.setMessage(StringLookup.lookup(""));
            View dialogView = View.inflate(context, R.layout.dialog_edit, null);
            dialog.setView(dialogView);
            TextInputLayout layout = dialogView.findViewById(R.id.textInputLayout);
            TextInputEditText text = dialogView.findViewById(R.id.textInputEditText);
            layout.setHint(StringLookup.lookup(""));
            // InputTextWatcher is tied to the layout, so it reacts to each edit of the field.
            text.addTextChangedListener(new InputTextWatcher(layout));
            // InputDialogShowListener receives the dialog, field, layout, context and mode 0; it
            // is attached before show() so that it runs when the dialog appears.
            dialog.setOnShowListener(new InputDialogShowListener(dialog, text, layout, context, 0));
            dialog.show();
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            // Same 90% sizing, written as widthPixels / 10 * 9. Java evaluates this left to right,
            // so 720 px gives 72 * 9 = 648.
            attributes.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
            util.DialogWindow.apply(dialog, attributes, R.style.FadeAnimation);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            // Seven options with index 1 preselected. The item listener is null, so tapping an
            // item only moves the check mark. Only the positive button carries a listener,
            // ChoiceClickListener in mode 0.
            CharSequence[] items = {StringLookup.lookup(""),
                    StringLookup.lookup(""), StringLookup.lookup(""),
                    StringLookup.lookup(""), StringLookup.lookup(""),
                    StringLookup.lookup(""),
                    StringLookup.lookup("")};
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(StringLookup.lookup(""), new ChoiceClickListener(context, 0))
                    .setNegativeButton(StringLookup.lookup(""), null)
                    .setSingleChoiceItems(items, 1, null).create();
            dialog.setTitle(StringLookup.lookup(""));
            dialog.show();
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
            util.DialogWindow.apply(dialog, attributes, R.style.FadeAnimation);
        }

        // Collects the device's build properties and shows them in a dialog
        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            // The title is captured first; the message body is built up section by section in the
            // buffer below.
            String title = StringLookup.lookup("");
            // The StringBuffer collects every section. Each section is first built in its own
            // StringBuilder and then appended as one string. The same buffer is also passed into
            // every InfoBuilder.appendLine call, and the builder each call returns is chained on
            // with further appends.
            StringBuffer buffer = new StringBuffer();
            // Nested calls run innermost first: the board label and Build.BOARD, then the
            // bootloader label and value, then the brand label with Build.BRAND appended directly.
            // A blank line follows each one.
            buffer.append(InfoBuilder.appendLine(InfoBuilder.appendLine(new StringBuilder()
                    .append(StringLookup.lookup("")), Build.BOARD, "\n\n", buffer)
                    .append(StringLookup.lookup("")), Build.BOOTLOADER,
                    "\n\n", buffer).append(StringLookup.lookup("")).append(Build.BRAND)
                    .append("\n\n").toString());
            // The 32-bit ABI section is added only when that list is non-empty, so a device
            // without 32-bit ABIs shows no empty heading.
            if (Build.SUPPORTED_32_BIT_ABIS.length != 0) {
                buffer.append(StringLookup.lookup(""));
                buffer.append(StringLookup.lookup(""));
                buffer.append(StringLookup.lookup(""));
                int i = 0;
                while (true) {
                    String[] abis = Build.SUPPORTED_32_BIT_ABIS;
                    if (i >= abis.length) {
                        break;
                    }
                    // Every entry except the last gets a looked-up separator after it. For
                    // example, [armeabi-v7a, armeabi] becomes armeabi-v7a, separator, armeabi,
                    // with no trailing separator.
                    buffer.append(i == abis.length - 1 ? abis[i]
                            : new StringBuilder().append(abis[i]).append(StringLookup.lookup("")).toString());
                    i++;
                }
                buffer.append(StringLookup.lookup(""));
                buffer.append("\n\n");
            }
            // Same join for the 64-bit ABIs, with the same skip when that list is empty.
            if (Build.SUPPORTED_64_BIT_ABIS.length != 0) {
                buffer.append(StringLookup.lookup(""));
                buffer.append(StringLookup.lookup(""));
                buffer.append(StringLookup.lookup(""));
                int i = 0;
                while (true) {
                    String[] abis = Build.SUPPORTED_64_BIT_ABIS;
                    if (i >= abis.length) {
                        break;
                    }
                    buffer.append(i == abis.length - 1 ? abis[i]
                            : new StringBuilder().append(abis[i]).append(StringLookup.lookup("")).toString());
                    i++;
                }
                buffer.append(StringLookup.lookup(""));
                buffer.append("\n\n");
            }
            // Device, display and radio version follow. Build.getRadioVersion() may return null,
            // which StringBuilder.append writes as the text null.
            buffer.append(InfoBuilder.appendLine(InfoBuilder.appendLine(new StringBuilder()
                    .append(StringLookup.lookup("")), Build.DEVICE, "\n\n", buffer)
                    .append(StringLookup.lookup("")), Build.DISPLAY, "\n\n", buffer)
                    .append(StringLookup.lookup(""))
                    .append(Build.getRadioVersion()).append("\n\n").toString());
            // Nine nested appendLine calls emit, in order, fingerprint, hardware, host, ID,
            // manufacturer, model, serial, product and tags. Build.TIME then closes the section as
            // a raw millisecond count with no date formatting.
            buffer.append(InfoBuilder.appendLine(InfoBuilder.appendLine(InfoBuilder.appendLine(InfoBuilder.appendLine(InfoBuilder.appendLine(InfoBuilder.appendLine(InfoBuilder.appendLine(InfoBuilder.appendLine(InfoBuilder.appendLine(new StringBuilder()
                    .append(StringLookup.lookup("")), Build.FINGERPRINT, "\n\n",
                    buffer).append(StringLookup.lookup("")), Build.HARDWARE, "\n\n",
                    buffer).append(StringLookup.lookup("")), Build.HOST, "\n\n", buffer)
                    .append(StringLookup.lookup("")), Build.ID, "\n\n", buffer)
                    .append(StringLookup.lookup("")), Build.MANUFACTURER, "\n\n",
                    buffer).append(StringLookup.lookup("")), Build.MODEL, "\n\n", buffer)
                    .append(StringLookup.lookup("")), Build.SERIAL, "\n\n", buffer)
                    .append(StringLookup.lookup("")), Build.PRODUCT, "\n\n", buffer)
                    .append(StringLookup.lookup("")), Build.TAGS, "\n\n", buffer)
                    .append(StringLookup.lookup("")).append(Build.TIME).append("\n\n").toString());
            // The last section, type and user, is appended to the buffer, and the whole text goes
            // to DialogUtils.showMessage in the same expression. Nothing is shown until every
            // section is built.
            DialogUtils.showMessage(context, title,
                    buffer.append(InfoBuilder.appendLine(new StringBuilder()
                    .append(StringLookup.lookup("")), Build.TYPE, "\n\n", buffer)
                    .append(StringLookup.lookup("")).append(Build.USER).toString()).toString());
        }

        // Four options with the first one preselected; only the positive button acts, through
        // ChoiceActionListener in mode 0.
        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            CharSequence[] items = {StringLookup.lookup(""),
                    StringLookup.lookup(""), StringLookup.lookup(""),
                    StringLookup.lookup("")};
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(StringLookup.lookup(""), new ChoiceActionListener(context, 0))
                    .setNegativeButton(StringLookup.lookup(""), null)
                    .setSingleChoiceItems(items, 0, null).create();
            dialog.setTitle(StringLookup.lookup(""));
            dialog.show();
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
            util.DialogWindow.apply(dialog, attributes, R.style.FadeAnimation);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            // Starts a component named by a looked-up package and class, with a looked-up action.
            // FLAG_ACTIVITY_NEW_TASK is set because the given Context need not be an Activity, and
            // starting an activity from a non-Activity context without that flag throws. Any
            // exception is caught and dropped, including a component missing on this device, so
            // the tap raises no error.
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(StringLookup.lookup(""),
                        StringLookup.lookup("")));
                intent.setAction(StringLookup.lookup(""));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {}
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            // Six options with index 3 preselected and three buttons, each bound to a different
            // listener type in mode 1. ChoiceButtonListener is on the positive button,
            // ChoiceClickListener on the negative and ChoiceActionListener on the neutral.
            CharSequence[] items = {StringLookup.lookup(""), StringLookup.lookup(""),
                    StringLookup.lookup(""), StringLookup.lookup(""),
                    StringLookup.lookup(""), StringLookup.lookup("")};
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(StringLookup.lookup(""), new ChoiceButtonListener(context, 1))
                    .setNegativeButton(StringLookup.lookup(""), new ChoiceClickListener(context, 1))
                    .setNeutralButton(StringLookup.lookup(""), new ChoiceActionListener(context, 1))
                    .setSingleChoiceItems(items, 3, null).create();
            dialog.setTitle(StringLookup.lookup(""));
            dialog.show();
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
            util.DialogWindow.apply(dialog, attributes, R.style.FadeAnimation);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            // The screen is opened only when AccessCheck.isGranted() is true. Otherwise a dialog
            // built from DialogPermissionBinding is set up instead, and nothing is launched here.
            if (AccessCheck.isGranted()) {
                ActivityLauncher.start(context, WifiPassActivity.class);
            } else {
                DialogPermissionBinding permissionBinding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
                // DialogHelper.create builds the dialog around the binding's views. This dialog is
                // sized narrower than the rest, at 8/10 of the screen width (1080 px gives 108 * 8
                // = 864).
                AlertDialog dialog = DialogHelper.create(permissionBinding, new MaterialAlertDialogBuilder(context));
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                attributes.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 8;
                util.DialogWindow.apply(dialog, attributes, R.style.FadeAnimation);
                // The animation, title, subtitle and both button labels are filled in after
                // sizing.
                permissionBinding.lottie.setAnimation(StringLookup.lookup(""));
                permissionBinding.title.setText(StringLookup.lookup(""));
                permissionBinding.subTitle.setText(StringLookup.lookup(""));
                permissionBinding.button1.setText(StringLookup.lookup(""));
                permissionBinding.button2.setText(StringLookup.lookup(""));
                // button1 gets DialogActionListener with mode 0 and button2 gets
                // DialogClickListener with mode 2; both hold the same dialog instance.
                permissionBinding.button1.setOnClickListener(new DialogActionListener(dialog, 0));
                permissionBinding.button2.setOnClickListener(new DialogClickListener(dialog, 2));
            }
        }

        // Plain launches resume here: the label alone decides which class opens.
        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, ScreenActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, VideoWallpaperActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, ApkActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, FontSizeActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            // One Vibrator, fetched through getSystemService with a looked-up service name, is
            // shared by both test buttons and the dismiss listener. The listener that runs when
            // the dialog closes therefore works on the same instance the buttons used.
            Vibrator vibrator = (Vibrator) context.getSystemService(StringLookup.lookup(""));
            // No builder buttons are added; the two buttons come from the dialog_vibration_test
            // layout.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).create();
            View dialogView = View.inflate(context, R.layout.dialog_vibration_test, null);
            dialog.setView(dialogView);
            Button button = dialogView.findViewById(R.id.button1);
            Button button1 = dialogView.findViewById(R.id.button2);
            button.setOnClickListener(new VibrateClickListener(vibrator));
            button1.setOnClickListener(new VibratePatternClickListener(vibrator));
            // The dismiss listener is set before show(), so it also fires when the dialog closes
            // by a back press or an outside tap.
            dialog.setOnDismissListener(new VibratorDismissListener(vibrator));
            dialog.show();
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
            util.DialogWindow.apply(dialog, attributes, R.style.FadeAnimation);
        }

        // Two options with the first one preselected. The positive button uses
        // ChoiceButtonListener in mode 0, whereas the six-option dialog uses mode 1.
        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            CharSequence[] items = {StringLookup.lookup(""),
                    StringLookup.lookup("")};
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(StringLookup.lookup(""), new ChoiceButtonListener(context, 0))
                    .setNegativeButton(StringLookup.lookup(""), null)
                    .setSingleChoiceItems(items, 0, null).create();
            dialog.setTitle(StringLookup.lookup(""));
            dialog.show();
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
            util.DialogWindow.apply(dialog, attributes, R.style.FadeAnimation);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, QrcodeActivity.class);
        }

        // The picture tools start here. Each one is a plain launch with no extras.
        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, PictureColoringActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, PictureColourActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, PictureClarityActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, PictureNineActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, PictureCompressActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, PictureHideActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, PictureGreyActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, PictureTextActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, PicturePixelActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, PictureBlurActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, PictureSketchActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, PictureColorActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, PictureWaterActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, WallpaperOneActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, AvatarOneActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, PictureUrlActivity.class);
        }

        // More plain launches. Each branch compares the same label text again, since none of them
        // returns early.
        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, MusicActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, IdiomActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, DictionaryActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, RubbishActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, AbbreviationActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, SgameInquireActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, PictureSearchActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, AttributionActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, ShortVideoActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, ShortVideoWebActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, BiliActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, ExtractAudioActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, PictureGifmakerActivity.class);
        }

        // A label that has chip text but no branch here reaches only ChipClickHelper.onClick. To
        // add a tool, put its name in one of the group strings and, if it opens its own screen,
        // add a matching branch.
        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, MorseActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, Base64Activity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, Rc4Activity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, ConversionActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, SpecialActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, JsonFormatActivity.class);
        }

        if (String.valueOf(chip.getText()).equals(StringLookup.lookup(""))) {
            ActivityLauncher.start(context, SplitWordActivity.class);
        }

        // Runs for every tap after all the branches above, including taps a branch already
        // handled, and receives the same label text again.
        ChipClickHelper.onClick(context, String.valueOf(chip.getText()));
    }
    /**
     * Flips group 6 based on its current visibility, not on the stored flag. Closing rotates img6
     * from 90 to 0 degrees over 400 ms, shows image6 and hides the chips; opening does the
     * reverse. The keyboard is hidden either way, and the unused view parameter comes from the
     * click lambda.
     */
    private static void toggleChipGroup6(FragmentHomeTwoBinding binding, View view) {
        if (binding.chipGroup6.getVisibility() == View.VISIBLE) {
            KeyboardUtils.hideKeyboard(binding.getRoot());
            PropertyAnimator.animate(binding.img6, StringLookup.lookup(""), new float[]{90f, 0f}, 400);
            binding.image6.setVisibility(View.VISIBLE);
            binding.chipGroup6.setVisibility(View.GONE);
            // Stored as false here and read back with a default of true in restoreGroupVisibility,
            // so only an explicit close keeps a group closed across launches. apply() updates
            // memory at once and writes to disk in the background.
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), false).apply();
        } else {
            KeyboardUtils.hideKeyboard(binding.getRoot());
            PropertyAnimator.animate(binding.img6, StringLookup.lookup(""), new float[]{0f, 90f}, 400);
            binding.image6.setVisibility(View.GONE);
            binding.chipGroup6.setVisibility(View.VISIBLE);
            // Opening stores true, so the next restore shows the group with its arrow already at
            // 90 degrees.
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), true).apply();
        }
    }

    /**
     * Same flip as group 6, applied to chipGroup5, img5 and image5 with their own preference key.
     */
    private static void toggleChipGroup5(FragmentHomeTwoBinding binding, View view) {
        if (binding.chipGroup5.getVisibility() == View.VISIBLE) {
            KeyboardUtils.hideKeyboard(binding.getRoot());
            PropertyAnimator.animate(binding.img5, StringLookup.lookup(""), new float[]{90f, 0f}, 400);
            binding.image5.setVisibility(View.VISIBLE);
            binding.chipGroup5.setVisibility(View.GONE);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), false).apply();
        } else {
            KeyboardUtils.hideKeyboard(binding.getRoot());
            PropertyAnimator.animate(binding.img5, StringLookup.lookup(""), new float[]{0f, 90f}, 400);
            binding.image5.setVisibility(View.GONE);
            binding.chipGroup5.setVisibility(View.VISIBLE);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), true).apply();
        }
    }

    /**
     * Same flip for group 2; the angles, the 400 ms duration and the order of steps match the
     * other toggles.
     */
    private static void toggleChipGroup2(FragmentHomeTwoBinding binding, View view) {
        if (binding.chipGroup2.getVisibility() == View.VISIBLE) {
            KeyboardUtils.hideKeyboard(binding.getRoot());
            PropertyAnimator.animate(binding.img2, StringLookup.lookup(""), new float[]{90f, 0f}, 400);
            binding.image2.setVisibility(View.VISIBLE);
            binding.chipGroup2.setVisibility(View.GONE);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), false).apply();
        } else {
            KeyboardUtils.hideKeyboard(binding.getRoot());
            PropertyAnimator.animate(binding.img2, StringLookup.lookup(""), new float[]{0f, 90f}, 400);
            binding.image2.setVisibility(View.GONE);
            binding.chipGroup2.setVisibility(View.VISIBLE);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), true).apply();
        }
    }

    /**
     * Same flip for group 4; as in every toggle, the image view is shown exactly when the chips
     * are hidden.
     */
    private static void toggleChipGroup4(FragmentHomeTwoBinding binding, View view) {
        if (binding.chipGroup4.getVisibility() == View.VISIBLE) {
            KeyboardUtils.hideKeyboard(binding.getRoot());
            PropertyAnimator.animate(binding.img4, StringLookup.lookup(""), new float[]{90f, 0f}, 400);
            binding.image4.setVisibility(View.VISIBLE);
            binding.chipGroup4.setVisibility(View.GONE);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), false).apply();
        } else {
            KeyboardUtils.hideKeyboard(binding.getRoot());
            PropertyAnimator.animate(binding.img4, StringLookup.lookup(""), new float[]{0f, 90f}, 400);
            binding.image4.setVisibility(View.GONE);
            binding.chipGroup4.setVisibility(View.VISIBLE);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), true).apply();
        }
    }

    /**
     * Same flip for group 7.
     */
    private static void toggleChipGroup7(FragmentHomeTwoBinding binding, View view) {
        if (binding.chipGroup7.getVisibility() == View.VISIBLE) {
            KeyboardUtils.hideKeyboard(binding.getRoot());
            PropertyAnimator.animate(binding.img7, StringLookup.lookup(""), new float[]{90f, 0f}, 400);
            binding.image7.setVisibility(View.VISIBLE);
            binding.chipGroup7.setVisibility(View.GONE);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), false).apply();
        } else {
            KeyboardUtils.hideKeyboard(binding.getRoot());
            PropertyAnimator.animate(binding.img7, StringLookup.lookup(""), new float[]{0f, 90f}, 400);
            binding.image7.setVisibility(View.GONE);
            binding.chipGroup7.setVisibility(View.VISIBLE);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), true).apply();
        }
    }

    /**
     * Same flip for group 1.
     */
    private static void toggleChipGroup1(FragmentHomeTwoBinding binding, View view) {
        if (binding.chipGroup1.getVisibility() == View.VISIBLE) {
            KeyboardUtils.hideKeyboard(binding.getRoot());
            PropertyAnimator.animate(binding.img1, StringLookup.lookup(""), new float[]{90f, 0f}, 400);
            binding.image1.setVisibility(View.VISIBLE);
            binding.chipGroup1.setVisibility(View.GONE);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), false).apply();
        } else {
            KeyboardUtils.hideKeyboard(binding.getRoot());
            PropertyAnimator.animate(binding.img1, StringLookup.lookup(""), new float[]{0f, 90f}, 400);
            binding.image1.setVisibility(View.GONE);
            binding.chipGroup1.setVisibility(View.VISIBLE);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), true).apply();
        }
    }

    /**
     * Same flip for group 3, the last of the seven static toggles.
     */
    private static void toggleChipGroup3(FragmentHomeTwoBinding binding, View view) {
        if (binding.chipGroup3.getVisibility() == View.VISIBLE) {
            KeyboardUtils.hideKeyboard(binding.getRoot());
            PropertyAnimator.animate(binding.img3, StringLookup.lookup(""), new float[]{90f, 0f}, 400);
            binding.image3.setVisibility(View.VISIBLE);
            binding.chipGroup3.setVisibility(View.GONE);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), false).apply();
        } else {
            KeyboardUtils.hideKeyboard(binding.getRoot());
            PropertyAnimator.animate(binding.img3, StringLookup.lookup(""), new float[]{0f, 90f}, 400);
            binding.image3.setVisibility(View.GONE);
            binding.chipGroup3.setVisibility(View.VISIBLE);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), true).apply();
        }
    }

    /**
     * Fills all seven groups first, then applies the saved open or closed state, then wires each
     * header item to its toggle. The lambdas capture this binding parameter because the static
     * toggles cannot reach instance fields.
     */
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeTwoBinding binding, FragmentActivity activity){
        initChipGroup(binding.chipGroup1, mData1.split(StringLookup.lookup("")));
        initChipGroup(binding.chipGroup2, mData2.split(StringLookup.lookup("")));
        initChipGroup(binding.chipGroup3, mData3.split(StringLookup.lookup("")));
        initChipGroup(binding.chipGroup4, mData4.split(StringLookup.lookup("")));
        initChipGroup(binding.chipGroup5, mData5.split(StringLookup.lookup("")));
        initChipGroup(binding.chipGroup6, mData6.split(StringLookup.lookup("")));
        initChipGroup(binding.chipGroup7, mData7.split(StringLookup.lookup("")));

        restoreGroupVisibility();
        binding.item1.setOnClickListener(v -> toggleChipGroup1(binding, v));
        binding.item2.setOnClickListener(v -> toggleChipGroup2(binding, v));
        binding.item3.setOnClickListener(v -> toggleChipGroup3(binding, v));
        binding.item4.setOnClickListener(v -> toggleChipGroup4(binding, v));
        binding.item5.setOnClickListener(v -> toggleChipGroup5(binding, v));
        binding.item6.setOnClickListener(v -> toggleChipGroup6(binding, v));
        binding.item7.setOnClickListener(v -> toggleChipGroup7(binding, v));
    }

    /**
     * Left empty because all chips and listeners are set up eagerly in onInitView.
     */
    @Override
    public void lazyLoad() {

    }
    /**
     * Inflates item_chip with attachToRoot set to false, so inflate returns the Chip itself with
     * the group's layout params, and then adds it explicitly. Chips therefore appear in array
     * order. The click lambda calls requireContext() at tap time, which throws
     * IllegalStateException if the fragment is no longer attached.
     */
    private void initChipGroup(ChipGroup chipGroup, String[] dataArray) {
        for (String data : dataArray) {
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.item_chip, chipGroup, false);
            chip.setText(data);
            chip.setOnClickListener(v -> handleChipClick(requireContext(), chip));
            chipGroup.addView(chip);
        }
    }

    // Restores each group's expanded or collapsed state from the preferences
    public void restoreGroupVisibility() {
        // Each group reads its flag with a default of true, so on first run every group opens. The
        // value read is written straight back, which saves the default on first run so later reads
        // find a stored key.
        if (MainActivity.sp.getBoolean(StringLookup.lookup(""), true)) {
            binding.chipGroup1.setVisibility(View.VISIBLE);
            binding.image1.setVisibility(View.GONE);
            // Duration 0 makes the arrow jump to its end angle: 90 when open, 0 when closed. These
            // match the angles the toggles animate to.
            PropertyAnimator.animate(binding.img1, StringLookup.lookup(""), new float[]{0f, 90f}, 0);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), true).apply();
        } else {
            // Closed state: chips hidden, image1 shown, arrow at 0 degrees.
            binding.chipGroup1.setVisibility(View.GONE);
            binding.image1.setVisibility(View.VISIBLE);
            PropertyAnimator.animate(binding.img1, StringLookup.lookup(""), new float[]{90f, 0f}, 0);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), false).apply();
        }

        // Group 2 follows the same pattern with its own key.
        if (MainActivity.sp.getBoolean(StringLookup.lookup(""), true)) {
            binding.chipGroup2.setVisibility(View.VISIBLE);
            binding.image2.setVisibility(View.GONE);
            PropertyAnimator.animate(binding.img2, StringLookup.lookup(""), new float[]{0f, 90f}, 0);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), true).apply();
        } else {
            binding.chipGroup2.setVisibility(View.GONE);
            binding.image2.setVisibility(View.VISIBLE);
            PropertyAnimator.animate(binding.img2, StringLookup.lookup(""), new float[]{90f, 0f}, 0);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), false).apply();
        }

        if (MainActivity.sp.getBoolean(StringLookup.lookup(""), true)) {
            binding.chipGroup3.setVisibility(View.VISIBLE);
            binding.image3.setVisibility(View.GONE);
            PropertyAnimator.animate(binding.img3, StringLookup.lookup(""), new float[]{0f, 90f}, 0);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), true).apply();
        } else {
            binding.chipGroup3.setVisibility(View.GONE);
            binding.image3.setVisibility(View.VISIBLE);
            PropertyAnimator.animate(binding.img3, StringLookup.lookup(""), new float[]{90f, 0f}, 0);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), false).apply();
        }

        // Group 4 uses the same read-with-default, set-views and write-back sequence.
        if (MainActivity.sp.getBoolean(StringLookup.lookup(""), true)) {
            binding.chipGroup4.setVisibility(View.VISIBLE);
            binding.image4.setVisibility(View.GONE);
            PropertyAnimator.animate(binding.img4, StringLookup.lookup(""), new float[]{0f, 90f}, 0);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), true).apply();
        } else {
            binding.chipGroup4.setVisibility(View.GONE);
            binding.image4.setVisibility(View.VISIBLE);
            PropertyAnimator.animate(binding.img4, StringLookup.lookup(""), new float[]{90f, 0f}, 0);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), false).apply();
        }

        if (MainActivity.sp.getBoolean(StringLookup.lookup(""), true)) {
            binding.chipGroup5.setVisibility(View.VISIBLE);
            binding.image5.setVisibility(View.GONE);
            PropertyAnimator.animate(binding.img5, StringLookup.lookup(""), new float[]{0f, 90f}, 0);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), true).apply();
        } else {
            binding.chipGroup5.setVisibility(View.GONE);
            binding.image5.setVisibility(View.VISIBLE);
            PropertyAnimator.animate(binding.img5, StringLookup.lookup(""), new float[]{90f, 0f}, 0);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), false).apply();
        }

        // Group 6 is restored the same way; its toggle relies on the visibility set here for its
        // next flip.
        if (MainActivity.sp.getBoolean(StringLookup.lookup(""), true)) {
            binding.chipGroup6.setVisibility(View.VISIBLE);
            binding.image6.setVisibility(View.GONE);
            PropertyAnimator.animate(binding.img6, StringLookup.lookup(""), new float[]{0f, 90f}, 0);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), true).apply();
        } else {
            binding.chipGroup6.setVisibility(View.GONE);
            binding.image6.setVisibility(View.VISIBLE);
            PropertyAnimator.animate(binding.img6, StringLookup.lookup(""), new float[]{90f, 0f}, 0);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), false).apply();
        }

        // Group 7 is last. The seven blocks are independent, so one group's stored state never
        // affects another.
        if (MainActivity.sp.getBoolean(StringLookup.lookup(""), true)) {
            binding.chipGroup7.setVisibility(View.VISIBLE);
            binding.image7.setVisibility(View.GONE);
            PropertyAnimator.animate(binding.img7, StringLookup.lookup(""), new float[]{0f, 90f}, 0);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), true).apply();
        } else {
            binding.chipGroup7.setVisibility(View.GONE);
            binding.image7.setVisibility(View.VISIBLE);
            PropertyAnimator.animate(binding.img7, StringLookup.lookup(""), new float[]{90f, 0f}, 0);
            MainActivity.sp.edit().putBoolean(StringLookup.lookup(""), false).apply();
        }
    }
}
