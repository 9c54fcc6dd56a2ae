// Part of the backend stand-in (see Backend): the articles and web tabs, and the newest works by date (ArticleFragment, WebFragment, RecentFragment, DateWorkFragment).
package com.pellerex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class ArticleEndpoints {
    private ArticleEndpoints() {
    }

    static void register(Backend backend) {
        backend.on("/app/index/article/page", call -> Backend.page(call, articles(call, a -> true)));
        backend.on("/app/search/article/page", call -> {
            String word = call.string("word", "");
            return Backend.page(call, articles(call, a -> a.get("title").getAsString().contains(word)
                    || a.has("summary") && a.get("summary").getAsString().contains(word)));
        });
        backend.on("/app/article/detail", ArticleEndpoints::detail);
        backend.on("/app/common/tipText", call -> {
            JsonElement text = call.store.object("tipTexts").get(call.require("type"));
            JsonObject tip = new JsonObject();
            tip.addProperty("text", text == null ? "" : text.getAsString());
            return tip;
        });
    }

    /** The stored articles ("articles") that pass the test, newest first. */
    private static List<JsonObject> articles(Backend.Call call, Predicate<JsonObject> test) {
        List<JsonObject> articles = new ArrayList<>();
        for (JsonElement article : call.store.list("articles")) {
            if (test.test(article.getAsJsonObject())) {
                articles.add(article.getAsJsonObject());
            }
        }
        articles.sort(Comparator.comparing((JsonObject a) -> a.get("publishAt").getAsString()).reversed());
        return articles;
    }

    /** One article with its content; an id no article has is an error the app shows. */
    private static Object detail(Backend.Call call) {
        long id = Long.parseLong(call.require("id"));
        for (JsonElement article : call.store.list("articles")) {
            if (article.getAsJsonObject().get("id").getAsLong() == id) {
                return article;
            }
        }
        throw new Backend.Failure(404, "文章不存在");
    }
}
