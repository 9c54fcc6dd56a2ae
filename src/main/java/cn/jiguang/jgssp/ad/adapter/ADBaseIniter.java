package cn.jiguang.jgssp.ad.adapter;

import android.content.Context;

import cn.jiguang.jgssp.ADJgSdk;
import cn.jiguang.jgssp.ad.data.ADSuyiPlatform;
import cn.jiguang.jgssp.bid.ADSuyiBidType;
import cn.jiguang.jgssp.config.ADJgInitConfig;
import cn.jiguang.jgssp.parallel.interf.ADSuyiParallelType;

import java.util.Arrays;
import java.util.List;

/**
 * 适配器初始化类
 */
public class ADBaseIniter implements ADSuyiAdapterIniter, ADSuyiAdapterSetting, ADSuyiBidType, ADSuyiParallelType {
    /**
     * Only callInitSuccess and callInitFailed change this flag. The outer init never sets it, so a
     * subclass must call callInitSuccess or later init calls run again.
     */
    private boolean hasInit;
    private static final String[] sdkVersions = new String[]{"3.9.5.11111", "3.9.5.11112"};

    /**
     * 适配器初始化，未初始化且平台参数有效时才执行
     * @param params 初始化参数
     * @param extParams 适配器初始化扩展参数
     */
    @Override
    public final void init(ADSuyiPlatform params, ADSuyiAdapterIniterExtParams extParams) {
        // Skips repeat initialization and a null or failing platform, and reports nothing in those
        // cases.
        if (hasInit || params == null || !params.check()) {
            return;
        }
        ADJgInitConfig config = ADJgSdk.getInstance().getConfig();
        init(ADJgSdk.getInstance().getContext(), params.getAppId(), params.getAppKey(), config);
    }

    /**
     * 适配器初始化
     *
     * @param context   上下文
     * @param appId     平台分配的 appId
     * @param appKey    平台分配的 appKey
     * @param adSuyiInitConfig 初始化配置
     */
    public void init(Context context, String appId, String appKey,ADJgInitConfig adSuyiInitConfig) {

    }

    /**
     * 是否已经完成初始化
     *
     * @return true 表示初始化完成，false 表示未完成初始化
     */
    @Override
    public final boolean inited() {
        return hasInit;
    }

    /**
     * 广告加载器逻辑实现
     *
     * @param adType 具体的广告类型
     */
    @Override
    public final ADSuyiAdapterLoader getSuyiAdapterLoader(String adType) {
        return null;
    }

    /**
     * 适配器版本
     */
    @Override
    public String getAdapterVersion() {
        return null;
    }

    /**
     * 适配器支持的 SDK 版本列表
     */
    @Override
    public final List<String> getSupportADSuyiSdkVersions() {
        // Fixed-size list backed by the static array: add or remove throws, and set writes through
        // for every instance.
        return Arrays.asList(sdkVersions);
    }

    /**
     * 设置是否允许个性化广告
     *
     * @param enable true 为允许个性化广告；false 反之
     */
    @Override
    public void setPersonalizedAdEnabled(boolean enable) {

    }

    /**
     * 竞价类型：1 客户端竞价，2 服务端竞价，0 普通
     */
    @Override
    public final int getBidType() {
        // Client bidding is checked first, so an adapter reporting both types counts as 1.
        if (isClientBid()) {
            return 1;
        } else if (isServerBid()) {
            return 2;
        }
        return 0;
    }

    /**
     * 是否是客户端竞价
     */
    public boolean isClientBid() {
        return false;
    }

    /**
     * 是否是服务端竞价
     */
    public boolean isServerBid() {
        return false;
    }

    /**
     * 1 when isParallelLoad is true, which is the default, else 0.
     */
    @Override
    public final int getParallelType() {
        if (isParallelLoad()) {
            return 1;
        }
        return 0;
    }

    /**
     * 是否走 SDK 并行逻辑
     * true 为并行
     */
    public boolean isParallelLoad() {
        return true;
    }

    /**
     * 标记聚广告接入渠道 SDK 初始化失败
     */
    public final void callInitFailed() {
        hasInit = false;
    }

    /**
     * 标记聚广告接入渠道 SDK 初始化成功
     */
    public final void callInitSuccess()  {
        hasInit = true;
    }
}
