/*
 * A serializable holder in which each of the two files comes as an address with its MD5 digest; pw
 * goes with the BKS file.
 */
package com.pellerex.hst.api.bean;

import java.io.Serializable;

/**
 * 服务端下发的 https 证书信息：证书与 BKS 文件的地址、MD5 及 BKS 密码
 */
public class CertificatesBean implements Serializable {
    /**
     * The crt fields and the bks fields are independent pairs, and any of them may be null when
     * the server leaves it out.
     */
    private String crtUrl;
    private String crtMd5;
    private String bksUrl;
    private String bksMd5;
    /**
     * This is kept as a plain string, exactly as it was set.
     */
    private String pw;

    public String getCrtUrl() {
        return crtUrl;
    }

    public void setCrtUrl(String crtUrl) {
        this.crtUrl = crtUrl;
    }

    public String getCrtMd5() {
        return crtMd5;
    }

    public void setCrtMd5(String crtMd5) {
        this.crtMd5 = crtMd5;
    }

    public String getBksUrl() {
        return bksUrl;
    }

    public void setBksUrl(String bksUrl) {
        this.bksUrl = bksUrl;
    }

    public String getBksMd5() {
        return bksMd5;
    }

    public void setBksMd5(String bksMd5) {
        this.bksMd5 = bksMd5;
    }

    public String getPw() {
        return pw;
    }

    public void setPw(String pw) {
        this.pw = pw;
    }
}
