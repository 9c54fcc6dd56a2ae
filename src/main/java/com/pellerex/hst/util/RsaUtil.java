package com.pellerex.hst.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with the server's public key (signed ad reports): PKCS#1 v1.5 padding, data
 * longer than one block encrypted block by block, the result in Base64.
 */
public final class RsaUtil {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private RsaUtil() {
    }

    /** The key from its Base64 X.509 form, with or without the PEM header lines. */
    public static PublicKey loadPublicKey(String publicKey) throws GeneralSecurityException {
        String base64 = publicKey
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")
                .replaceAll("\\s", "");
        byte[] encoded;
        try {
            encoded = Base64.decode(base64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("public key is not Base64", e);
        }
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }

    public static PublicKey getPublicKey(String publicKey) throws GeneralSecurityException {
        return loadPublicKey(publicKey);
    }

    public static String encrypt(byte[] data, PublicKey publicKey) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        int blockSize = publicKey instanceof RSAPublicKey
                ? ((RSAPublicKey) publicKey).getModulus().bitLength() / 8 - 11
                : 117;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += blockSize) {
            int length = Math.min(blockSize, data.length - offset);
            byte[] block = cipher.doFinal(data, offset, length);
            out.write(block, 0, block.length);
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
