// Stand-in for the app's backend server (API.baseUrl), which can't be had here: a small HTTP server on
// loopback that answers in the app's envelope (success, code, msg, data, requestId), keeps its data in
// memory, is seeded with data given by a test or the start command, and does the work of each endpoint
// the app calls. Endpoints are added by area (see the *Endpoints classes beside it).
package com.pellerex.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Backend {
    /** The error the app handles: a code and a message in the envelope. */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One call: its parameters (query, form or JSON body), its cookies and the store. */
    public static class Call {
        public final String path;
        public final JsonObject params;
        public final Map<String, String> cookies;
        public final Store store;
        /** This server's own address, as the app called it. */
        public final String base;
        /** The caller's address (IP), as this server sees it. */
        public final String caller;
        final List<String> setCookies = new java.util.ArrayList<>();

        Call(String path, JsonObject params, Map<String, String> cookies, Store store, String base, String caller) {
            this.path = path;
            this.base = base;
            this.caller = caller;
            this.params = params;
            this.cookies = cookies;
            this.store = store;
        }

        public String string(String name, String orElse) {
            JsonElement value = params.get(name);
            return value == null || value.isJsonNull() ? orElse : value.getAsString();
        }

        public long number(String name, long orElse) {
            String value = string(name, null);
            return value == null || value.isEmpty() ? orElse : Long.parseLong(value);
        }

        /** A cookie the answer sets, e.g. "hstud=token; Path=/". */
        public void setCookie(String cookie) {
            setCookies.add(cookie);
        }

        public String require(String name) {
            String value = string(name, null);
            if (value == null || value.isEmpty()) {
                throw new Failure(400, "缺少参数 " + name);
            }
            return value;
        }
    }

    /** One page of a list as the app's lists read it: datas, pageCount, hasNext (index from 1, size 20). */
    public static JsonObject page(Call call, List<? extends JsonElement> items) {
        int size = (int) call.number("size", 20);
        int index = (int) Math.max(1, call.number("index", 1));
        JsonArray datas = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(items.size(), index * size); i++) {
            datas.add(items.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("datas", datas);
        page.addProperty("index", index);
        page.addProperty("pageCount", (items.size() + size - 1) / size);
        page.addProperty("hasNext", index * size < items.size());
        page.addProperty("total", items.size());
        return page;
    }

    /** One page of a list read by cursor (how many came before it): datas, hasNext, nextCursor ("" after the last). */
    public static JsonObject cursorPage(Call call, String cursor, List<? extends JsonElement> items) {
        int from = (int) Math.min(items.size(), call.number(cursor, 0));
        int to = (int) Math.min(items.size(), from + call.number("count", 20));
        JsonArray datas = new JsonArray();
        items.subList(from, to).forEach(datas::add);
        JsonObject page = new JsonObject();
        page.add("datas", datas);
        page.addProperty("hasNext", to < items.size());
        page.addProperty("nextCursor", to < items.size() ? String.valueOf(to) : "");
        return page;
    }

    /** A web page (text/html) an endpoint answers as it is, outside the envelope. */
    public static final class Html {
        final String text;

        public Html(String text) {
            this.text = text;
        }
    }

    public interface Endpoint {
        /** The answer's data (null for none); throws Failure for an error the app handles. */
        Object answer(Call call);
    }

    private static final Gson GSON = new Gson();

    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private final Store store;
    private HttpServer server;

    public Backend(JsonObject seed) {
        store = new Store(seed);
        CommonEndpoints.register(this);
        WorkEndpoints.register(this);
        SectionEndpoints.register(this);
        FollowEndpoints.register(this);
        AiZoneEndpoints.register(this);
        ArticleEndpoints.register(this);
        DetailEndpoints.register(this);
        DownloadEndpoints.register(this);
        VideoEndpoints.register(this);
        SearchEndpoints.register(this);
        ImageSearchEndpoints.register(this);
        PainterEndpoints.register(this);
        MineEndpoints.register(this);
        CommentEndpoints.register(this);
        DynamicEndpoints.register(this);
        LoginEndpoints.register(this);
        WebEndpoints.register(this);
        AdEndpoints.register(this);
        ShareEndpoints.register(this);
    }

    public Backend(Reader seed) {
        this(JsonParser.parseReader(seed).getAsJsonObject());
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public Store store() {
        return store;
    }

    /** Starts again from this data: the calls and pending failures are forgotten. */
    public void reseed(JsonObject seed) {
        synchronized (store) {
            store.reset(seed);
        }
        calls.clear();
        failures.clear();
    }

    /** The paths called so far, in order. */
    public List<String> calls() {
        return calls;
    }

    /** The next n calls of this path fail as an unavailable server does (HTTP 503, no body). */
    public void failNext(String path, int n) {
        failures.put(path, n);
    }

    /** Starts on a free loopback port and returns the base URL to point the app at. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.createContext("/ads", exchange -> AdExchangeEndpoints.handle(exchange, this)); // the ad exchange, outside the envelope
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        calls.add(path);
        if (path.startsWith("/img/")) {
            image(exchange, store);
            return;
        }
        Integer failing = failures.get(path);
        if (failing != null && failing > 0) {
            failures.put(path, failing - 1);
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
            return;
        }
        JsonObject envelope = new JsonObject();
        String requestId = "";
        List<String> setCookies = List.of();
        try {
            JsonObject params = params(exchange);
            requestId = params.has("requestId") ? params.get("requestId").getAsString() : "";
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                throw new Failure(404, "接口不存在 " + path);
            }
            Object data;
            Call call = new Call(path, params, cookies(exchange), store,
                    "http://" + exchange.getRequestHeaders().getFirst("Host"),
                    exchange.getRemoteAddress().getAddress().getHostAddress());
            synchronized (store) {
                data = endpoint.answer(call);
            }
            setCookies = call.setCookies;
            if (data instanceof Html) {
                byte[] page = ((Html) data).text.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "text/html;charset=utf-8");
                exchange.sendResponseHeaders(200, page.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(page);
                }
                return;
            }
            envelope.addProperty("success", true);
            envelope.addProperty("code", 0);
            envelope.addProperty("msg", "");
            if (data != null && !(data instanceof JsonNull)) { // no data: the field is left out
                envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            }
        } catch (Failure failure) {
            envelope.addProperty("success", false);
            envelope.addProperty("code", failure.code);
            envelope.addProperty("msg", failure.getMessage());
        }
        envelope.addProperty("requestId", requestId);
        byte[] body = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
        for (String cookie : setCookies) {
            exchange.getResponseHeaders().add("Set-Cookie", cookie);
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A picture: an uploaded file kept under its path in the "files" section (base64) as it was uploaded;
     * else a work's picture: /img/<name>.png?w=&h= is a PNG of that size (60x80 when not given), one colour a name.
     */
    private static void image(HttpExchange exchange, Store store) throws IOException {
        JsonElement file;
        synchronized (store) {
            file = store.object("files").get(exchange.getRequestURI().getPath());
        }
        if (file != null) {
            byte[] bytes = java.util.Base64.getDecoder().decode(file.getAsString());
            exchange.getResponseHeaders().add("Content-Type", bytes.length > 1 && (bytes[0] & 0xFF) == 0xFF
                    && (bytes[1] & 0xFF) == 0xD8 ? "image/jpeg" : "image/png");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        JsonObject params = new JsonObject();
        addForm(params, exchange.getRequestURI().getRawQuery());
        int width = params.has("w") ? params.get("w").getAsInt() : 60;
        int height = params.has("h") ? params.get("h").getAsInt() : 80;
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(picture(exchange.getRequestURI().getPath(), width, height), "png", png);
        exchange.getResponseHeaders().add("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** The picture this server draws for a path under /img/ (its query left off), of that size. */
    static java.awt.image.BufferedImage picture(String path, int width, int height) {
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(width, height,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        int colour = path.hashCode() & 0xFFFFFF;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                picture.setRGB(x, y, colour);
            }
        }
        return picture;
    }

    private static JsonObject params(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        addForm(params, exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            addMultipart(params, type, exchange.getRequestBody().readAllBytes());
            return params;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                params.add(entry.getKey(), entry.getValue());
            }
        } else {
            addForm(params, body);
        }
        return params;
    }

    /** The parts of a multipart form (an upload): text fields as they are, a file's bytes in base64. */
    private static void addMultipart(JsonObject params, String type, byte[] body) {
        String boundary = type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char a byte: offsets are byte offsets
        String delimiter = "--" + boundary;
        int start = text.indexOf(delimiter);
        while (start >= 0) {
            int headersStart = start + delimiter.length() + 2;
            int next = text.indexOf("\r\n" + delimiter, headersStart);
            int headersEnd = text.indexOf("\r\n\r\n", headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = text.substring(headersStart, headersEnd);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
                params.addProperty(name.group(1), headers.contains("filename=")
                        ? java.util.Base64.getEncoder().encodeToString(content)
                        : new String(content, StandardCharsets.UTF_8));
            }
            start = next + 2;
        }
    }

    static void addForm(JsonObject params, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            params.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static Map<String, String> cookies(HttpExchange exchange) {
        Map<String, String> cookies = new HashMap<>();
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String header : headers) {
                for (String cookie : header.split(";")) {
                    String[] kv = cookie.trim().split("=", 2);
                    if (kv.length == 2) {
                        cookies.put(kv[0], kv[1]);
                    }
                }
            }
        }
        return cookies;
    }
}
