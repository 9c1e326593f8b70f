/*
 * Shows horoscope signs as cards with a name and an image, read from a list of string-keyed maps.
 * onCreateViewHolder inflates item_horoscope at full width. onBindViewHolder fills each row using
 * keys from StringLookup and gives the card a listeners.ItemClickListener holding this adapter and
 * the position. The tap then reaches notifyItemClick through dispatchItemClick and calls the
 * registered callback.
 */
package com.ralverel.toolbox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.toolbox.R;

import java.util.ArrayList;
import java.util.HashMap;


import strings.StringLookup;

public class HoroscopeAdapter extends RecyclerView.Adapter<HoroscopeAdapter.ViewHolder> {
	/**
	 * Held by reference, not copied; getItemCount reads its size, so it must not be null.
	 */
	public ArrayList<HashMap<String, Object>> _data;
	public Context context;

	private ItemClickListener mOnItemClickListener;

	public interface ItemClickListener {
		void onItemClick(View view, int position);
	}

	public HoroscopeAdapter(Context vaContext, ArrayList<HashMap<String, Object>> vaData) {
		_data = vaData;
		context = vaContext;
	}

	@Override
	public int getItemCount() {
		return _data.size();
	}

	@Override
	public HoroscopeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int vaViewType) {
		// Inflating without a parent loses the root's layout attributes, which is why the next
		// line sets them.
		View v = ((LayoutInflater) parent.getContext().getSystemService(StringLookup.lookup(""))).inflate(R.layout.item_horoscope, null);
        v.setLayoutParams( new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(HoroscopeAdapter.ViewHolder holder, int position) {
		View view = holder.itemView;

		final MaterialCardView card = view.findViewById(R.id.cardview);
		final AppCompatTextView name =  view.findViewById(R.id.name);
		final AppCompatImageView image = view.findViewById(R.id.imageview3);

		// The cast throws ClassCastException if the stored name is not a CharSequence.
		name.setText((CharSequence) _data.get((int)position).get(StringLookup.lookup("")));
        // A tenth-size thumbnail shows first, and DiskCacheStrategy.ALL keeps both the source and
        // the cropped image on disk.
        Glide.with(context).load(_data.get((int)position).get(StringLookup.lookup(""))).thumbnail(0.1F).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
		// The position is captured at bind time and is replaced when the holder is bound again.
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
	public static void dispatchItemClick(HoroscopeAdapter adapter, int position, View view) {
		adapter.notifyItemClick(position, view);
	}

	private void notifyItemClick(int position, View view) {
		// Skips taps when no callback is set or when the position is RecyclerView.NO_POSITION,
		// which is -1.
		if (mOnItemClickListener != null && position != -1) {
			mOnItemClickListener.onItemClick(view, position);
		}
	}
}
