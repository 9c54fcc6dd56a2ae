// Part of the backend stand-in (see Backend): signing in (LoginActivity, AuthActivity, LoginSelectActivity):
// the SMS code, phone login by code or password, one-tap login with the JVerification token, third-party login
// and binding a phone number to a third-party account. Each login starts a new session in "sessions" and sets
// its hstud cookie. Phones are in "phones" ({mobileNo, userId, pwd}); a phone not yet known gets a new user.
// The signed-in user changes the password with the old one (/app/user/changePwd, from config.url.changePwdUrl's page).
// Third-party accounts are in "thirdAccounts" ({platform, openId, accessToken, userId}): the access token (or
// the authorization code) stands for what the platform's server says of it; one without a userId is to be
// bound to a phone first ("bind").
package com.pellerex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

final class LoginEndpoints {
    /** What the JVerification stand-in puts before the number in its login tokens (base64). */
    private static final String ONE_TAP_TOKEN = "jv-standin.";

    private LoginEndpoints() {
    }

    static void register(Backend backend) {
        backend.on("/app/common/verify", LoginEndpoints::sendCode);
        backend.on("/app/user/login", call -> {
            String phone = phone(call);
            checkCode(call, phone, call.string("verify", ""));
            return signIn(call, userOf(call, phone));
        });
        backend.on("/app/user/login_by_pwd", call -> {
            JsonObject record = phoneRecord(call, phone(call));
            if (record == null || !record.has("pwd") || !record.get("pwd").getAsString().equals(call.string("pwd", ""))) {
                throw new Backend.Failure(1, "手机号或密码错误");
            }
            return signIn(call, record.get("userId").getAsLong());
        });
        backend.on("/app/user/changePwd", LoginEndpoints::changePassword);
        backend.on("/app/user/oneLogin", call -> signIn(call, userOf(call, oneTapPhone(call))));
        backend.on("/app/user/thirdLogin", call -> {
            JsonObject account = thirdAccount(call);
            if (!account.has("userId")) {
                return "bind";
            }
            signIn(call, account.get("userId").getAsLong());
            return "login";
        });
        backend.on("/app/user/bind", call -> {
            JsonObject account = thirdAccount(call);
            String phone;
            if (!call.string("loginToken", "").isEmpty()) {
                phone = oneTapPhone(call);
            } else {
                phone = phone(call);
                checkCode(call, phone, call.string("verify", ""));
            }
            long userId = userOf(call, phone);
            account.addProperty("userId", userId);
            return signIn(call, userId);
        });
    }

    /** An SMS (or voice) code for this phone, kept in "verifyCodes" until a login uses it. */
    private static Object sendCode(Backend.Call call) {
        String phone = phone(call);
        String code = String.format("%06d", new java.util.Random().nextInt(1_000_000));
        call.store.object("verifyCodes").addProperty(phone, code);
        return null;
    }

    private static String phone(Backend.Call call) {
        String phone = call.string("mobileNo", "");
        if (!phone.matches("1\\d{10}")) {
            throw new Backend.Failure(1, "请输入正确的手机号");
        }
        return phone;
    }

    private static void checkCode(Backend.Call call, String phone, String code) {
        JsonElement sent = call.store.object("verifyCodes").get(phone);
        if (sent == null || !sent.getAsString().equals(code)) {
            throw new Backend.Failure(1, "验证码错误或已失效");
        }
        call.store.object("verifyCodes").remove(phone);
    }

    /** The number behind a one-tap login token (as the carrier's service answers the real server). */
    private static String oneTapPhone(Backend.Call call) {
        String token = call.string("loginToken", "");
        if (token.startsWith(ONE_TAP_TOKEN)) {
            try {
                String phone = new String(Base64.getDecoder().decode(token.substring(ONE_TAP_TOKEN.length())),
                        StandardCharsets.UTF_8);
                if (phone.matches("1\\d{10}")) {
                    return phone;
                }
            } catch (IllegalArgumentException notBase64) {
                // refused below
            }
        }
        throw new Backend.Failure(1, "一键登录失败，请使用其他方式登录");
    }

    /** The signed-in user's password, changed with the old one (the 修改密码 page's call); later logins take the new one. */
    private static Object changePassword(Backend.Call call) {
        JsonObject user = CommonEndpoints.signedIn(call);
        for (JsonElement record : call.store.list("phones")) {
            JsonObject phone = record.getAsJsonObject();
            if (phone.get("userId").equals(user.get("id")) && phone.has("pwd")
                    && phone.get("pwd").getAsString().equals(call.string("oldPwd", ""))) {
                phone.addProperty("pwd", call.require("pwd"));
                return null;
            }
        }
        throw new Backend.Failure(1, "原密码错误");
    }

    private static JsonObject phoneRecord(Backend.Call call, String phone) {
        for (JsonElement record : call.store.list("phones")) {
            if (record.getAsJsonObject().get("mobileNo").getAsString().equals(phone)) {
                return record.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user of this phone; a phone not yet known registers a new user. */
    private static long userOf(Backend.Call call, String phone) {
        JsonObject record = phoneRecord(call, phone);
        if (record != null) {
            return record.get("userId").getAsLong();
        }
        long id = 1;
        for (JsonElement user : call.store.list("users")) {
            id = Math.max(id, user.getAsJsonObject().get("id").getAsLong() + 1);
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", "用户" + phone.substring(phone.length() - 4));
        JsonObject level = new JsonObject();
        level.addProperty("level", 0);
        user.add("userLevel", level);
        call.store.list("users").add(user);
        record = new JsonObject();
        record.addProperty("mobileNo", phone);
        record.addProperty("userId", id);
        call.store.list("phones").add(record);
        return id;
    }

    /** The third-party account the platform's token (or code) names; one the platform doesn't know is refused. */
    private static JsonObject thirdAccount(Backend.Call call) {
        String platform = call.require("platform");
        String token = call.string("code", call.string("accessToken", ""));
        String openId = call.string("openId", "");
        for (JsonElement element : call.store.list("thirdAccounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("platform").getAsString().equals(platform) && !token.isEmpty()
                    && account.get("accessToken").getAsString().equals(token)
                    && (openId.isEmpty() || account.get("openId").getAsString().equals(openId))) {
                return account;
            }
        }
        throw new Backend.Failure(1, "授权失败，请重试");
    }

    /** A new session of this user: kept in "sessions", its hstud cookie set. */
    private static JsonObject signIn(Backend.Call call, long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        call.store.object("sessions").addProperty(token, userId);
        call.setCookie("hstud=" + token + "; Path=/");
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", userId);
        return answer;
    }
}
