package com.dalnerio.ad.base;

import com.dalnerio.ad.error.DalneRioError;
import com.dalnerio.core.ad.base.BaseAd;

/**
 * <pre>
 *
 *     desc   : 基础广告回调
 * </pre>
 */
public interface BaseAdListener<T extends BaseAd> {

    /**
     * 广告请求失败
     *
     * @param error 失败原因
     */
    void onAdFailed(DalneRioError error);

    /**
     * 广告展示
     *
     * @param ad 广告数据
     */
    void onAdExpose(T ad);

    /**
     * 广告点击
     *
     * @param ad 广告数据
     */
    void onAdClick(T ad);

    /**
     * 广告关闭
     *
     * @param ad 广告数据
     */
    void onAdClose(T ad);
}
