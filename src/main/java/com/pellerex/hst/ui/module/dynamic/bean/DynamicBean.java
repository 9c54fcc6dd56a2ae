package com.pellerex.hst.ui.module.dynamic.bean;

import cn.jiguang.jgssp.ad.data.ADJgNativeAdInfo;
import com.pellerex.hst.manage.bean.ADBean;
import java.io.Serializable;

public class DynamicBean implements Serializable {
    private ADJgNativeAdInfo jgADBean;
    private ADBean adBean;

    public ADJgNativeAdInfo getJgADBean() {
        return jgADBean;
    }

    public void setJgADBean(ADJgNativeAdInfo jgADBean) {
        this.jgADBean = jgADBean;
    }

    public ADBean getAdBean() {
        return adBean;
    }

    public void setAdBean(ADBean adBean) {
        this.adBean = adBean;
    }
}
