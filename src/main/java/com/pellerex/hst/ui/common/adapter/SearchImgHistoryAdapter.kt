/*
 * Shows search-image history as one flat grid of image cells built from date groups. Each group's
 * images take consecutive adapter positions, and the date label is drawn inside cells rather than
 * in separate rows. initData and the span lookup both map a flat position to its group by adding
 * up group sizes until the total exceeds the position. initData stores each cell's
 * SearchImgHistoriesBean in root.tag, and the click handler reads it to open
 * SearchPictureResultActivity.
 */
package com.pellerex.hst.ui.common.adapter

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellerex.hst.R
import com.pellerex.hst.databinding.ItemSearchImgHistoryBinding
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.ui.common.activity.SearchPictureResultActivity
import com.pellerex.hst.ui.common.bean.DateSearchImgHistoriesBean
import com.pellerex.hst.ui.common.bean.SearchImgHistoriesBean
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.delayClick

/**
 * loaderMoreListener receives every bound position, so the caller decides when to load more. data
 * is read live on each bind, count and span query.
 */
class SearchImgHistoryAdapter(
    val context: Context,
    val data: MutableList<DateSearchImgHistoriesBean>,
    val loaderMoreListener: (Int) -> Unit
) :
    AbsAdapter<ItemSearchImgHistoryBinding>(context) {

    /**
     * imgWidth stays 0 until getLayoutId runs, and createViewHolderFinish reads it to size the
     * square cell.
     */
    var imgWidth = 0

    override fun getLayoutId(): Int {
        // Half of the screen width left after subtracting 36dp. For example, a 1080px screen at
        // density 3 gives (1080 - 108) / 2 = 486px.
        imgWidth = (CommonUtils.getScreenWidth(context) - DensityUtils.dipToPx(context, 36f)) / 2
        return R.layout.item_search_img_history
    }

    override fun createViewHolderFinish(binding: ItemSearchImgHistoryBinding?) {
        super.createViewHolderFinish(binding)
        binding?.run {
            val layoutParams = ivImg.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = imgWidth
            layoutParams.height = imgWidth
        }
    }

    override fun registerEvent(binding: ItemSearchImgHistoryBinding?) {
        binding?.let {
            // The tag comes from initData; a cell with no tag ignores the click.
            binding.ivImg.delayClick {
                val item = binding.root.tag
                item?.let {
                    SearchPictureResultActivity.start(
                        context,
                        (it as SearchImgHistoriesBean).imageUrl,
                        it.id
                    )
                }
            }
        }
    }

    override fun initData(binding: ItemSearchImgHistoryBinding?, position: Int) {
        binding?.let {
            loaderMoreListener.invoke(position)
            var searchImgHistoriesBean: SearchImgHistoriesBean? = null
            var currentMaxNums = 0
            // return@searchBlock leaves run at the first group whose running total exceeds
            // position, which stops the forEach.
            run searchBlock@{
                data.forEach { dateSearchImgHistoriesBean ->
                    currentMaxNums += dateSearchImgHistoriesBean.imgHistories.size
                    if (currentMaxNums > position) {
                        //当前item是日期item还是实际内容的item
                        val itemPositionInBlock =
                            position - (currentMaxNums - dateSearchImgHistoriesBean.imgHistories.size)
                        // Only a group's first cell shows the date. The second cell keeps the
                        // label's space with INVISIBLE so it aligns with the first, and later
                        // cells use GONE. With group sizes 3 and 2, position 3 gives 3 - (5 - 2) =
                        // 0, the second group's date cell.
                        if (itemPositionInBlock == 0) {   //日期头部
                            binding.tvDate.text = dateSearchImgHistoriesBean.title
                            binding.tvDate.visibility = View.VISIBLE
                        } else if (itemPositionInBlock == 1) {
                            binding.tvDate.visibility = View.INVISIBLE
                        } else {
                            binding.tvDate.visibility = View.GONE
                        }
                        searchImgHistoriesBean =
                            dateSearchImgHistoriesBean.imgHistories[itemPositionInBlock]
                        binding.root.tag = searchImgHistoriesBean
                        return@searchBlock
                    }
                }
            }
            // If no group matched, the bean stays null, and the image and deduct label keep their
            // previous state.
            searchImgHistoriesBean ?: return@let
            GlideImageLoader2.getInstance().load2(context, binding.ivImg, searchImgHistoriesBean?.imageUrl)
            // The deduct label is hidden only when deduct is true; false or null shows it.
            if (searchImgHistoriesBean?.deduct == true) {
                binding.tvDeduct.visibility = View.GONE
            } else {
                binding.tvDeduct.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Counts images only, because dates add no positions.
     */
    override fun getItemCount(): Int {
        var size = 0
        data.forEach {
            size += it.imgHistories.size
        }
        return size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager?.let {
            if (it is GridLayoutManager) {
                // Applies only to a GridLayoutManager and replaces its existing lookup.
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        var currentMaxNums = 0
                        data.forEach { dateSearchImgHistoriesBean ->
                            currentMaxNums += dateSearchImgHistoriesBean.imgHistories.size
                            if (currentMaxNums > position) {
                                val itemPositionInBlock =
                                    position - (currentMaxNums - dateSearchImgHistoriesBean.imgHistories.size)
                                // The last cell of an odd-sized group takes 2 spans so the next
                                // group starts a new row. With sizes 3 and 2, position 2 spans 2.
                                return if (itemPositionInBlock == dateSearchImgHistoriesBean.imgHistories.size - 1 && dateSearchImgHistoriesBean.imgHistories.size % 2 != 0) {
                                    2
                                } else {
                                    1
                                }
                            }
                        }
                        // Positions beyond every group get one span.
                        return 1
                    }
                }
            }
        }
    }
}
