// Stand-in for the Tianmu ad SDK (com.tianmu): no ad platform is reachable here, so it never loads an ad; an error.
package com.tianmu.ad.error;

public class TianmuError {
    private final int code;
    private final String error;

    public TianmuError(int code, String error) {
        this.code = code;
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }
}
