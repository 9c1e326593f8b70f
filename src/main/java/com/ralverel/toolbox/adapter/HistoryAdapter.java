/*
 * Lists history entries as cards with an image, a time and a subtitle, each taken from a
 * string-keyed map. onCreateViewHolder inflates item_day_history at full width. onBindViewHolder
 * reads each field with a key from StringLookup and sets the card's click listener with this
 * adapter and the row position. dispatchItemClick forwards to notifyItemClick, which calls the
 * callback set by setmOnItemClickListener.
 */
package com.ralverel.toolbox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralverel.toolbox.R;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.HashMap;

import strings.StringLookup;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
	/**
	 * The caller's list is used directly, so edits to it must be followed by a notify call for
	 * rows to update; it must not be null, since getItemCount reads its size.
	 */
	public ArrayList<HashMap<String, Object>> _data;
	public Context context;

	private ItemClickListener mOnItemClickListener;

	public interface ItemClickListener {
		void onItemClick(View view, int position);
	}

	public HistoryAdapter(Context vaContext, ArrayList<HashMap<String, Object>> vaData) {
		_data = vaData;
		context = vaContext;
	}

	@Override
	public int getItemCount() {
		return _data.size();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int vaViewType) {
		// With a null parent the root's layout attributes are dropped, so full width and wrapped
		// height are set explicitly afterwards.
		View v = ((LayoutInflater) parent.getContext().getSystemService(StringLookup.lookup(""))).inflate(R.layout.item_day_history, null);
        v.setLayoutParams( new RecyclerView.LayoutParams(
                                             RecyclerView.LayoutParams.MATCH_PARENT,
                                             RecyclerView.LayoutParams.WRAP_CONTENT));
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		View view = holder.itemView;

		final MaterialCardView card =  view.findViewById(R.id.cardview1);
		final ImageView image =  view.findViewById(R.id.tp1);
		final TextView time = view.findViewById(R.id.time);
		final TextView subtitle =  view.findViewById(R.id.song);

        // The map value is passed to Glide as an Object, so Glide picks how to load it from its
        // type, such as a url string or a resource id.
        Glide.with(context)
                .load(_data.get((int)position).get(StringLookup.lookup("")))
                .thumbnail(0.1F)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image);
        // Both text casts throw ClassCastException if a stored value is a number or another
        // non-CharSequence type.
        time.setText((CharSequence) _data.get((int)position).get(StringLookup.lookup("")));
		subtitle.setText((CharSequence) _data.get((int)position).get(StringLookup.lookup("")));

		// The listener holds the position from bind time; recycling the holder replaces it on the
		// next bind.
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
	public static void dispatchItemClick(HistoryAdapter adapter, int position, View view) {
		adapter.notifyItemClick(position, view);
	}

	private void notifyItemClick(int position, View view) {
		// -1 is RecyclerView.NO_POSITION, used while a row is being removed; taps are also ignored
		// when no callback is set.
		if (mOnItemClickListener != null && position != -1) {
			mOnItemClickListener.onItemClick(view, position);
		}
	}
}
