// Part of the backend stand-in (see Backend): a work's detail page: likes, collect folders, guess-like, tags, gifts and donations (WorkDetailActivity).
package com.pellerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Its data: "likes" (user id -> object type -> liked ids), "favorites" (the users' collect folders: id, userId,
 * name, privacy, def, limitNum), "collects" (favoriteId, objectType, objectId: what lies in which folder),
 * "favoriteLimit" (a new folder's limitNum and the text and link shown when a folder is full), "donate" (the tip
 * and the gifts one can give), "donations" (what was given), "advanceTipText". Object type 1 is a work.
 */
final class DetailEndpoints {
    static final int WORK = 1;

    private DetailEndpoints() {
    }

    static void register(Backend backend) {
        backend.on("/app/like/like", DetailEndpoints::like);
        backend.on("/app/collect/v2/collect", DetailEndpoints::collect);
        backend.on("/app/collect/v2/object_collect_favorites", DetailEndpoints::objectFavorites);
        backend.on("/app/collect/v2/batch_collect", call -> batchCollect(call, (int) call.number("objectType", WORK),
                Long.parseLong(call.require("objectId"))));
        backend.on("/app/collect/v2/batch_collects", call -> { // the liked works MyLikeActivity lists (it sends them as objectType 2)
            List<Long> works = ids(call, "objectIds");
            if (works.isEmpty()) {
                throw new Backend.Failure(1, "请选择作品");
            }
            works.forEach(id -> batchCollect(call, WORK, id));
            return null;
        });
        backend.on("/app/works/relative", DetailEndpoints::relative);
        backend.on("/app/works/tipText", call -> call.store.get("advanceTipText"));
        backend.on("/app/donate/config", DetailEndpoints::donateConfig);
        backend.on("/app/donate/submit", DetailEndpoints::donate);
    }

    /** The caller's marks on a work as the app shows it: liked, collected, its painter followed. */
    static void mark(Backend.Call call, JsonObject view) {
        JsonObject user = CommonEndpoints.currentUser(call);
        long id = view.get("id").getAsLong();
        JsonElement liked = user == null || !call.store.object("likes").has(user.get("id").getAsString()) ? null
                : call.store.object("likes").getAsJsonObject(user.get("id").getAsString()).get(String.valueOf(WORK));
        view.addProperty("userLike", liked != null && liked.getAsJsonArray().contains(new JsonPrimitive(id)));
        view.addProperty("userCollect", user != null && !folders(call, user, WORK, id).isEmpty());
        if (view.has("painter")) {
            view.getAsJsonObject("painter").addProperty("follow",
                    FollowEndpoints.follows(call).contains(view.getAsJsonObject("painter").get("id")));
        }
    }

    /** A work's detail: with its painter's other works, newest first (the row under the painter). */
    static JsonObject detail(Backend.Call call, JsonObject view) {
        JsonArray others = new JsonArray();
        List<JsonObject> works = WorkEndpoints.works(call, w -> w.get("painterId").equals(view.get("painterId"))
                && !w.get("id").equals(view.get("id")));
        WorkEndpoints.sorted(works, Comparator.comparing((JsonObject w) -> w.get("upAt").getAsString()).reversed())
                .forEach(others::add);
        view.add("recommendWorks", others);
        return view;
    }

    static JsonObject work(Backend.Call call, long id) {
        JsonObject work = WorkEndpoints.work(call, id);
        if (work == null) {
            throw new Backend.Failure(1, "作品不存在或已删除");
        }
        return work;
    }

    static void count(JsonObject work, String field, int by) {
        work.addProperty(field, Math.max(0, (work.has(field) ? work.get(field).getAsInt() : 0) + by));
    }

    /** The ids of the objects of this type the user likes. */
    static JsonArray likes(Backend.Call call, JsonObject user, int objectType) {
        JsonObject all = call.store.object("likes");
        String userId = user.get("id").getAsString();
        if (!all.has(userId)) {
            all.add(userId, new JsonObject());
        }
        JsonObject byType = all.getAsJsonObject(userId);
        if (!byType.has(String.valueOf(objectType))) {
            byType.add(String.valueOf(objectType), new JsonArray());
        }
        return byType.getAsJsonArray(String.valueOf(objectType));
    }

    /**
     * Likes (like=true) or unlikes a work (or a dynamic or a comment, object type 4) for the signed-in user; answers
     * whether that changed anything (the app counts and animates only then). Its likeNum follows.
     */
    private static Object like(Backend.Call call) {
        JsonObject user = CommonEndpoints.signedIn(call);
        int objectType = (int) call.number("objectType", WORK);
        if (objectType != WORK && objectType != CommentEndpoints.COMMENT) {
            throw new Backend.Failure(1, "不支持的点赞对象");
        }
        long objectId = Long.parseLong(call.require("objectId"));
        JsonObject liked = objectType == WORK ? work(call, objectId) : DynamicEndpoints.find(call, objectId);
        if (liked == null) {
            liked = CommentEndpoints.comment(call, objectId);
        }
        JsonArray likes = likes(call, user, objectType);
        boolean like = Boolean.parseBoolean(call.require("like"));
        if (like == likes.contains(liked.get("id"))) {
            return false;
        }
        if (like) {
            likes.add(liked.get("id"));
        } else {
            likes.remove(liked.get("id"));
        }
        count(liked, "likeNum", like ? 1 : -1);
        return true;
    }

    /** The user's folders, the default one first, then as they were made. */
    static List<JsonObject> favorites(Backend.Call call, JsonObject user) {
        List<JsonObject> favorites = new ArrayList<>();
        for (JsonElement favorite : call.store.list("favorites")) {
            if (favorite.getAsJsonObject().get("userId").equals(user.get("id"))) {
                favorites.add(favorite.getAsJsonObject());
            }
        }
        favorites.sort(Comparator.comparing((JsonObject f) -> !f.has("def") || !f.get("def").getAsBoolean())
                .thenComparingLong(f -> f.get("id").getAsLong()));
        return favorites;
    }

    /** The ids of the user's folders that hold this object. */
    static List<Long> folders(Backend.Call call, JsonObject user, int objectType, long objectId) {
        List<Long> ids = new ArrayList<>();
        for (JsonObject favorite : favorites(call, user)) {
            if (holds(call, favorite.get("id").getAsLong(), objectType, objectId)) {
                ids.add(favorite.get("id").getAsLong());
            }
        }
        return ids;
    }

    static boolean holds(Backend.Call call, long favoriteId, int objectType, long objectId) {
        for (JsonElement collect : call.store.list("collects")) {
            JsonObject c = collect.getAsJsonObject();
            if (c.get("favoriteId").getAsLong() == favoriteId && c.get("objectType").getAsInt() == objectType
                    && c.get("objectId").getAsLong() == objectId) {
                return true;
            }
        }
        return false;
    }

    static int collectNum(Backend.Call call, long favoriteId) {
        int n = 0;
        for (JsonElement collect : call.store.list("collects")) {
            if (collect.getAsJsonObject().get("favoriteId").getAsLong() == favoriteId) {
                n++;
            }
        }
        return n;
    }

    static boolean full(Backend.Call call, JsonObject favorite) {
        return collectNum(call, favorite.get("id").getAsLong()) >= favorite.get("limitNum").getAsInt();
    }

    static void put(Backend.Call call, long favoriteId, int objectType, long objectId) {
        JsonObject collect = new JsonObject();
        collect.addProperty("favoriteId", favoriteId);
        collect.addProperty("objectType", objectType);
        collect.addProperty("objectId", objectId);
        call.store.list("collects").add(collect);
    }

    static void take(Backend.Call call, long favoriteId, int objectType, long objectId) {
        JsonArray collects = call.store.list("collects");
        for (int i = collects.size() - 1; i >= 0; i--) {
            JsonObject c = collects.get(i).getAsJsonObject();
            if (c.get("favoriteId").getAsLong() == favoriteId && c.get("objectType").getAsInt() == objectType
                    && c.get("objectId").getAsLong() == objectId) {
                collects.remove(i);
            }
        }
    }

    /** The user's default folder, made the first time it is needed. */
    private static JsonObject defaultFolder(Backend.Call call, JsonObject user) {
        for (JsonObject favorite : favorites(call, user)) {
            if (favorite.has("def") && favorite.get("def").getAsBoolean()) {
                return favorite;
            }
        }
        long id = 0;
        for (JsonElement favorite : call.store.list("favorites")) {
            id = Math.max(id, favorite.getAsJsonObject().get("id").getAsLong());
        }
        JsonObject favorite = new JsonObject();
        favorite.addProperty("id", id + 1);
        favorite.add("userId", user.get("id"));
        favorite.addProperty("name", "默认收藏夹");
        favorite.addProperty("privacy", false);
        favorite.addProperty("def", true);
        favorite.add("limitNum", call.store.object("favoriteLimit").get("limitNum"));
        call.store.list("favorites").add(favorite);
        return favorite;
    }

    /** What a full folder answers: the text and link the app shows (limitData). */
    private static JsonObject limitData(Backend.Call call) {
        JsonObject limit = call.store.object("favoriteLimit");
        JsonObject data = new JsonObject();
        data.add("text", limit.get("text"));
        String link = limit.has("link") ? limit.get("link").getAsString() : "";
        data.addProperty("link", link.startsWith("/") ? call.base + link : link);
        JsonObject answer = new JsonObject();
        answer.add("limitData", data);
        return answer;
    }

    /** A collected work's count follows whether the user holds it in any folder. */
    static void recount(Backend.Call call, JsonObject user, int objectType, long objectId, boolean before) {
        boolean after = !folders(call, user, objectType, objectId).isEmpty();
        if (objectType == WORK && before != after) {
            count(work(call, objectId), "collectNum", after ? 1 : -1);
        }
    }

    /**
     * Collects a work into the user's default folder (collect=true), or takes it out of all the user's folders;
     * a full default folder answers limitData and collects nothing.
     */
    private static Object collect(Backend.Call call) {
        JsonObject user = CommonEndpoints.signedIn(call);
        int objectType = (int) call.number("objectType", WORK);
        long objectId = Long.parseLong(call.require("objectId"));
        if (objectType == WORK) {
            work(call, objectId);
        }
        boolean before = !folders(call, user, objectType, objectId).isEmpty();
        if (Boolean.parseBoolean(call.require("collect"))) {
            JsonObject folder = defaultFolder(call, user);
            long folderId = folder.get("id").getAsLong();
            if (!holds(call, folderId, objectType, objectId)) {
                if (full(call, folder)) {
                    return limitData(call);
                }
                put(call, folderId, objectType, objectId);
            }
        } else {
            for (long folderId : folders(call, user, objectType, objectId)) {
                take(call, folderId, objectType, objectId);
            }
        }
        recount(call, user, objectType, objectId, before);
        return null;
    }

    /** The user's folders (with how much each holds) and those that hold the object asked about. */
    private static Object objectFavorites(Backend.Call call) {
        JsonObject user = CommonEndpoints.signedIn(call);
        JsonArray favorites = new JsonArray();
        for (JsonObject favorite : favorites(call, user)) {
            JsonObject view = favorite.deepCopy();
            view.addProperty("collectNum", collectNum(call, favorite.get("id").getAsLong()));
            favorites.add(view);
        }
        JsonArray has = new JsonArray();
        long objectId = call.number("objectId", 0);
        if (objectId > 0) {
            folders(call, user, (int) call.number("objectType", WORK), objectId).forEach(has::add);
        }
        JsonObject answer = new JsonObject();
        answer.add("favorites", favorites);
        answer.add("hasCollectFavorites", has);
        return answer;
    }

    private static List<Long> ids(Backend.Call call, String name) {
        List<Long> ids = new ArrayList<>();
        JsonElement value = call.params.get(name);
        if (value != null && value.isJsonArray()) {
            value.getAsJsonArray().forEach(id -> ids.add(id.getAsLong()));
        }
        return ids;
    }

    /** Puts the object into the folders of addFavoriteIds and takes it out of those of removeFavoriteIds. */
    private static Object batchCollect(Backend.Call call, int objectType, long objectId) {
        JsonObject user = CommonEndpoints.signedIn(call);
        if (objectType == WORK) {
            work(call, objectId);
        }
        List<JsonObject> own = favorites(call, user);
        List<Long> add = ids(call, "addFavoriteIds");
        List<Long> remove = ids(call, "removeFavoriteIds");
        List<JsonObject> adding = new ArrayList<>();
        for (long id : add) {
            JsonObject folder = own.stream().filter(f -> f.get("id").getAsLong() == id).findFirst()
                    .orElseThrow(() -> new Backend.Failure(1, "收藏夹不存在"));
            if (!holds(call, id, objectType, objectId) && full(call, folder)) {
                throw new Backend.Failure(1, call.store.object("favoriteLimit").get("text").getAsString());
            }
            adding.add(folder);
        }
        for (long id : remove) {
            if (own.stream().noneMatch(f -> f.get("id").getAsLong() == id)) {
                throw new Backend.Failure(1, "收藏夹不存在");
            }
        }
        boolean before = !folders(call, user, objectType, objectId).isEmpty();
        for (long id : remove) {
            take(call, id, objectType, objectId);
        }
        for (JsonObject folder : adding) {
            if (!holds(call, folder.get("id").getAsLong(), objectType, objectId)) {
                put(call, folder.get("id").getAsLong(), objectType, objectId);
            }
        }
        recount(call, user, objectType, objectId, before);
        return null;
    }

    /**
     * Guess-like (GuessLikeBean): the other works that share tags with this one, those sharing the most first,
     * then the most liked; at most count of them, each a link to its detail.
     */
    private static Object relative(Backend.Call call) {
        JsonObject work = work(call, Long.parseLong(call.require("id")));
        List<Long> tags = new ArrayList<>();
        work.getAsJsonArray("tagList").forEach(t -> tags.add(t.getAsJsonObject().get("id").getAsLong()));
        List<JsonObject> related = WorkEndpoints.works(call, w -> !w.get("id").equals(work.get("id"))
                && shared(w, tags) > 0);
        related.sort(Comparator.comparingInt((JsonObject w) -> -shared(w, tags))
                .thenComparingLong(w -> -w.get("likeNum").getAsLong()));
        JsonArray items = new JsonArray();
        related.stream().limit(call.number("count", 10)).forEach(w -> {
            JsonObject item = new JsonObject();
            item.add("title", w.get("title"));
            item.add("imageUrl", w.getAsJsonObject("coverImage").get("path"));
            item.addProperty("linkUrl", "mhuashi6://works/detail?id=" + w.get("id").getAsLong());
            item.addProperty("resourceType", WORK);
            item.add("resourceId", w.get("id"));
            items.add(item);
        });
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return answer;
    }

    private static int shared(JsonObject work, List<Long> tags) {
        int n = 0;
        if (work.has("tagList")) {
            for (JsonElement tag : work.getAsJsonArray("tagList")) {
                if (tags.contains(tag.getAsJsonObject().get("id").getAsLong())) {
                    n++;
                }
            }
        }
        return n;
    }

    /** What can be given to a work that takes gifts (canDonate): the tip and the gifts, their icons on this server. */
    private static Object donateConfig(Backend.Call call) {
        if (call.number("objectType", WORK) == WORK) {
            JsonObject work = work(call, Long.parseLong(call.require("objectId")));
            if (!work.has("canDonate") || !work.get("canDonate").getAsBoolean()) {
                throw new Backend.Failure(1, "该作品暂不支持投喂");
            }
        }
        JsonObject config = call.store.object("donate").deepCopy();
        for (JsonElement goods : config.getAsJsonArray("goods")) {
            String icon = goods.getAsJsonObject().get("icon").getAsString();
            if (icon.startsWith("/")) {
                goods.getAsJsonObject().addProperty("icon", call.base + icon);
            }
        }
        return config;
    }

    /**
     * Gives a gift to a work (or a dynamic, object type 80): paid from the signed-in user's diamonds (the users'
     * "diamond"). Nothing here pays, so a user without diamonds is answered unpaid and nothing is given; a paid gift
     * is recorded, counted on the work and answered as the comment it makes.
     */
    private static Object donate(Backend.Call call) {
        JsonObject user = CommonEndpoints.signedIn(call);
        int objectType = (int) call.number("objectType", WORK);
        long objectId = Long.parseLong(call.require("objectId"));
        JsonObject work = objectType == DynamicEndpoints.DYNAMIC ? DynamicEndpoints.dynamic(call, objectId)
                : work(call, objectId);
        long goodsId = Long.parseLong(call.require("goodsId"));
        JsonObject goods = null;
        for (JsonElement g : call.store.object("donate").getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("id").getAsLong() == goodsId) {
                goods = g.getAsJsonObject();
            }
        }
        if (goods == null) {
            throw new Backend.Failure(1, "礼物不存在");
        }
        int diamonds = user.has("diamond") ? user.get("diamond").getAsInt() : 0;
        if (diamonds < goods.get("price").getAsInt()) {
            throw new Backend.Failure(1, "钻石余额不足，请先充值");
        }
        user.addProperty("diamond", diamonds - goods.get("price").getAsInt());
        JsonArray donations = call.store.list("donations");
        JsonObject donation = new JsonObject();
        donation.addProperty("id", donations.size() + 1);
        donation.add("userId", user.get("id"));
        donation.add("objectId", work.get("id"));
        donation.addProperty("goodsId", goodsId);
        donation.addProperty("donateWords", call.string("donateWords", ""));
        donations.add(donation);
        count(work, "donateNum", 1);
        count(work, "commentNum", 1);
        JsonObject comment = new JsonObject();
        comment.add("id", donation.get("id"));
        comment.add("resourceId", work.get("id"));
        comment.addProperty("resourceType", objectType);
        comment.add("userId", user.get("id"));
        comment.add("user", user);
        comment.add("content", donation.get("donateWords"));
        comment.addProperty("scrollToComment", true);
        comment.add("donateRecord", donation);
        return comment;
    }
}
