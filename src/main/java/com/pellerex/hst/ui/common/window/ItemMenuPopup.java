/*
 * Shows a popup list with one text row per string, using a RecyclerView with a vertical
 * LinearLayoutManager. The constructor copies the strings into a list that the inline adapter
 * reads by position. Tapping a row first dismisses the popup and then calls the listener with the
 * row's position.
 */
package com.pellerex.hst.ui.common.window;

import android.annotation.SuppressLint;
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
import com.pellerex.hst.databinding.ItemRecyclerviewBinding;
import com.pellerex.hst.ui.common.listener.ItemClickListener;
import com.pellerex.hst.util.TrackedClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 自定义popupwindow
 */
public class ItemMenuPopup extends PopupWindow {
    /**
     * With a null or empty items array the constructor dismisses and returns before setting a
     * content view, so no list is ever built.
     */
    public ItemMenuPopup(Context con, ItemClickListener listener, String... items) {
        super(con);
        this.clickListener = listener;
        if (items == null || items.length == 0) {
            dismiss();
            return;
        }
        View view = LayoutInflater.from(con).inflate(R.layout.item_recyclerview, null);
        setContentView(view);
        // The transparent background lets the inflated layout decide the visible shape.
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(con, R.color.transparents));
        this.setBackgroundDrawable(dw);
        ItemRecyclerviewBinding binding = DataBindingUtil.bind(view);
        // Field initializers run before the constructor body after super(), so items is already an
        // empty list at this point.
        this.items.addAll(Arrays.asList(items));
        binding.listView.setLayoutManager(new LinearLayoutManager(con, RecyclerView.VERTICAL, false));
        binding.listView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(con).inflate(R.layout.item_menu, parent, false);
                // The holder caches no views, so tv_title is looked up again on every bind.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @SuppressLint("CheckResult")
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView view = holder.itemView.findViewById(R.id.tv_title);
                view.setText(ItemMenuPopup.this.items.get(position));
                // The position is captured at bind time. TrackedClickListener wraps the lambda
                // that handles the tap.
                view.setOnClickListener(new TrackedClickListener(v -> onItemClicked(listener, position, v)));
            }

            // The popup is dismissed before the listener runs. A null listener just closes the
            // popup.
            private void onItemClicked(ItemClickListener listener, int position, View v) {
                dismiss();
                if (listener != null) {
                    listener.click(v, position);
                }
            }

            @Override
            public int getItemCount() {
                return ItemMenuPopup.this.items.size();
            }
        });
    }

    private List<String> items = new ArrayList<>();
    private ItemClickListener clickListener;
}
