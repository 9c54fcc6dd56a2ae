// Part of the backend stand-in (see Backend): the common endpoints the app's start calls.
package com.pellerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class CommonEndpoints {
    private CommonEndpoints() {
    }

    static void register(Backend backend) {
        backend.on("/app/common/getSslCertificate", call -> call.store.get("certificate"));
        backend.on("/app/common/initialize", call -> call.store.object("initialize"));
        backend.on("/app/common/config", CommonEndpoints::config);
        backend.on("/app/log/browseTime", call -> null);
        backend.on("/app/common/layouts", CommonEndpoints::layouts);
        backend.on("/app/common/imageToken", call -> ImageSearchEndpoints.token(call, "image/" + call.number("type", 0) + "/")); // by type: 1 avatar, 2 emoji
        backend.on("/app/user/currentUser", CommonEndpoints::currentUser); // no data: nobody signed in
        backend.on("/app/saleCurrency/isShowDiamond", call -> flag(call, "showDiamond"));
        backend.on("/app/common/isHideAiPaintingArea", call -> flag(call, "hideAiPaintingArea"));
        backend.on("/app/chat/pm/unread", call -> {
            JsonObject user = signedIn(call);
            JsonObject unread = new JsonObject();
            unread.addProperty("count", user.has("unreadLetters") ? user.get("unreadLetters").getAsInt() : 0);
            return unread;
        });
        backend.on("/app/comment/userCommentColors", call -> call.store.list("commentColors"));
        backend.on("/app/common/upgrade", call -> call.store.get("upgrade")); // the newer release on offer; none: up to date
    }

    /** The config, with the caller's address (clientIp); a URL in it (or in its "url" pages) that is only a path points at this server. */
    private static Object config(Backend.Call call) {
        JsonObject config = call.store.object("config").deepCopy();
        config.addProperty("clientIp", call.caller);
        JsonElement record = config.get("browseTimeRecordUrl");
        if (record != null && record.getAsString().startsWith("/")) {
            config.addProperty("browseTimeRecordUrl", call.base + record.getAsString());
        }
        JsonObject urls = config.getAsJsonObject("url"); // the web pages the app opens
        for (String name : urls == null ? java.util.Set.<String>of() : new java.util.HashSet<>(urls.keySet())) {
            if (urls.get(name).getAsString().startsWith("/")) {
                urls.addProperty(name, call.base + urls.get(name).getAsString());
            }
        }
        return config;
    }

    /** The layouts (banners, launch ads, ...) of each code asked for. */
    private static Object layouts(Backend.Call call) {
        JsonElement codes = call.params.get("codes");
        if (codes == null) {
            throw new Backend.Failure(400, "缺少参数 codes");
        }
        JsonArray asked = codes.isJsonArray() ? codes.getAsJsonArray()
                : JsonParser.parseString(codes.getAsString()).getAsJsonArray();
        JsonObject layouts = call.store.object("layouts");
        JsonObject answer = new JsonObject();
        for (JsonElement code : asked) {
            answer.add(code.getAsString(), layouts.has(code.getAsString())
                    ? layouts.get(code.getAsString()) : new JsonArray());
        }
        return answer;
    }

    /** A switch of the seed's "flags" section (false when not given). */
    private static boolean flag(Backend.Call call, String name) {
        JsonElement value = call.store.object("flags").get(name);
        return value != null && value.getAsBoolean();
    }

    /**
     * The signed-in user; when nobody is signed in, the not-logged-in code the app takes quietly (40002); when the
     * session of the cookie has ended here, the app's "log in again" code (4), on which it opens login.
     */
    static JsonObject signedIn(Backend.Call call) {
        JsonObject user = currentUser(call);
        if (user == null && call.cookies.get("hstud") != null && !call.cookies.get("hstud").isEmpty()) {
            throw new Backend.Failure(4, "登录已失效，请重新登录"); // a session this server no longer holds
        }
        if (user == null) {
            throw new Backend.Failure(40002, "请先登录");
        }
        return user;
    }

    /** The signed-in user (by the hstud cookie), or no data when nobody is signed in. */
    static JsonObject currentUser(Backend.Call call) {
        String token = call.cookies.get("hstud");
        JsonElement userId = token == null ? null : call.store.object("sessions").get(token);
        if (userId == null) {
            return null;
        }
        for (JsonElement user : call.store.list("users")) {
            if (user.getAsJsonObject().get("id").getAsLong() == userId.getAsLong()) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }
}
