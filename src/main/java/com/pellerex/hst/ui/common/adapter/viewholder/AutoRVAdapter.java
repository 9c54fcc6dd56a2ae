/*
 * Base RecyclerView adapter that leaves subclasses two jobs: naming a layout for each view type
 * and filling a bound row. Framework callbacks forward to overridable hooks. Creation inflates the
 * layout into an RVHolder, whose ViewCache memoizes child lookups. Binding hands that cache and
 * the position to bindView and, if an item click listener is set, routes the row's click through
 * TrackedClickListener to it. Item count comes from the public items list, with null treated as
 * empty.
 */
package com.pellerex.hst.ui.common.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.util.TrackedClickListener;

import java.util.List;

/**
 * 全自动的列表适配器
 */
public abstract class AutoRVAdapter extends RecyclerView.Adapter {

    public List<?> items;
    public Context context;
    /**
     * Read at bind time, so a listener set after rows are bound only reaches rows bound later.
     */
    private AdapterView.OnItemClickListener clickListener;

    public AutoRVAdapter(Context context, List<?> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because the default createHolder only returns RVHolder instances; an
        // override returning another holder type would fail here.
        bindItem((RVHolder) holder, position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleHolder((RVHolder) holder);
    }

    /**
     * 获取column对应的layout id
     */
    @LayoutRes
    public abstract int getLayoutId(int viewType);

    /**
     * 创建Holder
     */
    public RVHolder createHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the view itself while parent still
        // supplies layout params.
        View v = LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false);
        return new RVHolder(v);
    }

    /**
     * 回收Holder
     */
    public void recycleHolder(RVHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * 绑定Holder
     */
    public void bindItem(RVHolder holder, int position) {
        bindView(holder.getViewCache(), position);
        if (clickListener != null) {
            // A new listener is set on every bind, replacing the one left from the row's previous
            // item.
            holder.itemView.setOnClickListener(new TrackedClickListener(view->{dispatchClick(holder,view);}));
        }
    }

    private void dispatchClick(RVHolder holder, View view) {
        // Passes null as the AdapterView argument. The position is read when the click happens,
        // not captured at bind time.
        clickListener.onItemClick(null, view, holder.getPosition(), holder.getItemId());
    }

    public abstract void bindView(ViewCache viewCache, int position);


    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    public AdapterView.OnItemClickListener getItemClickListener() {
        return clickListener;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class RVHolder extends RecyclerView.ViewHolder {

        private ViewCache viewCache;

        public RVHolder(View itemView) {
            super(itemView);
            viewCache = ViewCache.of(itemView);
        }

        public ViewCache getViewCache() {
            return viewCache;
        }
    }

}
