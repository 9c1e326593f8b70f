/*
 * Lists dictionary entries in a RecyclerView and reports taps on each row's more button to one
 * registered callback. Each row is a string-keyed map, and onBindViewHolder reads its fields with
 * keys from StringLookup. The more button gets a listeners.ItemClickListener holding this adapter
 * and the row position. dispatchItemClick hands the tap to the private notifyItemClick, which
 * calls the callback set through setmOnItemClickListener.
 */
package com.ralverel.toolbox.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralverel.toolbox.R;

import java.util.ArrayList;
import java.util.HashMap;

import strings.StringLookup;

public class DictionaryAdapter extends RecyclerView.Adapter<DictionaryAdapter.ViewHolder> {
	/**
	 * The list is kept by reference, not copied, so the caller's later changes appear after a
	 * notify call; getItemCount reads its size, so it must not be null.
	 */
	public ArrayList<HashMap<String, Object>> _data;
	public Context context;

	private ItemClickListener mOnItemClickListener;

	public interface ItemClickListener {
		void onItemClick(View view, int position);
	}

	public DictionaryAdapter(Context vaContext, ArrayList<HashMap<String, Object>> vaData) {
		_data = vaData;
		context = vaContext;

	}

	@Override
	public int getItemCount() {
		return _data.size();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int vaViewType) {
		// Inflating with a null parent drops the root's layout attributes, so the next line sets
		// full width and wrapped height itself.
		View v = ((LayoutInflater) parent.getContext().getSystemService(StringLookup.lookup(""))).inflate(R.layout.item_dictionary, null);
        v.setLayoutParams( new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
		return new ViewHolder(v);
	}

	@Override
	@SuppressLint("")
	public void onBindViewHolder(ViewHolder holder, int position) {
		View view = holder.itemView;

		final TextView description = view.findViewById(R.id.textview13);
		final ImageView imageview1 =  view.findViewById(R.id.imageview1);
		final TextView permalink = view.findViewById(R.id.textview1);
		final ImageView morebtn =  view.findViewById(R.id.imageview2);
		final TextView likesA = view.findViewById(R.id.textview10);
		final TextView likesB = view.findViewById(R.id.textview11);
		final TextView userA = view.findViewById(R.id.textview4);
		final TextView userB = view.findViewById(R.id.textview5);

		// A missing value becomes the text "null" through String.valueOf and is still parsed as a
		// Uri.
		Glide.with(context).asDrawable().load(Uri.parse(String.valueOf(_data.get((int)position).get(StringLookup.lookup(""))))).into(imageview1);
		// The permalink joins two values of the row with a separator string from StringLookup.
		permalink.setText(_data.get((int)position).get(StringLookup.lookup("")) + StringLookup.lookup("") + _data.get((int)position).get(StringLookup.lookup("")));
		// The cast throws ClassCastException if the stored value is not a CharSequence, such as a
		// Long.
		userA.setText((CharSequence) _data.get((int)position).get(StringLookup.lookup("")));
		userB.setText((CharSequence) _data.get((int)position).get(StringLookup.lookup("")));
		// Parsing as a double and casting to long accepts counts stored as text or numbers and
		// drops any fraction: "12.0" shows as 12 and 12.7 as 12. A missing or non-numeric value
		// throws NumberFormatException.
		likesA.setText(String.valueOf((long) (Double.parseDouble(String.valueOf(_data.get((int)position).get(StringLookup.lookup("")))) ) ));
		likesB.setText(String.valueOf((long) (Double.parseDouble(String.valueOf(_data.get((int)position).get(StringLookup.lookup("")))) ) ));
		// Html.fromHtml renders the description's markup, so a tag such as <b> shows as bold
		// rather than as text.
		description.setText(Html.fromHtml(String.valueOf((_data.get((int)position).get(StringLookup.lookup(""))))));
		morebtn.setOnClickListener(new listeners.ItemClickListener(this, position));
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
	public static void dispatchItemClick(DictionaryAdapter adapter, int position, View view) {
		adapter.notifyItemClick(position, view);
	}

	private void notifyItemClick(int position, View view) {
		// -1 is RecyclerView.NO_POSITION; taps are also ignored while no callback is set.
		if (mOnItemClickListener != null && position != -1) {
			mOnItemClickListener.onItemClick(view, position);
		}
	}
}
