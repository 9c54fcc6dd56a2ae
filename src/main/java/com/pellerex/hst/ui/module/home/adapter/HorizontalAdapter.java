/*
 * Presents one vlayout row holding a horizontal nested RecyclerView of users, drawn by
 * ObserveTopListAdapter. The nested adapter is created on the first bind and then reused, so later
 * binds only push new data into it. setUsers stores the list and asks for row 0 to be bound again.
 * That bind hides the list when it is empty, and otherwise hands the users over through
 * replaceUsers.
 */
package com.pellerex.hst.ui.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.pellerex.hst.R;
import com.pellerex.hst.databinding.ItemRecyclerviewBinding;
import com.pellerex.hst.ui.module.home.bean.ObserveUserBean;

import java.util.ArrayList;

/**
 * 顶部关注行横滑Adapter
 */
public class HorizontalAdapter extends DelegateAdapter.Adapter {

    /**
     * Starts empty, so the row stays hidden until setUsers gives it users.
     */
    private ArrayList<ObserveUserBean> users = new ArrayList<>();
    private LayoutHelper layoutHelper;

    public HorizontalAdapter(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        return new HorizonHolder(LayoutInflater.from(context).inflate(R.layout.item_recyclerview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerView recyclerView = ((HorizonHolder) holder).binding.listView;
        ObserveTopListAdapter existedAdapter = (ObserveTopListAdapter) recyclerView.getAdapter();
        // The adapter is reused across binds, so a recycled holder keeps its nested adapter and
        // only the data is replaced.
        if (existedAdapter == null) {
            existedAdapter = new ObserveTopListAdapter(recyclerView.getContext());
            recyclerView.setAdapter(existedAdapter);
        }
        if (users.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            // replaceUsers copies the users into the nested adapter's own list, so it does not
            // hold this list.
            existedAdapter.replaceUsers(users);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    class HorizonHolder extends RecyclerView.ViewHolder {
        public ItemRecyclerviewBinding binding;

        public HorizonHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public void setUsers(ArrayList<ObserveUserBean> users) {
        // A null list is ignored, so the row keeps showing the previous users.
        if (users == null) {
            return;
        }
        this.users = users;
        // Row 0 is the only row, and this rebinds it.
        notifyItemChanged(0);
    }
}
