// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: the reward settings a reward video request carries.
package cn.jiguang.jgssp.ad.entity;

public class ADJgRewardExtra {
    private final String userId;
    private String custom = "";
    private int rewardAmount;

    public ADJgRewardExtra(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }
}
