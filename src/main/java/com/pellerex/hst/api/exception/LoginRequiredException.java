/*
 * Unchecked exception that carries only a message and signals that the user has to log in again.
 */
package com.pellerex.hst.api.exception;

/**
 * 需要重新登录(服务端错误码 4)
 */
public class LoginRequiredException extends RuntimeException {
    public LoginRequiredException(String msg) {
        super(msg);
    }
}
