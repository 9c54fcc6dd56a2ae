// The JG SSP toutiao (Pangle) adapter: a bidding error.
package cn.jiguang.jgssp.adapter.toutiao.bidding;

public class AdError {
    private final int code;
    private final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
