// Part of the backend stand-in (see Backend): the mine tab, collect folders, likes, history, fans and follows, unlocking and settings (MineFragment, MyCollectFolderActivity, MyLikeActivity, UserSettingActivity, UnlockContentActivity, ...).
package com.pellerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Its data, besides the users and the detail screen's "favorites", "collects" and "likes": "userLevels" (the level
 * cards: level, fullLevelName, rightsText, color, darkColor, exp needed), "footprints" (user id -> the ids of the
 * works seen, the latest first), "subscriptions" (user id -> the ids of other users' folders subscribed to),
 * "subscribeNew" (user id -> how many subscribed folders got new works since last read), "advanceContents" (work id
 * -> its package: enablePackage, packageDiscount, prices, contents; a content's file: path, smallFilePath (the
 * previews), originalPath (the file itself, handed only to who unlocked it)), "unlocks" (user id -> the user's
 * unlocked contents: id, contentId, unlockAt; only a paid order would add one) and "teenModePasswords" (user id ->
 * the password teen mode was switched on with). A user's own fields: exp, checkIn, coin, diamond, todayDiamond,
 * unreadMessages, teenMode. A folder counts its views (viewNum) as its page is opened.
 */
final class MineEndpoints {
    private static final int ARTICLE = 6;

    private MineEndpoints() {
    }

    static void register(Backend backend) {
        backend.on("/app/user/levelInfo", MineEndpoints::levelInfo);
        backend.on("/app/user/countInfo", MineEndpoints::countInfo);
        backend.on("/app/message/unread", call -> own(CommonEndpoints.signedIn(call), "unreadMessages"));
        backend.on("/app/user/coinAccount", call -> {
            JsonObject account = new JsonObject();
            account.addProperty("currentCoinCount", own(CommonEndpoints.signedIn(call), "coin"));
            return account;
        });
        backend.on("/app/diamond/account", call -> {
            JsonObject account = new JsonObject();
            account.addProperty("todayAmount", own(CommonEndpoints.signedIn(call), "todayDiamond"));
            return account;
        });
        backend.on("/app/user/teenMode/info", call -> {
            JsonObject user = CommonEndpoints.signedIn(call);
            JsonObject info = new JsonObject();
            info.addProperty("teenMode", user.has("teenMode") && user.get("teenMode").getAsBoolean());
            return info;
        });
        backend.on("/app/user/teenMode/open", call -> teenMode(call, true));
        backend.on("/app/user/teenMode/close", call -> teenMode(call, false));
        backend.on("/app/collect/v2/subscribe_new_count", call -> {
            JsonObject count = new JsonObject();
            count.addProperty("count", call.store.object("subscribeNew").has(userId(call))
                    ? call.store.object("subscribeNew").get(userId(call)).getAsInt() : 0);
            return count;
        });
        backend.on("/app/collect/v2/read_subscribe", call -> {
            call.store.object("subscribeNew").addProperty(userId(call), 0);
            return null;
        });
        backend.on("/app/collect/v2/favorite_oneself_list", call -> Backend.page(call,
                folderViews(call, DetailEndpoints.favorites(call, CommonEndpoints.signedIn(call)))));
        backend.on("/app/collect/v2/favorite_subscribe_list", MineEndpoints::subscribed);
        backend.on("/app/collect/v2/favorite_user_list", call -> Backend.page(call, folderViews(call, userFolders(call, call.number("id", 0)))));
        backend.on("/app/collect/v2/toggle_favorite_subscribe", MineEndpoints::subscribe);
        backend.on("/app/collect/create_update_favorite", MineEndpoints::saveFolder);
        backend.on("/app/collect/delete_favorite", MineEndpoints::deleteFolder);
        backend.on("/app/collect/v2/favorite_detail", call -> {
            JsonObject folder = visibleFolder(call, call.number("id", 0));
            DetailEndpoints.count(folder, "viewNum", 1); // each opening of the folder's page is a view
            return folderView(call, folder);
        });
        backend.on("/app/collect/v2/content/works", MineEndpoints::folderWorks);
        backend.on("/app/collect/v2/un_favorite_collect", MineEndpoints::uncollect);
        backend.on("/app/collect/v2/mv_favorite_collect", MineEndpoints::move);
        backend.on("/app/collect/v2/content/article", MineEndpoints::folderArticles);
        backend.on("/app/user/likeWorkPage", MineEndpoints::likedWorks);
        backend.on("/app/user/footprint/works_list", call -> {
            List<JsonObject> works = new ArrayList<>();
            for (JsonElement id : footprints(call)) {
                JsonObject work = WorkEndpoints.work(call, id.getAsLong());
                if (work != null) {
                    works.add(WorkEndpoints.view(call, work));
                }
            }
            return Backend.page(call, works);
        });
        backend.on("/app/user/footprint/clear", call -> {
            call.store.object("footprints").add(userId(call), new JsonArray());
            return null;
        });
        backend.on("/app/follow/follower/list", call -> Backend.page(call, followed(call)));
        backend.on("/app/follow/fans/list", call -> Backend.page(call, fans(call)));
        backend.on("/app/works/advance/collection", MineEndpoints::packagePrice);
        backend.on("/app/user/advance/content/list", call -> {
            List<JsonObject> views = new ArrayList<>();
            unlocks(call, CommonEndpoints.signedIn(call)).forEach(unlock -> views.add(0, unlockView(call, unlock)));
            return Backend.page(call, views); // the latest unlocked first
        });
        backend.on("/app/user/advance/content/download", MineEndpoints::advanceDownload);
        backend.on("/app/user/logout", call -> {
            CommonEndpoints.signedIn(call);
            call.store.object("sessions").remove(call.cookies.get("hstud"));
            call.setCookie("hstud=; Max-Age=0; Path=/");
            return null;
        });
    }

    private static int own(JsonObject owner, String field) {
        return owner.has(field) ? owner.get(field).getAsInt() : 0;
    }

    private static String userId(Backend.Call call) {
        return CommonEndpoints.signedIn(call).get("id").getAsString();
    }

    /**
     * The level card: the user's level of "userLevels", the exp to the next one (none past the highest). The mine tab
     * asks it of a guest too: nobody signed in, the card of level 0.
     */
    private static Object levelInfo(Backend.Call call) {
        JsonObject user = CommonEndpoints.currentUser(call) == null && call.cookies.getOrDefault("hstud", "").isEmpty()
                ? new JsonObject() : CommonEndpoints.signedIn(call);
        int level = user.has("userLevel") ? user.getAsJsonObject("userLevel").get("level").getAsInt() : 0;
        JsonObject info = new JsonObject();
        JsonObject next = null;
        for (JsonElement each : call.store.list("userLevels")) {
            int at = each.getAsJsonObject().get("level").getAsInt();
            if (at == level) {
                info.add("levelInfo", each);
            } else if (at == level + 1) {
                next = each.getAsJsonObject();
            }
        }
        info.addProperty("currentExp", own(user, "exp"));
        info.addProperty("nextLevelExp", next == null ? 0 : next.get("exp").getAsInt());
        info.addProperty("isHighestLevel", next == null);
        info.addProperty("isCheckIn", user.has("checkIn") && user.get("checkIn").getAsBoolean());
        return info;
    }

    /** The counts of the mine tab: the user's works (as a painter), fans, follows, coins and diamonds. */
    private static Object countInfo(Backend.Call call) {
        JsonObject user = CommonEndpoints.signedIn(call);
        JsonObject counts = new JsonObject();
        counts.addProperty("worksNum", user.has("painterId")
                ? WorkEndpoints.works(call, w -> w.get("painterId").equals(user.get("painterId"))).size() : 0);
        counts.addProperty("fansNum", fans(call).size());
        counts.addProperty("followNum", FollowEndpoints.follows(call).size());
        counts.addProperty("coinNum", own(user, "coin"));
        counts.addProperty("diamondNum", own(user, "diamond"));
        return counts;
    }

    /**
     * A folder as the app shows it: its owner, how much it holds, the cover of its latest work, whether the caller
     * subscribes to it, and its counts as the texts the folder's page shows (works, comments, subscribers, views).
     */
    private static JsonObject folderView(Backend.Call call, JsonObject folder) {
        JsonObject view = folder.deepCopy();
        long id = folder.get("id").getAsLong();
        int collectNum = DetailEndpoints.collectNum(call, id);
        view.addProperty("collectNum", collectNum);
        view.addProperty("collectNumStr", String.valueOf(collectNum));
        view.addProperty("commentNumStr", String.valueOf(own(folder, "commentNum")));
        view.addProperty("subscribeNumStr", String.valueOf(call.store.object("subscriptions").entrySet().stream()
                .filter(subscriber -> subscriber.getValue().getAsJsonArray().contains(folder.get("id"))).count()));
        view.addProperty("viewNumStr", String.valueOf(own(folder, "viewNum")));
        JsonObject me = CommonEndpoints.currentUser(call);
        JsonElement subscribed = me == null ? null : call.store.object("subscriptions").get(me.get("id").getAsString());
        view.addProperty("userSubscribed", subscribed != null && subscribed.getAsJsonArray().contains(folder.get("id")));
        for (JsonElement user : call.store.list("users")) {
            if (user.getAsJsonObject().get("id").equals(folder.get("userId"))) {
                view.add("user", user);
            }
        }
        List<JsonObject> works = works(call, id);
        if (!works.isEmpty()) {
            view.add("coverImageUrl", works.get(0).getAsJsonObject("coverImage").get("path"));
        }
        return view;
    }

    private static List<JsonObject> folderViews(Backend.Call call, List<JsonObject> folders) {
        List<JsonObject> views = new ArrayList<>();
        folders.forEach(folder -> views.add(folderView(call, folder)));
        return views;
    }

    private static JsonObject folder(Backend.Call call, long id) {
        for (JsonElement folder : call.store.list("favorites")) {
            if (folder.getAsJsonObject().get("id").getAsLong() == id) {
                return folder.getAsJsonObject();
            }
        }
        throw new Backend.Failure(1, "收藏夹不存在");
    }

    /** A folder the caller may see: their own, or another's that is not private. */
    private static JsonObject visibleFolder(Backend.Call call, long id) {
        JsonObject folder = folder(call, id);
        JsonObject user = CommonEndpoints.currentUser(call);
        boolean own = user != null && user.get("id").equals(folder.get("userId"));
        if (!own && folder.has("privacy") && folder.get("privacy").getAsBoolean()) {
            throw new Backend.Failure(1, "该收藏夹已设为私密");
        }
        return folder;
    }

    private static JsonObject ownFolder(Backend.Call call, long id) {
        JsonObject folder = folder(call, id);
        if (!folder.get("userId").equals(CommonEndpoints.signedIn(call).get("id"))) {
            throw new Backend.Failure(1, "收藏夹不存在");
        }
        return folder;
    }

    /** A user's folders as the caller sees them on the user's page: all for the user, the ones not private for others. */
    static List<JsonObject> userFolders(Backend.Call call, long userId) {
        JsonObject user = new JsonObject();
        user.addProperty("id", userId);
        JsonObject me = CommonEndpoints.currentUser(call);
        List<JsonObject> folders = DetailEndpoints.favorites(call, user);
        if (me == null || me.get("id").getAsLong() != userId) {
            folders.removeIf(f -> f.has("privacy") && f.get("privacy").getAsBoolean());
        }
        return folders;
    }

    /** Subscribes to (subscribe=true) or unsubscribes from another user's folder. */
    private static Object subscribe(Backend.Call call) {
        JsonObject user = CommonEndpoints.signedIn(call);
        JsonObject folder = visibleFolder(call, call.number("favoriteId", 0));
        if (folder.get("userId").equals(user.get("id"))) {
            throw new Backend.Failure(1, "不能订阅自己的收藏夹");
        }
        JsonObject all = call.store.object("subscriptions");
        if (!all.has(user.get("id").getAsString())) {
            all.add(user.get("id").getAsString(), new JsonArray());
        }
        JsonArray ids = all.getAsJsonArray(user.get("id").getAsString());
        ids.remove(folder.get("id"));
        if (Boolean.parseBoolean(call.require("subscribe"))) {
            ids.add(folder.get("id"));
        }
        return new JsonObject();
    }

    /** The folders of others the user subscribes to. */
    private static Object subscribed(Backend.Call call) {
        JsonElement ids = call.store.object("subscriptions").get(userId(call));
        List<JsonObject> folders = new ArrayList<>();
        if (ids != null) {
            for (JsonElement id : ids.getAsJsonArray()) {
                folders.add(folderView(call, folder(call, id.getAsLong())));
            }
        }
        return Backend.page(call, folders);
    }

    /** Makes a folder (no id) or renames and resets one of the user's; a name is needed; one default folder at most. */
    private static Object saveFolder(Backend.Call call) {
        JsonObject user = CommonEndpoints.signedIn(call);
        String name = call.string("name", "").trim();
        if (name.isEmpty()) {
            throw new Backend.Failure(1, "名称不能为空");
        }
        String id = call.string("id", "");
        JsonObject folder;
        if (id.isEmpty()) {
            long max = 0;
            for (JsonElement each : call.store.list("favorites")) {
                max = Math.max(max, each.getAsJsonObject().get("id").getAsLong());
            }
            folder = new JsonObject();
            folder.addProperty("id", max + 1);
            folder.add("userId", user.get("id"));
            folder.add("limitNum", call.store.object("favoriteLimit").get("limitNum"));
            call.store.list("favorites").add(folder);
        } else {
            folder = ownFolder(call, Long.parseLong(id));
        }
        boolean def = Boolean.parseBoolean(call.string("def", "false"));
        if (def) {
            DetailEndpoints.favorites(call, user).forEach(f -> f.addProperty("def", false));
        }
        folder.addProperty("name", name);
        folder.addProperty("description", call.string("description", ""));
        folder.addProperty("privacy", Boolean.parseBoolean(call.string("privacy", "false")));
        folder.addProperty("def", def || folder.has("def") && folder.get("def").getAsBoolean());
        return folderView(call, folder);
    }

    /** Deletes one of the user's folders with what it holds; the works' collect counts follow. */
    private static Object deleteFolder(Backend.Call call) {
        JsonObject user = CommonEndpoints.signedIn(call);
        JsonObject folder = ownFolder(call, call.number("favoriteId", 0));
        long id = folder.get("id").getAsLong();
        for (JsonObject work : works(call, id)) {
            uncollect(call, user, id, work.get("id").getAsLong());
        }
        call.store.list("favorites").remove(folder);
        return null;
    }

    private static void uncollect(Backend.Call call, JsonObject user, long folderId, long workId) {
        boolean before = !DetailEndpoints.folders(call, user, DetailEndpoints.WORK, workId).isEmpty();
        DetailEndpoints.take(call, folderId, DetailEndpoints.WORK, workId);
        DetailEndpoints.recount(call, user, DetailEndpoints.WORK, workId, before);
    }

    /** The works a folder holds, the latest collected first (eventAt: when collected, else when put up). */
    private static List<JsonObject> works(Backend.Call call, long folderId) {
        List<JsonObject> works = new ArrayList<>();
        for (JsonElement collect : call.store.list("collects")) {
            JsonObject c = collect.getAsJsonObject();
            JsonObject work = c.get("favoriteId").getAsLong() == folderId && c.get("objectType").getAsInt() == DetailEndpoints.WORK
                    ? WorkEndpoints.work(call, c.get("objectId").getAsLong()) : null;
            if (work != null) {
                JsonObject view = WorkEndpoints.view(call, work);
                view.add("eventAt", c.has("at") ? c.get("at") : work.get("upAt"));
                works.add(0, view);
            }
        }
        return works;
    }

    private static Object folderWorks(Backend.Call call) {
        return Backend.page(call, works(call, visibleFolder(call, call.number("favoriteId", 0)).get("id").getAsLong()));
    }

    /** Takes works out of one of the user's folders. */
    private static Object uncollect(Backend.Call call) {
        JsonObject user = CommonEndpoints.signedIn(call);
        long folderId = ownFolder(call, call.number("favoriteId", 0)).get("id").getAsLong();
        JsonElement ids = call.params.get("objectIds");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) {
            throw new Backend.Failure(1, "请选择作品");
        }
        ids.getAsJsonArray().forEach(id -> uncollect(call, user, folderId, id.getAsLong()));
        return null;
    }

    /**
     * Moves works (objectIds; the folder page sends them as objectType 2, works are type 1 here) from one of the
     * user's folders into another of them (toFavoriteId), which must have room for those it doesn't hold yet.
     */
    private static Object move(Backend.Call call) {
        CommonEndpoints.signedIn(call);
        long from = ownFolder(call, call.number("favoriteId", 0)).get("id").getAsLong();
        JsonObject to = ownFolder(call, call.number("toFavoriteId", 0));
        long toId = to.get("id").getAsLong();
        if (from == toId) {
            throw new Backend.Failure(1, "请选择其他收藏夹");
        }
        JsonElement ids = call.params.get("objectIds");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) {
            throw new Backend.Failure(1, "请选择作品");
        }
        for (JsonElement id : ids.getAsJsonArray()) {
            if (DetailEndpoints.holds(call, from, DetailEndpoints.WORK, id.getAsLong())
                    && !DetailEndpoints.holds(call, toId, DetailEndpoints.WORK, id.getAsLong())) {
                if (DetailEndpoints.full(call, to)) {
                    throw new Backend.Failure(1, call.store.object("favoriteLimit").get("text").getAsString());
                }
                DetailEndpoints.put(call, toId, DetailEndpoints.WORK, id.getAsLong());
            }
            DetailEndpoints.take(call, from, DetailEndpoints.WORK, id.getAsLong());
        }
        return null;
    }

    /** The articles a folder holds (collected as object type 6), the latest collected first, by cursor (fromValue). */
    private static Object folderArticles(Backend.Call call) {
        long folderId = visibleFolder(call, call.number("favoriteId", 0)).get("id").getAsLong();
        List<JsonObject> articles = new ArrayList<>();
        for (JsonElement collect : call.store.list("collects")) {
            JsonObject c = collect.getAsJsonObject();
            if (c.get("favoriteId").getAsLong() != folderId || c.get("objectType").getAsInt() != ARTICLE) {
                continue;
            }
            for (JsonElement article : call.store.list("articles")) {
                if (article.getAsJsonObject().get("id").equals(c.get("objectId"))) {
                    articles.add(0, article.getAsJsonObject());
                }
            }
        }
        return Backend.cursorPage(call, "fromValue", articles);
    }

    /** The works the user likes, the latest liked first. */
    private static Object likedWorks(Backend.Call call) {
        String id = userId(call);
        JsonElement liked = call.store.object("likes").has(id)
                ? call.store.object("likes").getAsJsonObject(id).get(String.valueOf(DetailEndpoints.WORK)) : null;
        List<JsonObject> works = new ArrayList<>();
        if (liked != null) {
            for (JsonElement workId : liked.getAsJsonArray()) {
                JsonObject work = WorkEndpoints.work(call, workId.getAsLong());
                if (work != null) {
                    JsonObject view = WorkEndpoints.view(call, work);
                    view.add("eventAt", work.get("upAt"));
                    works.add(0, view);
                }
            }
        }
        return Backend.page(call, works);
    }

    private static JsonArray footprints(Backend.Call call) {
        String id = userId(call);
        JsonElement seen = call.store.object("footprints").get(id);
        return seen == null ? new JsonArray() : seen.getAsJsonArray();
    }

    /** A painter as a user of the lists: the painter's account, followed by the caller. */
    private static JsonObject painterUser(Backend.Call call, JsonObject painter) {
        JsonObject user = new JsonObject();
        user.add("id", painter.get("userId"));
        user.add("name", painter.get("name"));
        user.add("remark", painter.get("profile"));
        user.add("painterId", painter.get("id"));
        user.add("painter", painter);
        user.addProperty("follow", FollowEndpoints.follows(call).contains(painter.get("id")));
        return user;
    }

    /** The painters the user follows. */
    private static List<JsonObject> followed(Backend.Call call) {
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement id : FollowEndpoints.follows(call)) {
            JsonObject painter = WorkEndpoints.painter(call, id.getAsLong());
            if (painter != null) {
                users.add(painterUser(call, painter));
            }
        }
        return users;
    }

    /** The users who follow the signed-in user's painter page (a user that is no painter has no fans). */
    private static List<JsonObject> fans(Backend.Call call) {
        JsonObject me = CommonEndpoints.signedIn(call);
        List<JsonObject> fans = new ArrayList<>();
        if (!me.has("painterId")) {
            return fans;
        }
        for (JsonElement user : call.store.list("users")) {
            JsonElement follows = call.store.object("follows").get(user.getAsJsonObject().get("id").getAsString());
            if (follows != null && follows.getAsJsonArray().contains(me.get("painterId"))) {
                fans.add(user.getAsJsonObject());
            }
        }
        return fans;
    }

    /**
     * A work's advance contents and their package price; a content is unlocked only when the user holds it. A work
     * without advance contents has an empty package, which the app reads as nothing to unlock.
     */
    private static Object packagePrice(Backend.Call call) {
        JsonElement pack = call.store.object("advanceContents").get(call.require("id"));
        if (pack == null) {
            return new JsonObject();
        }
        JsonObject view = pack.getAsJsonObject().deepCopy();
        JsonObject user = CommonEndpoints.currentUser(call);
        List<JsonObject> unlocked = user == null ? List.of() : unlocks(call, user);
        for (JsonElement content : view.getAsJsonArray("contents")) {
            boolean held = unlocked.stream().anyMatch(u -> u.get("contentId").equals(content.getAsJsonObject().get("id")));
            content.getAsJsonObject().addProperty("userUnlocked", held);
            if (!held) {
                content.getAsJsonObject().getAsJsonObject("file").remove("originalPath");
            }
        }
        return view;
    }

    /** The user's unlocked contents, in the order unlocked. */
    static List<JsonObject> unlocks(Backend.Call call, JsonObject user) {
        List<JsonObject> unlocks = new ArrayList<>();
        JsonElement held = call.store.object("unlocks").get(user.get("id").getAsString());
        if (held != null) {
            held.getAsJsonArray().forEach(unlock -> unlocks.add(unlock.getAsJsonObject()));
        }
        return unlocks;
    }

    /** An advance content of any work's package, with its work's id; null when there is none of that id. */
    private static JsonObject advanceContent(Backend.Call call, long id) {
        for (java.util.Map.Entry<String, JsonElement> pack : call.store.object("advanceContents").entrySet()) {
            for (JsonElement content : pack.getValue().getAsJsonObject().getAsJsonArray("contents")) {
                if (content.getAsJsonObject().get("id").getAsLong() == id) {
                    JsonObject found = content.getAsJsonObject().deepCopy();
                    found.addProperty("worksId", Long.parseLong(pack.getKey()));
                    return found;
                }
            }
        }
        return null;
    }

    /** An unlocked content as the unlocked list shows it: the user's unlock (its id) with the content. */
    private static JsonObject unlockView(Backend.Call call, JsonObject unlock) {
        JsonObject view = advanceContent(call, unlock.get("contentId").getAsLong());
        view.add("worksAdvanceContentId", view.get("id"));
        view.add("id", unlock.get("id"));
        view.add("userAdvanceContentId", unlock.get("id"));
        view.add("unlockAt", unlock.get("unlockAt"));
        view.addProperty("userUnlocked", true);
        return view;
    }

    /** The file of a content the user unlocked, by the user's unlock or by the content: its URL to download. */
    private static Object advanceDownload(Backend.Call call) {
        JsonObject user = CommonEndpoints.signedIn(call);
        String byUnlock = call.string("userAdvanceContentId", "");
        String byContent = byUnlock.isEmpty() ? call.require("worksAdvanceContentId") : "";
        for (JsonObject unlock : unlocks(call, user)) {
            if (byUnlock.equals(unlock.get("id").getAsString()) || byContent.equals(unlock.get("contentId").getAsString())) {
                JsonObject content = advanceContent(call, unlock.get("contentId").getAsLong());
                JsonObject download = new JsonObject();
                download.add("userAdvanceContentId", unlock.get("id"));
                download.add("worksAdvanceContentId", content.get("id"));
                download.addProperty("url", call.base + content.getAsJsonObject("file").get("originalPath").getAsString());
                return download;
            }
        }
        throw new Backend.Failure(1, "该内容尚未解锁");
    }

    /** Teen mode switched on with a 4-digit password, or off with that password (the teen mode page's calls). */
    private static Object teenMode(Backend.Call call, boolean on) {
        JsonObject user = CommonEndpoints.signedIn(call);
        String password = call.string("password", "");
        if (!password.matches("\\d{4}")) {
            throw new Backend.Failure(1, "请输入4位数字密码");
        }
        JsonObject passwords = call.store.object("teenModePasswords");
        String id = user.get("id").getAsString();
        if (!on && !(passwords.has(id) && passwords.get(id).getAsString().equals(password))) {
            throw new Backend.Failure(1, "密码错误");
        }
        user.addProperty("teenMode", on);
        if (on) {
            passwords.addProperty(id, password);
        } else {
            passwords.remove(id);
        }
        return null;
    }
}
