/*
 * Pairs a gift name with a file; the nested FileBean is a subtype of AdvanceContentsBean.FileBean,
 * so it can be passed wherever that parent type is expected.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

public class WorkGiftBean implements Serializable {
    private String name;
    private FileBean file;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FileBean getFile() {
        return file;
    }

    public void setFile(FileBean file) {
        this.file = file;
    }

    /** The gift's file: the same fields as a content file, with a thumbnail. */
    public static class FileBean extends AdvanceContentsBean.FileBean {
        /**
         * Null until set; the parent's fields are reached through the parent's own accessors.
         */
        private String thumbnailPath;

        public String getThumbnailPath() {
            return thumbnailPath;
        }

        public void setThumbnailPath(String thumbnailPath) {
            this.thumbnailPath = thumbnailPath;
        }
    }
}
