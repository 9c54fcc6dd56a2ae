/*
 * Shows collection folders as cards about half the screen wide, each with a square cover sized
 * from the screen width measured once at construction. RecyclerView's create and bind callbacks go
 * to createHolder and bindHolder. bindHolder tags the views, sizes the cover and wires the open
 * and edit clicks, then bindFolder fills in text, labels, author and images. The isMine and
 * isSubscription flags are read during binding and inside click handlers, so they must be set
 * before items are bound, or the items rebound after a change.
 */
package com.pellerex.hst.ui.module.mine.ui.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.pellerex.hst.R
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.application.HstApplication
import com.pellerex.hst.databinding.ItemCollectFolderBinding
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.ui.common.activity.CollectActivity
import com.pellerex.hst.ui.common.activity.CommonWebActivity
import com.pellerex.hst.ui.common.event.FolderUpdate
import com.pellerex.hst.ui.module.mine.bean.CollectFolder
import com.pellerex.hst.ui.module.mine.bean.UserBean
import com.pellerex.hst.util.ActivityUtil
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.TrackedClickListener
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.NumStringUtil
import com.pellerex.hst.util.ScreenUtils
import com.pellerex.hst.util.ToastUtils
import jp.wasabeef.glide.transformations.CropTransformation
import org.greenrobot.eventbus.EventBus

class CollectFolderAdapter(private val context: Context, private val collectFolders: List<CollectFolder>, private val sectionName: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When true, the edit controls are shown and the value is passed on to CollectActivity when a
     * folder is opened.
     */
    private var isMine : Boolean = false
    /**
     * When true, the default and privacy labels are hidden, the author is shown, and opening a
     * folder clears its new-content flag.
     */
    private var isSubscription: Boolean = false

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as CollectFolderHolder, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(viewGroup, viewType)
    }

    fun setMine(mine: Boolean) {
        isMine = mine
    }

    fun isMine(): Boolean {
        return isMine
    }

    fun setSubscription(isSubscription: Boolean) {
        this.isSubscription = isSubscription
    }

    fun isSubscription(): Boolean {
        return isSubscription
    }

    /**
     * Half the screen width after a 45dp margin, using integer division; for example, a 1080px
     * screen at density 3 gives (1080 - 135) / 2 = 472px.
     */
    private val itemWidth: Int

    init {
        val screenWidth: Int = ScreenUtils.getScreenWidth(context)
        itemWidth = (screenWidth - DensityUtils.dipToPx(context, 45f)) / 2
    }

    /**
     * Uses the folder id rather than the position as the item id.
     */
    override fun getItemId(position: Int): Long {
        return collectFolders[position].id
    }

    fun createHolder(viewGroup: ViewGroup, type: Int): CollectFolderHolder {
        val v: View = LayoutInflater.from(context).inflate(R.layout.item_collect_folder, viewGroup, false)
        return CollectFolderHolder(v)
    }

    fun bindHolder(holder: CollectFolderHolder, position: Int) {
        val data = collectFolders[position] ?: return
        // The item view and its container get the same object type, folder id and section name
        // tags.
        holder.itemView.setTag(R.id.object_type, 7)
        holder.itemView.setTag(R.id.object_id, data.id)
        holder.itemView.setTag(R.id.section, sectionName)
        val binding = holder.binding
        if (binding != null) {
            binding.container.setTag(R.id.object_type, 7)
            binding.container.setTag(R.id.object_id, data.id)
            binding.container.setTag(R.id.section, sectionName)
            val layoutParams: ConstraintLayout.LayoutParams =
                    binding.cover.layoutParams as ConstraintLayout.LayoutParams
            // Makes the cover square, 10dp narrower than the item; bindFolder later reads these
            // same params to size the image request.
            layoutParams.width = itemWidth - ScreenUtils.dpToPx(context, 10)
            layoutParams.height = layoutParams.width
            binding.cover.setLayoutParams(layoutParams)
            // In subscription mode, a folder with new content has its flag cleared on the shared
            // data object and its item rebound, which hides the red dot, before CollectActivity
            // opens with folderId and isMine.
            binding.container.setOnClickListener(TrackedClickListener(View.OnClickListener {
                //点击收藏夹直接置空新内容
                if (isSubscription && data.isHasNewContent) {
                    data.isHasNewContent = false
                    notifyItemChanged(position)
                }
                val b = Bundle()
                b.putLong("folderId", data.id)
                b.putBoolean("isMine", isMine)
                ActivityUtils.startActivity(b, CollectActivity::class.java)
            }))
            binding.edit.setOnClickListener(TrackedClickListener {
                // Without a loaded config there is no edit URL, so a fetch is started and the user
                // is told to retry instead of opening the editor.
                if (Env.configBean == null) {
                    HstApplication.fetchConfig()
                    ToastUtils.showStyled("配置错误,请重试")
                    return@TrackedClickListener
                }
                // Posts a FLUSH FolderUpdate with no folder before the editor opens.
                EventBus.getDefault().post(FolderUpdate(null, FolderUpdate.FLUSH))
                val bundle = Bundle()
                // The editor URL is the configured template with "{id}" replaced by the folder id;
                // for id 42 the placeholder becomes "42".
                bundle.putString("CommonWebActivity_weburl", Env.configBean.url.editFavorite.replace("{id}", data.id.toString()))
                bundle.putString("CommonWebActivity_title", "编辑收藏夹")
                ActivityUtil.start(context, CommonWebActivity::class.java, false, bundle)
            })
            bindFolder(binding, data)
        }
    }

    /**
     * Each view's visibility is set explicitly in both branches, because recycled holders keep the
     * state from their previous item.
     */
    private fun bindFolder(binding: ItemCollectFolderBinding?, data: CollectFolder) {
        if (binding != null) {
            binding.name.text = data.name
            binding.count.text = NumStringUtil.getNumString(data.collectNum)
            if (isSubscription()) {
                binding.defaultLabel.visibility = View.GONE
                binding.privacy.visibility = View.GONE
                // The name is capped at half the screen minus 40dp, leaving room beside it for the
                // author shown in subscription mode.
                binding.name.maxWidth = CommonUtils.getScreenWidth(context) / 2 - DensityUtils.dipToPx(context, 40f)
            } else {
                binding.defaultLabel.visibility = if (data.isDef) View.VISIBLE else View.GONE
                binding.privacy.visibility = if (data.isPrivacy) View.VISIBLE else View.GONE
            }
            if (isMine()) {
                binding.linearContainer.visibility = View.VISIBLE
                binding.edit.visibility = View.VISIBLE
            } else {
                binding.linearContainer.visibility = View.GONE
                binding.edit.visibility = View.GONE
            }
            if (isSubscription()) {
                binding.head.visibility = View.VISIBLE
                binding.userName.visibility = View.VISIBLE
                val author: UserBean? = data.user
                // With no user, the avatar and name are still made visible but are not refilled
                // for this folder.
                if (author != null) {
                    GlideImageLoader2.getInstance().loadCircleAvatar(context, binding.head, author.getFaceUrl())
                    binding.userName.text = author.getName()
                    binding.userName.setGradientColorBean(author.nameColor)
                }
            } else {
                binding.head.visibility = View.GONE
                binding.userName.visibility = View.GONE
            }
            //小红点
            binding.redMsg.visibility = if (data.isHasNewContent) View.VISIBLE else View.GONE
            // A cover URL loads center-cropped with 4dp rounded corners at the square size set in
            // bindHolder; a null URL shows the default collect image.
            if (data.coverImageUrl != null) {
                val layoutParams: ConstraintLayout.LayoutParams =
                        binding.cover.layoutParams as ConstraintLayout.LayoutParams
                GlideImageLoader2.getInstance().loadCroppedRounded(context, binding.cover, data.coverImageUrl, layoutParams.width, layoutParams.height, DensityUtils.dipToPx(context, 4f), CropTransformation.CropType.CENTER)
            } else {
                binding.cover.setImageResource(R.mipmap.collect_default)
            }
        }
    }

    class CollectFolderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound on first access and cached; the !! throws if the inflated layout has no data
         * binding.
         */
        private val _binding: ItemCollectFolderBinding by lazy {
            DataBindingUtil.bind<ItemCollectFolderBinding>(itemView)!!
        }
        val binding: ItemCollectFolderBinding
            get() = _binding
    }

    override fun getItemCount(): Int {
        return collectFolders.size
    }

}
