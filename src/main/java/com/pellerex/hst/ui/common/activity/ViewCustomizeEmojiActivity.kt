/*
 * Shows one custom emoji passed in through the intent and lets the user report it or add it to
 * their own set. initView loads the image. initData sets the add button: a logged-out user always
 * sees it, while for a logged-in user a detail request's own flag decides. The activity is
 * registered on the default EventBus between initView and onDestroy, so a UserBean event in that
 * window re-runs the detail request. Tapping add while logged out opens login instead of calling
 * the API.
 */
package com.pellerex.hst.ui.common.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.pellerex.hst.R
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.base.BasesActivity
import com.pellerex.hst.databinding.ActivityViewCustomizeEmojiBinding
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.bean.CustomizeEmojiBean
import com.pellerex.hst.ui.module.mine.bean.UserBean
import com.pellerex.hst.ui.window.InformWindow
import com.pellerex.hst.util.ActivityUtil
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.delayClick
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ViewCustomizeEmojiActivity : BasesActivity<ActivityViewCustomizeEmojiBinding, BaseViewModel<*>>() {
    companion object {
        const val CUSTOMIZE_EMOJI_BEAN = "customizeEmojiBean"
    }

    /**
     * Read lazily from the intent extra under CUSTOMIZE_EMOJI_BEAN; the cast throws if the extra
     * is missing or of another type, so callers must always supply it.
     */
    private val data: CustomizeEmojiBean by lazy {
        intent.getSerializableExtra(CUSTOMIZE_EMOJI_BEAN) as CustomizeEmojiBean
    }
    override fun loadViewLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_view_customize_emoji
    }

    override fun initView() {
        super.initView()
        // Paired with the unregister in onDestroy; updateUser receives events only while both
        // hold.
        EventBus.getDefault().register(this)
        binding?.let {
            GlideImageLoader2.getInstance()
                .loadWithPlaceholder(this, it.ivEmoji, data.url)
        }
    }

    override fun initData() {
        super.initData()
        // When logged out, no detail request is made and the button stays visible, so tapping it
        // leads to the login screen.
        if (!Env.noLogin()){
            customizeEmoticonDetail()
        }else{
            binding!!.btnAdd.visibility = View.VISIBLE
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding?.let { viewBinding ->
            viewBinding.ivAppComBack.delayClick {
                finish()
            }
            // Opens the report popup for this emoji's id, anchored to the bottom of the screen
            // with a dimming mask.
            viewBinding.tvReport.delayClick { view ->
                val window = InformWindow(this,object :InformWindow.InformListener{
                },data.id,130,0L)
                window.setShowMask(true)
                window.showAtLocation(view, Gravity.BOTTOM,0,0)
            }
            viewBinding.btnAdd.delayClick {
                // This check is needed because initData leaves the button visible for logged-out
                // users.
                if (Env.noLogin()){
                    ActivityUtil.startActivity(this,LoginActivity::class.java,false)
                    return@delayClick
                }
                // On success, INVISIBLE hides the button but keeps its layout space, and a
                // confirmation toast is shown.
                CommonApi.getInstance().addCustomizeEmoticon("", data.id){
                    viewBinding.btnAdd.visibility = View.INVISIBLE
                    ToastUtils.showShort("表情已添加")
                }
            }
        }
    }

    /**
     * An owned emoji hides the add button; any other result shows it, so a later refresh can also
     * bring it back.
     */
    private fun customizeEmoticonDetail() {
        CommonApi.getInstance().getCustomizeEmojiDetail(data.id){
            if (it.own){
                binding!!.btnAdd.visibility = View.INVISIBLE
            }else{
                binding!!.btnAdd.visibility = View.VISIBLE
            }
        }
    }



    /**
     * Delivered on the main thread, so touching the binding in the detail callback path starts
     * from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUser(event: UserBean){
        customizeEmoticonDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
