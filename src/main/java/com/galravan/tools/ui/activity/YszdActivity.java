/*
 * Fetches a JSON list of media entries and shows each as a row with an icon, a name and its link;
 * tapping a row opens the link in BrowserActivity. onCreate binds the views, styles the bars and
 * toolbar, then shows a loading dialog and starts the request. The callback dismisses the dialog
 * and either installs an adapter over the parsed rows or shows an error toast.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralverel.toolbox.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import httpcallback.ResponseCallback;

import http.HttpRequest;

import toast.ToastUtils;

import util.DialogUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.toolbox.activity.BrowserActivity;

public class YszdActivity extends AppCompatActivity {
	 
	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.rv)
	public RecyclerView rv;
	private HashMap<String,Object> map = new HashMap<>();
	private ArrayList<String> list = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private String realUrl = null;
	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_yszd);
		// Must come after setContentView so that root, toolbar and rv exist in the decor view when
		// they are looked up.
		ButterKnife.bind(this, getWindow().getDecorView());
		ImmersionBar statusBar = ImmersionBar.with(this);
		statusBar.statusBarDarkFont(true);
		statusBar.statusBarColor(R.color.appbarColor);
		statusBar.navigationBarColor(R.color.backgroundColor);
		statusBar.fitsSystemWindows(true);
		statusBar.init();
		toolbar.setTitle("影视合集");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(_view -> onNavigationClick(_view));
		// Lets the RecyclerView keep up to 9999 off-screen rows cached, so scrolling back to a row
		// reuses it without calling onBindViewHolder again.
		rv.setItemViewCacheSize(9999);
		
		// Load the list only when no loading dialog is already on screen
		if (!DialogUtils.isShowing()) {
			DialogUtils.show(this);
			HttpRequest requestNetwork = HttpRequest.create(this, System.getProperty("media-list.url", "http://media-list.example/api/"));
			requestNetwork.addHeader("Charset", "UTF-8");
			requestNetwork.callback = new ResponseCallback(1){
				@Override
				public void onResponse(String _response, final Exception e) {
				// Dismissed before parsing, so the dialog closes whether the response parses or
				// not.
				DialogUtils.dismiss();
					try {
						HashMap<String, Object> map = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
						// Each nested level is turned back into JSON with toJson and parsed again
						// to get a typed map or list: first the body's data object, then its list
						// array of row maps.
						HashMap<String, Object> map1 = new Gson().fromJson(new Gson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>(){}.getType());
						ArrayList<HashMap<String, Object>> listmap = new Gson().fromJson(new Gson().toJson(map1.get("list")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						LinearLayoutManager rvLayoutManager = new LinearLayoutManager(YszdActivity.this);
						rv.setLayoutManager(rvLayoutManager);
						// When data has no list, toJson(null) gives the text null, fromJson turns
						// that back into null, and requireNonNull throws so that the catch below
						// reports it.
						rv.setAdapter(new Recyclerview1Adapter(Objects.requireNonNull(listmap)));
						rv.getAdapter().notifyDataSetChanged();
					} catch (RuntimeException _e) {
						// a failed request (null body), a body that is not the list, or one without it
						ToastUtils.error(YszdActivity.this, getString(R.string.request_failed), 0, true).show();
					}
				
				}
			};
			requestNetwork.execute();
		}
	}
	
	private void onNavigationClick(View _view) {
		onBackPressed();
	}
	

	/**
	 * Adapter over the parsed rows; each row is a map read by the keys icon, name and link.
	 */
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder>{
		
		public ArrayList<HashMap<String, Object>> _data;
		
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr){
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
			LayoutInflater _inflater = (LayoutInflater)_viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent, so the layout's own root size is dropped; the
			// RecyclerView params below make each row full width and as tall as its content.
			View _v = _inflater.inflate(R.layout.item_wzzl, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, @SuppressLint("RecyclerView") final int _position) {
			View _view = _holder.itemView;
			
			final FrameLayout cardview1 = (MaterialCardView) _view.findViewById(R.id.cardview1);
			final ImageView tp1 = _view.findViewById(R.id.tp1);
			final TextView name = _view.findViewById(R.id.name);
			final TextView title = _view.findViewById(R.id.title);
			
			// sizeMultiplier 0.1f loads the icon at a tenth of the target size, so a 200-pixel
			// view gets a 20-pixel bitmap; the logo is shown both while loading and on failure.
			Glide.with(YszdActivity.this)
					  .load(_data.get((int)_position).get("icon"))
					.placeholder(R.drawable.ic_logo)
					.error(R.drawable.ic_logo)
					.sizeMultiplier(0.1f)
					.centerCrop()
					.priority(Priority.IMMEDIATE)
					.into((ImageView)tp1);
			name.setText(String.valueOf(_data.get((int)_position).get("name")));
			title.setText(String.valueOf(_data.get((int)_position).get("link")));
			title.setSingleLine(true);
			
			// The click handler captures the position passed to this bind and reads the link from
			// _data only when the row is tapped.
			cardview1.setOnClickListener(_v -> openLink(_position, _v));
		}
		
		private void openLink(final int _position, final View _v) {
			Intent intent = new Intent(YszdActivity.this, BrowserActivity.class);
			intent.putExtra("网址", (String) _data.get((int)_position).get("link"));
			startActivity(intent);
		}
		
		
		@Override
		public int getItemCount() {
			return _data.size();
		}
		
		/**
		 * Holds no view references, so onBindViewHolder looks up the row's views again on every
		 * bind.
		 */
		public class ViewHolder extends RecyclerView.ViewHolder{
			public ViewHolder(View v){
				super(v);
			}
		}
	}
}
