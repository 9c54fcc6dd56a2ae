/*
 * Binds ArticleBean items to rows that show a title and a cover and open the article detail route
 * on click. The list is held by reference and read by index, so later changes by the caller show
 * up in getItemCount and in the next bind.
 */
package com.pellerex.hst.ui.module.home.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.pellerex.hst.R
import com.pellerex.hst.constant.UrlRouter
import com.pellerex.hst.databinding.ItemArticleBinding
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.ui.common.adapter.AbsAdapter
import com.pellerex.hst.ui.common.fragment.ArticleFragment
import com.pellerex.hst.ui.module.home.bean.ArticleBean
import com.pellerex.hst.util.delayClick

/**
 * 文章列表：标题和封面，点击打开文章详情；接近末尾时让 [ArticleFragment] 加载下一页。
 */
class ArticleAdapter(val mContext: Context, val data: MutableList<ArticleBean>, val pageName: String?) :
        AbsAdapter<ItemArticleBinding>(mContext) {

    private var fragment: ArticleFragment? = null

    fun setFragment(fragment: ArticleFragment) {
        this.fragment = fragment
    }

    override fun getLayoutId(): Int {
        return R.layout.item_article
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun registerEvent(binding: ItemArticleBinding?) {
        binding?.root?.delayClick {
            // Reads the position that initData last stored in the row's tag, so a reused row opens
            // the article it now shows. A row without an Int tag ignores the click.
            val position = it.tag as? Int ?: return@delayClick
            // The item's id is appended to the route, so id 42 ends the link with id=42.
            UrlRouter.openUrl(mContext, "mhuashi6://article/detail?id=" + data[position].id)
        }
    }

    override fun initData(binding: ItemArticleBinding?, position: Int) {
        binding ?: return
        val article = data[position]
        binding.root.tag = position
        binding.root.findViewById<TextView>(R.id.tv_title)?.text = article.title
        GlideImageLoader2.getInstance().load2(mContext, binding.root.findViewById<ImageView>(R.id.iv_cover), article.coverImageUrl)
        // Every bind passes its position, so loadMore decides whether a next page loads. Until
        // setFragment is called, nothing is requested.
        fragment?.loadMore(position)
    }
}
