/*
 * Lists channels as buttons, each labelled from a string-keyed map, and reports button taps to one
 * registered callback. filteredList swaps in a new list and redraws every row. onBindViewHolder
 * labels each button with a key from StringLookup and attaches a listeners.ItemClickListener
 * holding this adapter and the position. dispatchItemClick passes the tap to notifyItemClick.
 */
package com.ralverel.toolbox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ralverel.toolbox.R;

import java.util.ArrayList;
import java.util.HashMap;

import strings.StringLookup;

public class IptvAdapter extends RecyclerView.Adapter<IptvAdapter.ViewHolder> {
	public ArrayList<HashMap<String, Object>> _data;
	public Context context;

	private ItemClickListener mOnItemClickListener;

	public interface ItemClickListener {
		void onItemClick(View view, int position);
	}

	public IptvAdapter(Context vaContext, ArrayList<HashMap<String, Object>> vaData) {
		_data = vaData;
		context = vaContext;
	}

	/**
	 * The new list replaces the old reference without copying, and notifyDataSetChanged rebinds
	 * every row, so a click position indexes into the filtered list rather than the original.
	 */
	public void filteredList(ArrayList<HashMap<String, Object>> newdata) {
		_data = newdata;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return _data.size();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int vaViewType) {
		// Inflating with a null parent drops the root's layout attributes, so they are set on the
		// next line.
		View v = ((LayoutInflater) parent.getContext().getSystemService(StringLookup.lookup(""))).inflate(R.layout.item_iptv, null);
        v.setLayoutParams( new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		View view = holder.itemView;

		final MaterialButton button = view.findViewById(R.id.button1);
		// The cast throws ClassCastException if the label value is not a CharSequence.
		button.setText((CharSequence) _data.get(position).get(StringLookup.lookup("")));
		button.setOnClickListener(new listeners.ItemClickListener(this, position));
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
	public static void dispatchItemClick(IptvAdapter adapter, int position, View view) {
		adapter.notifyItemClick(position, view);
	}

	private void notifyItemClick(int position, View view) {
		// -1 is RecyclerView.NO_POSITION; taps are also ignored until a callback is registered.
		if (mOnItemClickListener != null && position != -1) {
			mOnItemClickListener.onItemClick(view, position);
		}
	}
}
