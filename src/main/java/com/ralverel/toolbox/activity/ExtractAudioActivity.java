/*
 * Lets the user pick a file through a chooser intent, shows its resolved path, and extracts its
 * audio into a timestamped file under the app's storage folder. initActivity configures the
 * chooser intent, which is launched with REQ_CD_IMAGE. onActivityResult writes the first resolved
 * path into binding.lj, and onExtractClick reads it back from there. Extraction runs on a worker
 * thread and media-scans the output on success; the success scan callback and showFailedMessage
 * each close the loading dialog opened before the thread starts.
 */
package com.ralverel.toolbox.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.R;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityExtractAudioBinding;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import strings.StringLookup;
import toast.ToastUtils;
import ui.KeyboardUtils;
import utils.AudioExtractor;
import util.DialogUtils;
import util.FileUtils;

public class ExtractAudioActivity extends BaseActivity<ActivityExtractAudioBinding> {

    /**
     * Request code that onActivityResult checks to recognise the chooser's result.
     */
    public final int REQ_CD_IMAGE = 101;
    private String path = "";

    /**
     * Chooser intent whose type and extra are set in initActivity before any button can launch it.
     */
    private Intent image = new Intent(StringLookup.decode(""));


    private void navigateBackClick(View _view) {
        onBackPressed();
    }

    private void onChooseFileClick(View _view) {
        startActivityForResult(image, REQ_CD_IMAGE);
    }

    private void showSavedMessage(String outputName) {
        // Rebuilds the full output path from the storage path and outputName so the toast shows
        // where the file was written.
        ToastUtils.success(ExtractAudioActivity.this, StringLookup.decode("") + FileUtils.getStoragePath() + StringLookup.decode("") + outputName, 0, true).show();
    }

    private void showFailedMessage() {
        // Closes the loading dialog opened in onExtractClick before reporting the failure.
        DialogUtils.loadingDialog.dismiss();
        ToastUtils.error(ExtractAudioActivity.this, getString(R.string.extract_audio_failed), 0, true).show();
    }

    private void onExtractClick(View _view) {
        // The path field is empty until a file has been picked, so extraction is refused with an
        // error toast.
        if (TextUtils.isEmpty(binding.lj.getText().toString())) {
            ToastUtils.error(ExtractAudioActivity.this, StringLookup.decode(""), 0, true).show();
        } else {
            DialogUtils.showLoadingDialog(this);
            String format = new SimpleDateFormat(StringLookup.decode("")).format(new Date());
            // Creates the output folder if needed, so the extractor's write has a directory to
            // land in.
            if (!FileUtils.exists(FileUtils.getStoragePath() + StringLookup.decode(""))) {
                FileUtils.createDirectory(FileUtils.getStoragePath() + StringLookup.decode(""));
            }
            // The file name is a prefix, the formatted timestamp and a suffix, so each run at a
            // different time gets a different name.
            String outputName = new StringBuilder().append(StringLookup.lookup("")).append(format).append(StringLookup.lookup("")).toString();
            // Extraction runs off the UI thread; the result is announced to the media scanner
            new Thread(() -> {
                try {
                    String outputPath = FileUtils.getStoragePath() + StringLookup.decode("") + outputName;
                    // AudioExtractor.extract reports success as a boolean and can also throw
                    // IOException; both failure paths end in showFailedMessage on the UI thread.
                    if (AudioExtractor.extract(binding.lj.getText().toString(), outputPath)) {
                        MediaScannerConnection.scanFile(
                                this,
                                new String[]{FileUtils.getStoragePath() + StringLookup.decode("") + outputName},
                                null,
                                (path, uri) -> {
                                    Intent mediaScanIntent = new Intent(StringLookup.decode(""));
                                    mediaScanIntent.setData(uri);
                                    sendBroadcast(mediaScanIntent);
                                    // The loading dialog is closed only after the scan finishes,
                                    // and the success toast is then posted to the UI thread.
                                    DialogUtils.loadingDialog.dismiss();
                                    runOnUiThread(() -> showSavedMessage(outputName));
                                }
                        );
                    } else {
                        runOnUiThread(this::showFailedMessage);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(this::showFailedMessage);
                }
            }).start();
        }
    }

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.colorPrimary);
        immersionBar.navigationBarColor(R.color.colorBackground);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
        binding.toolBar.setTitle(StringLookup.decode(""));
        setSupportActionBar(binding.toolBar);
        // The action bar exists only after setSupportActionBar, so requireNonNull fails at once if
        // no toolbar was installed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(this::navigateBackClick);

        image.setType(StringLookup.decode(""));
        image.putExtra(StringLookup.decode(""), true);
        binding.button1.setOnClickListener(this::onChooseFileClick);
        binding.button2.setOnClickListener(this::onExtractClick);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CD_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> _filePath = new ArrayList<>();
                if (data != null) {
                    // Multiple selections arrive as ClipData and a single one as getData; both are
                    // converted to file paths in the same list.
                    if (data.getClipData() != null) {
                        for (int _index = 0; _index < data.getClipData().getItemCount(); _index++) {
                            ClipData.Item _item = data.getClipData().getItemAt(_index);
                            _filePath.add(FileUtils.getPath(getApplicationContext(), _item.getUri()));
                        }
                    } else {
                        _filePath.add(FileUtils.getPath(getApplicationContext(), data.getData()));
                    }
                    KeyboardUtils.hideKeyboard(binding.getRoot());
                    binding.card.setVisibility(View.VISIBLE);
                    // Only the first resolved path is shown and later used for extraction; a null
                    // data intent leaves the field unchanged.
                    binding.lj.setText(_filePath.get(0));
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_extract_audio, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String mSelected = (String) item.getTitle();
        // A matching title opens a message dialog; the item then still goes through super.
        if (mSelected.equals(StringLookup.decode(""))) {
            DialogUtils.showMessageDialog(this, StringLookup.decode(""), StringLookup.decode(""));
        }

        return super.onOptionsItemSelected(item);
    }
}
