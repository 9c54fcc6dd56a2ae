/*
 * Shared app constants: the deep link scheme, the agreement and privacy pages built on API.webUrl,
 * the work page paths, and the upload token type codes.
 */
package com.pellerex.hst.constant;

import com.pellerex.hst.api.API;

/**
 * 应用常量：协议地址、deep link 协议、上传凭证类型
 */
public class AppConstants {
    /** 应用 deep link 的 scheme */
    public static final String scheme = "mhuashi6";
    public static final String deepLinkPrefix = scheme + "://";

    /** 用户协议 */
    public static final String eulaUrl = API.webUrl + "/agreement";
    /** 隐私政策 */
    public static final String licenseUrl = API.webUrl + "/privacy";

    /** 作品页地址（可分享） */
    public static final String work = "/work/";
    /**
     * Unlike work, this path has no trailing slash.
     */
    public static final String homeWork = "/home/work";

    /** 七牛上传凭证类型：头像、自定义表情 */
    public static final int faceType = 1;
    public static final int customizeEmoticonType = 2;
}
