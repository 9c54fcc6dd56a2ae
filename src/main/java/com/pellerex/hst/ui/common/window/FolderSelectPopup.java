package com.pellerex.hst.ui.common.window;

import android.content.Context;

import java.util.List;

/**
 * 选择收藏夹，把已选的作品移过去：收藏夹弹窗的移动模式。
 */
public class FolderSelectPopup extends CollectFolderWindow {

    public FolderSelectPopup(Context context, boolean fromCollect, int itemType) {
        super(context, itemType, 1, -1, fromCollect);
    }

    public void setWorkIds(List<Long> workIds) {
        setMoveIds(workIds);
    }

    public void setFolderId(long folderId) {
        setSourceFolderId(folderId);
    }
}
