/*
 * Binds a caller-owned list of string-keyed maps to cards in item_wifi_pass. Each card shows two
 * prefixed text lines and a one-letter badge made from the upper-cased first character of a map
 * value. Each bind attaches an ItemClickListener holding this adapter and the row position. Taps
 * return through dispatchItemClick to handleItemClick, which forwards the view and position to the
 * listener from setmOnItemClickListener when one is set.
 */
package com.ralverel.toolbox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.ralverel.toolbox.R;

import java.util.ArrayList;
import java.util.HashMap;

import strings.StringLookup;

import listeners.ItemClickListener;

public class WifiPassAdapter extends RecyclerView.Adapter<WifiPassAdapter.ViewHolder> {
    /**
     * Shared with the caller rather than copied, so edits to it are seen on the next size query or
     * bind after the adapter is notified.
     */
    public ArrayList<HashMap<String, Object>> _data;
    public Context context;
    /**
     * Null until setmOnItemClickListener is called; taps are dropped while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    // Called by the card's click listener.
    public static void dispatchItemClick(WifiPassAdapter source, int position, View v) {
        source.handleItemClick(position, v);
    }

    private void handleItemClick(final int position, View v) {
        OnItemClickListener listener = this.mOnItemClickListener;
        // -1 is RecyclerView.NO_POSITION, so the listener only ever sees a real row index.
        if (listener != null && position != -1) {
            listener.onItemClick(v, position);
        }
    }

    /**
     * Stores no view references, so the views are found again on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public WifiPassAdapter(Context context, ArrayList<HashMap<String, Object>> data) {
        this._data = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the adapter was built with a null list.
        return this._data.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder holder, int position) {
        View view = holder.itemView;
        MaterialCardView card = view.findViewById(R.id.cardview1);
        TextView icon = view.findViewById(R.id.textview17);
        TextView ssid = view.findViewById(R.id.textview1);
        TextView pass = view.findViewById(R.id.textview16);
        StringBuilder sb = new StringBuilder();
        sb.append(StringLookup.lookup(""));
        // String.valueOf shows a missing value as the text null after the prefix.
        sb.append(String.valueOf(this._data.get(position).get(StringLookup.lookup(""))));
        ssid.setText(sb.toString());
        StringBuilder sb2 = new StringBuilder();
        sb2.append(StringLookup.lookup(""));
        sb2.append(String.valueOf(this._data.get(position).get(StringLookup.lookup(""))));
        pass.setText(sb2.toString());
        // The value needs at least one character, because substring(0, 1) throws
        // StringIndexOutOfBoundsException on an empty string. A missing value becomes "null" and
        // shows N. toUpperCase uses the default locale, so the letter follows that locale's casing
        // rules.
        icon.setText(String.valueOf(this._data.get(position).get(StringLookup.lookup(""))).substring(0, 1).toUpperCase());
        card.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(StringLookup.lookup(""));
        // With a null root the XML root's layout params are ignored, so the explicit full-width,
        // wrap-content params below size each row.
        View _view = inflater.inflate(R.layout.item_wifi_pass, null);
        RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        _view.setLayoutParams(_lp);
        return new ViewHolder(_view);
    }
}
