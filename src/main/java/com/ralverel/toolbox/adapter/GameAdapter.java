/*
 * Shows games as square cards sized for two per row, built from a list of string-keyed maps.
 * onCreateViewHolder inflates item_game and sets the card size from the screen width.
 * onBindViewHolder reads the name and image from the row's map with keys from StringLookup and
 * attaches a listeners.ItemClickListener holding this adapter and the position. dispatchItemClick
 * routes the tap through notifyItemClick to the callback registered with setmOnItemClickListener.
 */
package com.ralverel.toolbox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.toolbox.R;

import java.util.ArrayList;
import java.util.HashMap;

import strings.StringLookup;

import util.DialogUtils;

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.ViewHolder> {
	public ArrayList<HashMap<String, Object>> _data;
	public Context context;

	private ItemClickListener mOnItemClickListener;

	public interface ItemClickListener {
		void onItemClick(View view, int position);
	}

	public GameAdapter(Context vaContext, ArrayList<HashMap<String, Object>> vaData) {
		_data = vaData;
		context = vaContext;
	}

	@Override
	public int getItemCount() {
		return _data.size();
	}

	@Override
	public GameAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int vaViewType) {
		// Inflating against the parent with attachToRoot false gives the view its layout params
		// without adding it to the parent.
		View v = LayoutInflater.from(context).inflate(R.layout.item_game, parent, false);
        // Width and height are both (screen width minus 20 dp in pixels) / 2, so cells are square
        // and two fit per row. For example, at 1080 px wide with dpToPx returning 60, each side is
        // (1080 - 60) / 2 = 510 px. Integer division drops an odd pixel.
        v.setLayoutParams( new RecyclerView.LayoutParams(((context.getResources().getDisplayMetrics().widthPixels-DialogUtils.dpToPx( context, 20.0F))/2), ((context.getResources().getDisplayMetrics().widthPixels- DialogUtils.dpToPx( context, 20.0F))/2)));
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		View view = holder.itemView;

		final MaterialCardView card =  view.findViewById(R.id.cardview1);
		final TextView name =  view.findViewById(R.id.txt1);
		final AppCompatImageView image =  view.findViewById(R.id.tp1);

		name.setText((CharSequence) _data.get(position).get(StringLookup.lookup("")));
        // thumbnail(0.1F) shows a tenth-size image while the full one loads, and
        // DiskCacheStrategy.ALL caches both the source and the resized result.
        Glide.with(context).load(_data.get(position).get(StringLookup.lookup(""))).thumbnail(0.1F).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
		// The listener keeps the position from bind time, and each rebind of a recycled holder
		// replaces it with a new one.
		card.setOnClickListener(new listeners.ItemClickListener(this, position));
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		public ViewHolder(View v) {
			super(v);

		}
	}

	public void setmOnItemClickListener(final ItemClickListener vaItemClickListener) {
		this.mOnItemClickListener = vaItemClickListener;
	}

	// Called by the item's click listener
	public static void dispatchItemClick(GameAdapter adapter, int position, View view) {
		adapter.notifyItemClick(position, view);
	}

	private void notifyItemClick(int position, View view) {
		// -1 is RecyclerView.NO_POSITION; taps are also dropped while no callback is registered.
		if (mOnItemClickListener != null && position != -1) {
			mOnItemClickListener.onItemClick(view, position);
		}
	}
}
