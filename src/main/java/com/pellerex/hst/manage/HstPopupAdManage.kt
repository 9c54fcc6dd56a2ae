/*
 * Decides whether a popup ad opens now, using its showFrequency, a per-session in-memory record
 * and a last-shown time saved through DbManager. When the ad is shown, it opens
 * HstAdWindowActivity and stores the current time.
 */
package com.pellerex.hst.manage

import com.pellerex.hst.manage.bean.PopupAdShowBean
import com.pellerex.hst.ui.common.activity.HstAdWindowActivity
import com.pellerex.hst.ui.module.home.bean.BannerBean
import com.pellerex.hst.util.DateUtils
import com.pellerex.hst.util.StringUtils2
import java.text.SimpleDateFormat
import java.util.Date

object HstPopupAdManage {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Keyed by type plus ad id; the map starts empty each time the process starts.
     */
    private val shownRecords = mutableMapOf<String, Boolean>() // 记录本次 App 会话中已显示的广告

    fun showPopupAd(hstAD: BannerBean?,type: String) {
        if (!AppSettings.getInstance().isShowHomeGuide && type == "HOME_POPUP_AD") {
            return
        }

        hstAD?.let { bean ->
            val popupAds = DbManager.getInstance().queryPopupAds("HOME_POPUP_AD")
            var popupData = popupAds?.find { it.adId == bean.id }

            if (popupData == null) {
                popupData = PopupAdShowBean("HOME_POPUP_AD", bean.id, "")
            }

            // freq is the minimum day gap since the last showing; -1 lets any non-negative gap
            // pass, so frequency 1 is limited only by shownRecords.
            val freq = when (bean.showFrequency) {
                1 -> {
                    // 每次进入应用程序后，只弹一次
                    if (shownRecords[type + bean.id] == true) {
                        return
                    } else {
                        -1
                    }
                }

                2 -> 1 // 每1天弹一次
                3 -> 3 // 每3天弹一次
                4 -> 7 // 每7天弹一次
                5 -> 10 // 每10天弹一次
                6 -> 30 // 每30天弹一次
                7 -> { // 只弹一次
                    if (StringUtils2.isNotEmpty(popupData.showData)) {
                        return
                    } else {
                        0 // 弹一次
                    }
                }

                else -> 0 // 每次进入页面都弹
            }

            // An empty saved time shows the ad at once; otherwise, with freq 3, a record 2 days
            // old is skipped and one 3 days old is shown.
            if (StringUtils2.isEmpty(popupData.showData)
                || DateUtils.daysBetween(dateFormat.parse(popupData.showData), Date()) >= freq
            ) {
                shownRecords[type + bean.id] = true // 标记本次会话已显示
                HstAdWindowActivity.start(bean)
                popupData.showData = dateFormat.format(Date())
                DbManager.getInstance().popupAdShowBox.put(popupData)
            }
        }
    }
}
