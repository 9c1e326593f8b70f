/*
 * Shows a list of maps in a RecyclerView, one item_abbreviation row per map, with the map's value
 * as the row text. The adapter keeps the caller's list object, so changes to that list appear once
 * the owner notifies the adapter. One optional listener hears row clicks.
 */
package com.ralverel.toolbox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.toolbox.R;

import java.util.ArrayList;
import java.util.HashMap;

// One card per meaning of an abbreviation: each item holds one entry, the meaning AbbreviationActivity put in it.
public class AbbreviationAdapter extends RecyclerView.Adapter<AbbreviationAdapter.ViewHolder> {
    public ArrayList<HashMap<String, Object>> _data;
    public Context context;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public AbbreviationAdapter(Context context, ArrayList<HashMap<String, Object>> data) {
        this._data = data;
        this.context = context;
    }

    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_abbreviation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TextView text = holder.itemView.findViewById(R.id.text);
        // Takes the first value the map yields. An empty map throws NoSuchElementException, and a
        // null value shows as the text null.
        text.setText(String.valueOf(_data.get(position).values().iterator().next()));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so it follows moves made since binding. It is
            // NO_POSITION (-1) if the row has already been removed.
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }
}
