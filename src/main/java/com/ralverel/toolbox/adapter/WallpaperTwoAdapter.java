/*
 * Shows one Glide-loaded image per map in the caller's list, in cards from item_wallpaper_grid
 * with no text. Each image comes from a single map value. Each bind sets an ItemClickListener
 * holding this adapter and the position on the card. Taps come back through dispatchItemClick to
 * handleItemClick, which passes them on only when a listener from setmOnItemClickListener is set
 * and the position is valid.
 */
package com.ralverel.toolbox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import listeners.ItemClickListener;

public class WallpaperTwoAdapter extends RecyclerView.Adapter<WallpaperTwoAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied; the size and each bind read the caller's current list.
     */
    public ArrayList<HashMap<String, Object>> _data;
    public Context context;
    /**
     * Null until setmOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        /**
         * Receives the tapped card view and its adapter position.
         */
        void onItemClick(View v, int i);
    }

    // Called by the card's click listener.
    public static void dispatchItemClick(WallpaperTwoAdapter source, int position, View v) {
        source.handleItemClick(position, v);
    }

    private void handleItemClick(final int position, View v) {
        OnItemClickListener listener = this.mOnItemClickListener;
        // NO_POSITION (-1) is filtered out so the listener only gets real positions.
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onItemClick(v, position);
        }
    }

    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public WallpaperTwoAdapter(Context context, ArrayList<HashMap<String, Object>> data) {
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
        // The looked-up key picks which map value is the image source. thumbnail(0.1f) shows a
        // tenth-size preview while the full image loads, and centerCrop fills the view and crops
        // the overflow.
        Glide.with(this.context).load(this._data.get(position).get(StringLookup.lookup("GgUO"))).thumbnail(0.1f).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into((AppCompatImageView) view.findViewById(R.id.tp1));
        card.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View _view = LayoutInflater.from(this.context).inflate(R.layout.item_wallpaper_grid, parent, false);
        // Overrides the inflated params: full list width, height wrapped to the image.
        RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        _view.setLayoutParams(_lp);
        return new ViewHolder(_view);
    }

    /**
     * Holds no view references, so each bind calls findViewById again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }
}
