/*
 * Handles the three choices offered by the image search window. Image search opens a web page in
 * CommonWebActivity. Taking a photo and watching a reward ad are both handed back to the owning
 * SearchActivity.
 */
package com.pellerex.hst.ui.common.activity;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.ui.common.window.ImageSearchWindow;
import com.pellerex.hst.util.ToastUtils;

class ImageSearchOptionsListener implements ImageSearchWindow.OptionsListener {
    final SearchActivity activity;

    ImageSearchOptionsListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageSearch() {
        // With no config loaded, the config is fetched again and the user is asked to retry; no
        // page opens.
        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            ToastUtils.showStyled("配置错误,请重试");
        } else {
            Bundle data = new Bundle();
            // The {fromAction} placeholder in the config's URL is filled with imgSearch.
            data.putString("CommonWebActivity_weburl", Env.configBean.getUrl().getCplus().replace("{fromAction}", "imgSearch"));
            ActivityUtils.startActivity(data, CommonWebActivity.class);
        }
    }

    @Override
    public void onPhoto() {
        this.activity.photo();
    }

    @Override
    public void onRewardAd() {
        this.activity.loadRewardAd(2, 0L);
    }
}
