/*
 * Shows a full-screen dimmed popup for creating a collection folder (when folder is null) or
 * editing an existing one. The form is filled from the folder, and live counters track the name
 * and description lengths. Confirm sends the values through CommonApi.submitFolder. On a
 * successful create, edit or delete, a FolderUpdate FLUSH event is posted on the EventBus and the
 * popup dismisses. An edited folder is also updated in place. Deletion is offered only for
 * existing folders, asks for confirmation first, and also finishes CollectActivity.
 */
package com.pellerex.hst.ui.common.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.pellerex.hst.R;
import com.pellerex.hst.databinding.WindowCollectFolderEditBinding;
import com.pellerex.hst.ui.common.activity.CollectActivity;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.event.FolderUpdate;
import com.pellerex.hst.ui.module.mine.bean.CollectFolder;
import com.pellerex.hst.ui.widget.CommonDialog;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CollectFolderEditWindow extends PopupWindow {
    private Context context;
    private WindowCollectFolderEditBinding binding;
    private CollectFolder folder;

    public CollectFolderEditWindow(Context context, CollectFolder folder) {
        super(context);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.window_collect_folder_edit, null);
        binding = DataBindingUtil.bind(contentView);
        setContentView(contentView);

        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(-1);
        setHeight(-1);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.color_80000000)));

        // Tapping the dimmed area closes the popup. The content layout gets a do-nothing listener,
        // so taps inside it are consumed and never reach the root's close handler.
        binding.rootFrame.setOnClickListener(new TrackedClickListener(this::onCloseClick));
        binding.contentLayout.setOnClickListener(new TrackedClickListener(CollectFolderEditWindow::ignoreClick));

        // folder stays null for a new folder; submit and onSubmitSuccess use that null to tell
        // create from edit.
        if (folder != null) {
            this.folder = folder;
            binding.tvTitle.setText("编辑收藏夹");
        } else {
            binding.tvTitle.setText("新建收藏夹");
        }
        // bindFolder runs before bindListeners, so filling the fields does not fire the text
        // watchers; that is why bindFolder sets the counters itself.
        bindFolder(folder);
        bindListeners();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void bindFolder(@Nullable CollectFolder folder) {
        if (folder == null) {
            // A new folder has nothing to delete, so the delete button is hidden; this also keeps
            // deleteFolder from being reached with a null folder.
            binding.tvDelete.setVisibility(View.GONE);
            return;
        }
        String name = folder.getName();
        if (!StringUtils2.isBlank(name)) {
            binding.etName.setText(name);
            // The counter shows current length over the fixed maximum; for example, a 7-character
            // name gives "7/20".
            binding.tvNameCount.setText(name.length() + "/20");
        }
        String desc = folder.getDescription();
        if (!StringUtils2.isBlank(desc)) {
            binding.etDesc.setText(desc);
            binding.tvDescCount.setText(desc.length() + "/100");
        }
        binding.switchPrivacy.setChecked(folder.isPrivacy());
        binding.switchDefault.setChecked(folder.isDef());
        // A folder that is already the default cannot be switched off here, so the default switch
        // is locked on.
        if (folder.isDef()) {
            binding.switchDefault.setEnabled(false);
        }
    }

    private void bindListeners() {
        binding.ivClose.setOnClickListener(new TrackedClickListener(this::onBackClick));
        binding.tvConfirm.setOnClickListener(new TrackedClickListener(this::onConfirmClick));
        binding.tvDelete.setOnClickListener(new TrackedClickListener(this::onDeleteClick));
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is recomputed from the full field text after every edit; for
                // example, typing a third character into the description shows "3/100".
                String name = binding.etName.getText().toString();
                binding.tvNameCount.setText(name.length() + "/20");
            }
        });
        binding.etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String desc = binding.etDesc.getText().toString();
                binding.tvDescCount.setText(desc.length() + "/100");
            }
        });
    }

    private void onBackClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        submit();
    }

    private void onDeleteClick(View view) {
        showDeleteConfirm();
    }

    private void showDeleteConfirm() {
        CommonDialog.Builder builder = new CommonDialog.Builder(context)
                .setMessage("删除收藏夹将同时删除收藏的作品,确认删除吗？")
                .setRightTextColor(R.color.color_f7b500)
                .setLeftText("取消")
                .setRightText("确认")
                .useWarmLayout();
        builder.create().show();
        builder.setListener(this::deleteFolder);
    }

    private void deleteFolder(View view) {
        // Reached only for an existing folder, since the delete button is hidden otherwise; the
        // folder is deleted by its id.
        CommonApi.getInstance().deleteFavorite(folder.getId(), this::onDeleteSuccess);
    }

    private void onDeleteSuccess(String data) {
        ToastUtils.showShort("删除成功");
        dismiss();
        // Besides closing the popup, any open CollectActivity is finished, and a FLUSH event
        // carrying the deleted folder is posted for subscribers.
        ActivityUtils.finishActivity(CollectActivity.class);
        EventBus.getDefault().post(new FolderUpdate(folder, FolderUpdate.FLUSH));
    }

    private void submit() {
        String name = binding.etName.getText().toString();
        // Rejects an empty name or one made only of whitespace. The name is trimmed before
        // sending, while the description is sent as typed.
        if (StringUtils2.isBlank(name) || StringUtils2.isBlank(name.trim())) {
            ToastUtils.showStyled("名称不能为空");
            return;
        }
        String desc = binding.etDesc.getText().toString();
        boolean isDefault = binding.switchDefault.isChecked();
        boolean isSecret = binding.switchPrivacy.isChecked();
        // An empty id string means create. For an edit, the numeric id is sent in string form, so
        // an id of 42 becomes "42".
        CommonApi.getInstance().submitFolder(folder == null ? "" : folder.getId() + "", name.trim(), desc,
                isDefault, isSecret, data -> onSubmitSuccess(name, desc, isSecret, isDefault, data));
    }

    private void onSubmitSuccess(String name, String desc, boolean isSecret, boolean isDefault, JSONObject data) {
        // A new folder has no local object to update, so the FLUSH event carries null. For an
        // edit, the same folder instance passed in is changed in place before the event is posted.
        if (folder == null) {

            ToastUtils.showShort("创建成功");
        } else {
            folder.setName(name);
            folder.setDescription(desc);
            folder.setPrivacy(isSecret);
            folder.setDef(isDefault);
            ToastUtils.showShort("修改成功");
        }
        EventBus.getDefault().post(new FolderUpdate(folder, FolderUpdate.FLUSH));
        dismiss();
    }

    /**
     * The body is empty; it is used only to consume taps on the content layout.
     */
    private static void ignoreClick(View view) {

    }
}
