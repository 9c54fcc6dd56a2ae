/*
 * Carries an image list and a start index, and each LargeImage keeps a URL, a numeric pid, an
 * audit message and three flags.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Large pictures a web page opens in the big-image viewer (JS bridge viewLargeImages), with their audit and inpaint flags, and which to show first. */
public class ViewLargeImagesBean implements Serializable {
    /**
     * Starts empty rather than null, though the setter may still replace it with null.
     */
    private List<LargeImage> imgs = new ArrayList<>();
    /**
     * Zero by default, meaning the first image; for three images the usable values are 0 to 2, and
     * this class does not catch a value outside the list.
     */
    private int position;

    public List<LargeImage> getImgs() {
        return imgs;
    }

    public void setImgs(List<LargeImage> imgs) {
        this.imgs = imgs;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** One picture of {@link ViewLargeImagesBean}. */
    public static class LargeImage implements Serializable {
        private String url;
        private boolean upscale;
        /**
         * A long that is zero until set, kept beside the URL.
         */
        private long pid;
        /**
         * Free text, null when unset.
         */
        private String auditMsg;
        /**
         * showInpaint and disabledInpaint are independent, so both may be true at once; this class
         * does not rank one over the other.
         */
        private boolean showInpaint;
        private boolean disabledInpaint;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean getUpscale() {
            return upscale;
        }

        public void setUpscale(boolean upscale) {
            this.upscale = upscale;
        }

        public long getPid() {
            return pid;
        }

        public void setPid(long pid) {
            this.pid = pid;
        }

        public String getAuditMsg() {
            return auditMsg;
        }

        public void setAuditMsg(String auditMsg) {
            this.auditMsg = auditMsg;
        }

        public boolean getShowInpaint() {
            return showInpaint;
        }

        public void setShowInpaint(boolean showInpaint) {
            this.showInpaint = showInpaint;
        }

        public boolean getDisabledInpaint() {
            return disabledInpaint;
        }

        public void setDisabledInpaint(boolean disabledInpaint) {
            this.disabledInpaint = disabledInpaint;
        }
    }
}
