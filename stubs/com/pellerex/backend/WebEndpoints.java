// Part of the backend stand-in (see Backend): the web pages the app opens in CommonWebActivity (the agreement and
// privacy pages of the seed's "pages", the AI painting page of config.url.aiPainting), whose script calls the app's
// JS bridge (window.mhuashi6, JsBridge); the advance content's order page (config.url.worksAdvanceContentOrderUrl),
// which makes an order in "orders" and pays it through the bridge's webPay, and the charge the app then asks for; the
// same for a work's package of advance contents (config.url.worksAdvanceCollectionOrderUrl). An order is paid only on
// the payment platform's notice, which never comes here: it stays unpaid and nothing unlocks. The user's avatar page
// (config.url.userAvatar: a picture picked and uploaded by the app, then set through /app/user/update) and the teen
// mode page (config.url.teenMode: switched on or off with a password through /app/user/teenMode/open and close), and
// the password page (config.url.changePwdUrl: the old password and a new one, through /app/user/changePwd).
package com.pellerex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class WebEndpoints {
    private WebEndpoints() {
    }

    static void register(Backend backend) {
        backend.on("/agreement", WebEndpoints::textPage);
        backend.on("/privacy", WebEndpoints::textPage);
        backend.on("/h5/ai/painting", WebEndpoints::aiPainting);
        backend.on("/h5/advance/order", WebEndpoints::orderPage);
        backend.on("/app/pay/charge", WebEndpoints::charge);
        backend.on("/h5/favorite/create", WebEndpoints::folderPage);
        backend.on("/h5/favorite/edit", WebEndpoints::folderPage);
        backend.on("/h5/advance/collection/order", WebEndpoints::packageOrderPage);
        backend.on("/h5/user/avatar", WebEndpoints::avatarPage);
        backend.on("/h5/user/teenMode", WebEndpoints::teenModePage);
        backend.on("/h5/user/password", WebEndpoints::passwordPage);
    }

    /** A page of text kept in the seed's "pages" under its path: its title and paragraphs. */
    private static Object textPage(Backend.Call call) {
        JsonObject page = call.store.object("pages").getAsJsonObject(call.path);
        if (page == null) {
            return html("404", "<p>页面不存在</p>", "");
        }
        StringBuilder body = new StringBuilder("<h1>" + escape(page.get("title").getAsString()) + "</h1>");
        for (JsonElement paragraph : page.getAsJsonArray("paragraphs")) {
            body.append("<p>").append(escape(paragraph.getAsString())).append("</p>");
        }
        return html(page.get("title").getAsString(), body.toString(), "");
    }

    /**
     * The AI painting page: the AI works as examples (a tap views them all in the app's big-image viewer, a work's
     * name links to it by its protocol URL), and the user's reference pictures, picked and uploaded by the app
     * (selectImages; a guest is sent to log in first), each viewed alone when tapped.
     */
    private static Object aiPainting(Backend.Call call) {
        JsonArray examples = new JsonArray();
        StringBuilder list = new StringBuilder("<ul id=\"examples\">");
        for (JsonElement ai : call.store.list("aiWorks")) {
            JsonObject work = WorkEndpoints.work(call, ai.getAsJsonObject().get("workId").getAsLong());
            if (work != null) {
                String url = WorkEndpoints.view(call, work).getAsJsonObject("coverImage").get("url").getAsString();
                list.append("<li><img src=\"").append(escape(url)).append("\" onclick=\"viewExample(")
                        .append(examples.size()).append(")\"><a href=\"mhuashi6://works/detail?id=")
                        .append(work.get("id").getAsLong()).append("\">").append(escape(work.get("title").getAsString()))
                        .append("</a></li>");
                examples.add(url);
            }
        }
        list.append("</ul><div id=\"references\"></div><button onclick=\"pickReferences()\">上传参考图</button>");
        String script = "var examples = " + examples + ";\nvar signedIn = " + (CommonEndpoints.currentUser(call) != null)
                + ";\n" + """
                function viewExample(i) {
                  window.mhuashi6.viewImages(JSON.stringify({imgs: examples, position: i}));
                }
                function pickReferences() {
                  if (!signedIn) {
                    window.mhuashi6.openLoginReg('登录后才能上传参考图');
                    return;
                  }
                  window.mhuashi6.selectImages(JSON.stringify({maxCount: 3, tokenType: 3, callback: 'onReferencesPicked'}));
                }
                function onReferencesPicked(data) {
                  data.imgs.forEach(function (src) {
                    var img = document.createElement('img');
                    img.src = src;
                    img.onclick = function () { window.mhuashi6.viewImage(src); };
                    document.getElementById('references').appendChild(img);
                  });
                }
                """;
        return html("AI作画", list.toString(), script);
    }

    /** An advance content's order: its name and price, paid with Alipay or WeChat Pay through the app. */
    private static Object orderPage(Backend.Call call) {
        long contentId = Long.parseLong(call.require("id"));
        for (java.util.Map.Entry<String, JsonElement> pack : call.store.object("advanceContents").entrySet()) {
            for (JsonElement content : pack.getValue().getAsJsonObject().getAsJsonArray("contents")) {
                if (content.getAsJsonObject().get("id").getAsLong() == contentId) {
                    JsonArray orders = call.store.list("orders");
                    long orderId = 9001 + orders.size();
                    JsonObject order = new JsonObject();
                    order.addProperty("id", orderId);
                    order.addProperty("contentId", contentId);
                    order.addProperty("status", "unpaid");
                    orders.add(order);
                    String name = content.getAsJsonObject().get("name").getAsString();
                    return html("解锁" + name, "<h1>" + escape(name) + "</h1><p>"
                            + escape(content.getAsJsonObject().get("unlockText").getAsString()) + "</p>"
                            + "<button onclick=\"pay('alipay_app')\">支付宝支付</button><button onclick=\"pay('wx_app')\">微信支付</button>",
                            "function pay(channel) {\n  window.mhuashi6.webPay(JSON.stringify({orderId: " + orderId + ", channels: channel}));\n}\n");
                }
            }
        }
        return html("404", "<p>内容不存在</p>", "");
    }

    /**
     * The new folder page (config.url.createFavorite) and a folder's edit page (editFavorite, ?id= one of the user's
     * folders): a form of its name, description, default and privacy, sent to the folder endpoint the app calls too
     * (/app/collect/create_update_favorite, with the page's cookies); saved, the page goes back to the app (goBack),
     * whose list reloads; refused, it shows the server's message.
     */
    private static Object folderPage(Backend.Call call) {
        JsonObject user = CommonEndpoints.signedIn(call);
        JsonObject folder = new JsonObject();
        if (call.path.endsWith("/edit")) {
            folder = null;
            for (JsonElement each : call.store.list("favorites")) {
                if (each.getAsJsonObject().get("id").getAsString().equals(call.require("id"))
                        && each.getAsJsonObject().get("userId").equals(user.get("id"))) {
                    folder = each.getAsJsonObject();
                }
            }
            if (folder == null) {
                return html("404", "<p>收藏夹不存在</p>", "");
            }
        }
        String title = folder.has("id") ? "编辑收藏夹" : "新建收藏夹";
        String form = "<form id=\"folder\" onsubmit=\"return save()\">"
                + "<input type=\"hidden\" name=\"id\" value=\"" + (folder.has("id") ? folder.get("id").getAsString() : "") + "\">"
                + "<input name=\"name\" maxlength=\"20\" placeholder=\"收藏夹名称\" value=\"" + escape(text(folder, "name")) + "\">"
                + "<textarea name=\"description\" placeholder=\"简介\">" + escape(text(folder, "description")) + "</textarea>"
                + "<label><input type=\"checkbox\" name=\"def\" value=\"true\"" + checked(folder, "def") + ">设为默认收藏夹</label>"
                + "<label><input type=\"checkbox\" name=\"privacy\" value=\"true\"" + checked(folder, "privacy") + ">仅自己可见</label>"
                + "<p id=\"error\"></p><button type=\"submit\">保存</button></form>";
        return html(title, "<h1>" + title + "</h1>" + form, """
                function save() {
                  var body = new URLSearchParams(new FormData(document.getElementById('folder')));
                  fetch('/app/collect/create_update_favorite', {method: 'POST', body: body, credentials: 'same-origin'})
                    .then(function (answer) { return answer.json(); })
                    .then(backWhenDone);
                  return false;
                }
                """);
    }

    private static String text(JsonObject folder, String name) {
        return folder.has(name) && !folder.get(name).isJsonNull() ? folder.get(name).getAsString() : "";
    }

    private static String checked(JsonObject folder, String name) {
        return folder.has(name) && folder.get(name).getAsBoolean() ? " checked" : "";
    }

    /** The payment platform's order for an unpaid order of the page: Alipay's order string or WeChat Pay's parameters. */
    private static Object charge(Backend.Call call) {
        JsonObject user = CommonEndpoints.signedIn(call);
        String orderId = call.require("orderId");
        for (JsonElement element : call.store.list("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("id").getAsString().equals(orderId) && "unpaid".equals(order.get("status").getAsString())) {
                order.addProperty("userId", user.get("id").getAsLong());
                order.addProperty("channel", call.require("channel"));
                JsonObject charge = new JsonObject();
                if ("wx_app".equals(call.require("channel"))) {
                    JsonObject wx = new JsonObject();
                    // Unlike WeChat Pay, which issues the prepay id from its own order API, this
                    // stub makes one up as "wx" plus the order id, so the app has no real payment
                    // to start.
                    wx.addProperty("prepayId", "wx" + orderId);
                    charge.add("wxJSAPIMap", wx);
                } else {
                    // An Alipay app payment expects an order string signed for the merchant. This
                    // stub's string holds only the order id and the content or work id as subject,
                    // and carries no signature.
                    charge.addProperty("html", "out_trade_no=" + orderId + "&subject="
                            + (order.has("contentId") ? order.get("contentId") : order.get("worksId")));
                }
                return charge;
            }
        }
        throw new Backend.Failure(1, "订单不存在或已支付");
    }

    /** A work's package order: the contents of its package the user has not unlocked, at the package's price. */
    private static Object packageOrderPage(Backend.Call call) {
        JsonElement pack = call.store.object("advanceContents").get(call.require("id"));
        JsonObject user = CommonEndpoints.currentUser(call);
        java.util.List<JsonObject> held = user == null ? java.util.List.of() : MineEndpoints.unlocks(call, user);
        JsonArray contentIds = new JsonArray();
        StringBuilder list = new StringBuilder("<ul>");
        for (JsonElement content : pack == null ? new JsonArray() : pack.getAsJsonObject().getAsJsonArray("contents")) {
            JsonElement id = content.getAsJsonObject().get("id");
            if (content.getAsJsonObject().get("canPackage").getAsBoolean()
                    && held.stream().noneMatch(unlock -> unlock.get("contentId").equals(id))) {
                contentIds.add(id);
                list.append("<li>").append(escape(content.getAsJsonObject().get("name").getAsString())).append("</li>");
            }
        }
        if (contentIds.isEmpty() || !pack.getAsJsonObject().get("enablePackage").getAsBoolean()) {
            return html("404", "<p>没有可解锁的内容</p>", "");
        }
        JsonArray orders = call.store.list("orders");
        long orderId = 9001 + orders.size();
        JsonObject order = new JsonObject();
        order.addProperty("id", orderId);
        order.addProperty("worksId", Long.parseLong(call.require("id")));
        order.add("contentIds", contentIds);
        order.add("price", pack.getAsJsonObject().get("totalPrice"));
        order.addProperty("status", "unpaid");
        orders.add(order);
        return html("解锁全部进阶内容", "<h1>解锁全部进阶内容</h1>" + list + "</ul><p>￥" + order.get("price")
                        + escape(pack.getAsJsonObject().get("packageText").getAsString()) + "</p>"
                        + "<button onclick=\"pay('alipay_app')\">支付宝支付</button><button onclick=\"pay('wx_app')\">微信支付</button>",
                "function pay(channel) {\n  window.mhuashi6.webPay(JSON.stringify({orderId: " + orderId + ", channels: channel}));\n}\n");
    }

    /** The user's avatar, changed to a picture the app picks and uploads (tokenType 1: avatar), then set on the server. */
    private static Object avatarPage(Backend.Call call) {
        JsonObject user = CommonEndpoints.currentUser(call);
        String face = user != null && user.has("faceUrl") ? user.get("faceUrl").getAsString() : "";
        String script = "var signedIn = " + (user != null) + ";\n" + """
                function pickAvatar() {
                  if (!signedIn) {
                    window.mhuashi6.openLoginReg('登录后才能更换头像');
                    return;
                  }
                  window.mhuashi6.selectImages(JSON.stringify({maxCount: 1, tokenType: 1, callback: 'onAvatarPicked'}));
                }
                function onAvatarPicked(data) {
                  if (data.imgs.length === 0) {
                    return;
                  }
                  fetch('/app/user/update', {method: 'POST', headers: {'Content-Type': 'application/x-www-form-urlencoded'},
                      body: 'faceUrl=' + encodeURIComponent(data.imgs[0])})
                    .then(function (r) { return r.json(); })
                    .then(function (res) {
                      if (res.success) {
                        document.getElementById('avatar').src = data.imgs[0];
                      }
                      backWhenDone(res);
                    });
                }
                """;
        return html("更换头像", "<img id=\"avatar\" src=\"" + escape(face) + "\"><button onclick=\"pickAvatar()\">更换头像</button>"
                + "<p id=\"error\"></p>", script);
    }

    /** Teen mode: its state, switched on with a 4-digit password, or off with that password. */
    private static Object teenModePage(Backend.Call call) {
        JsonObject user = CommonEndpoints.currentUser(call);
        boolean on = user != null && user.has("teenMode") && user.get("teenMode").getAsBoolean();
        String script = "var signedIn = " + (user != null) + ";\nvar teenMode = " + on + ";\n" + """
                function switchTeenMode() {
                  if (!signedIn) {
                    window.mhuashi6.openLoginReg('登录后才能设置青少年模式');
                    return;
                  }
                  fetch('/app/user/teenMode/' + (teenMode ? 'close' : 'open'), {method: 'POST',
                      headers: {'Content-Type': 'application/x-www-form-urlencoded'},
                      body: 'password=' + encodeURIComponent(document.getElementById('password').value)})
                    .then(function (r) { return r.json(); })
                    .then(backWhenDone);
                }
                """;
        return html("青少年模式", "<h1>青少年模式" + (on ? "已开启" : "未开启") + "</h1>"
                + "<input id=\"password\" type=\"password\" maxlength=\"4\" inputmode=\"numeric\" placeholder=\"4位数字密码\">"
                + "<button onclick=\"switchTeenMode()\">" + (on ? "关闭" : "开启") + "青少年模式</button><p id=\"error\"></p>", script);
    }

    /** The signed-in user's password: changed with the old one, then the page goes back. */
    private static Object passwordPage(Backend.Call call) {
        String script = "var signedIn = " + (CommonEndpoints.currentUser(call) != null) + ";\n" + """
                function changePassword() {
                  if (!signedIn) {
                    window.mhuashi6.openLoginReg('登录后才能修改密码');
                    return;
                  }
                  fetch('/app/user/changePwd', {method: 'POST',
                      headers: {'Content-Type': 'application/x-www-form-urlencoded'},
                      body: 'oldPwd=' + encodeURIComponent(document.getElementById('oldPwd').value)
                          + '&pwd=' + encodeURIComponent(document.getElementById('pwd').value)})
                    .then(function (r) { return r.json(); })
                    .then(backWhenDone);
                }
                """;
        return html("修改密码", "<h1>修改密码</h1><input id=\"oldPwd\" type=\"password\" placeholder=\"原密码\">"
                + "<input id=\"pwd\" type=\"password\" placeholder=\"新密码\">"
                + "<button onclick=\"changePassword()\">确定</button><p id=\"error\"></p>", script);
    }

    /** In each page's script: a call's answer that succeeded sends the page back to the app, another shows its message. */
    private static final String BACK_WHEN_DONE = """
            function backWhenDone(answer) {
              if (answer.success) {
                window.mhuashi6.goBack('');
              } else {
                document.getElementById('error').textContent = answer.msg;
              }
            }
            """;

    private static Backend.Html html(String title, String body, String script) {
        return new Backend.Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + escape(title) + "_画师通</title></head>"
                + "<body>" + body + "<script>" + BACK_WHEN_DONE + script + "</script></body></html>");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
