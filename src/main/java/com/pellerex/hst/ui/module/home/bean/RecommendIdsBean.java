/*
 * Neither list has a default, so each getter returns null until a setter or the data source fills
 * it. The ids are boxed Long values.
 */
package com.pellerex.hst.ui.module.home.bean;

import java.io.Serializable;
import java.util.List;

/** 推荐作品 id 列表：本次展示的 ids，以及预取给下次刷新的 preLoadIds */
public class RecommendIdsBean implements Serializable {
    private List<Long> ids;
    private List<Long> preLoadIds;

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public List<Long> getPreLoadIds() {
        return preLoadIds;
    }

    public void setPreLoadIds(List<Long> preLoadIds) {
        this.preLoadIds = preLoadIds;
    }
}
