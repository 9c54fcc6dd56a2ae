/*
 * Gives each item view one cache, stored as the view's tag, that memoizes findViewById results by
 * id in a SparseArray. The static of method reuses a cache found in the tag or creates and stores
 * one. Typed finders and setText2 all go through findView.
 */
package com.pellerex.hst.ui.common.adapter.viewholder;

import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View缓存
 */
public class ViewCache {
    private SparseArray<View> views;
    private View itemView;

    public static ViewCache of(View itemView) {
        ViewCache viewCache;

        if (itemView.getTag() instanceof String) {
            // 字符串类型的tag不做特殊处理
        }
        // Any other tag, such as a String, is overwritten once a new cache is stored.
        viewCache = itemView.getTag() instanceof ViewCache ? (ViewCache) itemView.getTag() : null;
        if (viewCache == null) {
            viewCache = new ViewCache(itemView);
            // This must follow the constructor, which sets the tag to the SparseArray; overwriting
            // it lets the next of call find the cache.
            itemView.setTag(viewCache);
        }
        return viewCache;
    }

    private ViewCache(View itemView) {
        this.itemView = itemView;
        views = new SparseArray<>();
        itemView.setTag(views);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        View v = views.get(id);
        if (v == null) {
            // On a miss, falls back to searching the view tree and stores the result for this id.
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        // The cast is unchecked, so asking for the wrong view type fails at the caller's
        // assignment, not here.
        return (T) v;
    }

    public View getView() {
        return itemView;
    }

    public TextView findTextView(int textId) {
        return findView(textId);
    }

    public Button findButton(int textId) {
        return findView(textId);
    }

    public ImageView findImageView(int imageId) {
        return findView(imageId);
    }

    public void setText2(int textViewId, CharSequence txt) {
        // Throws if no view has this id, because the lookup then yields null.
        findTextView(textViewId).setText(txt);
    }

    public RecyclerView findRecyclerView(int id) {
        return findView(id);
    }

}
