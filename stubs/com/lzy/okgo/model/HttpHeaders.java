// Stand-in for OkGo's headers (com.lzy.okgo, not served): the members the app calls.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Locale;

public class HttpHeaders {
    public static final String HEAD_KEY_ACCEPT_LANGUAGE = "Accept-Language";

    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    /** The device's language as an Accept-Language value, e.g. "zh-CN,zh;q=0.8". */
    public static String getAcceptLanguage() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        if (country.isEmpty()) {
            return language;
        }
        return language + "-" + country + "," + language + ";q=0.8";
    }
}
