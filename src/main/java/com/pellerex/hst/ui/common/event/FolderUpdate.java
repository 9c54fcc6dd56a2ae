/*
 * Pairs a CollectFolder with an int that says which of three update kinds, FLUSH, MODIFY or
 * FLUSH_WORK, the notice describes.
 */
package com.pellerex.hst.ui.common.event;

import com.pellerex.hst.ui.module.mine.bean.CollectFolder;

/**
 * @Desc 收藏夹信息通知
 */
public class FolderUpdate {

    public static final int FLUSH = 1;
    public static final int MODIFY = 2;
    public static final int FLUSH_WORK = 3;

    private CollectFolder folder;
    /**
     * Not checked against the three constants; any int passed in is stored as given.
     */
    private int flushType; // 取值见 FLUSH、MODIFY、FLUSH_WORK

    public FolderUpdate(CollectFolder folder, int flushType) {
        this.folder = folder;
        this.flushType = flushType;
    }

    public CollectFolder getFolder() {
        return folder;
    }

    public void setFolder(CollectFolder folder) {
        this.folder = folder;
    }

    public int getFlushType() {
        return flushType;
    }

    public void setFlushType(int flushType) {
        this.flushType = flushType;
    }


}
