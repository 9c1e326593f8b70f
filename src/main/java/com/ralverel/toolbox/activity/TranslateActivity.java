/*
 * Lets the user pick a source and a target language from two popup lists, type text and translate
 * it in the background with Translator.TranslateTask. The result comes back through
 * translateCallback, which closes the loading dialog and shows the text in the card. The popup
 * click handlers update the fields left and right, and onTranslateClick reads them when it builds
 * each new task, so the latest pick in each list decides the request. The result can then be
 * spoken by the TextToSpeech engine made in onCreate and shut down in onDestroy, or copied to the
 * clipboard.
 */
package com.ralverel.toolbox.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.view.ViewCompat;
import com.ralverel.toolbox.R;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.databinding.ActivityTranslateBinding;

import java.util.Objects;
import java.util.concurrent.Executors;

import com.google.android.material.bottomappbar.BottomAppBarTopEdgeTreatment;

import strings.StringLookup;

import toast.ToastUtils;

import util.DialogUtils;
import util.Translator;

public class TranslateActivity extends AppCompatActivity {
  private ActivityTranslateBinding binding;
  private ListPopupWindow leftLanguagePopup;
  private ListPopupWindow rightLanguagePopup;
  private TextToSpeech tts;
  /**
   * Built once in onCreate from showTranslationResult and passed to every TranslateTask, so each
   * finished request updates the same views.
   */
  private Translator.Callback translateCallback;
  /**
   * Source and target values given to each translation; they start as looked-up strings and change
   * only in onLeftLanguageItemClick and onRightLanguageItemClick.
   */
  private String left = StringLookup.get("");
  private String right = StringLookup.get("");

  @Override
  @SuppressLint("RestrictedApi")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityTranslateBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // The bar colours and dark status icons set below take effect only when init() is called at
    // the end.
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.statusBarDarkFont(true);
    immersionBar.statusBarColor(R.color.bg_color);
    immersionBar.navigationBarColor(R.color.bg_color2);
    immersionBar.fitsSystemWindows(true);
    immersionBar.init();
    binding.toolBar.setTitle(StringLookup.get(""));
    setSupportActionBar(binding.toolBar);
    // requireNonNull throws here, with a clear message, if setSupportActionBar left no action bar.
    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);

    binding.toolBar.setNavigationOnClickListener(this::goBack);

    // Card background: rounded corners with a cradle cut into one edge
    BottomAppBarTopEdgeTreatment edgeTreatment =
        new BottomAppBarTopEdgeTreatment(
            DialogUtils.dp2px(TranslateActivity.this, 8.0F),
            DialogUtils.dp2px(TranslateActivity.this, 12.0F),
            DialogUtils.dp2px(TranslateActivity.this, 0.0F));
    // The constructor above takes a fab margin of 8dp, a cradle corner radius of 12dp and a
    // vertical offset of 0. With a 56dp diameter, the cut is about 56 + 2·8 = 72dp wide plus its
    // rounded corners.
    edgeTreatment.setFabDiameter(DialogUtils.dp2px(TranslateActivity.this, 56.0F));
    ShapeAppearanceModel.Builder builder =
        new ShapeAppearanceModel.Builder(new ShapeAppearanceModel());
    // Corner family 0 is the rounded family, so all four corners get a 12dp radius, and only the
    // top edge gets the cradle.
    builder.setAllCorners(0, DialogUtils.dp2px(TranslateActivity.this, 12.0F));
    builder.setTopEdge(edgeTreatment);
    MaterialShapeDrawable drawable = new MaterialShapeDrawable(builder.build());
    drawable.setFillColor(
        ColorStateList.valueOf(getResources().getColor(R.color.card_surface)));
    ViewCompat.setBackground(binding.card, drawable);
    // The end icon replaces the whole input with the clipboard text instead of inserting it at the
    // cursor.
    binding.textInputLayout.setEndIconOnClickListener(this::pasteSourceText);

    // Created with no init listener; onDestroy stops it and shuts it down.
    tts = new TextToSpeech(getApplicationContext(), null);
    leftLanguagePopup = new ListPopupWindow(this);
    // Eight entries. The position the popup reports is used as an index into this same array, so
    // the adapter and the click handler must share it.
    String[] leftLanguages =
        new String[] {
          StringLookup.get(""),
          StringLookup.get(""),
          StringLookup.get(""),
          StringLookup.get(""),
          StringLookup.get(""),
          StringLookup.get(""),
          StringLookup.get(""),
          StringLookup.get("")
        };
    ArrayAdapter<String> leftLanguageAdapter =
        new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, leftLanguages);
    leftLanguagePopup.setAdapter(leftLanguageAdapter);
    leftLanguagePopup.setAnchorView(binding.button1);
    leftLanguagePopup.setOnItemClickListener(
        (adapterView, view, i, j) -> onLeftLanguageItemClick(leftLanguages, adapterView, view, i, j));
    binding.button1.setOnClickListener(this::showLeftLanguageMenu);

    rightLanguagePopup = new ListPopupWindow(this);
    // Seven entries for the target list, one fewer than the source list; indexed the same way by
    // onRightLanguageItemClick.
    String[] rightLanguages =
        new String[] {
          StringLookup.get(""),
          StringLookup.get(""),
          StringLookup.get(""),
          StringLookup.get(""),
          StringLookup.get(""),
          StringLookup.get(""),
          StringLookup.get("")
        };
    ArrayAdapter<String> rightLanguageAdapter =
        new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, rightLanguages);
    rightLanguagePopup.setAdapter(rightLanguageAdapter);
    rightLanguagePopup.setAnchorView(binding.button2);
    rightLanguagePopup.setOnItemClickListener(
        (adapterView, view, i, j) -> onRightLanguageItemClick(rightLanguages, adapterView, view, i, j));
    binding.button2.setOnClickListener(this::showRightLanguageMenu);

    binding.textInputEditText.addTextChangedListener(
        new TextWatcher() {

          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          // Any edit clears the error that onTranslateClick sets when the input is empty.
          public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            binding.textInputLayout.setErrorEnabled(false);
          }

          public void afterTextChanged(Editable s) {}
        });
    binding.fab.setOnClickListener(this::onTranslateClick);

    translateCallback = this::showTranslationResult;
    binding.volume.setOnClickListener(this::speakTranslation);
    binding.copy.setOnClickListener(this::copyTranslation);
  }

  private void goBack(View v) {
    onBackPressed();
  }

  private void pasteSourceText(View v) {
    binding.textInputEditText.setText(DialogUtils.getClipboardText(this));
  }

  /**
   * Empty or null input sets an error and starts nothing. Otherwise the loading dialog opens
   * first, then a new task starts on its own cached pool with the current left, right and input
   * text. Changing a language while a task is running does not affect that task.
   */
  private void onTranslateClick(View v) {
    if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
      binding.textInputLayout.setError(StringLookup.get(""));
      binding.textInputLayout.setErrorEnabled(true);
    } else {
      DialogUtils.showLoading(TranslateActivity.this);
      Translator translateUtils = new Translator();
      Translator.TranslateTask translateRequest =
          translateUtils.new TranslateTask(
              TranslateActivity.this,
              left,
              right,
              String.valueOf(binding.textInputEditText.getText()),
              translateCallback);
      translateRequest.executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);
    }
  }

  /**
   * Each if is tested on its own rather than as an else-if chain. Every branch whose looked-up
   * string equals the chosen label runs in order, and the last match decides both left and the
   * text of button1.
   */
  private void onLeftLanguageItemClick(
      String[] strArr, AdapterView<?> adapterView, View v, int i, long j) {
    // The popup is dismissed first, so it closes even when no branch matches and left keeps its
    // old value.
    leftLanguagePopup.dismiss();
    String str = strArr[i];
    if (str.equals(StringLookup.get(""))) {
      left = StringLookup.get("");
      binding.button1.setText(StringLookup.get(""));
    }
    if (str.equals(StringLookup.get(""))) {
      left = StringLookup.get("");
      binding.button1.setText(StringLookup.get(""));
    }
    if (str.equals(StringLookup.get(""))) {
      left = StringLookup.get("");
      binding.button1.setText(StringLookup.get(""));
    }
    if (str.equals(StringLookup.get(""))) {
      left = StringLookup.get("");
      binding.button1.setText(StringLookup.get(""));
    }
    if (str.equals(StringLookup.get(""))) {
      left = StringLookup.get("");
      binding.button1.setText(StringLookup.get(""));
    }
    if (str.equals(StringLookup.get(""))) {
      left = StringLookup.get("");
      binding.button1.setText(StringLookup.get(""));
    }
    if (str.equals(StringLookup.get(""))) {
      left = StringLookup.get("");
      binding.button1.setText(StringLookup.get(""));
    }
    if (str.equals(StringLookup.get(""))) {
      left = StringLookup.get("");
      binding.button1.setText(StringLookup.get(""));
    }
  }

  private void showLeftLanguageMenu(View v) {
    leftLanguagePopup.show();
  }

  /**
   * Same pattern as the source handler, with seven checks that set right and the label of button2.
   */
  private void onRightLanguageItemClick(
      String[] strArr, AdapterView<?> adapterView, View v, int i, long j) {
    rightLanguagePopup.dismiss();
    String str = strArr[i];
    if (str.equals(StringLookup.get(""))) {
      right = StringLookup.get("");
      binding.button2.setText(StringLookup.get(""));
    }
    if (str.equals(StringLookup.get(""))) {
      right = StringLookup.get("");
      binding.button2.setText(StringLookup.get(""));
    }
    if (str.equals(StringLookup.get(""))) {
      right = StringLookup.get("");
      binding.button2.setText(StringLookup.get(""));
    }
    if (str.equals(StringLookup.get(""))) {
      right = StringLookup.get("");
      binding.button2.setText(StringLookup.get(""));
    }
    if (str.equals(StringLookup.get(""))) {
      right = StringLookup.get("");
      binding.button2.setText(StringLookup.get(""));
    }
    if (str.equals(StringLookup.get(""))) {
      right = StringLookup.get("");
      binding.button2.setText(StringLookup.get(""));
    }
    if (str.equals(StringLookup.get(""))) {
      right = StringLookup.get("");
      binding.button2.setText(StringLookup.get(""));
    }
  }

  private void showRightLanguageMenu(View v) {
    rightLanguagePopup.show();
  }

  /**
   * Runs as translateCallback. It dismisses DialogUtils.loadingDialog, the shared dialog opened in
   * onTranslateClick, and then starts a delayed transition so the card animates its size change
   * when the new text is laid out.
   */
  private void showTranslationResult(String translatedText) {
    DialogUtils.loadingDialog.dismiss();
    TransitionManager.beginDelayedTransition(binding.card, new AutoTransition());
    binding.textview.setText(translatedText);
    binding.textview.setFocusable(true);
  }

  private void speakTranslation(View v) {
    // QUEUE_ADD appends to any speech already playing, so three taps play the text three times in
    // a row.
    tts.speak(binding.textview.getText().toString(), TextToSpeech.QUEUE_ADD, null);
  }

  /**
   * Copies whatever the result view holds, which is empty before any translation, then confirms
   * with a success toast.
   */
  private void copyTranslation(View v) {
    ((ClipboardManager)
            v.getContext().getSystemService(StringLookup.get("")))
        .setPrimaryClip(
            ClipData.newPlainText(
                StringLookup.get(""),
                String.valueOf(binding.textview.getText())));
    ToastUtils.success(
            TranslateActivity.this,
            StringLookup.get(""),
            0,
            true)
        .show();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_help, menu);
    return true;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops speech in progress before shutdown releases the engine; tts is always set by onCreate
    // before this runs.
    tts.stop();
    tts.shutdown();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Items are matched by title text rather than by id, and the title is cast to String. A match
    // opens a help dialog, and every item still goes on to the superclass.
    if (((String) item.getTitle()).equals(StringLookup.get(""))) {
      DialogUtils.showDialog(
          TranslateActivity.this,
          StringLookup.get(""),
          StringLookup.get(""));
    }
    return super.onOptionsItemSelected(item);
  }
}
