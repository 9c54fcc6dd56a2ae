// Part of the backend stand-in (see Backend): its data, in memory, seeded from JSON sections
// ("config", "initialize", "layouts", "users", ...). Endpoints read and change it.
package com.pellerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Store {
    private final JsonObject data;

    Store(JsonObject seed) {
        data = seed.deepCopy();
    }

    void reset(JsonObject seed) {
        for (String section : new java.util.ArrayList<>(data.keySet())) {
            data.remove(section);
        }
        for (java.util.Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            data.add(entry.getKey(), entry.getValue().deepCopy());
        }
    }

    public JsonElement get(String section) {
        return data.get(section);
    }

    public JsonObject object(String section) {
        if (!data.has(section) || !data.get(section).isJsonObject()) {
            data.add(section, new JsonObject());
        }
        return data.getAsJsonObject(section);
    }

    public JsonArray list(String section) {
        if (!data.has(section) || !data.get(section).isJsonArray()) {
            data.add(section, new JsonArray());
        }
        return data.getAsJsonArray(section);
    }

    public void put(String section, JsonElement value) {
        data.add(section, value);
    }
}
