/*
 * Shows one collection folder: a header with cover, name, description and owner, two pager tabs
 * for collected works and articles, and bottom actions for sharing, editing, moving or removing
 * selected works, and commenting. initView reads folderId and commentId from the intent, registers
 * with EventBus and builds the tabs and fragments; initEvent wires the listeners; initData starts
 * the first load. Each time the view model's folder field changes, the header is drawn again,
 * owner badges are set, and a pending comment detail may open. CollectFolderEvent and UserBean
 * events cause a reload, which waits for onResume through needUpdate while another activity is on
 * top.
 */
package com.pellerex.hst.ui.common.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.tabs.TabLayout
import com.pellerex.hst.BR
import com.pellerex.hst.R
import com.pellerex.hst.api.Callback2
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.BaseFragment
import com.pellerex.hst.base.BasesActivity
import com.pellerex.hst.base.application.HstApplication
import com.pellerex.hst.databinding.ActivityCollectBinding
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.ui.common.adapter.MyPageAdapter
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.bean.CommentBean
import com.pellerex.hst.ui.common.bean.CustomizeEmojiBean
import com.pellerex.hst.ui.common.bean.TextGradientColorBean
import com.pellerex.hst.ui.common.event.CollectFolderEvent
import com.pellerex.hst.ui.common.fragment.ArticleFragment
import com.pellerex.hst.ui.common.fragment.ManageWorksFragment
import com.pellerex.hst.ui.common.viewmodel.CollectViewModel
import com.pellerex.hst.ui.common.window.CollectFolderWindow
import com.pellerex.hst.ui.module.comment.CommentActivity
import com.pellerex.hst.ui.module.comment.CommentDetailActivity
import com.pellerex.hst.ui.module.home.api.HomeApi
import com.pellerex.hst.ui.module.mine.bean.CollectFolder
import com.pellerex.hst.ui.module.mine.bean.UserBean
import com.pellerex.hst.ui.widget.CommonDialog
import com.pellerex.hst.ui.widget.EmojiInputView
import com.pellerex.hst.util.ActivityStackManager
import com.pellerex.hst.util.ActivityUtil
import com.pellerex.hst.util.AppSdkInitializer
import com.pellerex.hst.util.BuriedPointUtil
import com.pellerex.hst.util.DensityUtils
import com.pellerex.hst.util.StringUtils2
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.command.BindingAction
import com.pellerex.hst.util.binding.BindingCommand
import com.pellerex.hst.util.delayClick
import com.pellerex.hst.util.share.ShareHelper
import jp.wasabeef.glide.transformations.CropTransformation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

class CollectActivity : BasesActivity<ActivityCollectBinding, CollectViewModel>() {

    /**
     * Tab titles, added in the same order as fragments, so tab i labels pager page i.
     */
    private val tags: MutableList<String> = ArrayList()
    /**
     * Pages passed to MyPageAdapter; index 0 is the works page and index 1 the articles page.
     */
    private val fragments: MutableList<BaseFragment> = ArrayList()
    /**
     * Set when a reload event arrives while this activity is not on top; onResume clears it and
     * reloads once.
     */
    private var needUpdate = false
    private var collectArticleFragment: ArticleFragment? = null
    private var manageWorksFragment: ManageWorksFragment? = null
    /**
     * Comment just posted from the input panel; goCommentActivity passes it on and clears it, so
     * it is forwarded only once.
     */
    private  var myComment:CommentBean? = null
    /**
     * Updated by onPageSelected and read together with isVPScroll in onBackPressed.
     */
    private var currentPosVP = 0
    /**
     * True between an ACTION_MOVE and the next ACTION_UP or ACTION_CANCEL on the pager.
     */
    private var isVPScroll = false
    /**
     * Shows the full folder description in a dialog and does nothing when it is empty; the folder
     * must already be loaded, or the !! throws.
     */
    var descriptionAction: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        if (StringUtils2.isEmpty(viewModel.folder.get()!!.description)) {
            return@BindingAction
        }
        showNormalDialog(CommonDialog.Builder(this).setMessage(viewModel.folder.get()!!.description).useErrorLayout(), {

        })
    })
    /**
     * Same as descriptionAction but for the folder name.
     */
    var nameAction: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        if (StringUtils2.isEmpty(viewModel.folder.get()!!.name)) {
            return@BindingAction
        }
        showNormalDialog(CommonDialog.Builder(this).setMessage(viewModel.folder.get()!!.name).useErrorLayout(), {

        })
    })
    /**
     * Opens the folder picker to move the works selected in the manage fragment out of this
     * folder; the selected ids and source folder id are set after the window is shown.
     */
    var move: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        val moveWindow = CollectFolderWindow(this, 2, 1, -1, false)
        moveWindow.showAtLocation(binding?.layoutRoot, Gravity.CENTER, 0, 0)
        moveWindow.setMoveIds(manageWorksFragment!!.getSelectIds())
        moveWindow.setSourceFolderId(viewModel.folderId)
    })
    /**
     * Hands select-all to the works fragment, which holds the selection state.
     */
    var selectAll: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        manageWorksFragment!!.selectAll()
    })
    /**
     * Asks for confirmation first; the actual removal happens in cancel().
     */
    var cancelCol: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        deleteWork()
    })
    /**
     * A positive painterId opens the owner's painter page; otherwise the plain user page opens by
     * user id.
     */
    var goUserInfo: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        val user = viewModel.folder.get()!!.user
        if (user.painterId > 0) {
            UserActivity.startPainterActivity(user.painterId)
        } else {
            UserActivity.startUserActivity(user.id)
        }
    })

    /**
     * For example, count 3 shows "已选择(3)". The select-all icon follows the fragment's isSelectAll
     * instead of the count, and viewModel.mine becomes true only when at least one item is
     * selected.
     */
    fun updateSelCount(count: Int) {
        binding?.tvSelCount?.setText("已选择(" + count + ")")
        if (manageWorksFragment != null && manageWorksFragment!!.isSelectAll() == true) {
            binding?.ivSelectAll?.setImageResource(R.mipmap.icon_all_sel)
        } else {
            binding?.ivSelectAll?.setImageResource(R.mipmap.icon_all_unsel)
        }
        viewModel.mine.set(count > 0)
    }

    /**
     * Requests tip text of kind 5 for this folder and shows the "text" field of the reply.
     */
    private fun commonTipText() {
        CommonApi.getInstance().getCommonTipText(5, viewModel.folderId) { result ->
            binding?.tvTip?.setText(result.optString("text"))
        }
    }

    /**
     * Long-press menu with one copy item; it copies the name text as currently displayed.
     */
    var copyName = BindingCommand<Any>(BindingAction {
        AppSdkInitializer.showCopyMenu(binding?.tvName, { _, _ ->
            AppSdkInitializer.copyToClipboard(this, binding?.tvName?.text.toString())
        }, *arrayOf("复制"))
    })

    /**
     * Same copy menu for the description text.
     */
    var copy = BindingCommand<Any>(BindingAction {
        AppSdkInitializer.showCopyMenu(binding?.tvDescription, { _, _ ->
            AppSdkInitializer.copyToClipboard(this, binding?.tvDescription?.text.toString())
        }, *arrayOf("复制"))
    })

    /**
     * Without loaded config, it asks for the config again, shows a toast and stops. Otherwise it
     * puts folderId in place of {id} in the edit URL and opens it in the web page. Then it posts a
     * type 1 event, which update() treats as a reload request.
     */
    var edit = BindingCommand<Any>(BindingAction {
        if (Env.configBean == null) {
            HstApplication.fetchConfig()
            ToastUtils.showStyled("配置错误,请重试")
            return@BindingAction
        }
        val bundle = Bundle()
        val replace = Env.configBean.url.editFavorite.replace("{id}",viewModel?.folderId.toString())
        bundle.putString("CommonWebActivity_weburl", replace)
        bundle.putString("CommonWebActivity_title", "编辑收藏夹")
        ActivityUtil.startActivity(this@CollectActivity, CommonWebActivity::class.java, false, bundle)
        EventBus.getDefault().post(CollectFolderEvent(null, 1))

    })
    var close = BindingCommand<Any>(BindingAction { this.close() })

    /**
     * Nothing happens until the folder has loaded. The share link is requested for the folder id
     * with type 7, and the share sheet opens only after the link request succeeds.
     */
    var share = BindingCommand<Any>(BindingAction {

        val folder = viewModel.folder.get()
        if (folder == null) return@BindingAction
        CommonApi.getInstance().getShareLink(folder.id, 7, object : Callback2<JSONObject> {
            override fun onSuccess(result: JSONObject?) {
                val map: MutableMap<Int, Any> = HashMap()
                map[ShareHelper.KEY_KIND] = ShareHelper.KIND_LINK
                map[ShareHelper.KEY_TITLE] = folder.name
                // A blank description falls back to a fixed default text.
                val desc: String = if (StringUtils2.isBlank(folder.description)) "来自触站" else folder.description
                map[ShareHelper.KEY_DESC] = desc
                map[ShareHelper.KEY_IMAGE] = folder.coverImageUrl
                map[ShareHelper.KEY_WIDTH] = 120
                map[ShareHelper.KEY_HEIGHT] = 120
                try {
                    // If reading "link" throws JSONException, the share still goes ahead, just
                    // without a link entry.
                    map[ShareHelper.KEY_LINK] = result!!["link"]
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                map[ShareHelper.KEY_SHOW_FLUSH] = false
                map[ShareHelper.KEY_OBJECT_ID] = 6
                map[ShareHelper.KEY_OBJECT_TYPE] = 7
                ShareHelper(map).share()
            }

            override fun onFailure(msg: String) {
                ToastUtils.showStyled("获取分享链接失败")
            }
        })
    })

    /**
     * Sets every tab label back to normal weight; initChoose then bolds one tab, so only the
     * selected tab is bold. Each tab needs the custom view with tab_name that initView adds.
     */
    private fun recoverTab() {
        binding?.let {
            for (i in 0 until it.tabLayout.tabCount) {
                val customView = it.tabLayout.getTabAt(i)!!.customView!!
                customView.findViewById<TextView>(R.id.tab_name)!!.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

    /**
     * Bolds the label of tab i; throws if that tab or its custom view is missing.
     */
    private fun initChoose(i: Int) {
        val tab = binding?.tabLayout?.getTabAt(i)
        val customView = tab!!.customView!!
        customView.findViewById<TextView>(R.id.tab_name)!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    /**
     * The dialog's listener runs cancel(), which removes the selected works from this folder.
     */
    private fun deleteWork() {

        CommonDialog.Builder(this).setMessage("是否确认删除？").setRightTextColor(R.color.color_f7b500).setLeftText("取消")
                .setRightText("确认").useWarmLayout()
                .setListener { cancel() }
                .create().show()
    }

    /**
     * Returns without a request when the works fragment is missing, nothing is selected, or there
     * is no view model. On success it posts a type 3 event so update() reloads the folder.
     */
    private fun cancel() {
        if (manageWorksFragment == null) {
            return
        }
        if (manageWorksFragment!!.getSelectIds().isEmpty()) {
            return
        }
        if (viewModel == null) {
            return
        }
        val folderId = viewModel.folderId
        CommonApi.getInstance().cancelCollect(manageWorksFragment!!.getSelectIds(), folderId) {
            EventBus.getDefault().post(CollectFolderEvent(viewModel?.folder?.get(), 3))
        }
    }

    /**
     * The empty branch swallows the back press, so back does not finish the activity during a drag
     * on page 1.
     */
    override fun onBackPressed() {
        // Back is ignored while the pager is being dragged on a page other than the first
        if (currentPosVP != 0 && isVPScroll) {
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The view model is scoped to this activity, so the same instance survives configuration
     * changes.
     */
    override fun initViewModel(): CollectViewModel {
        return ViewModelProviders.of(this).get(CollectViewModel::class.java)
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun loadViewLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_collect
    }

    /**
     * The result of the load lands in viewModel.folder, which fires the header callback set up in
     * initEvent.
     */
    override fun initData() {
        viewModel?.getCollectDetail()
    }

    /**
     * Everything here runs only when the binding and its view model exist. Missing extras default
     * to 0. A folderId of 0 finishes the activity before any tab or fragment is built, and
     * onDestroy still unregisters from EventBus.
     */
    override fun initView() {
        binding?.let {
            it.viewModel?.let { model ->
                EventBus.getDefault().register(this@CollectActivity)
                it.setActivity(this@CollectActivity)
                // folderId has to be set before any fragment bundle is built, because both pages
                // copy it.
                model.folderId = intent.getLongExtra("folderId", 0)
                model.commentId = intent.getLongExtra("commentId", 0)
                model.recordView(model.folderId)
                if (model.folderId == 0L) {
                    finish()
                    return
                }
                // The titles are added in the same order as the fragments below, which keeps tab
                // index and page index the same.
                tags.add("作品")
                tags.add("文章")
                val bundle = Bundle()
                bundle.putLong("folderId", model.folderId)
                bundle.putString("url", CommonApi.collectWork)
                bundle.putString("pageName", "收藏夹/作品")
                // The two fragments take different bundle key sets: lowercase keys for works,
                // uppercase keys for articles.
                manageWorksFragment = ManageWorksFragment.newInstance(bundle)
                fragments.add(manageWorksFragment!!)
                val bundle1 = Bundle()
                bundle1.putString("URL", HomeApi.getInstance().collectArticleUrl)
                bundle1.putLong("ID", model.folderId)
                bundle1.putString("PAGE_NAME", "收藏夹/文章")

                collectArticleFragment = ArticleFragment.newInstance(bundle1)
                fragments.add(collectArticleFragment!!)
                for (i in tags.indices) {
                    // Every tab gets an inflated custom view, because recoverTab and initChoose
                    // look up tab_name inside it.
                    val tab_item_view = LayoutInflater.from(this@CollectActivity).inflate(R.layout.item_tablayout, null)
                    val tabItem = tab_item_view.findViewById<TextView>(R.id.tab_name)!!
                    tabItem.text = tags[i]
                    it.tabLayout.addTab(it.tabLayout.newTab().setCustomView(tab_item_view))
                }
                val myPageAdapter = MyPageAdapter(supportFragmentManager, fragments)
                it.viewPager.adapter=(myPageAdapter)
                model.folder.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                        it.tabLayout.getTabAt(0)
                    }
                })
                // The VIP button logs an analytics event, then applies the same config check as
                // edit. It opens the plus page URL with {fromAction} replaced by
                // "collectFavorite".
                it.tvGoVip.delayClick {
                    BuriedPointUtil.onEvent(HstApplication.getContext(), "plus", "collectiondetail-extended")

                    if (Env.configBean == null) {
                        HstApplication.fetchConfig()
                        ToastUtils.showStyled("配置错误,请重试")
                        return@delayClick
                    }
                    val bundle = Bundle()
                    val replace = Env.configBean.url.cplus.replace("{fromAction}", "collectFavorite")
                    bundle.putString("CommonWebActivity_weburl", replace)
                    ActivityUtils.startActivity(bundle, CommonWebActivity::class.java)
                }

            }

        }

    }

    /**
     * Selecting a tab moves the pager. A page change only records its position in currentPosVP.
     * The remaining callbacks link view model fields to the header, the works fragment and the
     * loading skeleton.
     */
    override fun initEvent() {
        super.initEvent()
        binding?.let {
            it.viewModel?.let { collect ->
                it.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }

                    override fun onPageSelected(position: Int) {
                        currentPosVP = position

                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }
                })
                it.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Reset first and then bold, so the previous tab loses its bold style.
                        recoverTab()
                        initChoose(tab.position)
                        it.viewPager.currentItem = tab.position
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {

                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {

                    }
                })
                // Tracks whether the pager is currently being dragged
                it.viewPager.setOnTouchListener(View.OnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
                        isVPScroll = false
                    } else if (event.action == MotionEvent.ACTION_MOVE) {
                        isVPScroll = true
                    }
                    false
                })
                // Runs on every change of folder, including notifyChange from updateFolder and the
                // comment count update. The cover is center-cropped to 120dp by 120dp with 4dp
                // rounded corners.
                collect.folder.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                        val folder = (sender as ObservableField<CollectFolder>)
                        if (!StringUtils2.isEmpty(folder.get()!!.coverImageUrl)) {
                            GlideImageLoader2.getInstance().loadCroppedRounded(this@CollectActivity, it.ivCover as ImageView, folder.get()!!.coverImageUrl, DensityUtils.dp2px(this@CollectActivity, 120f), DensityUtils.dp2px(this@CollectActivity, 120f), DensityUtils.dp2px(this@CollectActivity, 4f), CropTransformation.CropType.CENTER)

                        }
                        // The owner row stays as it is when the signed-in account owns the folder;
                        // in every other case, including no account, the owner's name, avatar and
                        // badge are shown.
                        if (Env.accountVo != null && folder.get()!!.user.id == Env.accountVo.id) {

                        } else {
                            it.tvUserName.visibility = View.VISIBLE
                            it.tvUserName.setGradientColorBean(folder.get()?.user?.nameColor)
                            it.ivAvatar.visibility = View.VISIBLE
                            it.ivUserFlag.visibility = View.VISIBLE
                            val user = folder.get()!!.user

                            // Badge priority: custom symbol image, then official flag, then
                            // verified painter, else no image (resource 0).
                            if (StringUtils2.isNotEmpty(user.symbol)) {
                                GlideImageLoader2.getInstance().loadOriginalSize(this@CollectActivity, it.ivUserFlag, user.symbol)
                            } else if ("official" == user.type) {
                                it.ivUserFlag.setImageResource(R.mipmap.official_flag)
                            } else if (user.painter != null && user.painter!!.isVerified) {
                                it.ivUserFlag.setImageResource(R.mipmap.vip3)
                            } else {
                                it.ivUserFlag.setImageResource(0)
                            }
                        }
                        // A commentId from the intent opens that comment's detail once, after the
                        // folder is known so the author id is available. Resetting it to 0 stops
                        // later folder changes from opening it again.
                        if (collect.commentId > 0) {
                            if (collect.commentId > 0) {
                                val bundle = Bundle()
                                bundle.putLong("id", collect.commentId)
                                bundle.putLong("authorId", collect.folder.get()!!.user.id)
                                bundle.putInt("resourceType", 7)
                                ActivityUtil.startActivity(this@CollectActivity, CommentDetailActivity::class.java, false, bundle)
                            }
                            collect.commentId = 0
                        }
                    }
                })
                // The comment text opens the input with the keyboard, the emoji icon opens it with
                // the emoji panel, and the comment icon goes straight to the comment list.
                it.tvComments.delayClick{
                    commentWindow(false)
                }
                it.ivEmoji.delayClick{
                    commentWindow(true)
                }
                it.ivComment.delayClick{
                    goCommentActivity()
                }
            }


            // Lifting a finger anywhere on the input's parent hides the panel and shows the bottom
            // bar again. Returning true consumes every touch on that parent.
            val inputParent = it.emojiInputView.parentLayout
            if (inputParent != null)
                inputParent.setOnTouchListener(View.OnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        it.emojiInputView.visibility = View.GONE
                        it.layoutBottom.visibility = View.VISIBLE
                        it.emojiInputView.hideInput()
                    }
                    true
                })
            // noShare is passed to the works fragment as its manage mode.
            it.viewModel?.noShare?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    val managing = (sender as ObservableBoolean).get()
                    manageWorksFragment?.isManager = managing

                }
            })

            // showLoading switches between the skeleton placeholder and the loaded content.
            it.viewModel?.showLoading?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    val loading = (sender as ObservableBoolean).get()
                    if (loading) {
                        showSkeleton()
                    } else {
                        hideSkeleton()
                    }
                }
            })
        }

    }


    /**
     * Without an account, or with account id 0, it opens login. Comments are not offered on
     * private folders. The send listener is replaced on each call, so only the latest one is
     * active.
     */
    private fun commentWindow(isShowEmoji: Boolean) {
        if (Env.accountVo == null || 0L == Env.accountVo.id) {
            ActivityUtil.startActivity(this@CollectActivity, LoginActivity::class.java, false)
        } else {
            if (viewModel.folder.get()!!.isPrivacy) return
            binding?.emojiInputView!!.visibility = View.VISIBLE
            binding?.layoutBottom!!.visibility = View.GONE
            binding?.emojiInputView!!.setReplierName("")
            if (isShowEmoji) {
                binding?.emojiInputView!!.showEmoji()
            } else {
                binding?.emojiInputView!!.showKeyboard()
            }
            binding?.emojiInputView!!.setSendClickListener(object : EmojiInputView.EmojiSendListener {
                override fun onSend(data: String, bean: TextGradientColorBean?, customizeEmojiBean: CustomizeEmojiBean?) {
                    // A colorId or customizedId of 0 means no name color or custom emoticon was
                    // chosen.
                    var colorId: Long = 0
                    if (bean != null) {
                        colorId = bean.id
                    }
                    var customizedId: Long = 0
                    if (customizeEmojiBean != null) {
                        customizedId = customizeEmojiBean.id
                    }
                    // On success the comment count goes up locally, for example from 4 to 5.
                    // notifyChange then runs the header callback again.
                    CommonApi.getInstance().addCustomizeEmoticon(data, viewModel.folderId, 7, -1, colorId, customizedId) { result ->
                        ToastUtils.showShort("评论成功")
                        val folder = viewModel.folder.get()!!
                        folder.commentNum = viewModel.folder.get()!!.commentNum + 1
                        viewModel.folder.notifyChange()
                        // Builds a local copy of the new comment from the returned id and the sent
                        // content. Its timestamp uses the device clock in yyyy-MM-dd HH:mm:ss, and
                        // the copy goes to the comment list through goCommentActivity.
                        myComment = CommentBean()
                        myComment!!.id = result.toLong()
                        myComment?.user=Env.accountVo
                        myComment!!.resourceType=7
                        myComment!!.resourceId=viewModel.folderId
                        myComment!!.resourceType=7
                        myComment!!.content=data
                        myComment?.customizeEmoticon=customizeEmojiBean
                        if (Env.accountVo.nameColor != null) {
                            val col: TextGradientColorBean = Env.accountVo.nameColor
                            myComment!!.user.nameColor =TextGradientColorBean(col.id, col.colors, col.darkColors)
                        }
                        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        myComment!!.commentAt=format.format(Date())
                        myComment!!.commentColor=bean
                        goCommentActivity()
                    }
                }

                override fun onCancel() {

                }
            })
        }
    }

    /**
     * Handles a reload that was deferred while another activity was on top, and clears the flag
     * first so it runs only once.
     */
    override fun onResume() {
        super.onResume()
        if (needUpdate) {
            needUpdate = false
            viewModel?.getCollectDetail()
        }
    }

    /**
     * Types 1 and 3 reload at once when this activity is on top, and otherwise set needUpdate.
     * Type 2 applies the folder carried by the event. Any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: CollectFolderEvent) {
        when (event.type) {
            1 -> {
                if (ActivityStackManager.getInstance().getTopActivity() === this) {
                    viewModel?.getCollectDetail()
                } else {
                    needUpdate = true
                }
            }
            2 -> {
                updateFolder(event.folder)
            }
            3 -> if (ActivityStackManager.getInstance().getTopActivity() === this) {
                viewModel?.getCollectDetail()
            } else {
                needUpdate = true
            }
        }

    }

    /**
     * ObservableField.set notifies only when the value is a different object, so the same instance
     * needs notifyChange to redraw the header.
     */
    private fun updateFolder(folder: CollectFolder) {
        if (viewModel.folder.get() === folder) {
            viewModel.folder.notifyChange()
        } else {
            viewModel.folder.set(folder)
        }

    }


    /**
     * Any UserBean event reloads the folder so the owner details in the header are refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateInfo(event: UserBean) {
        viewModel?.getCollectDetail()
    }

    /**
     * Passes resource type 7, the folder id, the pending commentId, the privacy flag and, when an
     * owner is present, the author id. A just-posted comment is attached and then cleared.
     */
    private fun goCommentActivity() {
        val bundle = Bundle()
        bundle.putLong("resourceId", viewModel.folderId)
        bundle.putInt("resourceType", 7)
        bundle.putLong("commentId", viewModel.commentId)
        bundle.putBoolean("isPrivacy", viewModel.folder.get()!!.isPrivacy)
        if (viewModel.folder.get()!!.user != null) {
            bundle.putLong("authorId", viewModel.folder.get()!!.user.id)
        }
        if (myComment != null) {
            bundle.putSerializable("comment", myComment)
            myComment = null
        }
        ActivityUtil.startActivity(this@CollectActivity, CommentActivity::class.java, false, bundle)
    }


    /**
     * Matches the EventBus registration in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
