// Stand-in for OkGo's persistent cookie store (com.lzy.okgo, not served): keeps the cookies in the app's
// SharedPreferences, so a login survives a restart.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class DBCookieStore extends MemoryCookieStore {
    private final SharedPreferences preferences;

    /**
     * Each value holds the saving URL and the cookie text, joined by a newline; OkGo's store keeps
     * them in an SQLite database.
     */
    public DBCookieStore(Context context) {
        preferences = context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String[] parts = String.valueOf(entry.getValue()).split("\n", 2);
            HttpUrl url = parts.length == 2 ? HttpUrl.parse(parts[0]) : null;
            Cookie cookie = url == null ? null : Cookie.parse(url, parts[1]);
            if (cookie != null) {
                cookies.put(entry.getKey(), cookie);
            }
        }
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> newCookies) {
        super.saveCookie(url, newCookies);
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : newCookies) {
            if (cookies.containsKey(key(cookie))) {
                editor.putString(key(cookie), url + "\n" + cookie);
            } else {
                editor.remove(key(cookie));
            }
        }
        editor.apply();
    }
}
