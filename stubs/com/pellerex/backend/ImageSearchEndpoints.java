// Part of the backend stand-in (see Backend): search by image: upload, results and the image history (SearchPicturePreviewActivity, SearchImgHistoryActivity).
package com.pellerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.CRC32;

/**
 * The picture to search by goes up as the app sends it: an upload token for it ({@code /app/user/img_search/token}),
 * then Qiniu's form upload (multipart: token, key, crc32, file) to the upload host the token answer names, which
 * is this server ({@code /}); the file is kept in the "files" section and served at its URL. A search compares
 * the uploaded picture with each work's pictures (as this server draws them, see {@link Backend#picture}) by their
 * mean colour and answers the works that match, nearest first. Each search is kept in "imageSearches" (the
 * user's image history). Who is not C+ has "imageSearch".freePerDay searches a day; a search that found works
 * takes one of them, and none is left: the search is refused. A reward video watched for a search gives one more
 * that day (AdEndpoints).
 */
final class ImageSearchEndpoints {
    /** How far apart two mean colours may be (RGB distance) for the pictures to match. */
    private static final double MATCH_DISTANCE = 24;

    private ImageSearchEndpoints() {
    }

    static void register(Backend backend) {
        backend.on("/app/user/img_search/token", call -> token(call, "search/"));
        backend.on("/", ImageSearchEndpoints::upload);
        backend.on("/app/cplus/searchImage", ImageSearchEndpoints::search);
        backend.on("/app/cplus/searchImage/info", ImageSearchEndpoints::info);
        backend.on("/app/user/imgSearchInfo", ImageSearchEndpoints::info);
        backend.on("/app/cplus/searchImageHistories", call -> {
            long userId = CommonEndpoints.signedIn(call).get("id").getAsLong();
            List<JsonObject> histories = new ArrayList<>();
            for (JsonElement history : call.store.list("imageSearches")) {
                if (history.getAsJsonObject().get("userId").getAsLong() == userId) {
                    JsonObject item = history.getAsJsonObject().deepCopy();
                    item.remove("userId");
                    item.remove("workIds");
                    histories.add(0, item); // newest first
                }
            }
            return Backend.page(call, histories);
        });
    }

    private static boolean cplus(JsonObject user) {
        return user.has("cplus") && user.get("cplus").isJsonObject();
    }

    /** The free searches the user has left today. */
    private static int left(Backend.Call call, JsonObject user) {
        JsonElement perDay = call.store.object("imageSearch").get("freePerDay");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        int used = 0;
        for (JsonElement history : call.store.list("imageSearches")) {
            JsonObject item = history.getAsJsonObject();
            if (item.get("userId").getAsLong() == user.get("id").getAsLong() && item.get("deduct").getAsBoolean()
                    && item.get("createAt").getAsString().startsWith(today)) {
                used++;
            }
        }
        for (JsonElement reward : call.store.list("adRewards")) { // a reward video watched for a search: one more
            JsonObject item = reward.getAsJsonObject();
            if (item.get("userId").getAsLong() == user.get("id").getAsLong()
                    && item.get("objectType").getAsInt() == AdEndpoints.IMAGE_SEARCH && item.get("createAt").getAsString().startsWith(today)) {
                used--;
            }
        }
        return Math.max(0, (perDay == null ? 0 : perDay.getAsInt()) - used);
    }

    /** What the user's searches stand at: the free searches left (not for C+) and the tip. */
    private static Object info(Backend.Call call) {
        JsonObject user = CommonEndpoints.signedIn(call);
        JsonObject settings = call.store.object("imageSearch");
        JsonObject info = new JsonObject();
        if (cplus(user)) {
            info.add("tipText", settings.get("cplusTipText"));
        } else {
            info.addProperty("imgSearchCount", left(call, user));
            info.add("tipText", settings.get("tipText"));
        }
        return info;
    }

    /** An upload token for one picture, Qiniu's form (access key:signature:policy), the key (in that folder) it may be put under. */
    static Object token(Backend.Call call, String folder) {
        JsonObject user = CommonEndpoints.signedIn(call);
        String fileName = call.string("fileName", "").replaceAll("[^A-Za-z0-9._-]", "");
        JsonObject tokens = call.store.object("uploadTokens");
        String key = folder + user.get("id").getAsString() + "/" + (tokens.size() + 1) + "-"
                + (fileName.isEmpty() ? "picture" : fileName);
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "img-search:" + key);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String token = "standin:" + Integer.toHexString(key.hashCode()) + ":"
                + Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        tokens.addProperty(token, key);
        URI base = URI.create(call.base);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        answer.addProperty("key", key);
        answer.addProperty("domain", call.base + "/img/upload");
        answer.addProperty("uploadHost", base.getHost() + ":" + base.getPort());
        return answer;
    }

    /** Qiniu's form upload: the file under the token's key, its crc32 checked; kept in "files" at its URL's path. */
    private static Object upload(Backend.Call call) {
        JsonElement key = call.store.object("uploadTokens").get(call.require("token"));
        if (key == null || !key.getAsString().equals(call.require("key"))) {
            throw new Backend.Failure(401, "invalid upload token");
        }
        byte[] file = Base64.getDecoder().decode(call.require("file"));
        CRC32 crc = new CRC32();
        crc.update(file);
        if (crc.getValue() != call.number("crc32", crc.getValue())) {
            throw new Backend.Failure(406, "crc32 not match");
        }
        call.store.object("files").addProperty("/img/upload/" + key.getAsString(), call.require("file"));
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key.getAsString());
        answer.addProperty("hash", Long.toHexString(crc.getValue()));
        return answer;
    }

    /**
     * Searches by a picture: a new search by an uploaded picture's url, or (id) one of the user's earlier searches
     * shown again, which costs nothing. Answers the search's id, the picture and the matching works.
     */
    private static Object search(Backend.Call call) {
        JsonObject user = CommonEndpoints.signedIn(call);
        long id = call.number("id", 0);
        if (id > 0) {
            for (JsonElement history : call.store.list("imageSearches")) {
                JsonObject item = history.getAsJsonObject();
                if (item.get("id").getAsLong() == id && item.get("userId").getAsLong() == user.get("id").getAsLong()) {
                    List<JsonObject> works = new ArrayList<>();
                    for (JsonElement workId : item.getAsJsonArray("workIds")) {
                        JsonObject work = WorkEndpoints.work(call, workId.getAsLong());
                        if (work != null) {
                            works.add(WorkEndpoints.view(call, work));
                        }
                    }
                    return answer(item, works);
                }
            }
            throw new Backend.Failure(1, "搜图记录不存在");
        }
        String url = call.require("url");
        JsonElement file = call.store.object("files").get(URI.create(url).getPath());
        if (file == null) {
            throw new Backend.Failure(1, "图片不存在，请重新上传");
        }
        boolean cplus = cplus(user);
        if (!cplus && left(call, user) <= 0) {
            throw new Backend.Failure(1, "今日免费识图次数已用完，开通C+无限识图");
        }
        int[] colour = meanColour(Base64.getDecoder().decode(file.getAsString()));
        if (colour == null) {
            throw new Backend.Failure(1, "无法识别的图片");
        }
        List<double[]> matches = new ArrayList<>(); // {distance, index}
        JsonArray works = call.store.list("works");
        for (int i = 0; i < works.size(); i++) {
            double distance = distance(colour, works.get(i).getAsJsonObject());
            if (distance <= MATCH_DISTANCE) {
                matches.add(new double[]{distance, i});
            }
        }
        matches.sort((a, b) -> Double.compare(a[0], b[0]));
        List<JsonObject> found = new ArrayList<>();
        JsonArray workIds = new JsonArray();
        for (double[] match : matches) {
            JsonObject work = works.get((int) match[1]).getAsJsonObject();
            found.add(WorkEndpoints.view(call, work));
            workIds.add(work.get("id"));
        }
        JsonArray histories = call.store.list("imageSearches");
        JsonObject item = new JsonObject();
        item.addProperty("id", histories.isEmpty() ? 1
                : histories.get(histories.size() - 1).getAsJsonObject().get("id").getAsLong() + 1);
        item.addProperty("userId", user.get("id").getAsLong());
        item.addProperty("imageUrl", url);
        item.addProperty("deduct", !cplus && !found.isEmpty());
        item.addProperty("createAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        item.add("workIds", workIds);
        histories.add(item);
        return answer(item, found);
    }

    private static JsonObject answer(JsonObject search, List<JsonObject> works) {
        JsonObject answer = new JsonObject();
        answer.add("id", search.get("id"));
        answer.add("imageUrl", search.get("imageUrl"));
        JsonArray list = new JsonArray();
        works.forEach(list::add);
        answer.add("works", list);
        return answer;
    }

    /** The nearest of the work's pictures to the colour (only pictures this server draws count). */
    private static double distance(int[] colour, JsonObject work) {
        List<JsonElement> pictures = new ArrayList<>();
        if (work.has("coverImage")) {
            pictures.add(work.get("coverImage"));
        }
        if (work.has("images")) {
            work.getAsJsonArray("images").forEach(pictures::add);
        }
        double nearest = Double.MAX_VALUE;
        for (JsonElement picture : pictures) {
            JsonElement path = picture.getAsJsonObject().get("path");
            if (path == null || !path.getAsString().startsWith("/img/")) {
                continue;
            }
            int[] other = meanColour(Backend.picture(URI.create(path.getAsString()).getPath(), 6, 8));
            double d = Math.sqrt(Math.pow(colour[0] - other[0], 2) + Math.pow(colour[1] - other[1], 2)
                    + Math.pow(colour[2] - other[2], 2));
            nearest = Math.min(nearest, d);
        }
        return nearest;
    }

    private static int[] meanColour(byte[] picture) {
        try {
            BufferedImage image = javax.imageio.ImageIO.read(new ByteArrayInputStream(picture));
            return image == null ? null : meanColour(image);
        } catch (IOException e) {
            return null;
        }
    }

    private static int[] meanColour(BufferedImage image) {
        long r = 0;
        long g = 0;
        long b = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                r += (rgb >> 16) & 0xFF;
                g += (rgb >> 8) & 0xFF;
                b += rgb & 0xFF;
            }
        }
        long n = Math.max(1, (long) image.getWidth() * image.getHeight());
        return new int[]{(int) (r / n), (int) (g / n), (int) (b / n)};
    }
}
