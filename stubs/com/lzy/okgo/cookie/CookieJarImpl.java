// Stand-in for OkGo's cookie jar (com.lzy.okgo, not served): hands OkHttp's cookies to a CookieStore.
package com.lzy.okgo.cookie;

import com.lzy.okgo.cookie.store.CookieStore;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieJarImpl implements CookieJar {
    private final CookieStore cookieStore;

    public CookieJarImpl(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    public CookieStore getCookieStore() {
        return cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.saveCookie(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.loadCookie(url);
    }

    /** The value of the cookie with this name (the user's key), or "" when there is none. */
    public String getUserKey(String name) {
        for (Cookie cookie : cookieStore.getAllCookie()) {
            if (cookie.name().equals(name)) {
                return cookie.value();
            }
        }
        return "";
    }
}
