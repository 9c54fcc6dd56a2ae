/*
 * Shows the result of an image search: the searched picture at the top, a status line and a list
 * of matching works from CommonApi.searchImage. The reply is parsed either as a JSON array or as
 * an object holding the array under "works" or "list". Titles and work ids are kept in two
 * parallel lists, so a tapped row opens WorkDetailActivity with the right "workId". The static
 * bitmap lets a caller hand over an already decoded image, and onDestroy clears it.
 */
package com.pellerex.hst.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.pellerex.hst.R;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.databinding.ActivitySearchPictureResultBinding;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.util.StringUtils2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 以图搜图结果：上传的图片与相似作品列表，点击作品进入作品详情。
 */
public class SearchPictureResultActivity extends BaseActivity {
    public static final String IMAGE_URL = "imageUrl";
    public static final String SEARCH_ID = "id";

    /** 刚裁剪上传的图片（有则直接显示，免得再下载）。 */
    public static Bitmap bitmap;

    public static void start(Context context, String imageUrl, long id) {
        Intent intent = new Intent(context, SearchPictureResultActivity.class);
        intent.putExtra(IMAGE_URL, imageUrl);
        intent.putExtra(SEARCH_ID, id);
        // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so the flag is added
        // only then.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private ActivitySearchPictureResultBinding binding;
    private ImageView imageView;
    private TextView hintView;
    private final SimpleTextAdapter adapter = new SimpleTextAdapter();
    private final List<Long> workIds = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_picture_result);
        LinearLayout root = (LinearLayout) binding.getRoot();
        // Converts 160 dp to pixels for the image height; at a density of 3.0 this is 480 px.
        int size = (int) (160 * getResources().getDisplayMetrics().density);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());
        root.addView(back);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        hintView = new TextView(this);
        root.addView(hintView);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // A height of 0 with weight 1 lets the list take all the space left under the image and
        // the hint.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    @Override
    public void initView() {
        String imageUrl = getIntent().getStringExtra(IMAGE_URL);
        long id = getIntent().getLongExtra(SEARCH_ID, 0);
        // The shared bitmap wins over the URL for display; the URL is still sent to the search
        // below either way.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else if (StringUtils2.isNotEmpty(imageUrl)) {
            Glide.with(this).load(imageUrl).into(imageView);
        }
        adapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            // The row position indexes workIds, which showResult keeps in step with the titles.
            bundle.putLong("workId", workIds.get(position));
            ActivityUtils.startActivity(bundle, WorkDetailActivity.class);
        });
        hintView.setText("正在搜索…");
        CommonApi.getInstance().searchImage(imageUrl, id, new Callback2<String>() {
            @Override
            public void onSuccess(String result) {
                showResult(result);
            }

            @Override
            public void onFailure(String msg) {
                hintView.setText(StringUtils2.isEmpty(msg) ? "搜索失败" : msg);
            }
        });
    }

    private void showResult(String result) {
        JSONArray array = null;
        try {
            // Leading spaces are ignored when telling an array from an object. Any parse error is
            // swallowed and leaves the array null, which leads to the no-result hint.
            if (result != null && result.trim().startsWith("[")) {
                array = new JSONArray(result);
            } else if (result != null && result.trim().startsWith("{")) {
                JSONObject object = new JSONObject(result);
                // "works" is tried before "list"; an object with neither also ends as no result.
                array = object.optJSONArray("works");
                if (array == null) {
                    array = object.optJSONArray("list");
                }
            }
        } catch (Exception ignored) {
        }
        workIds.clear();
        List<String> titles = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject work = array.optJSONObject(i);
                // Non-object entries are skipped for both lists together, which keeps workIds
                // aligned with the titles by index.
                if (work == null) continue;
                workIds.add(work.optLong("id"));
                // A work without a title is listed by its id; for example, {"list":[{"id":7}]}
                // gives one row "7" and the hint for one similar work.
                titles.add(work.optString("title", String.valueOf(work.optLong("id"))));
            }
        }
        adapter.setItems(titles);
        hintView.setText(titles.isEmpty() ? "没有找到相似的作品" : "找到" + titles.size() + "个相似作品");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared bitmap when this screen closes keeps a later search from showing the
        // old picture.
        bitmap = null;
    }
}
