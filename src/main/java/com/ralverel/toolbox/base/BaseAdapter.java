/*
 * Gives RecyclerView lists a shared skeleton. A subclass names the binding class for each view
 * type and fills that binding per item, while this class inflates rows, dispatches view types and
 * wires click listeners. The adapter keeps the caller's list object and reads it on every count,
 * type and bind call; refreshData swaps in another list and redraws all rows. Item and long-click
 * listeners receive the item cast to HashMap<String, Object>, so they suit lists of maps.
 */
package com.ralverel.toolbox.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {
    public Context context;
    private ArrayList<T> list;
    private OnItemClickListener onItemClickListener;
    private OnPositionClickListener onPositionClickListener;
    private OnLongItemClickListener onLongItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View itemView, HashMap<String, Object> item, int position);
    }

    public interface OnPositionClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnLongItemClickListener {
        void onLongItemClick(View itemView, HashMap<String, Object> item, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public BaseAdapter(ArrayList<T> list) {
        this.list = list;
    }

    public abstract Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindView(ViewBinding vb, T item, int position, int viewType, ArrayList<T> list);

    /**
     * Override this when rows need several layouts; the value returned reaches onCreateView and
     * onBindView as viewType. The default of 0 means a single layout.
     */
    public int getItemViewType(int position, T item) {
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * This overload has the same name but takes the position-only interface. Both kinds of
     * listener can be set, and both fire on one click, the item listener first.
     */
    public void setOnItemClickListener(OnPositionClickListener listener) {
        onPositionClickListener = listener;
    }

    public void setOnLongItemClickListener(OnLongItemClickListener listener) {
        onLongItemClickListener = listener;
    }

    public void refreshData(ArrayList<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, list.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent here, so it stays null until the first row has been
        // created.
        context = parent.getContext();
        try {
            // Calls the static inflate(LayoutInflater, ViewGroup, boolean) of the class returned
            // by onCreateView. A class lacking that method throws NoSuchMethodException, which is
            // rethrown as IllegalStateException.
            return new ViewHolder((ViewBinding) onCreateView(parent, viewType)
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(context), parent, false));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = list.get(position);
        onBindView(holder.binding, item, position, holder.getItemViewType(), list);
        holder.itemView.setOnClickListener(v -> {
            // The position is the one captured at bind time. An item that is not a HashMap throws
            // ClassCastException here when an item listener is set.
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, (HashMap<String, Object>) item, position);
            if (onPositionClickListener != null) onPositionClickListener.onItemClick(v, position);
        });
        holder.itemView.setOnLongClickListener(v -> {
            // Returning false leaves the long press unconsumed when no listener is set.
            if (onLongItemClickListener == null) return false;
            onLongItemClickListener.onLongItemClick(v, (HashMap<String, Object>) item, position);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
