/*
 * Shows a list of strings as padded TextViews built in code, with no layout file, and reports taps
 * by adapter position. A caller fills it with setItems and registers one OnItemClickListener. Each
 * bound row reads its holder's current position at tap time, so a tap on a row that is being
 * removed is dropped rather than reported with a stale index.
 */
package com.pellerex.hst.ui.common.activity;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of one-line texts, each clickable: the plain list of the label and result screens.
 */
public class SimpleTextAdapter extends RecyclerView.Adapter<SimpleTextAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<String> items = new ArrayList<>();
    private OnItemClickListener listener;

    /**
     * Copies texts into the adapter's own list, so later changes to the caller's list don't show
     * until the next call. A null texts makes addAll throw.
     */
    public void setItems(List<String> texts) {
        items.clear();
        items.addAll(texts);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        // 8dp turned into pixels. At density 2.0, pad is 16, giving 32 px left and right and 16 px
        // top and bottom.
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        tv.setPadding(pad * 2, pad, pad * 2, pad);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        return new Holder(tv);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.text.setText(items.get(position));
        holder.text.setOnClickListener(v -> {
            // Read at tap time rather than taken from position, because rows can shift after
            // inserts or removals without a rebind. NO_POSITION means the row has no current
            // adapter position.
            int pos = holder.getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
