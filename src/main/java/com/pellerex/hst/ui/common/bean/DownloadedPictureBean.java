/*
 * Keeps a picture's id with a list of quality and url pairs that can come either from a JSON
 * string or directly from a list. setQualityJson stores text and clears the parsed flag. The first
 * getDownloadQualitys parses that text and caches the result. setDownloadQualitys installs a list
 * and marks it parsed, so no JSON is parsed over it later. toJson serializes whatever
 * getDownloadQualitys returns.
 */
package com.pellerex.hst.ui.common.bean;

import com.pellerex.hst.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class DownloadedPictureBean {

    private long id;

    private List<DownloadQuality> downloadQualitys = new ArrayList<>();

    private String qualityJson;

    /**
     * transient, so serializers that honour the modifier skip it. A new instance starts unparsed.
     */
    private transient boolean qualitysParsed;

    public DownloadedPictureBean() {}

    public DownloadedPictureBean(long id) {
        this.id = id;
    }
    
    public static class DownloadQuality {
        private int quality;
        private String url;

        public DownloadQuality(int quality, String url) {
            this.quality = quality;
            this.url = url;
        }

        public int getQuality() {
            return quality;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public String toJson() {
        return JsonUtils.toJson(getDownloadQualitys());
    }

    public void setQualityJson(String qualityJson) {
        this.qualityJson = qualityJson;
        this.qualitysParsed = false;
    }
    
    public List<DownloadQuality> getDownloadQualitys() {
        if (!qualitysParsed) {
            this.downloadQualitys = JsonUtils.parseList(qualityJson, DownloadQuality.class);
            qualitysParsed = true;
        }
        // A null from parsing, or from setDownloadQualitys(null), becomes an empty list, so
        // callers never receive null.
        if (this.downloadQualitys == null) this.downloadQualitys = new ArrayList<>();
        return downloadQualitys;
    }

    public void setDownloadQualitys(List<DownloadQuality> downloadQualitys) {
        this.downloadQualitys = downloadQualitys;
        this.qualitysParsed = true;
    }

    public long getId() {
        return this.id;
    }
    public void setId(long id) {
        this.id = id;
    }
}
