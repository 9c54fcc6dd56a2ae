// Stand-in for the ad exchange (hrmobi, API.adUrl) that the app's own feed and banner ads come from (ADManage,
// ADBannerManage), which can't be had here. It stands on the backend stand-in's server (Backend.start) at /ads and
// answers as the exchange does, outside the app's envelope.
package com.pellerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * An ad request ({@code POST /ads}: app, device, net with the caller's ip, tag, ver) gets the ads of the "ads" section
 * (none by default) as ADDataBean/ADBean read them: {@code {"ads":[{title, text, imgs, clkurl, dpurl, logo, icon,
 * app_name, monitors}]}}; an image or link that is only a path points at this server. A request without its app's slot
 * or its ip is refused (400, no ads). Each ad's monitors (event type -> URLs: 0 impression, 1 click, 9/10 deep link
 * failed/opened) point back at {@code /ads/monitor}, which records each call the app makes in "adMonitors": the ad
 * (its index in "ads"), the event and the macros the app filled in (size, time, touch points).
 */
final class AdExchangeEndpoints {
    private static final int[] EVENTS = {0, 1, 9, 10};
    private static final String MACROS = "&w=__ad_width__&h=__ad_height__&t=__event_time_start__"
            + "&dx=__down_x__&dy=__down_y__&ux=__up_x__&uy=__up_y__";

    private AdExchangeEndpoints() {
    }

    static void handle(HttpExchange exchange, Backend backend) throws IOException {
        String path = exchange.getRequestURI().getPath();
        backend.calls().add(path);
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        String answer = "";
        synchronized (backend.store()) {
            if ("/ads/monitor".equals(path)) {
                JsonObject hit = new JsonObject();
                Backend.addForm(hit, exchange.getRequestURI().getRawQuery());
                backend.store().list("adMonitors").add(hit);
                status = 204;
            } else if (!"/ads".equals(path)) {
                status = 404;
            } else if (!valid(body)) {
                status = 400;
                answer = "{\"ads\":[],\"msg\":\"缺少 app.slotid 或 net.ip\"}";
            } else {
                answer = ads(backend.store(), base).toString();
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean valid(String body) {
        try {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            return request.getAsJsonObject("app").has("slotid") && request.getAsJsonObject("net").has("ip");
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static JsonObject ads(Store store, String base) {
        JsonArray ads = new JsonArray();
        JsonArray seeded = store.list("ads");
        for (int i = 0; i < seeded.size(); i++) {
            JsonObject ad = seeded.get(i).getAsJsonObject().deepCopy();
            for (String link : new String[] {"clkurl", "logo", "icon"}) {
                if (ad.has(link)) {
                    ad.addProperty(link, absolute(base, ad.get(link)));
                }
            }
            JsonArray imgs = new JsonArray();
            for (JsonElement img : ad.has("imgs") ? ad.getAsJsonArray("imgs") : new JsonArray()) {
                imgs.add(absolute(base, img));
            }
            ad.add("imgs", imgs);
            JsonObject monitors = new JsonObject();
            for (int event : EVENTS) {
                JsonArray urls = new JsonArray();
                urls.add(base + "/ads/monitor?ad=" + i + "&event=" + event + (event == 0 ? "" : MACROS));
                monitors.add(String.valueOf(event), urls);
            }
            ad.add("monitors", monitors);
            ads.add(ad);
        }
        JsonObject answer = new JsonObject();
        answer.add("ads", ads);
        return answer;
    }

    private static String absolute(String base, JsonElement url) {
        return url.getAsString().startsWith("/") ? base + url.getAsString() : url.getAsString();
    }
}
