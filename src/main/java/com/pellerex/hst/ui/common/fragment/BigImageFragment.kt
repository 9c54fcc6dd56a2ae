/*
 * A full-screen image viewer that reads an image list, a start index and two visibility flags from
 * its arguments, then shows the images in a ViewPager through an adapter that shares the same list
 * object. Page changes keep currentPos in step, and every toolbar action uses that index to fetch
 * the current PhotoView from the adapter. EventBus BigImTouchEvent messages fade the tool views in
 * or out, and most click handlers ignore taps while their guard view is at zero alpha. Saving and
 * wallpaper taps go to an outside listener when one is set, and otherwise go through a permission
 * check before an image is downloaded.
 */
package com.pellerex.hst.ui.common.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.Target
import com.pellerex.hst.R
import com.pellerex.hst.base.BaseFragments
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.databinding.FragmentBigImageBinding
import com.pellerex.hst.manage.ReadAndWritePermissionManage
import com.pellerex.hst.ui.common.adapter.BigImAdapter
import com.pellerex.hst.ui.common.bean.ImagesBean
import com.pellerex.hst.ui.common.event.BigImTouchEvent
import com.pellerex.hst.ui.widget.bigimg.PhotoView
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.FileUtils
import com.pellerex.hst.util.ImageSaver
import com.pellerex.hst.util.StringUtils2
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.delayClick
import com.pellerex.hst.util.wallpager.WallpaperSetter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * 大图控制Fragement
 *
 */
class BigImageFragment : BaseFragments<FragmentBigImageBinding, BaseViewModel<*>>() {


    /**
     * Index into imgs of the page on screen. It starts from the "position" argument, is updated in
     * onPageSelected, and is read by the rotate, flip, wallpaper and save paths.
     */
    internal var currentPos = 0
    /**
     * When any of these listeners is set, the matching tap is handed to it instead of the built-in
     * path; setPageSelected is called only on real page changes.
     */
    var downloadClickListener : DownloadClickListener? = null
    var setWallPaperClickListener: SetWallpaperClickListener? = null
    var setPageSelected: PageSelected? = null
    /**
     * Drawable id saved so that a background set before the views exist can be applied in
     * initView; 0 means none, because initView only applies values above 0.
     */
    private var wallpaperBtnBgId = 0
    /**
     * The adapter is built from this exact list object, so it is filled in place and never
     * reassigned.
     */
    internal val imgs: MutableList<ImagesBean> =
        mutableListOf()
    private var showWallpaper = true
    private var showDownload = true
    /**
     * Length in milliseconds of the rotate and flip animations in animatePhoto.
     */
    private var duration = 300L
    companion object {
        @JvmStatic
        fun newInstance(bundle : Bundle?): BigImageFragment {
            val fragment =
                BigImageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    interface DownloadClickListener {
        fun onDownloadClickListener(currentItem: Int)
    }

    interface SetWallpaperClickListener {
        fun onSetWallpaperClickListener(currentItem: Int)
    }

    interface PageSelected {
        fun onPageSelected(currentItem: Int)
    }

    override fun loadViewLayout(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_big_image
    }

    override fun initView() {
        super.initView()
        visibleState = false
        // Needed so updateToolView receives touch events; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
        val data = arguments?.getSerializable("images") as MutableList<ImagesBean>?
        currentPos = arguments?.getInt("position", 0)!!
        showWallpaper = arguments?.getBoolean("showWallpaper", true)!!
        showDownload = arguments?.getBoolean("showDownload", true)!!
        // With no images there is nothing to page through, so the hosting activity is closed.
        if (data.isNullOrEmpty()) {
            activity?.finish()
            return
        } else {
            // 不能直接赋值，adapter 持有的是 imgs 的引用
            imgs.addAll(data)

            binding?.let {
                // The counter is written only for more than one image. For example, currentPos 2
                // of 5 images shows "3/5".
                if (data.size > 1) {
                    it.titleText.text = "${currentPos + 1}/${imgs.size}"
                }
                it.viewPager.adapter = adapter
                it.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        // Only a real change notifies the listener, resets the new page's scale
                        // and re-lays the view. The title is refreshed in either case.
                        if (position != currentPos) {
                            currentPos = position
                            setPageSelected?.onPageSelected(position)
                            adapter.getPhotoView(currentPos)?.setmScale(1f)
                            updateView()
                        }
                        currentPos = position
                        it.titleText.text = "${position + 1}/${imgs.size}"
                    }
                })
                // Index 0 is the pager's default, so only 1 until size is applied. Because
                // currentPos already equals the new item when onPageSelected fires, only the title
                // updates here.
                if (currentPos in 1 until imgs.size) {
                    it.viewPager.currentItem = currentPos
                }
                it.wallpaperLayout.visibility =
                    if (showWallpaper) View.VISIBLE else View.GONE
                it.ivDownload.visibility =
                    if (showDownload) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                updateLayoutParams()
                // Applies a background that was requested through setWallpaperBtnBg before the
                // binding existed.
                if (wallpaperBtnBgId > 0) {
                    setWallpaperBtnBg(wallpaperBtnBgId)
                }
            }
        }
    }

    /**
     * The id is kept so that initView can apply it again. requireContext throws if the fragment is
     * not attached.
     */
    fun setWallpaperBtnBg(id: Int) {
        wallpaperBtnBgId = id
        binding?.tvWallpaper?.background = ContextCompat.getDrawable(requireContext(), wallpaperBtnBgId)
    }

    /**
     * In landscape (width greater than height), both bars get half the screen width; in portrait,
     * the wallpaper bar gets a third and the bottom bar two thirds. With integer division a 1000
     * px width gives 333 and 666.
     */
    private fun updateLayoutParams() {
        binding?.let {
            val bottomLayoutParams =
                it.bottomLayout.layoutParams as ConstraintLayout.LayoutParams
            val wallpaperLayoutParams : ConstraintLayout.LayoutParams =
                it.wallpaperLayout.layoutParams as ConstraintLayout.LayoutParams
            if (CommonUtils.getScreenWidth(activity) > CommonUtils.getScreenHeight(
                    activity
                )
            ) {
                wallpaperLayoutParams.width =
                    CommonUtils.getScreenWidth(activity) / 2
                bottomLayoutParams.width =
                    CommonUtils.getScreenWidth(activity) / 2
            } else {
                wallpaperLayoutParams.width =
                    CommonUtils.getScreenWidth(activity) / 3 * 1
                bottomLayoutParams.width =
                    CommonUtils.getScreenWidth(activity) / 3 * 2
            }
            it.bottomLayout.layoutParams = bottomLayoutParams
            it.wallpaperLayout.layoutParams = wallpaperLayoutParams
        }

    }

    /**
     * Called on every real page change so the layout matches the screen and the new page starts
     * from its reset state.
     */
    fun updateView() {
        // 重新计算布局并复位当前图片
        updateLayoutParams()
        if (null != binding) {
            val currentPhotoView: PhotoView? =
                adapter.getPhotoView(currentPos)
            currentPhotoView?.reset()
        }
    }

    /**
     * Lazy, so the adapter is first built in initView after imgs has been filled; it keeps the
     * imgs reference rather than a copy.
     */
    private val adapter by lazy { BigImAdapter(context, imgs) }

    override fun initEvent() {
        super.initEvent()
        if (null != binding) {
            binding?.let {
                it.ivDownload.delayClick { _ ->
                    if (it.topLayout.alpha == 0f) {
                        return@delayClick
                    }
                    if (downloadClickListener != null) {
                        // The listener receives the pager's current item, while the wallpaper
                        // listener receives currentPos; both name the same page once
                        // onPageSelected has run.
                        downloadClickListener?.onDownloadClickListener(it.viewPager.currentItem)
                    } else {
                        downloadPicture()
                    }
                }
                it.ivReturn.delayClick { activity?.finish() }
                it.tvWallpaper.delayClick {
                    // Inside this lambda, it is the click callback's own argument and shadows the
                    // binding, so the alpha checked is that of the value delayClick passes in.
                    if (it.alpha == 0f) {
                        return@delayClick
                    }
                    if (setWallPaperClickListener != null) {
                        setWallPaperClickListener?.onSetWallpaperClickListener(currentPos)
                    } else {
                        // With no listener, the wallpaper flow starts from a permission check
                        // whose result is handled by a listener object bound to this fragment.
                        ReadAndWritePermissionManage.checkPermission(
                            requireActivity(),
                            permissionListener = WallpaperPermissionListener(this@BigImageFragment)
                        )
                    }
                }
                it.ivLeft.delayClick(0L) {
                    if (it.alpha == 0f) {
                        return@delayClick
                    }
                    adapter.getPhotoView(currentPos)?.rotateLeft()
                }
                it.ivRight.delayClick(0L) {
                    if (it.alpha == 0f) {
                        return@delayClick
                    }
                    adapter.getPhotoView(currentPos)?.rotateRight()
                }
                it.ivUpDownOverturn.delayClick(0L) {
                    if (it.alpha == 0f) {
                        return@delayClick
                    }
                    val photoView =
                        adapter.getPhotoView(currentPos)
                    photoView?.let { view ->
                        if (view.rotation % 180f == 90f) {
                            animatePhoto(-view.scaleX, view.scaleY, view.rotation, view)
                        } else {
                            animatePhoto(view.scaleX, -view.scaleY, view.rotation, view)
                        }
                    }
                }
                it.ivLeftRightOverturn.delayClick(0L) {
                    if (it.alpha == 0f) {
                        return@delayClick
                    }
                    val photoView =
                        adapter.getPhotoView(currentPos)
                    photoView?.let { view ->
                        if (view.rotation % 180f == 90f) {
                            animatePhoto(view.scaleX, -view.scaleY, view.rotation, view)
                        } else {
                            animatePhoto(-view.scaleX, view.scaleY, view.rotation, view)
                        }
                    }
                }
            }
        }
    }


    /**
     * The rotation is passed through unchanged, so only the negated scale animates and mirrors the
     * view. The rotate and flip buttons are disabled from start to end or cancel, so another flip
     * cannot start mid-animation.
     */
    private fun animatePhoto(
        scaleX: Float,
        scaleY: Float,
        rotation: Float,
        view: PhotoView
    ) {
        view.animate()
            .rotation(rotation)
            .scaleX(scaleX)
            .scaleY(scaleY)
            .setDuration(duration)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    setBtnEnable(false)
                }

                override fun onAnimationEnd(animation: Animator) {
                    setBtnEnable(true)
                }

                override fun onAnimationCancel(animation: Animator) {
                    setBtnEnable(true)
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
            .start()
    }

    /**
     * Only the four rotate and flip buttons are toggled; download and wallpaper stay usable during
     * animations.
     */
    fun setBtnEnable(isEnable: Boolean) {
        binding?.let {
            it.ivLeftRightOverturn.isEnabled = isEnable
            it.ivUpDownOverturn.isEnabled = isEnable
            it.ivLeft.isEnabled = isEnable
            it.ivRight.isEnabled = isEnable
        }
    }

    /**
     * An empty format is inferred from the current PhotoView's drawable: a GifDrawable gives
     * "image/gif" and anything else gives "image/jpeg". The file extension below reads
     * imagesBean.format, so the inferred value counts only when imagesBean is imgs[currentPos].
     */
    internal fun prepareAndDownload(imagesBean: ImagesBean, wallpaper: Boolean) {
        if (StringUtils2.isEmpty(imgs[currentPos].format)) {
            val currentPhotoView: PhotoView? =
                adapter.getPhotoView(currentPos)
            if (currentPhotoView != null) {
                if (currentPhotoView.drawable is GifDrawable) {
                    imgs[currentPos].format = "image/gif"
                } else {
                    imgs[currentPos].format = "image/jpeg"
                }
            }
        }
        Observable.create<Any> { emitter ->
            try {
                // Glide's future.get() blocks until the original-size file is cached, which is why
                // the chain subscribes on the io scheduler.
                val future = Glide
                    .with(this)
                    .downloadOnly()
                    .load(imagesBean.originalPath)
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                val cacheFile = future.get()
                val sdCard = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ).absoluteFile
                // For a wallpaper the cached file is emitted as is, and no copy is written to
                // Pictures.
                if (wallpaper) {
                    // 下载完直接返回，后续的会自动设为壁纸
                    emitter.onNext(cacheFile)
                } else {
                    val dirFile = File(sdCard, "hst")
                    // The target is Pictures/hst. If it is missing and cannot be created, the
                    // block returns without emitting, so no toast appears.
                    if (!dirFile.exists() && !dirFile.mkdirs()) {
                        return@create
                    }
                    // The name is the current millisecond count plus ".gif" or ".jpg", so two
                    // saves in the same millisecond would share a name.
                    val fileName = if (imagesBean.format == "image/gif") {
                        System.currentTimeMillis().toString() + ".gif"
                    } else {
                        System.currentTimeMillis().toString() + ".jpg"
                    }
                    val destFile = File(dirFile, fileName)
                    FileUtils.copyFile(cacheFile.absolutePath, destFile.absolutePath)
                    // The media scan broadcast makes the new copy visible to gallery apps.
                    activity?.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(File(destFile.path))
                        )
                    )
                    emitter.onNext(destFile)
                }
            } catch (e: Exception) {
                // Errors are only printed; nothing is emitted, so the subscriber is not called for
                // them.
                e.printStackTrace()
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { obj: Any? ->
                if (null != obj) {
                    if (obj is File) {
                        if (!wallpaper) {
                            ToastUtils.showShort("保存成功至:" + obj.absolutePath)
                        } else {
                            // The wallpaper is set from the file's absolute path together with the
                            // app's provider authority.
                            WallpaperSetter.setWallpaper(context, obj.absolutePath, "com.pellerex.hst.provider")
                        }
                    }
                } else if (!wallpaper) {
                    ToastUtils.showLong("保存失败!")
                }
            }
    }

    /**
     * A callback value of true starts the save; any other result does nothing.
     */
    private fun downloadPicture() {
        ReadAndWritePermissionManage.checkPermission(requireActivity(), true) {
            if (it) {
                download()
            }
        }
    }

    /**
     * Infers the format the same way as prepareAndDownload, then shows backgroundLayout while
     * ImageSaver works on imgs[currentPos].
     */
    fun download() {
        if (StringUtils2.isEmpty(imgs[currentPos].format)) {
            val currentPhotoView: PhotoView? =
                adapter.getPhotoView(currentPos)
            if (currentPhotoView != null) {
                if (currentPhotoView.drawable is GifDrawable) {
                    imgs[currentPos].format = "image/gif"
                } else {
                    imgs[currentPos].format = "image/jpeg"
                }
            }
        }
        binding?.backgroundLayout?.visibility = View.VISIBLE
        ImageSaver(activity, object : ImageSaver.PictureDownloadCallback {
            override fun onSaved(savePath: String) {
                // On success the overlay is hidden directly in this callback.
                binding?.backgroundLayout?.visibility = View.GONE
            }

            override fun onFailed() {
                // On failure, hiding is handed to HideLayoutAction, launched on the main
                // dispatcher in the fragment's lifecycle scope.
                lifecycleScope.launch(Dispatchers.Main) { HideLayoutAction(this@BigImageFragment).invoke(this) }
            }

        }).download(imgs[currentPos])
    }

    /**
     * Unregistering balances the register in initView. Clearing the adapter detaches the pager
     * from the shared list.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        binding?.viewPager?.adapter = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateToolView(event: BigImTouchEvent) {
        binding?.let {
            setToolView(it.topLayout, event.flag)
            setToolView(it.tvWallpaper, event.flag)
            setToolView(it.ivLeft, event.flag)
            setToolView(it.ivRight, event.flag)
            setToolView(it.ivLeftRightOverturn, event.flag)
            setToolView(it.ivUpDownOverturn, event.flag)
        }
    }

    /**
     * This toggles only tvWallpaper, whereas initView toggles the whole wallpaperLayout from the
     * same flag.
     */
    fun showWallpaper(isShow: Boolean) {
        showWallpaper = isShow
        binding?.tvWallpaper?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun showDownload(isShow: Boolean) {
        showDownload = isShow
        binding?.ivDownload?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * A fade starts only from a fully transparent view (when showing) or a fully opaque one (when
     * hiding). A view mid-fade, for example at alpha 0.5, is skipped, so repeated events do not
     * restart an animation that is running.
     */
    fun setToolView(view: View?, isShow: Boolean) {
        if (null == view) {
            return
        }
        val array: FloatArray
        if (isShow) {
            if (view.alpha != 0f) {
                return
            }
            array = floatArrayOf(0f, 1f)
        } else {
            if (view.alpha != 1f) {
                return
            }
            array = floatArrayOf(1f, 0f)
        }
        val animator = ObjectAnimator.ofFloat(view, "alpha", *array)
        // The 100 ms fade is separate from the rotate and flip duration field.
        animator.duration = 100
        animator.start()
    }

    /**
     * Returns the name this fragment reports to BaseFragments.
     */
    override fun getPageName(): String {
        return "大图查看"
    }
}
