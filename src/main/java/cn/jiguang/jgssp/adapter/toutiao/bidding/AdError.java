// Stand-in for a class of the JG SSP toutiao (Pangle) adapter that the sources lack: a bidding error.
package cn.jiguang.jgssp.adapter.toutiao.bidding;

public class AdError {
    private final int code;
    private final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
