/*
 * Shows one AI creation record as a panel that slides up. The id from the intent is fetched
 * through getAiCreativeInfo, and the reply fills in the title, the rounded cover, the cost label
 * and creativeInfoList, which the adapter shares. initView starts the slide-up, initData starts
 * the fetch, and taps outside the panel or on the close icon run finishAnimator, which closes the
 * screen once the panel has slid out. The draw-same button opens DrawSameWindowManage with the
 * stored cost and closes this screen from its callback. The other button opens a web page whose
 * URL comes from the loaded config.
 */
package com.pellerex.hst.ui.common.window

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.pellerex.hst.R
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.base.BasesActivity
import com.pellerex.hst.base.application.HstApplication
import com.pellerex.hst.databinding.WindowAiworkInfoDetailBinding
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.manage.DrawSameWindowManage
import com.pellerex.hst.ui.common.activity.CommonWebActivity
import com.pellerex.hst.ui.common.adapter.AIWorkInfoDetailAdapter
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.bean.AICreativeInfoBean
import com.pellerex.hst.ui.common.bean.CreativeInfoList
import com.pellerex.hst.util.BuriedPointUtil
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.delayClick

//Ai创作记录详情
class AIWorkInfoDetailWindow : BasesActivity<WindowAiworkInfoDetailBinding, BaseViewModel<*>>() {

    /**
     * Last reply from getData. It stays null until the reply arrives, and until then the draw-same
     * click does nothing.
     */
    private var data: AICreativeInfoBean? = null

    /**
     * Cost passed to the draw-same window. It stays 0 until data loads.
     */
    private var drawSameConsumeCount = 0

    /**
     * Record id from the launching intent, or 0 when the extra is absent. It is read on first use,
     * after the activity exists.
     */
    private val id: Long by lazy {
        intent.getLongExtra("id", 0)
    }

    /**
     * List owned here and handed by reference to adapter, so getData appends to it and then
     * notifies the adapter.
     */
    private val creativeInfoList = mutableListOf<CreativeInfoList>()

    override fun initView() {
        super.initView()

        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .keyboardEnable(false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()

        val binding = binding

        startAnimator()

        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter

        val data = this.data
        // Only hide the draw-same entry when the work explicitly cannot be drawn again
        if (data?.works?.isCanDrawSame == false) {
            binding.llDrawSame.visibility = View.GONE

            binding.tvGoWork.background = ContextCompat.getDrawable(this, R.drawable.app_4ce9e5_72acff0_4)
        }
    }

    override fun initData() {
        super.initData()
        getData()
    }

    override fun initEvent() {
        super.initEvent()

        val binding = binding ?: return

        // Tapping outside the panel dismisses it with the closing animation.
        binding.parent.delayClick {
            finishAnimator()
        }
        // The empty handler makes the panel clickable, so a tap on it is taken there and does not
        // reach parent, which would dismiss.
        binding.clInfo.delayClick {

        }
        binding.ivClose.delayClick {
            finishAnimator()
        }
        binding.tvGoWork.delayClick {
            // Without a loaded config there is no URL to open, so a config fetch is started and
            // the user is asked to try again.
            if (Env.configBean == null) {
                HstApplication.fetchConfig()
                ToastUtils.showStyled("配置错误,请重试")
                return@delayClick
            }
            val bundle = Bundle()
            bundle.putString("CommonWebActivity_weburl", Env.configBean.url.aiPainting)
            ActivityUtils.startActivity(bundle, CommonWebActivity::class.java)
        }

        binding.llDrawSame.delayClick {
            BuriedPointUtil.onEvent(this, "drawSame", "popup_button")
            val works = data?.works
            if (works != null) {
                // The trailing lambda closes this screen when the draw-same window calls back.
                DrawSameWindowManage.showDrawSameWindow(this, drawSameConsumeCount, id, works.aiPaintingRecordId)
                {
                    close()
                }
            }
        }

    }

    private fun startAnimator() {
        val binding = binding
        // Runs 10 ms later. The panel starts one screen height below its place and slides to 0
        // while the backdrop fades in, both over 200 ms.
        binding.clInfo.postDelayed({
            val clInfoAnimator = ObjectAnimator
                    .ofFloat(binding.clInfo, "translationY", com.blankj.utilcode.util.ScreenUtils.getScreenHeight().toFloat(), 0f)
            clInfoAnimator.duration = 200

            val viewAnimator = ObjectAnimator
                    .ofFloat(binding.viewBg, "alpha", 0f, 1f)
            viewAnimator.duration = 200
            viewAnimator.start()
            // The panel becomes visible right before its slide starts, while it is still off
            // screen.
            binding.clInfo.visibility = View.VISIBLE
            clInfoAnimator.start()

        }, 10)

    }

    private fun finishAnimator() {
        val binding = binding ?: return
        // Slides down by the panel's own measured height, which moves it fully below its resting
        // place.
        val clInfoAnimator = ObjectAnimator
                .ofFloat(binding.clInfo, "translationY", 0f, binding.clInfo.height.toFloat())

        val viewAnimator = ObjectAnimator
                .ofFloat(binding.viewBg, "alpha", 1f, 0f)

        clInfoAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // close() is reached only from the panel animator's listener, so the screen stays
                // until the 200 ms slide-out ends.
                close()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        clInfoAnimator.duration = 200
        clInfoAnimator.start()
        viewAnimator.duration = 200
        viewAnimator.start()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getData() {

        CommonApi.getInstance().getAiCreativeInfo(id) { it ->
            val binding = binding ?: return@getAiCreativeInfo
            data = it
            // A null reply, or works marked as not drawable again, hides the draw-same entry and
            // swaps the go-work background, the same as initView does.
            if (it == null || it.works?.isCanDrawSame == false) {
                binding.llDrawSame.visibility = View.GONE
                binding.tvGoWork.background = ContextCompat.getDrawable(this, R.drawable.app_4ce9e5_72acff0_4)
            }
            if (it != null) {
                drawSameConsumeCount = it.drawSameConsumeCount

                // A cost of 0 or less hides the label. A cost of 5 shows the label with 5 inside
                // the parentheses.
                if (drawSameConsumeCount <= 0) {
                    binding.tvDrawSameConsumeCount.visibility = View.GONE
                } else {
                    binding.tvDrawSameConsumeCount.text = "（支付${it.drawSameConsumeCount}灵力值）"
                }

                it.works?.let { works ->
                    binding.tvTitle.text = works.title
                    works.coverImage?.let { it1 ->
                        GlideImageLoader2.getInstance().loadRounded(this, binding.ivCover, it1.path, DensityUtils.dp2px(this, 4F))
                    }
                }
                // Items are appended, not replaced, so the list holds a single reply only while
                // getData runs once.
                creativeInfoList.addAll(it.creativeInfoList)
                adapter.notifyDataSetChanged()
            }
        }

    }

    override fun loadViewLayout(savedInstanceState: Bundle?): Int {
        return R.layout.window_aiwork_info_detail
    }

    /**
     * Created lazily on first access in initView, wrapping creativeInfoList.
     */
    val adapter: AIWorkInfoDetailAdapter by lazy {
        AIWorkInfoDetailAdapter(this, creativeInfoList)
    }


}
