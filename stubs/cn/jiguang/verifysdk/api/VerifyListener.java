// Stand-in for the JVerification one-tap sign-in SDK (cn.jiguang.verifysdk): the answer to a sign-in
// (6000 and the login token, 6001 failed, 6002 cancelled).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
