/*
 * Backs a collect-folder screen. getCollectDetail loads the folder for folderId, stores it in
 * folder, and derives isCanManager and isCollectWork from it, with showLoading set around the
 * request. The subscription command reads the loaded folder and asks the server to flip its
 * subscribed state. It then flips the local flag, refreshes bindings and posts a FolderUpdate
 * flush on the EventBus. folderId must be set, and getCollectDetail must have filled folder,
 * before the subscription command runs, because the toggle dereferences folder with !!.
 */
package com.pellerex.hst.ui.common.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.pellerex.hst.api.Callback2
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.BaseModel
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.event.FolderUpdate
import com.pellerex.hst.ui.module.mine.bean.CollectFolder
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.binding.BindingCommand
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class CollectViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    /**
     * Must be assigned before getCollectDetail or the subscription command, since both send it to
     * CommonApi.
     */
    var folderId : Long = 0
    var commentId : Long = 0

    val folder : ObservableField<CollectFolder> = ObservableField()
    var isCanManager = ObservableBoolean()
    var isCollectWork = ObservableBoolean()
    var isManager = ObservableBoolean(true)
    var showSubscription = ObservableBoolean(true)
    var noShare = ObservableBoolean()
    var isMine = ObservableBoolean()
    // some works are selected in the manage mode
    val mine = ObservableBoolean()

    fun getCollectDetail() {
        showLoading.set(true)
        CommonApi.getInstance().getFolderDetail(folderId, object : Callback2<JSONObject> {
            override fun onSuccess(o: JSONObject?) {
                handleDetail(o)
            }

            private fun handleDetail(detail: JSONObject?) {
                showLoading.set(false)
                // A null detail only clears the loading flag and leaves folder and the derived
                // flags unchanged.
                detail?.let {
                    val collectFolder = JsonUtils.fromJson(it.toString(), CollectFolder::class.java)
                    folder.set(collectFolder)
                    // only the owner of the folder may manage it
                    isCanManager.set(null != Env.accountVo && Env.accountVo.id == collectFolder.user?.id)
                    isCollectWork.set(collectFolder.isPrivacy)
                }
            }

            override fun onFailure(s: String?) {
                // The base callback's failure handling runs first, and folder keeps whatever value
                // it had before.
                super.onFailure(s)
                showLoading.set(false)
            }
        })
    }

    fun recordView(folderId : Long) {
        CommonApi.getInstance().recordCounter(folderId, 7, "view") { this.ignoreMessage(it) }
    }

    // the counter response is not used
    private fun ignoreMessage(m: String?) {

    }

    var subscription : BindingCommand<*> = BindingCommand<Any?> { this.toggleSubscription(this) }

    private fun toggleSubscription(model: CollectViewModel) {
        // Throws if the detail has not loaded yet, because folder is still empty.
        val folder = model.folder.get()!!
        // Sends the opposite of the current flag, so the request asks for the state the user is
        // switching to.
        CommonApi.getInstance().toggleFavoriteSubscribe(model.folderId, !folder.isUserSubscribed) { result ->
            model.onSubscriptionToggled(model, result)
        }
    }

    private fun onSubscriptionToggled(model: CollectViewModel, resp: JSONObject?) {
        // Flipping the local flag here makes it equal to the value that was sent in the request.
        model.folder.get()!!.isUserSubscribed = !model.folder.get()!!.isUserSubscribed
        if (model.folder.get()!!.isUserSubscribed) {
            ToastUtils.showShort("订阅成功")
        } else {
            ToastUtils.showShort("已取消订阅")
        }
        // Setting a field on the held bean does not notify observers, so notifyChange is needed
        // for bound views to redraw.
        model.folder.notifyChange()
        // Posted so that EventBus subscribers to FolderUpdate learn that the subscription changed.
        EventBus.getDefault().post(FolderUpdate(null, FolderUpdate.FLUSH))
    }

    val managerAction : BindingCommand<*> = BindingCommand<Any?> {
        toggleNoShare(this)
    }

    private fun toggleNoShare(model: CollectViewModel) {
        // Inverts noShare on each run of managerAction.
        model.noShare.set(!noShare.get())
    }
}
