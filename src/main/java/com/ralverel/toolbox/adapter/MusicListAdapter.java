/*
 * Binds a caller-owned list of string-keyed maps to RecyclerView cards, each showing a title and a
 * second line built from two more map values joined by a separator. Rows are inflated from
 * item_music_list. Each bind gives the card an ItemClickListener holding this adapter and the row
 * position. Taps come back through dispatchItemClick to handleItemClick, which forwards them to
 * the listener from setmOnItemClickListener, if one is set.
 */
package com.ralverel.toolbox.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.ralverel.toolbox.R;

import java.util.ArrayList;
import java.util.HashMap;

import strings.StringLookup;

import listeners.ItemClickListener;

public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so the caller's later edits to this list are read on the next
     * size query or bind, once the adapter is notified.
     */
    public ArrayList<HashMap<String, Object>> _data;
    public Context context;
    /**
     * Null until setmOnItemClickListener is called; while it is null, card taps are dropped.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Keeps no view references, so onBindViewHolder looks its views up with findViewById on every
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }

    // Called by the card's click listener.
    public static void dispatchItemClick(MusicListAdapter source, int position, View v) {
        source.handleItemClick(position, v);
    }

    private void handleItemClick(final int position, View v) {
        OnItemClickListener listener = this.mOnItemClickListener;
        // -1 is RecyclerView.NO_POSITION, so the listener is only called with a real position.
        if (listener != null && position != -1) {
            listener.onItemClick(v, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public MusicListAdapter(Context context, ArrayList<HashMap<String, Object>> data) {
        this._data = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the adapter was built with a null list.
        return this._data.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @SuppressLint({""})
    public void onBindViewHolder(ViewHolder holder, int position) {
        View view = holder.itemView;
        MaterialCardView card = view.findViewById(R.id.cardview);
        AppCompatTextView title = view.findViewById(R.id.name);
        AppCompatTextView sub = view.findViewById(R.id.artist);
        // The value must be a CharSequence or null; any other type throws ClassCastException,
        // while null leaves the title empty.
        title.setText((CharSequence) this._data.get(position).get(StringLookup.lookup("")));
        StringBuilder sb = new StringBuilder();
        // append(Object) writes the text null for a missing key, so a row lacking either value
        // shows null in the subtitle.
        sb.append(this._data.get(position).get(StringLookup.lookup("")));
        sb.append(StringLookup.lookup(""));
        sb.append(this._data.get(position).get(StringLookup.lookup("")));
        sub.setText(sb.toString());
        card.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(StringLookup.lookup(""));
        // Inflating with a null root drops the XML root's layout params, so the params are set by
        // hand below: -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        View _view = inflater.inflate(R.layout.item_music_list, null);
        RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(-1, -2);
        _view.setLayoutParams(_lp);
        return new ViewHolder(_view);
    }
}
