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

    public static class FileBean implements Serializable {
        private long id;
        private String name;
        private String path;
        private String smallFilePath;
        private String originalPath;
        private String format;
        private String ave;
        private int width;
        private int height;
        private String thumbnailPath;

        public String getThumbnailPath() {
            return thumbnailPath;
        }

        public void setThumbnailPath(String thumbnailPath) {
            this.thumbnailPath = thumbnailPath;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getSmallFilePath() {
            return smallFilePath;
        }

        public void setSmallFilePath(String smallFilePath) {
            this.smallFilePath = smallFilePath;
        }

        public String getOriginalPath() {
            return originalPath;
        }

        public void setOriginalPath(String originalPath) {
            this.originalPath = originalPath;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public String getAve() {
            return ave;
        }

        public void setAve(String ave) {
            this.ave = ave;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
