// Part of the backend stand-in (see Backend): comments, dynamic comment details and custom emoji (CommentActivity, CommentDetailActivity, DynamicDetailsActivity, CustomizeEmoji*Activity).
package com.pellerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Its data: "emojis" (the emoji the texts draw: name as written in a text, e.g. "[微笑]", and picture), "comments"
 * (id, resourceType, resourceId, userId, parentCommentId: the top comment a reply is under, replyToUserId, content,
 * commentAt, likeNum, colorId, customizeEmoticonId), "commentSigns" (the signs security_check handed out, for the
 * content they were given for), "customizeEmoticons" (every custom emoji: id, url) and "userEmoticons" (user id ->
 * the ids of the custom emoji the user has, newest last). A comment's likes are kept with the others in "likes",
 * as object type 4. Resource type 1 is a work, 7 a collect folder, 80 a dynamic; their commentNum follows the comments.
 */
final class CommentEndpoints {
    private static final int WORK = 1;
    private static final int FOLDER = 7;
    static final int COMMENT = 4;
    /** How many replies a comment of a list carries (the app shows three and a link to all of them). */
    private static final int SUB_COMMENTS = 3;

    private CommentEndpoints() {
    }

    static void register(Backend backend) {
        backend.on("/app/index/emojiList", CommentEndpoints::emojis);
        backend.on("/app/comment/page", call -> Backend.page(call, views(call, c -> c.get("parentCommentId").getAsLong() == 0
                && c.get("resourceType").getAsLong() == call.number("resourceType", WORK)
                && c.get("resourceId").getAsLong() == Long.parseLong(call.require("resourceId")), true)));
        backend.on("/app/comment/replies", call -> {
            long parent = Long.parseLong(call.require("parentCommentId"));
            return Backend.page(call, views(call, c -> c.get("parentCommentId").getAsLong() == parent, false));
        });
        backend.on("/app/comment/get", call -> view(call, comment(call, Long.parseLong(call.require("id"))), false));
        backend.on("/app/comment/security_check", CommentEndpoints::check);
        backend.on("/app/comment/security_add", CommentEndpoints::add);
        backend.on("/app/comment/delete", CommentEndpoints::delete);
        backend.on("/app/customizeEmoticon/list", call -> {
            List<JsonObject> own = new ArrayList<>();
            for (JsonElement id : emoticonIds(call, CommonEndpoints.signedIn(call))) {
                own.add(0, emoticon(call, id.getAsLong())); // newest first
            }
            return own;
        });
        backend.on("/app/customizeEmoticon/detail", call -> {
            JsonObject user = CommonEndpoints.currentUser(call);
            JsonObject emoticon = emoticon(call, Long.parseLong(call.require("id"))).deepCopy();
            emoticon.addProperty("own", user != null && emoticonIds(call, user).contains(emoticon.get("id")));
            return emoticon;
        });
        backend.on("/app/customizeEmoticon/add", CommentEndpoints::addEmoticon);
        backend.on("/app/customizeEmoticon/remove", call -> {
            JsonArray own = emoticonIds(call, CommonEndpoints.signedIn(call));
            for (long id : ids(call.params.get("ids"))) {
                own.remove(new JsonPrimitive(id));
            }
            return null;
        });
    }

    /** The emoji, their pictures on this server. */
    private static Object emojis(Backend.Call call) {
        JsonArray emojis = call.store.list("emojis").deepCopy();
        for (JsonElement emoji : emojis) {
            emoji.getAsJsonObject().addProperty("url", call.base + emoji.getAsJsonObject().get("url").getAsString());
        }
        return emojis;
    }

    static JsonObject comment(Backend.Call call, long id) {
        return byId(call, "comments", id, "评论不存在或已删除");
    }

    /** The record of this id in a section, or the failure the app shows. */
    private static JsonObject byId(Backend.Call call, String section, long id, String missing) {
        for (JsonElement record : call.store.list(section)) {
            if (record.getAsJsonObject().get("id").getAsLong() == id) {
                return record.getAsJsonObject();
            }
        }
        throw new Backend.Failure(1, missing);
    }

    /** The comments that pass the test, newest first, as the app shows them. */
    private static List<JsonObject> views(Backend.Call call, java.util.function.Predicate<JsonObject> test, boolean withReplies) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonElement comment : call.store.list("comments")) {
            if (test.test(comment.getAsJsonObject())) {
                views.add(0, view(call, comment.getAsJsonObject(), withReplies));
            }
        }
        return views;
    }

    private static JsonObject user(Backend.Call call, long id) {
        for (JsonElement user : call.store.list("users")) {
            if (user.getAsJsonObject().get("id").getAsLong() == id) {
                return user.getAsJsonObject().deepCopy();
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        return user;
    }

    /**
     * A comment as the app shows it: its user (and the one it answers), whether the caller likes it, whether its
     * writer is the resource's author, its colour and custom emoji; a top comment its reply count and newest replies.
     */
    private static JsonObject view(Backend.Call call, JsonObject comment, boolean withReplies) {
        JsonObject view = comment.deepCopy();
        long userId = comment.get("userId").getAsLong();
        view.add("user", user(call, userId));
        if (comment.has("replyToUserId")) {
            view.add("replyToUser", user(call, comment.get("replyToUserId").getAsLong()));
        }
        JsonObject me = CommonEndpoints.currentUser(call);
        view.addProperty("isLike", me != null && DetailEndpoints.likes(call, me, COMMENT).contains(comment.get("id")));
        view.addProperty("isAuthor", userId == author(call, comment));
        for (JsonElement color : call.store.list("commentColors")) {
            if (comment.has("colorId") && color.getAsJsonObject().get("id").equals(comment.get("colorId"))) {
                view.add("commentColor", color);
            }
        }
        if (comment.has("customizeEmoticonId")) {
            view.add("customizeEmoticon", emoticon(call, comment.get("customizeEmoticonId").getAsLong()));
        }
        if (comment.get("parentCommentId").getAsLong() == 0) {
            List<JsonObject> replies = views(call, c -> c.get("parentCommentId").equals(comment.get("id")), false);
            view.addProperty("replyCount", replies.size());
            if (withReplies) {
                JsonArray sub = new JsonArray();
                replies.stream().limit(SUB_COMMENTS).forEach(sub::add);
                view.add("subComments", sub);
            }
        }
        return view;
    }

    /** The user id of the commented resource's author (a work's painter, a folder's or dynamic's owner), or 0. */
    private static long author(Backend.Call call, JsonObject comment) {
        JsonObject resource = resource(call, comment.get("resourceType").getAsInt(), comment.get("resourceId").getAsLong());
        if (resource == null) {
            return 0;
        }
        if (comment.get("resourceType").getAsInt() == WORK) {
            JsonObject painter = WorkEndpoints.painter(call, resource.get("painterId").getAsLong());
            return painter == null || !painter.has("userId") ? 0 : painter.get("userId").getAsLong();
        }
        return resource.get("userId").getAsLong();
    }

    /** The work, folder or dynamic commented on (null for other resources, which this server doesn't keep). */
    private static JsonObject resource(Backend.Call call, int type, long id) {
        if (type == WORK) {
            JsonObject work = WorkEndpoints.work(call, id);
            if (work == null) {
                throw new Backend.Failure(1, "作品不存在或已删除");
            }
            return work;
        }
        if (type == FOLDER) {
            for (JsonElement favorite : call.store.list("favorites")) {
                if (favorite.getAsJsonObject().get("id").getAsLong() == id) {
                    return favorite.getAsJsonObject();
                }
            }
            throw new Backend.Failure(1, "收藏夹不存在");
        }
        if (type == DynamicEndpoints.DYNAMIC) {
            return DynamicEndpoints.dynamic(call, id);
        }
        return null;
    }

    private static void count(Backend.Call call, JsonObject comment, int by) {
        JsonObject resource = resource(call, comment.get("resourceType").getAsInt(), comment.get("resourceId").getAsLong());
        if (resource != null) {
            resource.addProperty("commentNum", Math.max(0, (resource.has("commentNum")
                    ? resource.get("commentNum").getAsInt() : 0) + by));
        }
    }

    /** Before a comment: a sign for its content (no captcha here), which security_add takes once. */
    private static Object check(Backend.Call call) {
        CommonEndpoints.signedIn(call);
        String sign = UUID.randomUUID().toString();
        call.store.object("commentSigns").addProperty(sign, call.string("content", ""));
        JsonObject answer = new JsonObject();
        answer.addProperty("needVerify", false);
        answer.addProperty("sign", sign);
        answer.addProperty("timestamp", System.currentTimeMillis());
        return answer;
    }

    /**
     * Posts a comment on a resource, or (replyCommentId) a reply: put under the top comment of the one it answers,
     * on that comment's resource. Answers the new comment's id.
     */
    private static Object add(Backend.Call call) {
        JsonObject user = CommonEndpoints.signedIn(call);
        String content = call.string("content", "");
        JsonElement signed = call.store.object("commentSigns").remove(call.require("sign"));
        if (signed == null || !signed.getAsString().equals(content)) {
            throw new Backend.Failure(1, "评论校验失败，请重试");
        }
        if (content.trim().isEmpty()) {
            throw new Backend.Failure(1, "内容不能为空");
        }
        JsonObject comment = new JsonObject();
        long replyTo = call.number("replyCommentId", 0);
        if (replyTo > 0) {
            JsonObject answered = comment(call, replyTo);
            long parent = answered.get("parentCommentId").getAsLong();
            comment.add("resourceType", answered.get("resourceType"));
            comment.add("resourceId", answered.get("resourceId"));
            comment.addProperty("parentCommentId", parent == 0 ? replyTo : parent);
            if (answered.get("userId").getAsLong() != user.get("id").getAsLong()) {
                comment.add("replyToUserId", answered.get("userId"));
            }
        } else {
            comment.addProperty("resourceType", Integer.parseInt(call.require("resourceType")));
            comment.addProperty("resourceId", Long.parseLong(call.require("resourceId")));
            comment.addProperty("parentCommentId", 0);
        }
        long id = 0;
        for (JsonElement c : call.store.list("comments")) {
            id = Math.max(id, c.getAsJsonObject().get("id").getAsLong());
        }
        comment.addProperty("id", id + 1);
        comment.add("userId", user.get("id"));
        comment.addProperty("content", content);
        comment.addProperty("commentAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        comment.addProperty("likeNum", 0);
        if (call.number("colorId", 0) > 0) {
            comment.addProperty("colorId", call.number("colorId", 0));
        }
        long emoticon = call.number("customizeEmoticonId", 0);
        if (emoticon > 0) {
            if (!emoticonIds(call, user).contains(new JsonPrimitive(emoticon))) {
                throw new Backend.Failure(1, "表情不存在");
            }
            comment.addProperty("customizeEmoticonId", emoticon);
        }
        count(call, comment, 1);
        call.store.list("comments").add(comment);
        return String.valueOf(id + 1);
    }

    /** Deletes a comment (with its replies): its writer may, and the author of what it is on. */
    private static Object delete(Backend.Call call) {
        JsonObject user = CommonEndpoints.signedIn(call);
        JsonObject comment = comment(call, Long.parseLong(call.require("id")));
        long me = user.get("id").getAsLong();
        if (comment.get("userId").getAsLong() != me && author(call, comment) != me) {
            throw new Backend.Failure(1, "无权删除该评论");
        }
        JsonArray comments = call.store.list("comments");
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i).getAsJsonObject();
            if (c.get("id").equals(comment.get("id")) || c.get("parentCommentId").equals(comment.get("id"))) {
                comments.remove(i);
                count(call, c, -1);
            }
        }
        return null;
    }

    private static JsonObject emoticon(Backend.Call call, long id) {
        return byId(call, "customizeEmoticons", id, "表情不存在");
    }

    private static JsonArray emoticonIds(Backend.Call call, JsonObject user) {
        JsonObject all = call.store.object("userEmoticons");
        if (!all.has(user.get("id").getAsString())) {
            all.add(user.get("id").getAsString(), new JsonArray());
        }
        return all.getAsJsonArray(user.get("id").getAsString());
    }

    /** Adds a custom emoji to the user's: a picture uploaded here (url), or one seen on a comment (id). */
    private static Object addEmoticon(Backend.Call call) {
        JsonArray own = emoticonIds(call, CommonEndpoints.signedIn(call));
        long id = call.number("id", 0);
        if (id == 0) {
            String url = call.require("url");
            if (!url.startsWith(call.base) || !call.store.object("files").has(url.substring(call.base.length()))) {
                throw new Backend.Failure(1, "图片不存在，请重新上传");
            }
            JsonArray emoticons = call.store.list("customizeEmoticons");
            id = emoticons.size() + 1;
            JsonObject emoticon = new JsonObject();
            emoticon.addProperty("id", id);
            emoticon.addProperty("url", url);
            emoticons.add(emoticon);
        } else {
            emoticon(call, id);
        }
        if (own.contains(new JsonPrimitive(id))) {
            throw new Backend.Failure(1, "表情已添加过了");
        }
        own.add(id);
        return null;
    }

    private static List<Long> ids(JsonElement value) {
        List<Long> ids = new ArrayList<>();
        if (value != null && value.isJsonArray()) {
            value.getAsJsonArray().forEach(id -> ids.add(id.getAsLong()));
        } else if (value != null) {
            for (String id : value.getAsString().replaceAll("[\\[\\]\\s]", "").split(",")) {
                if (!id.isEmpty()) {
                    ids.add(Long.parseLong(id));
                }
            }
        }
        return ids;
    }
}
