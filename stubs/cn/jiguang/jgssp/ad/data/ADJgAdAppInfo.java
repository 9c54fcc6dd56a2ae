// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: an ad that carries the details of the app it advertises.
package cn.jiguang.jgssp.ad.data;

import cn.jiguang.jgssp.ad.entity.ADJgAppInfo;

public interface ADJgAdAppInfo {
    ADJgAppInfo getAppInfo();
}
