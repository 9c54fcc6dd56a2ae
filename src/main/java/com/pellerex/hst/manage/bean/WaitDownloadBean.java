/*
 * Describes one queued file download (source url, file name, format, target folder, progress and
 * state), tagged with the signed-in account and two content ids, and saved to the store by
 * WaitDownloadBeanCursor.
 */
package com.pellerex.hst.manage.bean;

import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.util.StorageUtils;
import com.pellerex.hst.util.StringUtils2;

public class WaitDownloadBean {
    private long id;
    /**
     * Taken from the current account whenever an object is built, including through the
     * no-argument constructor; it is "0" when no account is set.
     */
    private String userID = Env.accountVo == null ? "0" : String.valueOf(Env.accountVo.getId());
    private String url;
    private String filename;
    private int progress;
    private int downloadState;
    private long worksAdvanceContentId;
    private long userAdvanceContentId;
    /**
     * Computed at construction from the app storage directory; getDownloadPath rebuilds it the
     * same way if it has been cleared.
     */
    private String downloadPath = StorageUtils.getAppStorageDir(HstApplication.getCurrentContext()) + "/download";
    private String format;

    public WaitDownloadBean() {
    }

    /**
     * The id argument fills both the store key and userAdvanceContentId, so a nonzero value makes
     * the cursor's put write under that key instead of receiving a new one; progress stays 0.
     */
    public WaitDownloadBean(long worksAdvanceContentId, long id, String url, String filename, int downloadState, String format) {
        this.id = id;
        this.worksAdvanceContentId = worksAdvanceContentId;
        this.userAdvanceContentId = id;
        this.url = url;
        this.filename = filename;
        this.downloadState = downloadState;
        this.format = format;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public long getWorksAdvanceContentId() {
        return worksAdvanceContentId;
    }

    public void setWorksAdvanceContentId(long worksAdvanceContentId) {
        this.worksAdvanceContentId = worksAdvanceContentId;
    }

    public long getUserAdvanceContentId() {
        return userAdvanceContentId;
    }

    public void setUserAdvanceContentId(long userAdvanceContentId) {
        this.userAdvanceContentId = userAdvanceContentId;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getDownloadPath() {
        // The null test comes first, so StringUtils2.isEmpty is never handed null. The rebuilt
        // value is cached, which means later calls and the cursor's put always get a non-empty
        // path.
        if (downloadPath == null || StringUtils2.isEmpty(downloadPath)) {
            downloadPath = StorageUtils.getAppStorageDir(HstApplication.getCurrentContext()) + "/download";
        }
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }
}
