// Part of the backend stand-in (see Backend): painter and user pages, user info and editing the profile (PainterActivity, UserActivity, UserInfoActivity, EditNameActivity, ImprovePersonalInfoActivity, PhotoWindow).
package com.pellerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.List;

/**
 * Its data: the "painters" and "works" (see WorkEndpoints), "showcases" (a painter's commissions: id, painterId,
 * name, coverImage, priceMin, priceMax, styleTags), "users" and "userFollows" (user id -> the ids of the users
 * that user follows). A painter's page has the tab of all works, and the tabs of its advance works, its user's
 * folders and dynamics and its showcases when it has them.
 */
final class PainterEndpoints {
    /** The key of the painter's tab of all works; the other tabs are the tags of the painter's works, by id. */
    private static final String ALL = "all";

    private PainterEndpoints() {
    }

    static void register(Backend backend) {
        backend.on("/app/painter/intro", PainterEndpoints::intro);
        backend.on("/app/painter/home/tabs", PainterEndpoints::tabs);
        backend.on("/app/painter/home/works", call -> Backend.page(call, works(call, painter(call, call.number("painterId", 0)),
                call.string("tabKey", ALL))));
        backend.on("/app/showcase/list4painter", PainterEndpoints::showcases);
        backend.on("/app/works/advance/painterWorks/list", call -> Backend.cursorPage(call, "cursor",
                advanceWorks(call, painter(call, call.number("painterId", 0)))));
        backend.on("/app/user/watch/info", PainterEndpoints::userInfo);
        backend.on("/app/social/user/follow", PainterEndpoints::followUser);
        backend.on("/app/user/update", PainterEndpoints::update);
        backend.on("/app/user/preference/isSubmit", call -> !SearchEndpoints.preferences(call).isEmpty());
    }

    private static JsonObject painter(Backend.Call call, long id) {
        JsonObject painter = WorkEndpoints.painter(call, id);
        if (painter == null) {
            throw new Backend.Failure(1, "画师不存在");
        }
        return painter;
    }

    /** A painter's page: the painter, followed by the caller or not, the counts of its works, its tabs and its user. */
    private static Object intro(Backend.Call call) {
        JsonObject painter = painter(call, Long.parseLong(call.require("id")));
        JsonObject view = painter.deepCopy();
        List<JsonObject> works = WorkEndpoints.works(call, w -> painter.get("id").equals(w.get("painterId")));
        view.addProperty("follow", FollowEndpoints.follows(call).contains(painter.get("id")));
        view.addProperty("worksNum", works.size());
        view.addProperty("likeNum", works.stream().mapToInt(w -> w.get("likeNum").getAsInt()).sum());
        view.addProperty("collectNum", works.stream().mapToInt(w -> w.get("collectNum").getAsInt()).sum());
        JsonArray menus = new JsonArray();
        menus.add("works");
        if (!advanceWorks(call, painter).isEmpty()) {
            menus.add("advance");
        }
        long userId = painter.has("userId") ? painter.get("userId").getAsLong() : 0;
        if (userId > 0 && !MineEndpoints.userFolders(call, userId).isEmpty()) {
            menus.add("collection");
        }
        if (userId > 0 && !DynamicEndpoints.byUser(call, userId).isEmpty()) {
            menus.add("dynamic");
        }
        if (!showcases(call, painter).isEmpty()) {
            menus.add("showcase");
        }
        view.add("homepageMenus", menus);
        JsonObject user = painter.has("userId") ? user(call, painter.get("userId").getAsLong()) : null;
        if (user != null) {
            view.add("user", user.deepCopy());
        }
        return view;
    }

    /** The tabs of the painter's works: all of them, then each tag its works carry. */
    private static Object tabs(Backend.Call call) {
        JsonObject painter = painter(call, Long.parseLong(call.require("id")));
        JsonArray tabs = new JsonArray();
        tabs.add(tab("全部", ALL));
        for (JsonObject work : works(call, painter, ALL)) {
            for (JsonElement tag : work.has("tagList") ? work.getAsJsonArray("tagList") : new JsonArray()) {
                JsonObject tab = tab(tag.getAsJsonObject().get("name").getAsString(),
                        tag.getAsJsonObject().get("id").getAsString());
                if (!tabs.contains(tab)) {
                    tabs.add(tab);
                }
            }
        }
        return tabs;
    }

    private static JsonObject tab(String name, String key) {
        JsonObject tab = new JsonObject();
        tab.addProperty("name", name);
        tab.addProperty("key", key);
        return tab;
    }

    /** The painter's works of a tab (all, or those with the tag of that id), newest first. */
    private static List<JsonObject> works(Backend.Call call, JsonObject painter, String tabKey) {
        List<JsonObject> works = WorkEndpoints.works(call, w -> painter.get("id").equals(w.get("painterId"))
                && (ALL.equals(tabKey) || hasTag(w, tabKey)));
        return WorkEndpoints.sorted(works, Comparator.comparing((JsonObject w) -> w.get("upAt").getAsString()).reversed());
    }

    /** The painter's works that have advance contents ("advanceContents"), newest first. */
    private static List<JsonObject> advanceWorks(Backend.Call call, JsonObject painter) {
        List<JsonObject> works = works(call, painter, ALL);
        works.removeIf(w -> !call.store.object("advanceContents").has(w.get("id").getAsString()));
        return works;
    }

    private static boolean hasTag(JsonObject work, String tagId) {
        for (JsonElement tag : work.has("tagList") ? work.getAsJsonArray("tagList") : new JsonArray()) {
            if (tag.getAsJsonObject().get("id").getAsString().equals(tagId)) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray showcases(Backend.Call call, JsonObject painter) {
        JsonArray showcases = new JsonArray();
        for (JsonElement showcase : call.store.list("showcases")) {
            if (showcase.getAsJsonObject().get("painterId").equals(painter.get("id"))) {
                JsonObject view = showcase.getAsJsonObject().deepCopy();
                JsonObject cover = view.getAsJsonObject("coverImage");
                cover.addProperty("path", call.base + cover.get("path").getAsString());
                showcases.add(view);
            }
        }
        return showcases;
    }

    private static Object showcases(Backend.Call call) {
        return showcases(call, painter(call, call.number("painterId", 0)));
    }

    static JsonObject user(Backend.Call call, long id) {
        for (JsonElement user : call.store.list("users")) {
            if (user.getAsJsonObject().get("id").getAsLong() == id) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The ids of the users the signed-in user follows (none when nobody is signed in). */
    static JsonArray userFollows(Backend.Call call) {
        JsonObject user = CommonEndpoints.currentUser(call);
        JsonObject all = call.store.object("userFollows");
        if (user == null) {
            return new JsonArray();
        }
        if (!all.has(user.get("id").getAsString())) {
            all.add(user.get("id").getAsString(), new JsonArray());
        }
        return all.getAsJsonArray(user.get("id").getAsString());
    }

    /** A user's page: the user as others see it, followed by the caller or not. */
    private static Object userInfo(Backend.Call call) {
        JsonObject user = user(call, Long.parseLong(call.require("id")));
        if (user == null) {
            throw new Backend.Failure(1, "用户不存在");
        }
        JsonObject view = user.deepCopy();
        view.addProperty("follow", userFollows(call).contains(user.get("id")));
        return view;
    }

    /** Follows (follow=true) or unfollows a user for the signed-in user; the user's fans count follows. */
    private static Object followUser(Backend.Call call) {
        CommonEndpoints.signedIn(call);
        JsonObject user = user(call, call.number("id", 0));
        if (user == null) {
            throw new Backend.Failure(1, "用户不存在");
        }
        JsonArray follows = userFollows(call);
        boolean follow = Boolean.parseBoolean(call.require("follow"));
        if (follow != follows.contains(user.get("id"))) {
            if (follow) {
                follows.add(user.get("id"));
            } else {
                follows.remove(new JsonPrimitive(user.get("id").getAsLong()));
            }
            int fans = user.has("fansNum") ? user.get("fansNum").getAsInt() : 0;
            user.addProperty("fansNum", Math.max(0, fans + (follow ? 1 : -1)));
        }
        return null;
    }

    /**
     * Changes the signed-in user's profile: the fields sent (a name sent must not be blank); the others stay.
     * Answers the profile as it now is (the app's Kotlin callbacks take a non-null answer).
     */
    private static Object update(Backend.Call call) {
        JsonObject user = CommonEndpoints.signedIn(call);
        if (call.params.has("name") && call.string("name", "").trim().isEmpty()) {
            throw new Backend.Failure(1, "昵称不能为空");
        }
        for (String field : new String[]{"name", "remark", "faceUrl", "birthDate"}) {
            if (call.params.has(field)) {
                user.addProperty(field, call.string(field, ""));
            }
        }
        if (call.params.has("sex")) {
            user.addProperty("sex", call.number("sex", 0));
        }
        return user.deepCopy();
    }
}
