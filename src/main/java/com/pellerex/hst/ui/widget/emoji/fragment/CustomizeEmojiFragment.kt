/*
 * Shows the user's custom emojis in a five-column grid. It loads them from the server when the
 * view is built, and reloads them whenever a CustomizeEmojiUpdateEvent or UserBean is posted on
 * EventBus. The fragment registers with EventBus in initView and unregisters in onDestroy. Each
 * load refills emojiData in place, and the lazily built adapter holds that same list through data,
 * so notifyDataSetChanged is enough to redraw.
 */
package com.pellerex.hst.ui.widget.emoji.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.pellerex.hst.R
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.BaseFragments
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.databinding.FragmentCustomizeEmojiBinding
import com.pellerex.hst.ui.common.activity.CustomizeEmojiManagerActivity
import com.pellerex.hst.ui.common.activity.LoginActivity
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.bean.CustomizeEmojiBean
import com.pellerex.hst.ui.module.mine.bean.UserBean
import com.pellerex.hst.ui.widget.emoji.event.CustomizeEmojiUpdateEvent
import com.pellerex.hst.ui.widget.emoji.adapter.CustomizeEmojiAdapter
import com.pellerex.hst.util.ActivityUtil
import com.pellerex.hst.util.BuriedPointUtil
import com.pellerex.hst.util.JsonUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 自定义表情
 */
class CustomizeEmojiFragment : BaseFragments<FragmentCustomizeEmojiBinding, BaseViewModel<*>>() {

    /**
     * The list is never reassigned, only cleared and refilled, so the reference the adapter
     * received stays current.
     */
    private val emojiData = mutableListOf<CustomizeEmojiBean>()
    val data: MutableList<CustomizeEmojiBean>
        get() = emojiData
    /**
     * The same value is passed to GridLayoutManager and to the adapter, so the grid and the
     * adapter always agree on the column count.
     */
    val spanCount = 5

    override fun loadViewLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_customize_emoji
    }

    override fun initView() {
        super.initView()
        EventBus.getDefault().register(this)
        binding?.let {
            it.emojiList.layoutManager = GridLayoutManager(requireContext(), spanCount)
            // The first read of adapter here runs its lazy block, which calls requireContext, so
            // the fragment must already be attached.
            it.emojiList.adapter = adapter
        }
        loadEmojis()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: CustomizeEmojiUpdateEvent) = loadEmojis()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUser(event: UserBean) = loadEmojis()

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun loadEmojis() {
        CommonApi.getInstance().getCustomizeEmoticonList {
            val list = JsonUtils.parseList(it, CustomizeEmojiBean::class.java)
            // Clearing before adding replaces the list, so repeated events never duplicate
            // entries.
            emojiData.clear()
            emojiData += list
            adapter.notifyDataSetChanged()
        }
    }

    val adapter by lazy {
        CustomizeEmojiAdapter(requireContext(), data, spanCount) {
            // Callback index 0 is the add slot, which opens login when logged out and the manager
            // screen otherwise. Other indexes are shifted by one, so index 3 selects data[2].
            if (it == 0) {
                if (Env.noLogin()) {
                    ActivityUtil.startActivity(requireActivity(), LoginActivity::class.java, false)
                } else {
                    BuriedPointUtil.onEvent(requireContext(), "plus", "cemojiselection-add")
                    ActivityUtil.startActivity(
                        activity,
                        CustomizeEmojiManagerActivity::class.java,
                        false
                    )
                }
            } else {
                // If no clickListener has been set, the tap is ignored.
                clickListener?.onClick(data[it - 1])
            }
        }
    }

    var clickListener: CustomizeEmojiClickListener? = null

    interface CustomizeEmojiClickListener {
        fun onClick(bean: CustomizeEmojiBean)
    }
}
