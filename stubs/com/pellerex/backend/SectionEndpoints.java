// Part of the backend stand-in (see Backend): the home tab's sections (SectionFragment, SectionActivity).
package com.pellerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The "sections" seed: {id, name, description, parentId, workIds}. A section's children are the sections
 * whose parentId is its id; its works are its own workIds and those of its children, newest first.
 */
final class SectionEndpoints {
    private SectionEndpoints() {
    }

    static void register(Backend backend) {
        backend.on("/app/section/detail", SectionEndpoints::detail);
        backend.on("/app/section/works", SectionEndpoints::works);
    }

    private static JsonObject section(Backend.Call call, long id) {
        for (JsonElement section : call.store.list("sections")) {
            if (section.getAsJsonObject().get("id").getAsLong() == id) {
                return section.getAsJsonObject();
            }
        }
        throw new Backend.Failure(404, "分区不存在");
    }

    private static List<JsonObject> children(Backend.Call call, long id) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonElement section : call.store.list("sections")) {
            JsonObject child = section.getAsJsonObject();
            if (child.has("parentId") && child.get("parentId").getAsLong() == id) {
                children.add(child);
            }
        }
        return children;
    }

    /** The section's description and its children (id, name). */
    private static Object detail(Backend.Call call) {
        JsonObject section = section(call, Long.parseLong(call.require("id")));
        JsonObject answer = new JsonObject();
        answer.add("id", section.get("id"));
        answer.add("name", section.get("name"));
        answer.add("description", section.get("description"));
        JsonArray children = new JsonArray();
        for (JsonObject child : children(call, section.get("id").getAsLong())) {
            JsonObject item = new JsonObject();
            item.add("id", child.get("id"));
            item.add("name", child.get("name"));
            children.add(item);
        }
        answer.add("children", children);
        return answer;
    }

    private static void collectWorkIds(Backend.Call call, JsonObject section, Set<Long> ids) {
        if (section.has("workIds")) {
            for (JsonElement id : section.getAsJsonArray("workIds")) {
                ids.add(id.getAsLong());
            }
        }
        for (JsonObject child : children(call, section.get("id").getAsLong())) {
            collectWorkIds(call, child, ids);
        }
    }

    /**
     * The section's works, newest first, 20 at a time from the cursor: the id of the last work of the
     * page before ("" for the first page). nextCursor is the last id of this page, hasNext whether more follow.
     */
    private static Object works(Backend.Call call) {
        Set<Long> ids = new HashSet<>();
        collectWorkIds(call, section(call, Long.parseLong(call.require("id"))), ids);
        List<JsonObject> works = WorkEndpoints.sorted(
                WorkEndpoints.works(call, w -> ids.contains(w.get("id").getAsLong())),
                Comparator.comparing((JsonObject w) -> w.get("upAt").getAsString())
                        .thenComparingLong(w -> w.get("id").getAsLong()).reversed());
        String cursor = call.string("cursor", "");
        int from = 0;
        if (!cursor.isEmpty()) {
            from = -1;
            for (int i = 0; i < works.size(); i++) {
                if (works.get(i).get("id").getAsString().equals(cursor)) {
                    from = i + 1;
                }
            }
            if (from < 0) {
                throw new Backend.Failure(400, "cursor 无效");
            }
        }
        int to = Math.min(works.size(), from + (int) call.number("size", 20));
        JsonArray datas = new JsonArray();
        for (JsonObject work : works.subList(from, to)) {
            datas.add(work);
        }
        JsonObject answer = new JsonObject();
        answer.add("datas", datas);
        answer.addProperty("hasNext", to < works.size());
        answer.addProperty("nextCursor", to > from ? works.get(to - 1).get("id").getAsString() : cursor);
        return answer;
    }
}
