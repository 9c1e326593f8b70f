/*
 * Lets the user pick an image, uploads the first selected file and shows the page built from the
 * server's reply in an embedded AgentWeb browser placed inside binding.root. Long-pressing an
 * image in that browser opens a dialog with a thumbnail, and its confirm listener receives the
 * activity, dialog, image view and URL. downloadImage opens a loading dialog and starts a
 * SaveImageTask thread. saveImage copies the Glide-downloaded file to a timestamped path held in
 * imagePath, which scanImageFile and showAlertDialog read afterwards. initActivity creates
 * mAgentWeb, so it must run before the upload callback, back handling or long-press code touches
 * it.
 */
package com.ralverel.toolbox.activity;

import task.SaveImageTask;

import android.content.ClipData;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.ralverel.toolbox.R;
import com.bumptech.glide.request.FutureTarget;
import com.ralverel.toolbox.base.BaseActivity;
import com.ralverel.toolbox.databinding.ActivityPictureSearchBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import strings.StringLookup;

import ui.DismissClickListener;
import ui.DownloadClickListener;
import ui.FabClickListener;
import ui.KeyboardUtils;
import ui.MediaScanListener;
import ui.NavigationClickListener;
import ui.UiUpdateRunnable;

import util.DialogUtils;
import util.FileUtils;

import upload.UploadFile;

import callback.HttpCallback;

import request.HttpRequestCall;
import request.UploadRequest;

import toast.ToastUtils;

import okhttp3.Call;

public class PictureSearchActivity extends BaseActivity<ActivityPictureSearchBinding> {

	/**
	 * Request code that ties startImagePicker's startActivityForResult call to the branch in
	 * onActivityResult; results with any other code are ignored.
	 */
	public final int REQ_CD_IMAGE = 101;
	/**
	 * Picker intent whose type and boolean extra are only set in initActivity, so it is complete
	 * only after that method has run.
	 */
	private Intent image = new Intent(StringLookup.get(""));
	
	/**
	 * Stays null until saveImage assigns a path; scanImageFile and showAlertDialog both read
	 * whatever path was assigned last.
	 */
	private String imagePath = null;

	// 定义一个方法，用于获取图像路径
	private String getImagePath(String url) {

		// 使用Glide下载文件，并将文件存储在本地
		FutureTarget<File> futureTarget = Glide.with(PictureSearchActivity.this).downloadOnly().load(url).submit();

		// 获取文件的路径
		String filePath = null;
		// futureTarget.get() blocks until Glide finishes downloading the URL into its cache, so
		// this belongs on a background thread; on interruption or a failed download the exception
		// is printed and null is returned.
		try {
			File file = futureTarget.get();
			filePath = file.getAbsolutePath();
		} catch (InterruptedException | ExecutionException e) {
			e.printStackTrace();
		}
		return filePath;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for the picker request is handled; a cancelled pick changes nothing
		// and no loading dialog appears.
		if (requestCode == REQ_CD_IMAGE) {
			if (resultCode == RESULT_OK) {
				ArrayList<String> _filePath = new ArrayList<>();
				if (data != null) {
					// A multi-item result arrives as ClipData and a single one through getData;
					// both branches fill _filePath with paths resolved by FileUtils.
					if (data.getClipData() != null) {
						// 如果要返回多个图片，则遍历获取每个图片的Uri
						for (int i = 0; i < data.getClipData().getItemCount(); i++) {
							ClipData.Item item = data.getClipData().getItemAt(i);
							_filePath.add(FileUtils.getPathFromUri(getApplicationContext(), item.getUri()));
						}
					} else {
						// 只返回一张图片则根据Uri获取文件路径
						_filePath.add(FileUtils.getPathFromUri(getApplicationContext(), data.getData()));
					}

					// 显示进度对话框
					DialogUtils.showLoading(this);

					ArrayList<UploadFile> files = new ArrayList<>();


					String upload_url = StringLookup.get("");
					String key = StringLookup.get("");
					// Only the first resolved path is uploaded; any further selected paths are
					// collected but not used.
					String fileName = new File(_filePath.get(0)).getName();
					File file = new File(_filePath.get(0));

					// The upload entry pairs the looked-up form key with the file's own name and
					// the File itself.
					files.add(new UploadFile(key,fileName,file));

					UploadRequest searchRequest = new UploadRequest(upload_url, null, null, null, files, 0);
					new HttpRequestCall(searchRequest).execute(new HttpCallback() {
						@Override
						public void onSuccess(Object object, int id) {
							// The response body is cast to String and appended to a looked-up
							// prefix to form the results URL, e.g. a reply of "abc" loads prefix +
							// "abc".
							String result = (String) object;
							// 关闭进度对话框
							DialogUtils.progressDialog.dismiss();
		
							// 隐藏键盘
							KeyboardUtils.hideKeyboard(binding.getRoot());
		
							// 显示搜索结果的WebView
							binding.root.setVisibility(View.VISIBLE);
		
							mAgentWeb.getWebCreator().getWebView().loadUrl(StringLookup.get("") + result);
						}
		
						// On failure only the loading dialog closes; the web view keeps its
						// previous visibility and page.
						@Override
						public void onError(Call call, Exception e, int id) {
		
							// 关闭进度对话框
							DialogUtils.progressDialog.dismiss();
		
						}
					});
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// mAgentWeb.back() reports whether it stepped back inside the web page history; the
		// activity finishes only when there was nothing to go back to.
		if (!mAgentWeb.back()) {
			this.finish();
		}
	}

	// onCreateOptionsMenu方法重写
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_help, menu);
		return true;
	}

	// onOptionsItemSelected方法重写
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		// Only the item whose title equals the looked-up string opens the help dialog; every item
		// still reaches super, which is where the toolbar's home item is handled.
		if (((String) menuItem.getTitle()).equals(StringLookup.get(""))) {
			// 显示对话框
			DialogUtils.showDialog(PictureSearchActivity.this, StringLookup.get(""),
					StringLookup.get(""));
		}
		return super.onOptionsItemSelected(menuItem);
	}

	// 声明一个私有的AgentWeb类型的变量名为mAgentWeb
	private AgentWeb mAgentWeb;

	// 供外部监听器调用的静态入口
	public static void callScanImageFile(PictureSearchActivity activity) {
		activity.scanImageFile();
	}

	public static void callGoBack(PictureSearchActivity activity, View view) {
		activity.goBack(view);
	}

	public static void callDismissDialog(AlertDialog dialog, View view) {
		dismissDialog(dialog, view);
	}

	public static void callShowAlertDialog(PictureSearchActivity activity) {
		activity.showAlertDialog();
	}

	public static void callBroadcastImageUri(PictureSearchActivity activity, String imagePath, Uri uri) {
		activity.broadcastImageUri(imagePath, uri);
	}

	public static void callSaveImage(PictureSearchActivity activity, ImageView imageView, String imageUrl) {
		activity.saveImage(imageView, imageUrl);
	}

	public static void callDownloadImage(PictureSearchActivity activity, AlertDialog alertDialog, ImageView imageView,
			String imageUrl, View view) {
		activity.downloadImage(alertDialog, imageView, imageUrl, view);
	}

	public static void callStartImagePicker(PictureSearchActivity activity, View view) {
		activity.startImagePicker(view);
	}

	// 返回上一页
	private void goBack(View view) {
		// Routes toolbar navigation through onBackPressed so it follows the same web-history-first
		// rule as the hardware back key.
		onBackPressed();
	}

	// startImagePicker方法
	private void startImagePicker(View view) {
		// 使用startActivityForResult方法开始图片选择
		startActivityForResult(image, REQ_CD_IMAGE);
	}

	// 关闭对话框
	private static void dismissDialog(AlertDialog dialog, View view) {
		dialog.dismiss();
	}

	// 提示图片保存路径
	private void showAlertDialog() {
		// 弹出提示框
		ToastUtils.showToast(PictureSearchActivity.this, StringLookup.get("") + imagePath, 0, true).show();
	}
	// 发送文件广播并显示保存路径
	private void broadcastImageUri(String imagePath, Uri uri) {
		// 发送图片保存的广播
		Intent imageIntent = new Intent(StringLookup.get(""));
		// The broadcast carries the URI passed in together with the path; closing
		// DialogUtils.progressDialog here ends the loading dialog that downloadImage opened.
		imageIntent.setData(uri);
		// UiUpdateRunnable mode 1 is posted through runOnUiThread, so it runs on the main thread
		// even when this method is invoked from a background callback.
		sendBroadcast(imageIntent);

		// 关闭进度对话框
		DialogUtils.progressDialog.dismiss();
		// 使用runOnUiThread方法，在ui线程中执行更新
		runOnUiThread(new UiUpdateRunnable(this, 1));
	}

	// 定义一个方法，用于扫描图片文件
	private void scanImageFile() {
		// 使用MediaScannerConnection的scanFile方法
		MediaScannerConnection.scanFile(PictureSearchActivity.this, new String[] {
				imagePath }, null, new MediaScanListener(this));
	}

	// 保存图片
	private void saveImage(ImageView imageView, String imageUrl) {
		// 判断图片保存路径是否存在，如果不存在则创建路径
		if (!FileUtils.exists(FileUtils.getExternalStoragePath().concat(StringLookup.get("")))) {
			// The target directory under external storage is created first so the copy below has
			// somewhere to write.
			FileUtils.makeDirs(FileUtils.getExternalStoragePath().concat(StringLookup.get("")));
		}

		// 根据图片类型生成保存路径
		if (imageView.getDrawable() instanceof GifDrawable) {
			// The branch depends on whether Glide decoded the shown image as a GifDrawable; each
			// path is the storage root, a looked-up segment, the current milliseconds and a
			// looked-up segment, so a save at 12345 ms yields root + segment + "12345" + segment.
			imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + StringLookup.get("")
					+ System.currentTimeMillis() + StringLookup.get("");
		} else {
			imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + StringLookup.get("")
					+ System.currentTimeMillis() + StringLookup.get("");
		}

		// 保存图片
		FileUtils.copyFile(getImagePath(imageUrl), imagePath);
		// runOnUiThread executes the wrapped Thread's run on the main thread without starting a
		// new thread, so UiUpdateRunnable mode 0 runs after the blocking copy has finished.
		runOnUiThread(new Thread(new UiUpdateRunnable(this, 0)));
	}

	// 保存图片方法
	private void downloadImage(AlertDialog alertDialog, ImageView imageView, String imageUrl, View view) {
		// 关闭对话框
		alertDialog.dismiss();

		// The loading dialog opens before the worker thread starts; the image dialog is already
		// dismissed, and the loading dialog is closed later in broadcastImageUri.
		try {
			// 显示加载提示框
			DialogUtils.showLoading(this);

			// 开启线程保存图片
			new Thread(new SaveImageTask(this, imageView, imageUrl)).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 显示图片操作的dialog
	private boolean showImageActions(View view) {
		// 获取WebView的HitTestResult
		WebView.HitTestResult result = mAgentWeb.getWebCreator().getWebView().getHitTestResult();
		// 判断HitTestResult的类型是否为图片
		if ((result.getType() == WebView.HitTestResult.IMAGE_TYPE) ||
				(result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
			// 获取图片的Url
			String imageUrl = result.getExtra();

			// 弹出对话框显示图片
			AlertDialog alertDialog = new MaterialAlertDialogBuilder(this).create();
			// The custom layout is set and the dialog shown before its views are looked up, styled
			// and the window resized.
			View alertDialogView = View.inflate(this, R.layout.dialog_image, null);
			alertDialog.setView(alertDialogView);
			alertDialog.show();

			// The layout's image view shows the thumbnail and is also passed to the download
			// listener, where saveImage checks its drawable type.
			ImageView img = alertDialogView.findViewById(R.id.imageView2);
			MaterialButton cancel = alertDialogView.findViewById(R.id.button1);
			MaterialButton ok = alertDialogView.findViewById(R.id.button2);

			// Cancel gets the surface and normal-text colors, and confirm gets the accent and
			// white colors, so the two buttons look different.
			cancel.setText(StringLookup.get(""));
			cancel.setBackgroundColor(getResources().getColor(R.color.card_surface));
			cancel.setTextColor(getResources().getColor(R.color.text_normal));
			ok.setText(StringLookup.get(""));
			ok.setBackgroundColor(getResources().getColor(R.color.accent_color));
			ok.setTextColor(getResources().getColor(R.color.white));

			// 显示图片的缩略图
			RequestBuilder thumbnailRequest = (RequestBuilder) Glide.with(PictureSearchActivity.this)
					.load(imageUrl)
					.thumbnail(0.1f)
					.centerCrop();
			((RequestBuilder) thumbnailRequest.diskCacheStrategy(DiskCacheStrategy.ALL)).into(img);

			// The cancel listener receives the dialog and the value 1.
			cancel.setOnClickListener(new DismissClickListener(alertDialog,1));

			// 保存图片
			ok.setOnClickListener(new DownloadClickListener(PictureSearchActivity.this,alertDialog,img,imageUrl));
			// The width is computed with integer division before multiplying, e.g. 1080 px gives
			// 108 * 9 = 972 and 1085 px also gives 972.
			Window window = alertDialog.getWindow();
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = (getResources().getDisplayMetrics().widthPixels / 10) * 9;
			// DialogWindow.apply receives the dialog, the adjusted layout params and the fade
			// animation style.
			util.DialogWindow.apply(alertDialog, params, R.style.FadeAnimation);

			// 返回true，表示该事件已被消费
			return true;
		} else {
			// 返回false，表示该事件未被消费
			return false;
		}
	}

	// initActivity方法
	@Override
	public void initActivity(Bundle savedInstanceState) {
		// 沉浸式状态栏设置
		ImmersionBar immersionBar = ImmersionBar.with(this);
		// Dark status-bar icons, both bar colors and system-window fitting are configured first
		// and applied together by init().
		immersionBar.statusBarDarkFont(true);
		immersionBar.statusBarColor(R.color.bg_color);
		immersionBar.navigationBarColor(R.color.bg_color2);
		immersionBar.fitsSystemWindows(true);
		immersionBar.init();


		binding.toolBar.setTitle(StringLookup.get(""));
		setSupportActionBar(binding.toolBar);
		// requireNonNull throws at once if setSupportActionBar left no action bar, so the next
		// line can call it without a check.
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		binding.toolBar.setNavigationOnClickListener(new NavigationClickListener(this));

		// Completes the picker intent declared in the field, before the fab listener can launch
		// it.
		image.setType(StringLookup.get(""));
		image.putExtra(StringLookup.get(""), true);

		// 设置fab的点击事件 
		binding.fab.setOnClickListener(new FabClickListener(this));

		// AgentWeb fills binding.root with a default indicator in the accent color; go(null) is
		// given no URL, and the upload callback loads the results page later.
		mAgentWeb = AgentWeb.with(this)
				.setAgentWebParent(binding.root, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
				.useDefaultIndicator(getResources().getColor(R.color.accent_color))
				.createAgentWeb()
				.ready()
				.go(null);
		mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
		// showImageActions returns false for anything other than an image, so those long-presses
		// are left unconsumed for the WebView.
		mAgentWeb.getWebCreator().getWebView().setOnLongClickListener(PictureSearchActivity.this::showImageActions);

	}

}
