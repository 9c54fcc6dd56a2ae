/*
 * Binds a list of comment strings into a RecyclerView through AutoRVAdapter: each row inflates
 * item_adapter_comment and shows the string at its position in tv_comment.
 */
package com.pellerex.hst.ui.window.adapter;

import android.content.Context;
import android.widget.TextView;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.common.adapter.viewholder.AutoRVAdapter;
import com.pellerex.hst.ui.common.adapter.viewholder.ViewCache;

import java.util.List;

public  class CommentAdapter extends AutoRVAdapter {


    /**
     * The same list is handed to the superclass, so the positions bindView receives index straight
     * into it.
     */
    private List<String> comments;


    public CommentAdapter(Context context, List<String> comments) {
        super(context, comments);
        this.comments = comments;
    }


    @Override
    public void bindView(ViewCache viewCache, int position) {
        TextView textView = viewCache.findTextView(R.id.tv_comment);
        textView.setText(comments.get(position));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_adapter_comment;
    }
}
