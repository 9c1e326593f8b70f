/*
 * Fetches a list of songs for the typed text, shows them as cards in a two-column grid, and plays
 * a tapped song with scrolling lyrics inside a dialog. submit sends the first request, parses the
 * JSON reply into map and listmap, and hands the list to SongAdapter. Tapping a card runs
 * showDetail, which chains two more requests: one for the song's details and lyrics, then one for
 * the playable address kept in music. The single mediaPlayer, plus the seekBar and lrcView of the
 * latest dialog, are driven by runnable every 300 ms until the dialog is dismissed.
 */
package com.ralverel.toolbox.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.ralverel.toolbox.R;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.toolbox.databinding.ActivityMusicBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import me.wcy.lrcview.LrcView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import strings.StringLookup;

import toast.ToastUtils;

import listener.CompletionListener;

import util.DialogUtils;
import util.NetworkRequest;

public class MusicActivity extends AppCompatActivity {
	
	/**
	 * Top-level map parsed from the latest successful list request; replaced, not merged, on each
	 * success.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	/**
	 * Parsed reply of the latest playback-address request; shareInfo reads from it, so sharing
	 * uses whichever song was loaded last.
	 */
	private HashMap<String, Object> music = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	
	private ActivityMusicBinding binding;
	
	/**
	 * Reassigned by each showDetail call, so runnable and resetPlayer always act on the most
	 * recently built dialog's views.
	 */
	LrcView lrcView;
	public MediaPlayer mediaPlayer;
	public SeekBar seekBar;
	public Handler handler = new Handler();
	/**
	 * Reposts itself every 300 ms until resetPlayer removes it. Progress is in milliseconds
	 * because the seek bar's max is set to the duration: at 12345 ms both the lyrics and the bar
	 * move to 12345.
	 */
	public Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// While paused or finished, nothing is updated, but the loop keeps rescheduling
			// itself.
			if (mediaPlayer.isPlaying()) {
				long currentPosition = mediaPlayer.getCurrentPosition();
				lrcView.updateTime(currentPosition);  // 更新歌词
				seekBar.setProgress((int)currentPosition);  // 更新进度条
			}
			handler.postDelayed(this, 300);  // 每隔300ms刷新
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		binding = ActivityMusicBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		
		// Dark status-bar icons and both bar colours take effect only once init runs.
		com.gyf.immersionbar.ImmersionBar mBar = com.gyf.immersionbar.ImmersionBar.with(MusicActivity.this);
		mBar.statusBarDarkFont(true);
		mBar.statusBarColor(R.color.bg_color);
		mBar.navigationBarColor(R.color.bg_color2);
		mBar.fitsSystemWindows(true);
		mBar.init();
		
		binding.toolBar.setTitle(StringLookup.lookup(""));
		setSupportActionBar(binding.toolBar);
		// Throws if the theme supplies no action bar, since the toolbar is required here.
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		binding.toolBar.setNavigationOnClickListener(v -> onBackPressed());
		
		// One player is reused for every song; it is reset before each new source is set.
		mediaPlayer = new MediaPlayer();
		// Keeps up to this many off-screen item views cached instead of rebinding them.
		binding.rv.setItemViewCacheSize(9999);
		
		binding.textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Any edit hides the error that submit shows for empty input.
				binding.textInputLayout.setErrorEnabled(false);
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		binding.fab.setOnClickListener(v -> submit(v));
	}
	
	/**
	 * Empty input only shows an error and sends nothing. Otherwise a request starts only when no
	 * loading dialog is up, so repeated taps cannot stack requests.
	 */
	private void submit(View _view) {
		if (TextUtils.isEmpty(binding.textInputEditText.getText()
		)) {
			binding.textInputLayout.setError(StringLookup.lookup(""));
			binding.textInputLayout.setErrorEnabled(true);
		}else {
			if (!DialogUtils.isLoading()) {
				DialogUtils.showLoading(MusicActivity.this);
				new NetworkRequest(MusicActivity.this).request(StringLookup.lookup(""), StringLookup.lookup("") + binding.textInputEditText.getText() + StringLookup.lookup(""), "", new NetworkRequest.ResponseCallback() {
					@Override
					public void onSuccess(String operationCode, String result, HashMap<String,Object> responseHeaders) {
						// Dismissed before parsing, so a malformed reply cannot leave the loading
						// dialog on screen.
						DialogUtils.loadingDialog.dismiss();
						try {
							map.clear();
							// This list object is the one the current adapter holds, so clearing
							// it also empties the adapter's data until a new adapter replaces it.
							listmap.clear();
							map = new Gson().fromJson(result, new TypeToken<HashMap<String, Object>>() {}.getType());
							// Gson turns the nested value into generic maps and lists, so it is
							// serialized back to JSON and parsed again to get a list of HashMaps.
							listmap = new Gson().fromJson(new Gson().toJson(map.get(StringLookup.lookup(""
							))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
							androidx.transition.TransitionManager.beginDelayedTransition(binding.getRoot(), new androidx.transition.AutoTransition());
							// A fresh two-column vertical staggered grid and adapter are set on
							// every successful request.
							binding.rv.setLayoutManager(new androidx.recyclerview.widget.StaggeredGridLayoutManager(2, androidx.recyclerview.widget.StaggeredGridLayoutManager.VERTICAL));
							binding.rv.setAdapter(new SongAdapter(listmap));
						} catch (JsonSyntaxException e) {
							e.printStackTrace();
						}
					}
					
					@Override
					public void onFailure(String operationCode, String errorMessage) {
						showRequestFailed();
					}
				});
			}
		}
	}
	
	/**
	 * Shared by all three request failure callbacks: closes the loading dialog, then shows an
	 * error toast.
	 */
	private void showRequestFailed() {
		DialogUtils.loadingDialog.dismiss();
		ToastUtils.error(this, getString(R.string.request_failed), 0, true).show();
	}
	
	/**
	 * Binds each song map to a card showing two text fields; tapping a card opens the playback
	 * dialog for that position.
	 */
	public class SongAdapter extends RecyclerView.Adapter<SongAdapter.ViewHolder> {
		
		/**
		 * Holds the list passed in, not a copy.
		 */
		public ArrayList<HashMap<String, Object>> _data;
		
		public SongAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getItemCount() {
			return _data.size();
		}
		
		@Override
		public SongAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater _inflater = (LayoutInflater) parent.getContext().getSystemService(StringLookup.lookup(""));
			// Inflated without a parent, so layout params are set explicitly: full width, height
			// of the content.
			View _v = _inflater.inflate(R.layout.item_music, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			MaterialCardView card = _view.findViewById(R.id.cardview1);
			TextView song = _view.findViewById(R.id.song);
			TextView singer = _view.findViewById(R.id.singer);
			// Each value must be a String or the cast throws; a missing key gives null, which
			// TextView shows as empty.
			song.setText((CharSequence) _data.get(_position).get(StringLookup.lookup("")));
			singer.setText((CharSequence) _data.get(_position).get(StringLookup.lookup("")));
			
			card.setOnClickListener(v -> showDetail(_position, v));
		}
		
		private void shareInfo(TextView name, TextView singer, View view) {
			DialogUtils.share(MusicActivity.this, StringLookup.lookup(""), StringLookup.lookup(""), String.valueOf(music.get(StringLookup.lookup(""))), StringLookup.lookup(""), name.getText() + StringLookup.lookup("") + singer.getText() + StringLookup.lookup(""));
		}
		
		/**
		 * Builds the dialog but shows it only once the player is prepared. The order is: loading
		 * dialog, detail request, nested parsing, lyric build, address request, prepareAsync, then
		 * the prepared callback shows the dialog. If a loading dialog is already up, no request
		 * runs and the dialog is never shown.
		 */
		private void showDetail(int _position, View view) {
			final androidx.appcompat.app.AlertDialog dialog = new MaterialAlertDialogBuilder(MusicActivity.this).create();
			View dialogView = View.inflate(MusicActivity.this, R.layout.dialog_music, null);
			dialog.setView(dialogView);
			// Closing the dialog in any way stops playback and the refresh loop.
			dialog.setOnDismissListener(dialogInterface -> resetPlayer(dialogInterface));
			MaterialButton closeButton = dialogView.findViewById(R.id.button1);
			MaterialButton shareButton = dialogView.findViewById(R.id.button2);
			TextView name = dialogView.findViewById(R.id.name);
			TextView singer = dialogView.findViewById(R.id.singer);
			// These shared fields are pointed at this dialog's views so runnable updates the
			// visible dialog.
			seekBar = dialogView.findViewById(R.id.seekbar);
			lrcView = dialogView.findViewById(R.id.lrcView);
			
			if (!DialogUtils.isLoading()) {
				DialogUtils.showLoading(MusicActivity.this);
				new NetworkRequest(MusicActivity.this).request(StringLookup.lookup(""), StringLookup.lookup("") + DialogUtils.replace(new StringBuilder().append((String) _data.get((int)_position).get(StringLookup.lookup(""))).append(StringLookup.lookup("")).toString(), StringLookup.lookup(""), StringLookup.lookup("")) + StringLookup.lookup(""), "", new NetworkRequest.ResponseCallback() {
					@Override
					public void onSuccess(String operationCode, String result, HashMap<String,Object> responseHeaders) {
						try {
							// The reply is unwrapped twice: dataMap sits under one key of the
							// reply, and dataSecondMap sits under a key of dataMap. Each step uses
							// a JSON round trip to get typed maps.
							HashMap <String,Object> responseMap= new Gson().fromJson(result, new TypeToken<HashMap<String, Object>>() {}.getType());
							HashMap <String,Object> dataMap= new Gson().fromJson(new Gson().toJson(responseMap.get(StringLookup.lookup(""
							))), new TypeToken<HashMap<String, Object>>() {}.getType());
							HashMap <String,Object> dataSecondMap= new Gson().fromJson(new Gson().toJson(dataMap.get(StringLookup.lookup(""
							))), new TypeToken<HashMap<String, Object>>() {}.getType());
							name.setText((CharSequence) dataSecondMap.get(StringLookup.lookup("")));
							singer.setText((CharSequence) dataSecondMap.get(StringLookup.lookup("")));
							// String.valueOf turns a missing value into "null", so the comparison
							// never sees null.
							if (!String.valueOf(dataMap.get(StringLookup.lookup(""))).equals(StringLookup.lookup(""))) {
								ArrayList <HashMap <String,Object>> lrcMap = new Gson().fromJson(new Gson().toJson(dataMap.get(StringLookup.lookup(""
								))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
								// With an empty lyric list, the view is never loaded.
								if (lrcMap.size()!=0) {
									StringBuilder lrcStr = new StringBuilder();
									for (int f = 0; f < lrcMap.size(); f++) {
										lrcStr.append(StringLookup.lookup(""));
										// The cast applies before the multiplication: a time of
										// 12.7 becomes 12, then 12000 ms, so fractional seconds
										// are dropped before formatTime.
										lrcStr.append(DialogUtils.formatTime(Long.parseLong(String.valueOf((int) Double.parseDouble(String.valueOf(lrcMap.get((int)f).get(StringLookup.lookup("")))) * 1000))));
										lrcStr.append(StringLookup.lookup(""));
										lrcStr.append(lrcMap.get((int)f).get(StringLookup.lookup("")));
										lrcStr.append("\n");
									}
									lrcView.loadLrc(lrcStr.toString());
								}
							}
							// The second request is built from a field of dataSecondMap and runs
							// only after the first reply parses.
							new NetworkRequest(MusicActivity.this).request(StringLookup.lookup(""), StringLookup.lookup("") + dataSecondMap.get(StringLookup.lookup("")) + StringLookup.lookup(""), "", new NetworkRequest.ResponseCallback() {
								@Override
								public void onSuccess(String operationCode, String result, HashMap<String,Object> responseHeaders) {
									try {
										music = new Gson().fromJson(result, new TypeToken<HashMap<String, Object>>() {}.getType());
										// The player may still hold the previous song; reset
										// returns it to the idle state, where setDataSource is
										// allowed.
										mediaPlayer.reset();
										mediaPlayer.setDataSource((String) music.get(StringLookup.lookup("")));
										mediaPlayer.prepareAsync();
										// Prepared callback: closes the loading dialog, shows the
										// song dialog, starts playback, sets the bar's max to the
										// duration in milliseconds, and starts the refresh loop.
										mediaPlayer.setOnPreparedListener(mp -> {
											DialogUtils.loadingDialog.dismiss();
											dialog.show();
											mp.start();
											seekBar.setMax(mp.getDuration());
											handler.post(runnable);
										});
										mediaPlayer.setOnCompletionListener(new CompletionListener(
										 dialog));
									}catch (Exception e) {
										DialogUtils.loadingDialog.dismiss();
									}
								}
								
								@Override
								public void onFailure(String operationCode, String errorMessage) {
									showRequestFailed();
								}
							});
						}catch (Exception e) {
							DialogUtils.loadingDialog.dismiss();
						}
					}
					
					@Override
					public void onFailure(String operationCode, String errorMessage) {
						showRequestFailed();
					}
				});
			}
			closeButton.setText(StringLookup.lookup(""));
			shareButton.setText(StringLookup.lookup(""));
			shareButton.setBackgroundColor(getResources().getColor(R.color.accent_color));
			closeButton.setOnClickListener(v -> dialog.dismiss());
			shareButton.setOnClickListener(v -> shareInfo(name, singer, v));
			WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
			// Integer arithmetic gives about 80% of screen height: 2345 / 10 = 234, times 8 = 1872
			// pixels.
			layoutParams.height = getResources().getDisplayMetrics().heightPixels/10*8;
			util.DialogWindow.apply(dialog, layoutParams, R.style.FadeAnimation);
		}
		/**
		 * Rewinds the lyrics to 0, returns the player to idle, and cancels the pending refresh so
		 * the loop stops.
		 */
		private void resetPlayer(android.content.DialogInterface dialogInterface) {
			lrcView.updateTime(0);
			mediaPlayer.reset();
			handler.removeCallbacks(runnable);
		}
		/**
		 * Caches no child views; onBindViewHolder looks them up on every bind.
		 */
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
	
}
