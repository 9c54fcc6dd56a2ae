/*
 * Shows one button per download option, labelled with its downloadText, and reports the tapped
 * option's index to an optional listener. The click handler is set once per view holder in
 * registerEvent. initData stores the row's position in the button's tag, and the handler reads it
 * back. The icon shows only for options that consume download times, and only when asWallpaper is
 * false.
 */
package com.pellerex.hst.ui.common.adapter

import android.content.Context
import android.view.View
import com.pellerex.hst.R
import com.pellerex.hst.databinding.ItemDownloadPictureBinding
import com.pellerex.hst.ui.common.bean.DownloadCheckBean
import com.pellerex.hst.ui.common.bean.ImagesBean

/**
 * 下载选项 Adapter：每个清晰度一个按钮，点击回调 [OnQualityClickListener.onQualitySelected]。
 */
class DownloadPictureAdapter(
        val mContext: Context,
        private var data: List<DownloadCheckBean.DownloadOptsBean>?,
        private val listener: OnQualityClickListener?,
        private val asWallpaper: Boolean,
        private val image: ImagesBean?
) : AbsAdapter<ItemDownloadPictureBinding>(mContext) {

    interface OnQualityClickListener {
        fun onQualitySelected(index: Int)
    }

    /**
     * Only swaps the list and does not notify. The caller must trigger a notify for rows to
     * change.
     */
    fun setData(data: List<DownloadCheckBean.DownloadOptsBean>?) {
        this.data = data
    }

    override fun getLayoutId(): Int {
        return R.layout.item_download_picture
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    /**
     * The tag is read at click time, so it holds the position from this recycled holder's last
     * bind. A button that was never bound has no Int tag, and its click is ignored.
     */
    override fun registerEvent(binding: ItemDownloadPictureBinding?) {
        binding?.downloadButton?.setOnClickListener { v: View ->
            val position = v.tag as? Int ?: return@setOnClickListener
            listener?.onQualitySelected(position)
        }
    }

    override fun initData(binding: ItemDownloadPictureBinding?, position: Int) {
        binding ?: return
        // A null list gives zero items, so this return only matters if the list was swapped to
        // null and rows are bound before a notify.
        val opt = data?.get(position) ?: return
        binding.downloadButton.tag = position
        binding.downloadButton.text = opt.downloadText
        // 消耗下载次数的清晰度显示提示图标
        binding.iconImage.visibility = if (opt.isConsumeDownloadTimes && !asWallpaper) View.VISIBLE else View.GONE
    }
}
