// Part of the backend stand-in (see Backend): the endpoints of the share screens, and the works a user shared (the user page's tab).
package com.pellerex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Shares ("shares": each link handed out, for what and whom), reports ("informs": who reported what, why) and the
 * draw-same check (a user's "aiSpirit" balance, 0 when not given, against the AI record's draw-same cost).
 */
final class ShareEndpoints {
    private static final int WORK = 1;
    private static final int PAINTER = 2;

    private ShareEndpoints() {
    }

    static void register(Backend backend) {
        backend.on("/app/common/share_link", ShareEndpoints::shareLink);
        backend.on("/app/inform/inform", ShareEndpoints::inform);
        backend.on("/app/user/watch/share_works", ShareEndpoints::sharedWorks);
        backend.on("/app/ai/spirit/drawSame/checkCount", ShareEndpoints::checkDrawSame);
    }

    /** The link of a work, painter, folder, user or dynamic to share (type), kept with who asked for it. */
    private static Object shareLink(Backend.Call call) {
        long id = Long.parseLong(call.require("id"));
        int type = Integer.parseInt(call.require("type"));
        exists(call, type, id);
        String link = call.base + "/share?type=" + type + "&id=" + id;
        JsonObject user = CommonEndpoints.currentUser(call);
        JsonObject share = new JsonObject();
        share.addProperty("objectType", type);
        share.addProperty("objectId", id);
        share.add("userId", user == null ? null : user.get("id"));
        share.addProperty("link", link);
        call.store.list("shares").add(share);
        JsonObject answer = new JsonObject();
        answer.addProperty("link", link);
        return answer;
    }

    /** The works a user (id) shared, the latest shared first, each once. */
    private static Object sharedWorks(Backend.Call call) {
        long userId = Long.parseLong(call.require("id"));
        java.util.List<JsonObject> works = new java.util.ArrayList<>();
        java.util.Set<Long> seen = new java.util.HashSet<>();
        com.google.gson.JsonArray shares = call.store.list("shares");
        for (int i = shares.size() - 1; i >= 0; i--) {
            JsonObject share = shares.get(i).getAsJsonObject();
            JsonObject work = share.get("objectType").getAsInt() != WORK || share.get("userId").isJsonNull()
                    || share.get("userId").getAsLong() != userId ? null : WorkEndpoints.work(call, share.get("objectId").getAsLong());
            if (work != null && seen.add(work.get("id").getAsLong())) {
                works.add(WorkEndpoints.view(call, work));
            }
        }
        return Backend.page(call, works);
    }

    /** A signed-in user reports a work, comment, emoji, ... (resourceType) with a reason. */
    private static Object inform(Backend.Call call) {
        JsonObject user = CommonEndpoints.signedIn(call);
        long id = Long.parseLong(call.require("resourceId"));
        int type = Integer.parseInt(call.require("resourceType"));
        String content = call.string("content", "").trim();
        if (content.isEmpty()) {
            throw new Backend.Failure(1, "请选择或填写举报原因");
        }
        exists(call, type, id);
        JsonObject inform = new JsonObject();
        inform.add("userId", user.get("id"));
        inform.addProperty("resourceType", type);
        inform.addProperty("resourceId", id);
        inform.addProperty("content", content);
        call.store.list("informs").add(inform);
        return new JsonObject();
    }

    /** Whether the signed-in user's spirit covers the draw-same cost of the AI record (id); 40001 when it doesn't. */
    private static Object checkDrawSame(Backend.Call call) {
        JsonObject user = CommonEndpoints.signedIn(call);
        long recordId = Long.parseLong(call.require("id"));
        JsonObject record = null;
        for (JsonElement each : call.store.list("aiWorks")) {
            if (each.getAsJsonObject().get("aiPaintingRecordId").getAsLong() == recordId) {
                record = each.getAsJsonObject();
            }
        }
        if (record == null || !record.get("canDrawSame").getAsBoolean()) {
            throw new Backend.Failure(1, "该作品暂不支持画同款");
        }
        long spirit = user.has("aiSpirit") ? user.get("aiSpirit").getAsLong() : 0;
        if (spirit < record.get("drawSameConsumeCount").getAsLong()) {
            throw new Backend.Failure(40001, "灵力值不足");
        }
        return new JsonObject();
    }

    private static void exists(Backend.Call call, int type, long id) {
        if (type == WORK && WorkEndpoints.work(call, id) == null) {
            throw new Backend.Failure(1, "作品不存在或已删除");
        }
        if (type == PAINTER && WorkEndpoints.painter(call, id) == null) {
            throw new Backend.Failure(1, "画师不存在");
        }
    }
}
