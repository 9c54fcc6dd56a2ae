// Part of the backend stand-in (see Backend): the endpoints of the ad screens.
package com.pellerex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;

/**
 * A reward video's report: the app asks this server's public key and time ({@code /app/ad/publicKey}), encrypts
 * what the ad was watched for (objectType, objectId, timestamp, randomStr; RSA/ECB/PKCS1, Base64) and reports it
 * ({@code /app/ad/complete}). A report that doesn't decrypt, is older than ten minutes or was made before is
 * refused; one taken is kept in "adRewards". Watched for an image search (objectType 2), it gives the user one more
 * image search today (see ImageSearchEndpoints).
 */
final class AdEndpoints {
    static final int IMAGE_SEARCH = 2;
    private static final long REPORT_MILLIS = 10 * 60 * 1000;
    private static final KeyPair KEYS;

    static {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KEYS = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private AdEndpoints() {
    }

    static void register(Backend backend) {
        backend.on("/app/ad/publicKey", call -> {
            JsonObject key = new JsonObject();
            key.addProperty("publicKey", Base64.getEncoder().encodeToString(KEYS.getPublic().getEncoded()));
            key.addProperty("timestamp", System.currentTimeMillis());
            return key;
        });
        backend.on("/app/ad/complete", AdEndpoints::complete);
    }

    private static Object complete(Backend.Call call) {
        JsonObject user = CommonEndpoints.signedIn(call);
        JsonObject report = decrypt(call.require("encryptStr"));
        if (Math.abs(System.currentTimeMillis() - report.get("timestamp").getAsLong()) > REPORT_MILLIS) {
            throw new Backend.Failure(400, "广告凭证已过期");
        }
        for (JsonElement taken : call.store.list("adRewards")) {
            if (taken.getAsJsonObject().get("randomStr").equals(report.get("randomStr"))) {
                throw new Backend.Failure(400, "该广告奖励已领取");
            }
        }
        JsonObject reward = new JsonObject();
        reward.add("userId", user.get("id"));
        reward.add("objectType", report.get("objectType"));
        reward.add("objectId", report.get("objectId"));
        reward.add("randomStr", report.get("randomStr"));
        reward.addProperty("createAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        call.store.list("adRewards").add(reward);
        JsonObject answer = new JsonObject();
        if (report.get("objectType").getAsInt() == IMAGE_SEARCH) {
            answer.addProperty("addImgSearchCountText", "识图次数 +1");
        }
        return answer;
    }

    /** The report, decrypted block by block with this server's private key. */
    private static JsonObject decrypt(String encrypted) {
        try {
            byte[] data = Base64.getDecoder().decode(encrypted);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KEYS.getPrivate());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int at = 0; at < data.length; at += 256) {
                out.writeBytes(cipher.doFinal(Arrays.copyOfRange(data, at, Math.min(data.length, at + 256))));
            }
            return JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new Backend.Failure(400, "广告凭证无效");
        }
    }
}
