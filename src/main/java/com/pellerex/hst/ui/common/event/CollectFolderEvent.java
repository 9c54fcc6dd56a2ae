/*
 * Event pairing a CollectFolder with an int type code; the codes' meanings are not defined here,
 * and the no-arg constructor leaves the folder null and the type zero.
 */
package com.pellerex.hst.ui.common.event;

import com.pellerex.hst.ui.module.mine.bean.CollectFolder;

public class CollectFolderEvent {
    private CollectFolder folder;
    private int type;

    public CollectFolderEvent() {
    }

    public CollectFolderEvent(CollectFolder folder, int type) {
        this.folder = folder;
        this.type = type;
    }

    public CollectFolder getFolder() {
        return folder;
    }

    public void setFolder(CollectFolder folder) {
        this.folder = folder;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
