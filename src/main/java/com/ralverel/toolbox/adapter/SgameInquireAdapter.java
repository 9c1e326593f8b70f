/*
 * Shows a list of string-keyed maps as cards, each with two text lines and an image that Glide
 * fetches from a URL assembled from two map values. A tap does not go to a plain callback.
 * Instead, handleItemClick treats the registered listener as an InquireItemClickListener and takes
 * its items list. It then opens a two-option single-choice dialog whose positive button hands the
 * context, that list and the tapped position to SgameDialogClickListener.
 */
package com.ralverel.toolbox.adapter;

import itemclick.InquireItemClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import com.ralverel.toolbox.R;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import strings.StringLookup;

import listeners.ItemClickListener;
import listeners.SgameDialogClickListener;

public class SgameInquireAdapter extends RecyclerView.Adapter<SgameInquireAdapter.ViewHolder> {
    public ArrayList<HashMap<String, Object>> _data;
    public Context context;
    /**
     * Must be an InquireItemClickListener by the time a card is tapped, because handleItemClick
     * casts it; any other implementation throws ClassCastException on tap.
     */
    private OnItemClickListener mOnItemClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }

    // Called by the card's click listener.
    public static void dispatchItemClick(SgameInquireAdapter source, int position, View v) {
        source.handleItemClick(position, v);
    }

    private void handleItemClick(final int position, View v) {
        OnItemClickListener listener = this.mOnItemClickListener;
        if (listener != null && position != -1) {
            InquireItemClickListener callback = (InquireItemClickListener) listener;
            Context activity = this.context;
            ArrayList list = (ArrayList) callback.items;
            // Fails fast with NullPointerException if the adapter was built without a context,
            // before any dialog is built.
            Objects.requireNonNull(activity);
            // Option 0 is preselected below, and the choice listener is null, so the adapter
            // itself never records which option is picked.
            final CharSequence[] charSequenceArr = {StringLookup.lookup(""), StringLookup.lookup("")};
            // The negative button has no listener and so only dismisses the dialog. The positive
            // button's listener gets the list read from the callback, not this adapter's _data.
            final AlertDialog create = new MaterialAlertDialogBuilder(activity).setPositiveButton(StringLookup.lookup(""), new SgameDialogClickListener(activity, list, position)).setNegativeButton(StringLookup.lookup(""), null).setSingleChoiceItems(charSequenceArr, 0, null).create();
            create.setTitle(StringLookup.lookup(""));
            create.show();
            // Dialog takes nine tenths of the screen width.
            WindowManager.LayoutParams params = create.getWindow().getAttributes();
            // Integer division runs first: a 1080 px wide screen gives 1080 / 10 * 9 = 972 px, and
            // 1085 px also gives 972 because the remainder is dropped.
            params.width = (activity.getResources().getDisplayMetrics().widthPixels / 10) * 9;
            util.DialogWindow.apply(create, params, R.style.FadeAnimation);
        }
    }

    /**
     * Declares no methods; it only marks the object passed to setmOnItemClickListener, whose
     * concrete type handleItemClick relies on.
     */
    public interface OnItemClickListener {
    }

    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public SgameInquireAdapter(Context context, ArrayList<HashMap<String, Object>> data) {
        this._data = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this._data.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder holder, int position) {
        View view = holder.itemView;
        MaterialCardView card = view.findViewById(R.id.cardview1);
        // The URL joins five looked-up pieces around two map values, each with one looked-up
        // substring removed. thumbnail(0.1f) shows a tenth-size version first, centerCrop fills
        // the image view, and DiskCacheStrategy.ALL caches both the source and the transformed
        // image.
        com.bumptech.glide.Glide.with(this.context).load(StringLookup.lookup("") + String.valueOf(this._data.get(position).get(StringLookup.lookup(""))).replace(StringLookup.lookup(""), "") + StringLookup.lookup("") + String.valueOf(this._data.get(position).get(StringLookup.lookup(""))).replace(StringLookup.lookup(""), "") + StringLookup.lookup("")).thumbnail(0.1f).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into((ImageView) view.findViewById(R.id.tp1));
        TextView server = view.findViewById(R.id.name);
        TextView role = view.findViewById(R.id.title);
        // String.valueOf turns a missing value into the text null instead of throwing.
        server.setText(String.valueOf(this._data.get(position).get(StringLookup.lookup(""))));
        role.setText(String.valueOf(this._data.get(position).get(StringLookup.lookup(""))));
        card.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets RecyclerView attach the row
        // itself; the params set next fix it to full width and wrapped height.
        View _view = LayoutInflater.from(this.context).inflate(R.layout.item_sgame, parent, false);
        _view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(_view);
    }
}
