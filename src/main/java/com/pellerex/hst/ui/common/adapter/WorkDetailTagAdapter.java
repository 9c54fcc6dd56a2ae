/*
 * Shows a work's tags as "#name" items and, when one is tapped, opens its tag page in
 * CommonWebActivity with the tag name as title. The page URL comes from the loaded config with
 * {id} replaced by the tag id. setTags swaps in a new list and refreshes the rows, and ignores
 * null.
 */
package com.pellerex.hst.ui.common.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.api.bean.WorksBean;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.adapter.viewholder.AutoRVAdapter;
import com.pellerex.hst.ui.common.adapter.viewholder.ViewCache;
import com.pellerex.hst.util.TrackedClickListener;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

public class WorkDetailTagAdapter extends AutoRVAdapter {

    private List<WorksBean.TagListBean> tags;

    public WorkDetailTagAdapter(Context context, List<WorksBean.TagListBean> tags) {
        super(context, tags);

        this.tags = tags;
    }

    @Override
    public int getLayoutId(int pos) {
        return R.layout.item_work_detail_tag;
    }

    @Override
    public void bindView(ViewCache holder, int pos) {
        WorksBean.TagListBean tag = tags.get(pos);
        TextView tvTag = holder.findTextView(R.id.tv_tag);
        tvTag.setText("#" + tag.getName());
        tvTag.setOnClickListener(new TrackedClickListener(v -> onTagClick(tag,v)));
    }

    private static void onTagClick(WorksBean.TagListBean tag, View v) {
        // replaceAll takes a regex, hence the escaped braces; every {id} is replaced, e.g.
        // tag/{id} with id 12 becomes tag/12. Env.configBean must be loaded before a tap.
        String url = Env.configBean.getUrl().getTagPage().replaceAll("\\{id\\}", "" + tag.getId());
        Bundle bundle = new Bundle();
        bundle.putString("CommonWebActivity_weburl", url);
        bundle.putString("CommonWebActivity_title", tag.getName());
        ActivityUtils.startActivity(bundle, CommonWebActivity.class);
    }

    public void setTags(List<WorksBean.TagListBean> tags) {
        // A null list is ignored, so the current tags stay shown.
        if (tags == null) {
            return;
        }
        this.tags = tags;
        notifyDataSetChanged();
    }
}
