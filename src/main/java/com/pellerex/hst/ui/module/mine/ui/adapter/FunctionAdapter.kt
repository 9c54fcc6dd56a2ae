/*
 * Shows function entries, each with an icon, a title and an optional red dot. Tapping an entry
 * either runs the searchImages callback or routes the entry's URL. The click handler set in
 * registerEvent finds its entry through the root view's tag, which bindItem writes on every bind.
 * subscribeNewCount only affects the red dot on the favorite entry, and a new value appears only
 * after items are rebound.
 */
package com.pellerex.hst.ui.module.mine.ui.adapter

import android.content.Context
import android.view.View
import com.pellerex.hst.R
import com.pellerex.hst.constant.UrlRouter
import com.pellerex.hst.databinding.ItemFunctionBinding
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.ui.common.adapter.AbsAdapter
import com.pellerex.hst.ui.module.home.bean.BannerBean
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.StringUtils2
import com.pellerex.hst.util.delayClick

class FunctionAdapter(val mContext: Context, val datas: MutableList<BannerBean>, val searchImages: () -> Unit) : AbsAdapter<ItemFunctionBinding>(mContext) {

    /**
     * Number of subscriptions with new content; zero or less keeps the favorite entry's red dot
     * hidden.
     */
    private var subscribeNewCount: Int = 0

    override fun registerEvent(binding: ItemFunctionBinding?) {
        binding?.rootLayout?.delayClick {
            // The position comes from the tag set in bindItem, so the handler acts on whichever
            // entry the view currently shows.
            val position = it.tag as Int
            datas[position].let {
                if (!StringUtils2.isEmpty(it.appUrl)) {
                    if ("mhuashi6://searchImages" == it.appUrl) {
                        searchImages.invoke()
                    } else {
                        UrlRouter.openUrl(mContext, it.appUrl)
                    }
                } else {
                    if ("mhuashi6://searchImages" == it.url) {
                        searchImages.invoke()
                    } else {
                        UrlRouter.openUrl(mContext, it.url)
                    }
                }
            }

        }
    }

    override fun bindItem(binding: ItemFunctionBinding?, position: Int) {
        binding?.let {
            it.rootLayout.tag = position
            val data = datas[position]
            //如果暗色模式且存在暗色模式图片，优先展示
            if (CommonUtils.isDarkMode(mContext) && StringUtils2.isNotEmpty(data.darkModeImageUrl)) {
                GlideImageLoader2.getInstance().load2(mContext, it.ivIcon, data.darkModeImageUrl)
            } else {
                GlideImageLoader2.getInstance().load2(mContext, it.ivIcon, data.imageUrl)
            }
            it.tvName.text = data.title
            // Only the entry whose appUrl is the favorite scheme can show the dot, and only while
            // the count is above zero.
            if (!StringUtils2.isEmpty(data.appUrl) && data.appUrl == "mhuashi6://user/favorite" && getSubscribeNewCount() > 0) {
                it.ivRedMsg.visibility = View.VISIBLE
            } else {
                it.ivRedMsg.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * 设置订阅有内容更新的数量
     */
    fun setSubscribeNewCount(subscribeNewCount: Int) {
        this.subscribeNewCount = subscribeNewCount
    }

    fun getSubscribeNewCount() : Int{
        return subscribeNewCount
    }

    override fun getLayoutId(): Int {
        return R.layout.item_function
    }
}
