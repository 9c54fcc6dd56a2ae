// Stand-in for the JVerification one-tap sign-in SDK (cn.jiguang.verifysdk): the answer to a pre-login.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
