// Part of the backend stand-in (see Backend): the works and their painters ("works", "painters"), and the
// home tab's lists of them (tabs, recommend, hottest, newest, load by ids).
package com.pellerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class WorkEndpoints {
    private WorkEndpoints() {
    }

    static void register(Backend backend) {
        backend.on("/app/index/tabs", WorkEndpoints::tabs);
        backend.on("/app/index/ad/float", call -> call.store.object("homeAds").get("float"));
        backend.on("/app/index/csyxh/icon", call -> call.store.object("homeAds").get("csyxhIcon"));
        backend.on("/app/index/ad/receiveDiamond", call -> call.store.object("homeAds").get("receiveDiamond"));
        backend.on("/app/counter/record", call -> null);
        backend.on("/app/works/load", WorkEndpoints::load);
        backend.on("/app/works/detail", call -> {
            JsonObject work = work(call, call.number("id", 0));
            if (work == null) {
                throw new Backend.Failure(1, "作品不存在或已删除");
            }
            return DetailEndpoints.detail(call, view(call, work));
        });
        backend.on("/app/index/recommend/ids", WorkEndpoints::recommendIds);
        backend.on("/app/index/hottest/works", call -> Backend.page(call,
                sorted(works(call, w -> true), Comparator.comparingLong(w -> -w.get("likeNum").getAsLong()))));
        backend.on("/app/works/newest", call -> Backend.page(call, newest(call)));
    }

    /** The stored works that pass the test, as the app shows them (painter and the caller's marks). */
    static List<JsonObject> works(Backend.Call call, Predicate<JsonObject> test) {
        List<JsonObject> works = new ArrayList<>();
        for (JsonElement work : call.store.list("works")) {
            if (test.test(work.getAsJsonObject())) {
                works.add(view(call, work.getAsJsonObject()));
            }
        }
        return works;
    }

    static JsonObject work(Backend.Call call, long id) {
        for (JsonElement work : call.store.list("works")) {
            if (work.getAsJsonObject().get("id").getAsLong() == id) {
                return work.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject painter(Backend.Call call, long id) {
        for (JsonElement painter : call.store.list("painters")) {
            if (painter.getAsJsonObject().get("id").getAsLong() == id) {
                return painter.getAsJsonObject();
            }
        }
        return null;
    }

    /** A work as an answer: its painter joined in, its pictures' paths made addresses on this server, the caller's marks. */
    static JsonObject view(Backend.Call call, JsonObject work) {
        JsonObject view = work.deepCopy();
        List<JsonElement> pictures = new ArrayList<>();
        if (view.has("coverImage")) {
            pictures.add(view.get("coverImage"));
        }
        if (view.has("images")) {
            view.getAsJsonArray("images").forEach(pictures::add);
        }
        for (JsonElement picture : pictures) {
            for (String field : new String[]{"url", "path", "originalPath"}) {
                JsonElement value = picture.getAsJsonObject().get(field);
                if (value != null && value.getAsString().startsWith("/")) {
                    picture.getAsJsonObject().addProperty(field, call.base + value.getAsString());
                }
            }
        }
        JsonObject painter = work.has("painterId") ? painter(call, work.get("painterId").getAsLong()) : null;
        if (painter != null) {
            view.add("painter", painter.deepCopy());
        }
        DetailEndpoints.mark(call, view);
        return view;
    }

    static List<JsonObject> sorted(List<JsonObject> works, Comparator<JsonObject> order) {
        works.sort(order);
        return works;
    }

    /** The home tabs; a web tab's url that is only a path points at this server. */
    private static Object tabs(Backend.Call call) {
        JsonArray tabs = call.store.list("tabs").deepCopy();
        for (JsonElement tab : tabs) {
            JsonElement url = tab.getAsJsonObject().get("url");
            if (url != null && url.getAsString().startsWith("/")) {
                tab.getAsJsonObject().addProperty("url", call.base + url.getAsString());
            }
        }
        return tabs;
    }

    /** The works of the given ids, in that order; ids no work has are left out. */
    private static Object load(Backend.Call call) {
        JsonElement ids = call.params.get("ids");
        JsonArray datas = new JsonArray();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject work = work(call, id.getAsLong());
                if (work != null) {
                    datas.add(view(call, work));
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("datas", datas);
        return answer;
    }

    /**
     * The recommended works' ids (the "recommend" section, else every work), and as many of them again
     * as asked for ahead (preLoadCount) for the next refresh.
     */
    private static Object recommendIds(Backend.Call call) {
        JsonArray ids = new JsonArray();
        JsonArray order = call.store.list("recommend");
        for (JsonElement work : order.isEmpty() ? call.store.list("works") : order) {
            ids.add(work.isJsonObject() ? work.getAsJsonObject().get("id") : work);
        }
        JsonArray preLoad = new JsonArray();
        for (int i = 0; i < Math.min(call.number("preLoadCount", 0), ids.size()); i++) {
            preLoad.add(ids.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("ids", ids);
        answer.add("preLoadIds", preLoad);
        return answer;
    }

    /**
     * The works by the time they went up, newest first, each with that time as its eventAt (the lists
     * by date group on it); of the asked type when one is given: "share" the shared works (creativeType
     * 5), "original" the others.
     */
    private static List<JsonObject> newest(Backend.Call call) {
        String type = call.string("type", "");
        List<JsonObject> works = sorted(works(call, w -> type.isEmpty()
                        || type.equals(w.has("creativeType") && w.get("creativeType").getAsInt() == 5 ? "share" : "original")),
                Comparator.comparing((JsonObject w) -> w.get("upAt").getAsString()).reversed());
        works.forEach(w -> w.add("eventAt", w.get("upAt")));
        return works;
    }
}
