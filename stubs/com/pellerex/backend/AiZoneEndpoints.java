// Part of the backend stand-in (see Backend): the AI zone and its style filters (AiZoneFragment, FiltersWorkFragment).
package com.pellerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * The AI styles ("aiStyles": categories, each with its styles (configs), a style filtering by its tagId) and
 * the AI works' records ("aiWorks": a work's style tags and its creation info) over the works of creativeType 2.
 */
final class AiZoneEndpoints {
    private static final int AI_CREATIVE_TYPE = 2;

    private AiZoneEndpoints() {
    }

    static void register(Backend backend) {
        backend.on("/app/works/ai/style/list", call -> {
            JsonObject answer = new JsonObject();
            answer.add("styles", call.store.list("aiStyles"));
            return answer;
        });
        backend.on("/app/works/ai_filter", call -> Backend.page(call, aiWorks(call)));
        backend.on("/app/works/ai/creativeInfo", AiZoneEndpoints::creativeInfo);
    }

    /** The AI works having every style tag asked for (groupFilters), newest or hottest first (sort). */
    private static List<JsonObject> aiWorks(Backend.Call call) {
        JsonElement asked = call.params.get("groupFilters");
        JsonArray filters = asked != null && asked.isJsonArray() ? asked.getAsJsonArray() : new JsonArray();
        List<JsonObject> works = WorkEndpoints.works(call, w -> w.has("creativeType")
                && w.get("creativeType").getAsInt() == AI_CREATIVE_TYPE && hasStyles(call, w, filters));
        Comparator<JsonObject> order = "hottest".equals(call.string("sort", ""))
                ? Comparator.comparingLong(w -> -w.get("likeNum").getAsLong())
                : Comparator.comparing((JsonObject w) -> w.get("upAt").getAsString()).reversed();
        return WorkEndpoints.sorted(works, order);
    }

    private static boolean hasStyles(Backend.Call call, JsonObject work, JsonArray filters) {
        JsonObject record = record(call, work.get("id").getAsLong());
        JsonArray tags = record != null && record.has("styleTagIds") ? record.getAsJsonArray("styleTagIds") : new JsonArray();
        for (JsonElement filter : filters) {
            if (!tags.contains(filter)) {
                return false;
            }
        }
        return true;
    }

    /** The AI record of a work, or null when it has none. */
    private static JsonObject record(Backend.Call call, long workId) {
        for (JsonElement record : call.store.list("aiWorks")) {
            if (record.getAsJsonObject().get("workId").getAsLong() == workId) {
                return record.getAsJsonObject();
            }
        }
        return null;
    }

    /** A work's AI creation info: the work (with its draw-same record), the draw-same cost and the info lines. */
    private static Object creativeInfo(Backend.Call call) {
        long id = Long.parseLong(call.require("id"));
        JsonObject work = WorkEndpoints.work(call, id);
        JsonObject record = work == null ? null : record(call, id);
        if (record == null) {
            throw new Backend.Failure(404, work == null ? "作品不存在" : "该作品不是AI创作");
        }
        JsonObject works = WorkEndpoints.view(call, work);
        works.add("aiPaintingRecordId", record.get("aiPaintingRecordId"));
        works.add("canDrawSame", record.get("canDrawSame"));
        JsonObject answer = new JsonObject();
        answer.add("works", works);
        answer.add("drawSameConsumeCount", record.get("drawSameConsumeCount"));
        answer.add("creativeInfoList", record.get("creativeInfoList"));
        return answer;
    }
}
