// Part of the backend stand-in (see Backend): search by text: hot words, suggestions, works/painters/users/dynamics results, relevant tags, a tag's works (SearchActivity, CommonWorkActivity), preferred tags (LabelActivity).
package com.pellerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches the stored works (by title and tag names), painters (by name), users (by name) and dynamics
 * (by title and content). The tags are those the works carry (their tagList). The hot words are the seed's
 * "searchHotWords"; the works' filters are the seed's "searchFilters", each option's key "field:value"
 * (field "tag" is a tag id of the work, any other a field of the work): options of one field widen the
 * result, options of different fields narrow it.
 */
final class SearchEndpoints {
    /** How many suggestions of each kind (tags, painters, works) answer one word. */
    private static final int SUGGESTIONS = 5;

    private SearchEndpoints() {
    }

    static void register(Backend backend) {
        backend.on("/app/search/hottest_word_ext", SearchEndpoints::hotWords);
        backend.on("/app/search/suggest_full", SearchEndpoints::suggestions);
        backend.on("/app/search/relevant_tags", SearchEndpoints::relevantTags);
        backend.on("/app/search/works/filter_groups", call -> call.store.list("searchFilters"));
        backend.on("/app/search/works/page", call -> Backend.page(call, foundWorks(call)));
        backend.on("/app/search/painter/page", SearchEndpoints::painters);
        backend.on("/app/search/user/page", SearchEndpoints::users);
        backend.on("/app/search/dynamic/page", call -> {
            String word = call.string("word", "");
            List<JsonObject> dynamics = new ArrayList<>();
            for (JsonElement dynamic : call.store.list("dynamics")) {
                if (contains(dynamic.getAsJsonObject(), "title", word) || contains(dynamic.getAsJsonObject(), "content", word)) {
                    dynamics.add(DynamicEndpoints.view(call, dynamic.getAsJsonObject()));
                }
            }
            return Backend.page(call, dynamics);
        });
        backend.on("/app/works/tag/page", SearchEndpoints::tagWorks);
        // the signed-in user's preferred tags (LabelActivity): options by group, the user's, how many, search, submit
        backend.on("/app/user/preferenceOption/list", call -> {
            JsonObject answer = new JsonObject();
            answer.add("preferenceGroup", call.store.list("preferenceGroups"));
            JsonObject user = CommonEndpoints.currentUser(call);
            answer.addProperty("hasGender", user != null && user.has("sex") && user.get("sex").getAsInt() > 0); // CollectInfoActivity2 asks for it when not
            return answer;
        });
        backend.on("/app/user/preferenceCount", call -> {
            JsonObject answer = new JsonObject();
            answer.add("count", call.store.get("preferenceCount"));
            return answer;
        });
        backend.on("/app/user/preference/list", call -> {
            JsonArray preferences = new JsonArray();
            for (JsonElement key : preferences(call)) {
                JsonObject option = new JsonObject();
                option.add("key", key);
                preferences.add(option);
            }
            JsonObject answer = new JsonObject();
            answer.add("preferences", preferences);
            return answer;
        });
        backend.on("/app/user/preference/submit", SearchEndpoints::submitPreferences);
        backend.on("/app/tag/preference/search", call -> {
            String name = call.require("name");
            JsonArray tags = new JsonArray();
            for (String tag : tagNames(call)) {
                if (tag.toLowerCase().contains(name.toLowerCase())) {
                    JsonObject found = new JsonObject();
                    found.addProperty("name", tag);
                    tags.add(found);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("tags", tags);
            return answer;
        });
    }

    /** The signed-in user's preferred tags (the seed's "preferences": user id -> tag names); 40002 when nobody is signed in. */
    static JsonArray preferences(Backend.Call call) {
        JsonObject user = CommonEndpoints.signedIn(call);
        JsonObject all = call.store.object("preferences");
        String id = user.get("id").getAsString();
        if (!all.has(id)) {
            all.add(id, new JsonArray());
        }
        return all.getAsJsonArray(id);
    }

    /** Replaces the user's preferred tags with the options sent (tag names), no more than preferenceCount of them; keeps the sex sent (gender). */
    private static Object submitPreferences(Backend.Call call) {
        JsonArray preferences = preferences(call);
        JsonElement options = call.params.get("options");
        if (options == null || !options.isJsonArray()) {
            throw new Backend.Failure(400, "缺少参数 options");
        }
        int count = call.store.get("preferenceCount").getAsInt();
        if (options.getAsJsonArray().size() > count) {
            throw new Backend.Failure(1, "最多可选" + count + "个标签");
        }
        while (preferences.size() > 0) {
            preferences.remove(0);
        }
        options.getAsJsonArray().forEach(preferences::add);
        if (call.number("gender", 0) > 0) { // 1 male, 2 female (CollectInfoActivity2)
            CommonEndpoints.signedIn(call).addProperty("sex", call.number("gender", 0));
        }
        return preferences;
    }

    /** The tags one may prefer: those the works carry and the options of the preference groups. */
    private static java.util.Set<String> tagNames(Backend.Call call) {
        java.util.Set<String> names = new java.util.LinkedHashSet<>();
        tags(call).values().forEach(tag -> names.add(tag.get("name").getAsString()));
        for (JsonElement group : call.store.list("preferenceGroups")) {
            for (JsonElement option : group.getAsJsonObject().getAsJsonArray("optionList")) {
                names.add(option.getAsJsonObject().get("key").getAsString());
            }
        }
        return names;
    }

    /** The hot words, each with the cover of the most liked work found for it (none when nothing is found). */
    private static Object hotWords(Backend.Call call) {
        JsonArray answer = new JsonArray();
        for (JsonElement hot : call.store.list("searchHotWords")) {
            JsonObject view = hot.getAsJsonObject().deepCopy();
            String word = view.get("word").getAsString();
            WorkEndpoints.works(call, w -> matches(w, word)).stream()
                    .max(Comparator.comparingLong(w -> w.get("likeNum").getAsLong()))
                    .ifPresent(w -> view.add("coverImage", w.get("coverImage")));
            answer.add(view);
        }
        return answer;
    }

    /**
     * What the word may mean, by kind (the list draws a line where the kind changes): tags (type 3),
     * painters (type 2, their picture round), works (type 1, their cover); each opens by its appUrl.
     */
    private static Object suggestions(Backend.Call call) {
        String word = call.require("word");
        JsonArray answer = new JsonArray();
        tags(call).values().stream().filter(t -> contains(t, "name", word)).limit(SUGGESTIONS).forEach(tag ->
                answer.add(suggestion(3, "标签", tag.get("name").getAsString(),
                        "mhuashi6://tag/page?id=" + tag.get("id").getAsLong(), "")));
        painters(call, word).stream().limit(SUGGESTIONS).forEach(painter ->
                answer.add(suggestion(2, "画师", painter.get("name").getAsString(),
                        "mhuashi6://painter/home?id=" + painter.get("id").getAsLong(), painter.get("coverImageUrl").getAsString())));
        WorkEndpoints.works(call, w -> contains(w, "title", word)).stream().limit(SUGGESTIONS).forEach(work ->
                answer.add(suggestion(1, "作品", work.get("title").getAsString(),
                        "mhuashi6://works/detail?id=" + work.get("id").getAsLong(),
                        work.getAsJsonObject("coverImage").get("path").getAsString())));
        return answer;
    }

    private static JsonObject suggestion(int type, String typeName, String name, String appUrl, String imageUrl) {
        JsonObject suggestion = new JsonObject();
        suggestion.addProperty("type", type);
        suggestion.addProperty("typeName", typeName);
        suggestion.addProperty("name", name);
        suggestion.addProperty("appUrl", appUrl);
        suggestion.addProperty("imageUrl", imageUrl);
        return suggestion;
    }

    /** The names of the tags the works found for the word carry, those most of them carry first. */
    private static Object relevantTags(Backend.Call call) {
        String word = call.string("word", "");
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject work : WorkEndpoints.works(call, w -> matches(w, word))) {
            for (JsonElement tag : tagList(work)) {
                counts.merge(tag.getAsJsonObject().get("name").getAsString(), 1, Integer::sum);
            }
        }
        JsonArray answer = new JsonArray();
        counts.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .forEach(e -> answer.add(e.getKey()));
        return answer;
    }

    /** The works found for the word, through the filters, in the asked order (newest, hottest, else title matches first). */
    private static List<JsonObject> foundWorks(Backend.Call call) {
        String word = call.string("word", "");
        if (word.trim().isEmpty()) {
            throw new Backend.Failure(1, "请输入搜索内容");
        }
        Map<String, List<String>> filters = new HashMap<>();
        JsonElement keys = call.params.get("filters");
        if (keys != null && keys.isJsonArray()) {
            for (JsonElement key : keys.getAsJsonArray()) {
                String[] option = key.getAsString().split(":", 2);
                if (option.length < 2) {
                    throw new Backend.Failure(1, "筛选条件有误");
                }
                filters.computeIfAbsent(option[0], f -> new ArrayList<>()).add(option[1]);
            }
        }
        List<JsonObject> works = WorkEndpoints.works(call, w -> matches(w, word) && filters.entrySet().stream()
                .allMatch(f -> f.getValue().stream().anyMatch(value -> has(w, f.getKey(), value))));
        switch (call.string("sort", "")) {
            case "newest":
                return WorkEndpoints.sorted(works, Comparator.comparing((JsonObject w) -> w.get("upAt").getAsString()).reversed());
            case "hottest":
                return WorkEndpoints.sorted(works, Comparator.comparingLong(w -> -w.get("likeNum").getAsLong()));
            default:
                return WorkEndpoints.sorted(works, Comparator.comparing((JsonObject w) -> !contains(w, "title", word))
                        .thenComparing(Comparator.comparing((JsonObject w) -> w.get("upAt").getAsString()).reversed()));
        }
    }

    private static boolean has(JsonObject work, String field, String value) {
        if ("tag".equals(field)) {
            for (JsonElement tag : tagList(work)) {
                if (tag.getAsJsonObject().get("id").getAsString().equals(value)) {
                    return true;
                }
            }
            return false;
        }
        return work.has(field) && work.get(field).getAsString().equals(value);
    }

    /** The painters whose name holds the word, as the painter lists read them, the most followed first. */
    private static Object painters(Backend.Call call) {
        return Backend.page(call, FollowEndpoints.userPainters(call, painters(call, call.string("word", ""))));
    }

    private static List<JsonObject> painters(Backend.Call call, String word) {
        List<JsonObject> painters = new ArrayList<>();
        for (JsonElement painter : call.store.list("painters")) {
            if (!word.isEmpty() && contains(painter.getAsJsonObject(), "name", word)) {
                painters.add(painter.getAsJsonObject());
            }
        }
        painters.sort(Comparator.comparingLong((JsonObject p) -> -p.get("fansNum").getAsLong()));
        return painters;
    }

    /** The users whose name holds the word, only what others may see of them. */
    private static Object users(Backend.Call call) {
        String word = call.string("word", "");
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement user : call.store.list("users")) {
            if (!word.isEmpty() && contains(user.getAsJsonObject(), "name", word)) {
                JsonObject view = new JsonObject();
                for (String field : new String[]{"id", "name", "faceUrl", "remark", "fansNum", "painterId"}) {
                    if (user.getAsJsonObject().has(field)) {
                        view.add(field, user.getAsJsonObject().get(field));
                    }
                }
                users.add(view);
            }
        }
        return Backend.page(call, users);
    }

    /** The works that carry the tag: newest first (newest=true, as the app asks by default), else the most liked first. */
    private static Object tagWorks(Backend.Call call) {
        String tagId = call.require("tagId");
        if (!tags(call).containsKey(tagId)) {
            throw new Backend.Failure(1, "标签不存在");
        }
        List<JsonObject> works = WorkEndpoints.works(call, w -> has(w, "tag", tagId));
        return Backend.page(call, Boolean.parseBoolean(call.string("newest", "true"))
                ? WorkEndpoints.sorted(works, Comparator.comparing((JsonObject w) -> w.get("upAt").getAsString()).reversed())
                : WorkEndpoints.sorted(works, Comparator.comparingLong(w -> -w.get("likeNum").getAsLong())));
    }

    /** The tags the stored works carry, by id. */
    private static Map<String, JsonObject> tags(Backend.Call call) {
        Map<String, JsonObject> tags = new LinkedHashMap<>();
        for (JsonElement work : call.store.list("works")) {
            for (JsonElement tag : tagList(work.getAsJsonObject())) {
                tags.putIfAbsent(tag.getAsJsonObject().get("id").getAsString(), tag.getAsJsonObject());
            }
        }
        return tags;
    }

    private static JsonArray tagList(JsonObject work) {
        return work.has("tagList") ? work.getAsJsonArray("tagList") : new JsonArray();
    }

    /** A work is found for the word when its title or one of its tags' names holds it. */
    private static boolean matches(JsonObject work, String word) {
        if (word.isEmpty()) {
            return false;
        }
        if (contains(work, "title", word)) {
            return true;
        }
        for (JsonElement tag : tagList(work)) {
            if (contains(tag.getAsJsonObject(), "name", word)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(JsonObject item, String field, String word) {
        return item.has(field) && !item.get(field).isJsonNull()
                && item.get(field).getAsString().toLowerCase().contains(word.toLowerCase());
    }
}
