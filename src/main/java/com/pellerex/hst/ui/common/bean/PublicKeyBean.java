/*
 * Pairs a public key string with a long timestamp; neither is validated or decoded here, and the
 * timestamp is zero until set.
 */
package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;

public class PublicKeyBean implements Serializable {
    private String publicKey;
    private long timestamp;

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
