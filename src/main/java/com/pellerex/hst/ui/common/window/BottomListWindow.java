/*
 * Shows a full-screen popup with a vertical list of the given strings and a cancel control.
 * Tapping a row dismisses the popup, then reports the row's view and position to the listener.
 * Tapping the cancel control or the background only dismisses it.
 */
package com.pellerex.hst.ui.common.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.databinding.WindowFunctionBottomBinding;
import com.pellerex.hst.ui.common.listener.ItemClickListener;
import com.pellerex.hst.util.TrackedClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BottomListWindow extends PopupWindow {
    private List<String> items = new ArrayList<>();
    private ItemClickListener listener;

    /**
     * With null or no texts, the constructor dismisses and returns before any content view is set,
     * so nothing is built; the listener is still stored.
     */
    public BottomListWindow(Context context, ItemClickListener listener, String... texts) {
        super(context);
        this.listener = listener;
        if (texts == null || texts.length == 0){
            dismiss();
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.window_function_bottom, null);
        setContentView(contentView);

        setClippingEnabled(false);
        // -1 equals MATCH_PARENT, so with clipping disabled the popup covers the whole screen and
        // the root layout works as a tap-to-close backdrop.
        setWidth(-1);
        setHeight(-1);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparents)));
        WindowFunctionBottomBinding binding = DataBindingUtil.bind(contentView);
        // The rows are copied into items once, so changing the caller's array afterwards does not
        // change the list.
        items.addAll(Arrays.asList(texts));
        binding.rootLayout.setOnClickListener(new TrackedClickListener(BottomListWindow.this::onCancelClick));
        binding.listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.listView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_bottom_window, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
                tvTitle.setText(items.get(position));
                // The position is captured at bind time and passed straight to the listener, so
                // index 0 is the first text given.
                tvTitle.setOnClickListener(new TrackedClickListener(view1 -> onItemClick(listener, position, view1)));
            }

            private void onItemClick(ItemClickListener listener, int position, View view) {
                // The popup is dismissed before the callback runs, so a listener that opens
                // another window does so after this one has been asked to close.
                dismiss();
                if (listener != null) {
                    listener.click(view, position);
                }
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        binding.tvCancel.setOnClickListener(new TrackedClickListener(BottomListWindow.this::onDismissClick));
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onDismissClick(View view) {
        dismiss();
    }
}
