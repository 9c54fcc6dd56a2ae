// Part of the backend stand-in (see Backend): the follow feed and followed painters (ObserverFragment, ObservePainterFragment).
package com.pellerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/** Who follows whom is the seed's "follows" section: user id -> the ids of the painters that user follows. */
final class FollowEndpoints {
    private static final DateTimeFormatter UP_AT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** How many of a painter's newest works go with the painter in the painter lists. */
    private static final int SHOWN_WORKS = 6;

    private FollowEndpoints() {
    }

    static void register(Backend backend) {
        // 2: the signed-in user follows painters (their works feed), 1: nobody followed or nobody signed in
        backend.on("/app/index/follow/type", call -> new JsonPrimitive(follows(call).isEmpty() ? 1 : 2));
        backend.on("/app/index/follow/all_random/list", FollowEndpoints::randomPainters);
        backend.on("/app/index/follow/recommend_painters", FollowEndpoints::recommendPainters);
        backend.on("/app/index/follow/followed/works_page", call -> {
            CommonEndpoints.signedIn(call);
            return Backend.page(call, followedWorks(call));
        });
        backend.on("/app/index/follow/followed/has_new", FollowEndpoints::hasNew);
        backend.on("/app/social/painter/follow", FollowEndpoints::follow);
    }

    /** The ids of the painters the signed-in user follows (none when nobody is signed in). */
    static JsonArray follows(Backend.Call call) {
        JsonObject user = CommonEndpoints.currentUser(call);
        JsonElement follows = user == null ? null : call.store.object("follows").get(user.get("id").getAsString());
        return follows == null ? new JsonArray() : follows.getAsJsonArray();
    }

    /** Every painter, in an order of chance that stays the same for one user so that pages follow on. */
    private static Object randomPainters(Backend.Call call) {
        JsonObject user = CommonEndpoints.currentUser(call);
        List<JsonObject> painters = new ArrayList<>();
        for (JsonElement painter : call.store.list("painters")) {
            painters.add(painter.getAsJsonObject());
        }
        Collections.shuffle(painters, new Random(user == null ? 0 : user.get("id").getAsLong()));
        return Backend.page(call, userPainters(call, painters)).get("datas");
    }

    /** The painters the signed-in user doesn't follow yet, the most followed first. */
    private static Object recommendPainters(Backend.Call call) {
        CommonEndpoints.signedIn(call);
        JsonArray follows = follows(call);
        List<JsonObject> painters = new ArrayList<>();
        for (JsonElement painter : call.store.list("painters")) {
            if (!follows.contains(painter.getAsJsonObject().get("id"))) {
                painters.add(painter.getAsJsonObject());
            }
        }
        painters.sort(Comparator.comparingLong((JsonObject p) -> -p.get("fansNum").getAsLong()));
        JsonArray answer = new JsonArray();
        userPainters(call, painters).forEach(answer::add);
        return answer;
    }

    /** Painters as the painter lists read them (ObserveUserBean): observe for the caller, their newest works. */
    static List<JsonObject> userPainters(Backend.Call call, List<JsonObject> painters) {
        JsonArray follows = follows(call);
        List<JsonObject> answer = new ArrayList<>();
        for (JsonObject painter : painters) {
            JsonObject view = painter.deepCopy();
            view.addProperty("observe", follows.contains(painter.get("id")));
            JsonArray works = new JsonArray();
            List<JsonObject> newest = newestFirst(WorkEndpoints.works(call,
                    w -> painter.get("id").equals(w.get("painterId"))));
            newest.stream().limit(SHOWN_WORKS).forEach(works::add);
            view.add("worksList", works);
            answer.add(view);
        }
        return answer;
    }

    /** The works of the painters the user follows, newest first. */
    private static List<JsonObject> followedWorks(Backend.Call call) {
        JsonArray follows = follows(call);
        return newestFirst(WorkEndpoints.works(call, w -> follows.contains(w.get("painterId"))));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> works) {
        return WorkEndpoints.sorted(works, Comparator.comparing((JsonObject w) -> w.get("upAt").getAsString()).reversed());
    }

    /** Whether a followed painter put up a work after lastAt (milliseconds, or "yyyy-MM-dd HH:mm:ss"). */
    private static Object hasNew(Backend.Call call) {
        CommonEndpoints.signedIn(call);
        String lastAt = call.require("lastAt");
        LocalDateTime since = lastAt.matches("\\d+")
                ? LocalDateTime.ofInstant(Instant.ofEpochMilli(Long.parseLong(lastAt)), ZoneId.systemDefault())
                : LocalDateTime.parse(lastAt, UP_AT);
        for (JsonObject work : followedWorks(call)) {
            if (LocalDateTime.parse(work.get("upAt").getAsString(), UP_AT).isAfter(since)) {
                return true;
            }
        }
        return false;
    }

    /** Follows (follow=true) or unfollows a painter for the signed-in user; the painter's fans count follows. */
    private static Object follow(Backend.Call call) {
        String userId = CommonEndpoints.signedIn(call).get("id").getAsString();
        JsonObject all = call.store.object("follows");
        if (!all.has(userId)) {
            all.add(userId, new JsonArray());
        }
        JsonArray follows = all.getAsJsonArray(userId);
        long id = call.number("id", 0);
        JsonObject painter = WorkEndpoints.painter(call, id);
        if (painter == null) {
            throw new Backend.Failure(1, "画师不存在"); // a code whose message the app shows
        }
        JsonPrimitive painterId = new JsonPrimitive(id);
        boolean follow = Boolean.parseBoolean(call.require("follow"));
        if (follow != follows.contains(painterId)) {
            if (follow) {
                follows.add(painterId);
            } else {
                follows.remove(painterId);
            }
            painter.addProperty("fansNum", Math.max(0, painter.get("fansNum").getAsInt() + (follow ? 1 : -1)));
        }
        return null;
    }
}
