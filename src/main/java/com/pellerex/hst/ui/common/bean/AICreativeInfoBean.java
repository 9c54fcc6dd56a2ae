/*
 * Holds the data for drawing the same as an existing work: its cost, the work itself, and
 * title-and-content rows of the same type AIWorkInfoDetailAdapter lists. It is a Serializable
 * holder with no logic beyond getters and setters.
 */
package com.pellerex.hst.ui.common.bean;

import com.pellerex.hst.api.bean.WorksBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AICreativeInfoBean implements Serializable {
    /** 画同款消耗的灵力值 */
    private int drawSameConsumeCount;

    public int getDrawSameConsumeCount() {
        return drawSameConsumeCount;
    }

    public void setDrawSameConsumeCount(int drawSameConsumeCount) {
        this.drawSameConsumeCount = drawSameConsumeCount;
    }

    /** 作品（画同款用它的 aiPaintingRecordId，弹窗显示它的标题和封面） */
    private WorksBean works;

    /** 创作信息（提示词、模型、参数……），每条一个标题和内容 */
    private List<CreativeInfoList> creativeInfoList = new ArrayList<>();

    public WorksBean getWorks() {
        return works;
    }

    public void setWorks(WorksBean works) {
        this.works = works;
    }

    public List<CreativeInfoList> getCreativeInfoList() {
        return creativeInfoList;
    }

    /**
     * The list starts empty, so the getter returns non-null unless a null is stored here or by a
     * deserializer.
     */
    public void setCreativeInfoList(List<CreativeInfoList> creativeInfoList) {
        this.creativeInfoList = creativeInfoList;
    }
}
