// The JG SSP toutiao (Pangle) adapter: a draw (full-screen video) ad.
package cn.jiguang.jgssp.adapter.toutiao.ad;

public class DrawAdItem extends AdapterBase {
    public DrawAdItem(String posId) {
        super(posId);
    }
}
