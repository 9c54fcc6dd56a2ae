/*
 * Web page addresses built from API.webUrl; reading them initializes API first, so they follow its
 * chosen environment and are computed once.
 */
package com.pellerex.hst.api;

public class ApiUrls {
    public static String webRoot = API.webUrl;

    public static String shareUrl = API.webUrl + "/share";

    public static String hotUrl = API.webUrl + "/hot";

    public static String recommendUrl = API.webUrl + "/recommend";

    public static String drawUrl = API.webUrl + "/draw/";

    public static final String login = API.webUrl + "/login";

    public static final String sharePainter = API.webUrl + "/painter/:id";
}
