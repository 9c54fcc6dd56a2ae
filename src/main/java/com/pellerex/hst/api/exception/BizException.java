/*
 * Unchecked, so it passes through callers without a throws clause; the message goes to
 * RuntimeException and getCode returns the code.
 */
package com.pellerex.hst.api.exception;

/**
 * 服务端返回的业务错误：错误码与提示
 */
public class BizException extends RuntimeException {
    private final int code;

    public BizException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
