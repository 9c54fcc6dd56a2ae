/*
 * Carries a charge answer in two alternative forms, html as a single string and wxJSAPIMap as a
 * nested object. Both start null, and nothing here requires exactly one of them to be set, so
 * readers check which is present. The nested type keeps all five of its fields as strings.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

/** The server's answer to a charge (CommonApi.payCharge): the Alipay order string (html) or the WeChat Pay parameters. */
public class PlayBean implements Serializable {
    private String html;
    private WxJSAPIMap wxJSAPIMap;

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public WxJSAPIMap getWxJSAPIMap() {
        return wxJSAPIMap;
    }

    public void setWxJSAPIMap(WxJSAPIMap wxJSAPIMap) {
        this.wxJSAPIMap = wxJSAPIMap;
    }

    /** The WeChat Pay parameters of a charge. */
    public static class WxJSAPIMap implements Serializable {
        private String mchId;
        private String prepayId;
        private String nonceStr;
        /**
         * Held as a String, not a number, so no numeric parsing or range check happens here.
         */
        private String timeStamp;
        /**
         * Stored as received; this class neither computes nor verifies the signature.
         */
        private String paySign;

        public String getMchId() {
            return mchId;
        }

        public void setMchId(String mchId) {
            this.mchId = mchId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getPaySign() {
            return paySign;
        }

        public void setPaySign(String paySign) {
            this.paySign = paySign;
        }
    }
}
