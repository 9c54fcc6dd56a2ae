// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: an adapter's bidding type (0 none, 1 client, 2 server).
package cn.jiguang.jgssp.bid;

public interface ADSuyiBidType {
    int getBidType();
}
