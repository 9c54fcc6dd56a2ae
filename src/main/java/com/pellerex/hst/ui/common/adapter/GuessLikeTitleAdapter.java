/*
 * Supplies a single header row, item_guess_like_head, to a vlayout DelegateAdapter, present only
 * while a WorksBean is set. It keeps the last created or bound row view so a caller can read it
 * through getTitleView. setWorksBean can move getItemCount between 0 and 1 but does not notify, so
 * the caller has to refresh the delegate for the row to appear or vanish.
 */
package com.pellerex.hst.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.WorksBean;

/**
 * 作品详情里“猜你喜欢”的标题：一行，作品详情据它的位置决定底栏的显示。
 */
public class GuessLikeTitleAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * One helper is created per adapter and returned every time, so vlayout always gets the same
     * layout helper for this block.
     */
    private final LayoutHelper layoutHelper = new SingleLayoutHelper();
    private WorksBean worksBean;
    private View titleView;

    public GuessLikeTitleAdapter(Context context, WorksBean worksBean) {
        this.context = context;
        this.worksBean = worksBean;
    }

    public void setWorksBean(WorksBean worksBean) {
        this.worksBean = worksBean;
    }

    /** The title's view once it is laid out, else null. */
    public View getTitleView() {
        return titleView;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with false attaches nothing, but the root still gets layout params
        // suited to the parent.
        View root = LayoutInflater.from(context).inflate(R.layout.item_guess_like_head, parent, false);
        // Set at creation too, so the view is known before its first bind.
        titleView = root;
        // An anonymous subclass because RecyclerView.ViewHolder is abstract. It needs no fields
        // since nothing is bound into it.
        return new RecyclerView.ViewHolder(root) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recycling can hand the row a different view, so each bind points titleView at the view
        // that now shows it.
        titleView = holder.itemView;
    }

    @Override
    public int getItemCount() {
        // A null WorksBean hides the title entirely.
        return worksBean == null ? 0 : 1;
    }
}
