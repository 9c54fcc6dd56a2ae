/*
 * Shows the user's custom emoji in a grid with `spanCount` columns and lets them add or delete
 * emoji. `getData` fetches the list through `CommonApi` and refills `data`, which the adapter
 * holds as the same list. `tvManager` and `tvComplete` switch manage mode on and off, and the
 * adapter's click callback reads that mode. Outside manage mode, a click at position 0 checks
 * permission, opens the gallery and passes the picked image to `CustomizeEmojiPreviewActivity`. In
 * manage mode, `tvDelete` confirms, calls the remove API, posts a `CustomizeEmojiUpdateEvent` and
 * reloads. The EventBus registration made in `initEvent` is undone in `onDestroy`.
 */
package com.pellerex.hst.ui.common.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.pellerex.hst.R
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.base.BasesActivity
import com.pellerex.hst.databinding.ActivityCustomizeEmojiManagerBinding
import com.pellerex.hst.manage.ReadAndWritePermissionManage
import com.pellerex.hst.ui.common.adapter.CustomizeEmojiManageAdapter
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.bean.CustomizeEmojiBean
import com.pellerex.hst.ui.widget.CommonDialog
import com.pellerex.hst.ui.widget.emoji.event.CustomizeEmojiUpdateEvent
import com.pellerex.hst.util.BuriedPointUtil
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.GalleryPicker
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.LoadingManager
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.delayClick

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomizeEmojiManagerActivity : BasesActivity<ActivityCustomizeEmojiManagerBinding, BaseViewModel<*>>() {
    /**
     * Copied into `adapter.isManage` each time it changes, so both must be updated together.
     */
    private var isManage = false
    private var uri: Uri? = null
    /**
     * The adapter gets this list object itself, so `getData` changes it in place and calls
     * `notifyDataSetChanged` instead of giving the adapter a new list.
     */
    val data: MutableList<CustomizeEmojiBean> = ArrayList()
    /**
     * Used for both the `GridLayoutManager` and the adapter, so the grid and the adapter always
     * agree on the column count.
     */
    private val spanCount = 4
    val adapter: CustomizeEmojiManageAdapter by lazy {
        CustomizeEmojiManageAdapter(this, data, spanCount) { position ->
            binding?.run {
                // Both checks run on every click, so in manage mode a click at position 0 only
                // recounts the selection and never opens the gallery.
                if (position == 0 && !isManage) {
                    BuriedPointUtil.onEvent(this@CustomizeEmojiManagerActivity, "plus", "cemojifile-add")
                    photo()
                }
                if (isManage) {
                    // Counts the flags as they are when the callback runs. For example, three
                    // selected items give a red label ending in "(3)", and zero gives the plain
                    // grey label.
                    val select = data.count { it.select }
                    if(select == 0) {
                        tvDelete.setTextColor(ContextCompat.getColor(this@CustomizeEmojiManagerActivity, R.color.color_999999))
                        tvDelete.text = "删除"
                    } else {
                        tvDelete.setTextColor(ContextCompat.getColor(this@CustomizeEmojiManagerActivity, R.color.color_FF0000))
                        tvDelete.text = "删除(${select})"
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        binding?.run {
            rvList.layoutManager = GridLayoutManager(this@CustomizeEmojiManagerActivity, spanCount)
            rvList.adapter = adapter
        }
        // `LoadingManager` is hidden inside the response callback.
        getData()
    }

    override fun initEvent() {
        super.initEvent()
        EventBus.getDefault().register(this)
        binding?.run {
            tvClose.delayClick{
                finish()
            }
            tvManager.delayClick{
                BuriedPointUtil.onEvent(this@CustomizeEmojiManagerActivity, "plus", "cemojifile-pack")
                isManage = true
                adapter.isManage = isManage
                tvComplete.visibility = View.VISIBLE
                tvManager.visibility = View.GONE
                rlDelete.visibility = View.VISIBLE

            }
            tvComplete.delayClick {
                BuriedPointUtil.onEvent(this@CustomizeEmojiManagerActivity, "plus", "cemojifile-complete")
                // Clearing every flag means the next entry into manage mode starts with nothing
                // selected.
                data.forEach {
                    it.select = false
                }
                isManage = false
                adapter.isManage = isManage
                tvComplete.visibility = View.GONE
                tvManager.visibility = View.VISIBLE
                rlDelete.visibility = View.GONE
            }
            tvDelete.delayClick {
                BuriedPointUtil.onEvent(this@CustomizeEmojiManagerActivity, "plus", "cemojifile-delete")
                // The ids are collected when the button is clicked, and the dialog callback keeps
                // this snapshot.
                val idList = ArrayList<Long>()
                data.forEach {
                    if(it.select) {
                        idList.add(it.id)
                    }
                }
                // With nothing selected, no dialog is shown.
                if(idList.isEmpty()) {
                    return@delayClick
                }
                showNormalDialog(CommonDialog.Builder(this@CustomizeEmojiManagerActivity)
                    .setMessage("删除的表情无法恢复")
                    .useCustomLayout(R.layout.app_dialog_yes_and_no)
                    .setRightText("删除")
                    .setLeftText("取消")){
                    if(idList.isNotEmpty()) {
                        customizeEmoticonRemove(idList)
                    }
                }
            }
        }
    }

    /**
     * 获取表情包列表
     */
    private fun getData() {
        // The response is parsed into beans, the title shows their count, and the whole list is
        // replaced.
        CommonApi.getInstance().getCustomizeEmojiList {
            LoadingManager.getInstance().hide()
            val customizeEmojiBeans = JsonUtils.parseList(it, CustomizeEmojiBean::class.java)
            binding?.tvTitle?.text = "自定义表情(${customizeEmojiBeans.size})"
            data.clear()
            data.addAll(customizeEmojiBeans)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 进图库
     */
    private fun photo() {
        ReadAndWritePermissionManage.checkPermission(this) {
            if (it) {
                // Request code 200 is the one that `onActivityResult` checks for.
                GalleryPicker.openGallery(this, 200)
            }
        }
    }

    /**
     * The right button's listener ignores the view it receives and opens this app's settings page.
     */
    fun powerWindow() {
        CommonDialog.Builder(this)
            .setMessage("该操作需要获得您的手机本地文件读写权限")
            .setRightTextColor(R.color.color_f7b500)
            .setLeftText("取消")
            .setRightText("前往授权")
            .setListener { v -> CommonUtils.openAppSettings(this@CustomizeEmojiManagerActivity) }
            .useWarmLayout()
            .create()
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Results with any other code, including 10101 from the preview screen, are only passed to
        // `super`.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            if(intent == null) {
                return
            }
            readLocalImage(intent)
        }
    }

    private fun readLocalImage(data: Intent?) {
        if (data == null) {
            ToastUtils.showError("读取失败")
            return
        }
        // If the intent has no data URI, the method returns without a toast.
        val imageUri: Uri = data.data ?: return
        val intent = Intent(this, CustomizeEmojiPreviewActivity::class.java)
        // `Uri` is `Parcelable`, so it can be sent as an extra.
        intent.putExtra("IMAGE_URI", imageUri)
        startActivityForResult(intent, 10101)
    }

    /**
     * 表情包删除接口
     */
    private fun customizeEmoticonRemove(idList: List<Long>) {
        CommonApi.getInstance().removeCustomizeEmoticons(idList) {
            // This activity is itself subscribed, so the post also reaches `updata`, which calls
            // `getData` in addition to the explicit call below.
            EventBus.getDefault().post(CustomizeEmojiUpdateEvent())
            // Reuses the complete handler to clear the selections and leave manage mode, which
            // also logs the complete event.
            binding!!.tvComplete.performClick()
            ToastUtils.show("表情已删除")
            getData()
            // The complete handler does not reset the delete label, so it is reset here.
            binding!!.tvDelete.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            binding!!.tvDelete.text = "删除"
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updata(eventBean: CustomizeEmojiUpdateEvent) {
        getData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun loadViewLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_customize_emoji_manager
    }

}
