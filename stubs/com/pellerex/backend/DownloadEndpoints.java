// Part of the backend stand-in (see Backend): picture downloads with their options and records (DownloadPictureWindow, DownloadManager2).
package com.pellerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * A work's picture downloads. The options ("downloadOptions": quality, downloadText, consumeDownloadTimes)
 * are the same for everyone; what a user may download a day comes from the level of their account
 * ("downloadLevels" by userLevel.level; a C+ member has no limit). Each download is recorded in
 * "downloads" (userId, workId, imageId, quality, day): today's records of options that consume download
 * times are the user's downloadTimes.
 */
final class DownloadEndpoints {
    private DownloadEndpoints() {
    }

    static void register(Backend backend) {
        backend.on("/app/works/download/check", DownloadEndpoints::check);
        backend.on("/app/works/download", DownloadEndpoints::download);
    }

    /** The options for a picture of a work and the caller's level; showAdvance when the work has advance contents. */
    private static Object check(Backend.Call call) {
        JsonObject work = work(call);
        picture(work, call.number("imageId", 0));
        JsonObject check = new JsonObject();
        check.add("currentLevel", currentLevel(call, CommonEndpoints.currentUser(call)));
        check.add("downloadOpts", call.store.list("downloadOptions").deepCopy());
        check.addProperty("showAdvance", work.has("advanceContentCount") && work.get("advanceContentCount").getAsInt() > 0);
        return check;
    }

    /**
     * The address of a picture in the quality asked for (1: the picture as shown, 2: the original), for a
     * signed-in user who still has downloads today when the option consumes them; the download is recorded.
     */
    private static Object download(Backend.Call call) {
        JsonObject user = CommonEndpoints.signedIn(call);
        JsonObject picture = picture(work(call), call.number("imageId", 0));
        long quality = call.number("downloadQuality", 0);
        JsonObject option = option(call, quality);
        if (option == null) {
            throw new Backend.Failure(1, "下载选项不存在");
        }
        JsonObject level = currentLevel(call, user);
        if (consumes(option) && !level.get("unlimitedDownload").getAsBoolean()
                && level.get("downloadTimes").getAsInt() >= level.get("totalDownloadTimes").getAsInt()) {
            throw new Backend.Failure(1, "今日下载次数已用完");
        }
        JsonObject record = new JsonObject();
        record.add("userId", user.get("id"));
        record.addProperty("workId", call.number("id", 0));
        record.add("imageId", picture.get("id"));
        record.addProperty("quality", quality);
        record.addProperty("day", LocalDate.now().toString());
        call.store.list("downloads").add(record);
        String path = picture.get(quality == 2 ? "originalPath" : "path").getAsString();
        JsonObject answer = new JsonObject();
        answer.addProperty("url", path.startsWith("/") ? call.base + path : path);
        return answer;
    }

    private static JsonObject work(Backend.Call call) {
        JsonObject work = WorkEndpoints.work(call, call.number("id", 0));
        if (work == null) {
            throw new Backend.Failure(1, "作品不存在或已删除");
        }
        return work;
    }

    /** The work's picture of this id (its images, else its cover). */
    private static JsonObject picture(JsonObject work, long imageId) {
        JsonArray pictures = new JsonArray();
        if (work.has("images")) {
            pictures.addAll(work.getAsJsonArray("images"));
        }
        if (work.has("coverImage")) {
            pictures.add(work.get("coverImage"));
        }
        for (JsonElement picture : pictures) {
            if (picture.getAsJsonObject().get("id").getAsLong() == imageId) {
                return picture.getAsJsonObject();
            }
        }
        throw new Backend.Failure(1, "图片不存在");
    }

    private static JsonObject option(Backend.Call call, long quality) {
        for (JsonElement option : call.store.list("downloadOptions")) {
            if (option.getAsJsonObject().get("quality").getAsLong() == quality) {
                return option.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean consumes(JsonObject option) {
        return option.has("consumeDownloadTimes") && option.get("consumeDownloadTimes").getAsBoolean();
    }

    /** The user's level (level 0 for a guest), with the downloads today that consumed download times. */
    private static JsonObject currentLevel(Backend.Call call, JsonObject user) {
        int level = user != null && user.has("userLevel") ? user.getAsJsonObject("userLevel").get("level").getAsInt() : 0;
        JsonObject current = new JsonObject();
        int found = -1;
        for (JsonElement known : call.store.list("downloadLevels")) { // the highest one not above the user's
            int at = known.getAsJsonObject().get("level").getAsInt();
            if (at <= level && at > found) {
                found = at;
                current = known.getAsJsonObject().deepCopy();
            }
        }
        current.addProperty("level", level);
        if (user != null && user.has("cplus")) {
            current.addProperty("unlimitedDownload", true);
        } else if (!current.has("unlimitedDownload")) {
            current.addProperty("unlimitedDownload", false);
        }
        if (!current.has("totalDownloadTimes")) {
            current.addProperty("totalDownloadTimes", 0);
        }
        int times = 0;
        String today = LocalDate.now().toString();
        for (JsonElement record : call.store.list("downloads")) {
            JsonObject done = record.getAsJsonObject();
            JsonObject option = option(call, done.get("quality").getAsLong());
            if (user != null && done.get("userId").getAsLong() == user.get("id").getAsLong()
                    && today.equals(done.get("day").getAsString()) && option != null && consumes(option)) {
                times++;
            }
        }
        current.addProperty("downloadTimes", times);
        return current;
    }
}
