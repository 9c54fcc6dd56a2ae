/*
 * Loads a profile header either as a painter, through PainterApi, or as a plain user, through
 * CommonApi, depending on isPainter, and maps either record into one UserUIDataBean. Callers set
 * the id with setUserId, and may post true through isPainterData, before calling loadUserInfo. The
 * id defaults to zero. The shared loaded callback hides the skeleton on both outcomes and
 * publishes the header and raw record only when a result arrives. followCommand reads that header,
 * sends the follow request for the current kind and updates the header in place on success.
 */
package com.pellerex.hst.ui.common.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.pellerex.hst.api.Callback2
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.BaseModel
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.ui.common.activity.LoginActivity
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.bean.UserUIDataBean
import com.pellerex.hst.ui.module.mine.bean.UserBean
import com.pellerex.hst.ui.module.painter.api.PainterApi
import com.pellerex.hst.ui.module.painter.bean.PainterBean
import com.pellerex.hst.util.binding.BindingCommand

/**
 * 用户/画师主页：按 id 加载画师资料（是画师时）或用户资料，给页面头部的数据。
 */
class UserViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    private var userId: Long = 0
    /**
     * Starts false, so loadUserInfo takes the user branch unless a caller posts true first.
     */
    private val isPainter = MutableLiveData<Boolean>(false)
    private val painter = MutableLiveData<PainterBean>()
    private val user = MutableLiveData<UserBean>()
    private val ui = ObservableField<UserUIDataBean>()

    /** 资料加载中时显示骨架页 */
    val skeletonVisible = ObservableBoolean()

    fun setUserId(id: Long) {
        userId = id
    }

    fun isPainterData(): MutableLiveData<Boolean> = isPainter

    fun painterData(): MutableLiveData<PainterBean> = painter

    fun userData(): MutableLiveData<UserBean> = user

    fun uiData(): ObservableField<UserUIDataBean> = ui

    /** 画师页的画师 id（是画师时即页面的 id） */
    fun painterId(): Long = painter.value?.id ?: if (isPainter.value == true) userId else 0

    /** 关注/取消关注：画师页关注画师，用户页关注用户；未登录去登录 */
    val followCommand = BindingCommand<Any?> {
        // With no header yet, a tap does nothing, not even the login check.
        val shown = ui.get() ?: return@BindingCommand
        if (Env.noLogin()) {
            ActivityUtils.startActivity(LoginActivity::class.java)
            return@BindingCommand
        }
        // The target state is the opposite of what the header shows, so a header showing followed
        // sends an unfollow.
        val follow = !shown.isFollow
        val done = Callback2<String> {
            shown.isFollow = follow
            // Clamped at zero: unfollowing at fansNum 0 gives max(0, -1) = 0, and following from 5
            // gives 6.
            shown.fansNum = maxOf(0, shown.fansNum + if (follow) 1 else -1)
            // The bean is changed in place, so the field must be told explicitly or bound views
            // keep the old values.
            ui.notifyChange()
        }
        if (isPainter.value == true) {
            // painterId prefers the loaded painter's id and falls back to userId while the painter
            // record is missing.
            CommonApi.getInstance().followPainter(painterId(), follow, done)
        } else {
            CommonApi.getInstance().followUser(userId, follow, done)
        }
    }

    fun loadUserInfo() {
        // Shown before the request; only the loaded callback hides it again.
        skeletonVisible.set(true)
        if (isPainter.value == true) {
            PainterApi.getInstance().fetchPainterIntro(userId, loaded(painter) {
                largeCoverImageUrl = it.largeCoverImageUrl
                wapHomepageImageUrl = it.wapHomepageImageUrl
                name = it.name
                intro = it.profile
                fansNum = it.fansNum
                isFollow = it.isFollow
            })
        } else {
            CommonApi.getInstance().getUserInfo(userId, loaded(user) {
                largeCoverImageUrl = it.largeFaceUrl
                wapHomepageImageUrl = it.wapHomepageImageUrl
                name = it.name
                intro = it.remark
                fansNum = it.fansNum
                isFollow = it.follow
            })
        }
    }

    /** 资料加载完：收起骨架页；有资料时给页面头部（fill 填入）并存下 */
    private fun <T> loaded(data: MutableLiveData<T>, fill: UserUIDataBean.(T) -> Unit): Callback2<T> = object : Callback2<T> {
        override fun onSuccess(result: T?) {
            skeletonVisible.set(false)
            // A null success result keeps the previous header and record, though the skeleton is
            // already hidden.
            result ?: return
            // A new bean is built each time instead of mutating the old one, so set() notifies
            // observers.
            ui.set(UserUIDataBean().apply { fill(result) })
            data.value = result
        }

        override fun onFailure(msg: String?) {
            skeletonVisible.set(false)
        }
    }
}
