package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

/** The order a web page pays for (JS bridge webPay): its id and the pay channel ("alipay_app", "wx_app"). */
public class OrderInfoBean implements Serializable {
    private long orderId;
    private String channels;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getChannels() {
        return channels;
    }

    public void setChannels(String channels) {
        this.channels = channels;
    }
}
