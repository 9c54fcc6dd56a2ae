// Stand-in for Umeng's share/sign-in SDK (com.umeng.socialize, not served by a registry here): the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, MORE
}
