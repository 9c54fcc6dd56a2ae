/*
 * Holds one post and its author's follow state for a detail screen. loadDetail fills dynamic and
 * followed from the detail request and reports the outcome once through loaded. levelCommand and
 * toggleFollow both work on whatever dynamic holds at the time, so before a successful load they
 * return without acting.
 */
package com.pellerex.hst.ui.module.dynamic.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.pellerex.hst.api.BaseResponseListener
import com.pellerex.hst.api.Callback2
import com.pellerex.hst.base.BaseModel
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.base.SingleLiveEvent
import com.pellerex.hst.constant.UrlRouter
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.module.dynamic.api.DynamicApi
import com.pellerex.hst.ui.module.dynamic.bean.DynamicBean
import com.pellerex.hst.util.ActivityStackManager
import com.pellerex.hst.util.binding.BindingCommand

/**
 * 动态详情：加载一条动态，关注/取消关注发布者，点等级图标打开等级说明。
 */
class DynamicDetailsViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    /**
     * Must be set before loadDetail; a negative id skips the request.
     */
    var id: Long = -1
    val dynamic = ObservableField<DynamicBean>()
    val followed = ObservableBoolean(false)

    /** 加载结果：true 成功，false 失败 */
    val loaded = SingleLiveEvent<Boolean>()

    val levelCommand = BindingCommand<Any> {
        val link = dynamic.get()?.user?.userLevel?.link
        val top = ActivityStackManager.getInstance().topActivity
        // The level link opens only when it is non-empty and a top activity exists.
        if (!link.isNullOrEmpty() && top != null) UrlRouter.openUrl(top, link)
    }

    fun loadDetail() {
        if (id < 0) return
        DynamicApi.dynamicDetail(id, object : BaseResponseListener<DynamicBean> {
            override fun onSuccess(result: DynamicBean?) {
                dynamic.set(result)
                // followed is true only when the follow flag is exactly true. A null result sets
                // followed false and reports false through loaded.
                followed.set(result?.user?.follow == true)
                loaded.value = result != null
            }

            override fun onFail(msg: String?) {
                loaded.value = false
            }
        })
    }

    /** 关注或取消关注发布者，成功后回调 onDone */
    fun toggleFollow(onDone: () -> Unit) {
        val user = dynamic.get()?.user ?: return
        // The request asks for the opposite of the current state. The local user flag, followed
        // and onDone change only in onSuccess, so the UI flips only after a successful response.
        val follow = !followed.get()
        CommonApi.getInstance().followUser(user.id, follow, object : Callback2<String> {
            override fun onSuccess(result: String?) {
                user.follow = follow
                followed.set(follow)
                onDone()
            }
        })
    }
}
