// The app's own ad library: the template native ad listener.
package com.dalnerio.ad.listener;

import com.dalnerio.ad.base.BaseAdListener;
import com.dalnerio.ad.bean.NativeExpressAdInfo;
import com.dalnerio.ad.error.DalneRioError;
import com.dalnerio.core.ad.base.BaseAd;

import java.util.List;

public interface NativeExpressAdListener extends BaseAdListener<BaseAd> {
    void onAdReceive(List<NativeExpressAdInfo> adInfoList);

    void onRenderFailed(NativeExpressAdInfo adInfo, DalneRioError error);
}
