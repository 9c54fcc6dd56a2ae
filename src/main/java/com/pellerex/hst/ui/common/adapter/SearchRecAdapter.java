/*
 * Lists search-history keywords as text rows, showing at most the first ten entries of the list.
 * In normal mode a tap searches for the keyword through SearchActivity; in edit mode each row
 * shows a close icon, and a tap removes that entry, saves what remains under "searchHistory" and
 * redraws the list. setEditMode switches between the two modes.
 */
package com.pellerex.hst.ui.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.common.activity.SearchActivity;
import com.pellerex.hst.ui.common.adapter.viewholder.AutoRVAdapter;
import com.pellerex.hst.ui.common.adapter.viewholder.ViewCache;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.DensityUtils;
import com.pellerex.hst.util.SpUtil;

import org.json.JSONArray;

public class SearchRecAdapter extends AutoRVAdapter {

    private ObservableArrayList<String> history;
    /**
     * Read on each bind and on each tap, so rows already on screen keep their icon until they are
     * bound again.
     */
    private boolean editMode = false; // 默认非编辑状态

    public SearchRecAdapter(Context context, ObservableArrayList<String> history) {
        super(context, history);
        this.history = history;
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_search_about_txt;
    }

    @Override
    public void bindView(ViewCache holder, int position) {
        String item = history.get(position);
        TextView view = holder.findTextView(R.id.tv_name);

        if (editMode) {
            // 编辑模式下，加载并显示删除图标
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_search_close2);
            // setCompoundDrawables uses the drawable's own bounds, so these 12dp by 12dp bounds
            // set the icon's size.
            drawable.setBounds(0, 0, DensityUtils.dp2px(context, 12.0F), DensityUtils.dp2px(context, 12.0F)); // 设置图标大小
            view.setCompoundDrawables(null, null, drawable, null);
        } else {
            // 非编辑模式下移除图标
            view.setCompoundDrawables(null, null, null, null);
        }

        // 设置文本
        view.setText(item);

        // The position is captured at bind time and used as the index for removal or search.
        view.setOnClickListener(new TrackedClickListener(v -> onHistoryClick(position, v)));
    }

    private void onHistoryClick(int index, View view) {
        if (editMode) {
            // 在编辑模式下，点击删除关键字
            history.remove(index);
            // Saves the remaining list as a JSON array string, e.g. ["cat","dog"].
            SpUtil.put("searchHistory", new JSONArray(history).toString());
            // A full refresh, because every later entry's position shifts after a removal.
            notifyDataSetChanged();
        } else {
            // 在非编辑模式下，点击搜索关键字
            searchKeyword(history.get(index));
        }
    }

    public void searchKeyword(String keyword) {
        if (context instanceof SearchActivity) {
            ((SearchActivity) context).search(keyword);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the rows at ten, e.g. 15 entries show 10 rows, and entries past the tenth stay in
        // the list and in the saved string.
        return Math.min(history.size(), 10);
    }

    // 方法用于设置编辑模式
    public void setEditMode(boolean editMode) {
        // Only stores the flag; no refresh is triggered here.
        this.editMode = editMode;
    }
}
