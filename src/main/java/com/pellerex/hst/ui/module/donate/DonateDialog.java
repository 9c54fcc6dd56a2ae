/*
 * Builds a bottom dialog in code: a title, a tip, a horizontal row of gift items, a message field
 * and a send button. show opens the dialog, then fetches the gift config for the object. showGoods
 * fills the row, select marks one gift and enables sending, and submit sends the choice. On
 * success the returned comment is posted on the default EventBus and the dialog closes; a failed
 * config load also closes it.
 */
package com.pellerex.hst.ui.module.donate;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.databinding.ItemDonateBinding;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.bean.CommentBean;
import com.pellerex.hst.ui.common.bean.DonateBean;
import com.pellerex.hst.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 打赏弹窗：取对象（作品 1、评论 4、动态 80）的打赏配置，选一个礼物、写一句话后提交；
 * 成功后把打赏产生的评论发到 EventBus，评论列表据此插入。
 */
public class DonateDialog extends Dialog {
    private final long objectId;
    private final int objectType;
    private final LinearLayout goodsLayout;
    private final TextView tipText;
    private final EditText wordsEdit;
    private final Button submitButton;
    /**
     * Bindings of the gift rows now shown, kept so select can clear the selected state of the
     * other rows.
     */
    private final List<ItemDonateBinding> items = new ArrayList<>();
    /**
     * The chosen gift; it stays null until a tap, so submit does nothing before then.
     */
    private DonateBean.Goods selected;

    public DonateDialog(Context context, long objectId, int objectType) {
        super(context);
        this.objectId = objectId;
        this.objectType = objectType;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp is converted to pixels with the display density; for example, 16 times 3.0 gives
        // 48 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("打赏");
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        tipText = new TextView(context);
        root.addView(tipText);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        goodsLayout = new LinearLayout(context);
        goodsLayout.setOrientation(LinearLayout.HORIZONTAL);
        scroll.addView(goodsLayout);
        root.addView(scroll);
        wordsEdit = new EditText(context);
        wordsEdit.setHint("说点什么吧");
        root.addView(wordsEdit);
        submitButton = new Button(context);
        submitButton.setText("赠送");
        // Sending stays disabled until a gift is selected.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(v -> submit());
        root.addView(submitButton);
        setContentView(root);
        // getWindow can return null. When it does not, the dialog is pinned to the bottom and made
        // full width.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void show() {
        // The dialog appears at once, empty, and fills in when the config arrives; each show
        // fetches again.
        super.show();
        CommonApi.getInstance().getDonateConfig(objectId, objectType, new Callback2<DonateBean>() {
            @Override
            public void onSuccess(DonateBean result) {
                showGoods(result);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShort(msg == null ? "获取打赏信息失败" : msg);
                // A failed load closes the dialog, showing the server message when one is given.
                dismiss();
            }
        });
    }

    private void showGoods(DonateBean bean) {
        // Clearing first means a repeated load replaces the row instead of appending to it.
        goodsLayout.removeAllViews();
        items.clear();
        // A null result leaves the dialog open with no gifts.
        if (bean == null) return;
        tipText.setText(bean.getTip() == null ? "" : bean.getTip());
        if (bean.getGoods() == null) return;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (DonateBean.Goods goods : bean.getGoods()) {
            ItemDonateBinding item = ItemDonateBinding.inflate(inflater, goodsLayout, false);
            // Name and price go on two lines; a gift priced 10 shows its name above 10.
            item.nameText.setText(goods.getName() + "\n" + goods.getPrice());
            Glide.with(getContext()).load(goods.getIcon()).into(item.image);
            // Each click handler captures its own gift and binding.
            item.parentLayout.setOnClickListener(v -> select(goods, item));
            goodsLayout.addView(item.getRoot());
            items.add(item);
        }
    }

    private void select(DonateBean.Goods goods, ItemDonateBinding item) {
        selected = goods;
        for (ItemDonateBinding other : items) {
            // Bindings are compared by identity, so only the tapped row ends up selected.
            other.parentLayout.setSelected(other == item);
        }
        submitButton.setEnabled(true);
    }

    private void submit() {
        if (selected == null) return;
        // The button stays disabled while the request runs and is re-enabled only on failure.
        submitButton.setEnabled(false);
        // The message is trimmed, so whitespace-only input is sent as empty.
        String words = wordsEdit.getText().toString().trim();
        CommonApi.getInstance().submitDonate(objectId, objectType, selected.getId(), words, new Callback2<CommentBean>() {
            @Override
            public void onSuccess(CommentBean result) {
                ToastUtils.showShort("打赏成功");
                // A null result still counts as success but posts nothing.
                if (result != null) EventBus.getDefault().post(result);
                dismiss();
            }

            @Override
            public void onFailure(String msg) {
                submitButton.setEnabled(true);
                ToastUtils.showShort(msg == null ? "打赏失败" : msg);
            }
        });
    }
}
