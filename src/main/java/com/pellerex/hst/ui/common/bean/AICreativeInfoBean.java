package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

public class AICreativeInfoBean implements Serializable {
    /** 画同款消耗的灵力值 */
    private int drawSameConsumeCount;

    public int getDrawSameConsumeCount() {
        return drawSameConsumeCount;
    }

    public void setDrawSameConsumeCount(int drawSameConsumeCount) {
        this.drawSameConsumeCount = drawSameConsumeCount;
    }
}
