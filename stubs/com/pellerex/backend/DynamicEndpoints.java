// Part of the backend stand-in (see Backend): users' dynamics (posts): a dynamic's details, a user's dynamics, deleting one's own (DynamicDetailsActivity, the dynamics tab of UserActivity and UserInfoActivity).
package com.pellerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Its data: "dynamics" (id, userId, title, content, publishAt, images: [{path, width, height}], tagList: [{id, name}],
 * likeNum, shareNum, commentNum, donateNum). A dynamic's comments are the "comments" of resource type 80
 * (CommentEndpoints), which keep its commentNum. The app likes a dynamic, as a comment, as object type 4: their ids
 * stand apart, and its likes are kept with the comments'.
 */
final class DynamicEndpoints {
    static final int DYNAMIC = 80;

    private DynamicEndpoints() {
    }

    static void register(Backend backend) {
        backend.on("/app/dynamic/detail", call -> view(call, dynamic(call, Long.parseLong(call.require("id")))));
        backend.on("/app/dynamic/user/list", DynamicEndpoints::userDynamics);
        backend.on("/app/dynamic/delete", DynamicEndpoints::delete);
    }

    static JsonObject dynamic(Backend.Call call, long id) {
        JsonObject dynamic = find(call, id);
        if (dynamic == null) {
            throw new Backend.Failure(1, "动态不存在或已删除");
        }
        return dynamic;
    }

    /** The dynamic of this id, or null. */
    static JsonObject find(Backend.Call call, long id) {
        for (JsonElement dynamic : call.store.list("dynamics")) {
            if (dynamic.getAsJsonObject().get("id").getAsLong() == id) {
                return dynamic.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A dynamic as the app shows it: its user (followed by the caller or not), whether the caller likes it, its
     * pictures' paths addresses on this server.
     */
    static JsonObject view(Backend.Call call, JsonObject dynamic) {
        JsonObject view = dynamic.deepCopy();
        JsonObject me = CommonEndpoints.currentUser(call);
        view.addProperty("userLike", me != null
                && DetailEndpoints.likes(call, me, CommentEndpoints.COMMENT).contains(dynamic.get("id")));
        JsonObject user = PainterEndpoints.user(call, dynamic.get("userId").getAsLong());
        JsonObject shown = user == null ? new JsonObject() : user.deepCopy();
        shown.add("id", dynamic.get("userId"));
        if (!shown.has("remark")) {
            shown.addProperty("remark", "");
        }
        shown.addProperty("follow", PainterEndpoints.userFollows(call).contains(dynamic.get("userId")));
        view.add("user", shown);
        for (JsonElement image : view.has("images") ? view.getAsJsonArray("images") : new JsonArray()) {
            String path = image.getAsJsonObject().get("path").getAsString();
            if (path.startsWith("/")) {
                image.getAsJsonObject().addProperty("path", call.base + path);
            }
        }
        return view;
    }

    /** A user's dynamics as the app shows them. */
    static List<JsonObject> byUser(Backend.Call call, long userId) {
        List<JsonObject> dynamics = new ArrayList<>();
        for (JsonElement dynamic : call.store.list("dynamics")) {
            if (dynamic.getAsJsonObject().get("userId").getAsLong() == userId) {
                dynamics.add(view(call, dynamic.getAsJsonObject()));
            }
        }
        return dynamics;
    }

    /** A user's dynamics, the newest first, by cursor ("" when no more follow). */
    private static Object userDynamics(Backend.Call call) {
        List<JsonObject> dynamics = byUser(call, Long.parseLong(call.require("userId")));
        dynamics.sort(Comparator.comparing((JsonObject d) -> d.get("publishAt").getAsString()).reversed());
        JsonObject page = Backend.cursorPage(call, "cursor", dynamics);
        page.add("cursor", page.get("nextCursor"));
        return page;
    }

    /** Deletes one of the signed-in user's dynamics, with its comments. */
    private static Object delete(Backend.Call call) {
        JsonObject user = CommonEndpoints.signedIn(call);
        JsonObject dynamic = dynamic(call, Long.parseLong(call.require("id")));
        if (!dynamic.get("userId").equals(user.get("id"))) {
            throw new Backend.Failure(1, "只能删除自己的动态");
        }
        call.store.list("dynamics").remove(dynamic);
        JsonArray comments = call.store.list("comments");
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i).getAsJsonObject();
            if (c.get("resourceType").getAsInt() == DYNAMIC && c.get("resourceId").equals(dynamic.get("id"))) {
                comments.remove(i);
            }
        }
        return null;
    }
}
