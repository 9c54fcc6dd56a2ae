/*
 * Collects a nickname, a sex choice and an optional cropped avatar, then submits them through
 * UserApi. The avatar path runs from the storage-permission check to the gallery (request 200),
 * then to CropActivity (request 2), whose returned URI is shown and kept in uri. On confirm, a
 * cropped avatar that has no uploaded URL yet is compressed and sent through QiniuUpService, and
 * AvatarUploadCallback stores the returned URL before calling upInfo. A successful update patches
 * the cached Env.accountVo, and a preference check then picks the next screen before this one
 * closes. The confirm button is disabled on each submission, and the failure callbacks re-enable
 * it.
 */
package com.pellerex.hst.ui.common.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import com.pellerex.hst.R
import com.pellerex.hst.api.Callback2
import com.pellerex.hst.api.UserApi
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.base.BasesActivity
import com.pellerex.hst.constant.AppConstants
import com.pellerex.hst.databinding.ActivityImprovePersonalInfoBinding
import com.pellerex.hst.glide.GlideImageLoader2
import com.pellerex.hst.manage.ReadAndWritePermissionManage
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.event.ImproveInfoFinishEvent
import com.pellerex.hst.ui.module.mine.bean.UserBean
import com.pellerex.hst.ui.widget.CommonDialog
import com.pellerex.hst.util.ActivityStackManager
import com.pellerex.hst.util.BitmapUtils
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.FileNameUtil
import com.pellerex.hst.util.GalleryPicker
import com.pellerex.hst.util.MyRadioGroupCheckedListener
import com.pellerex.hst.util.QiniuUpService
import com.pellerex.hst.util.StringUtils2
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.cropphoto.CropActivity
import com.pellerex.hst.util.cropphoto.CropImageUtils
import com.pellerex.hst.util.delayClick
import com.qiniu.android.http.ResponseInfo
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 完善个人信息
 */
class ImprovePersonalInfoActivity : BasesActivity<ActivityImprovePersonalInfoBinding, BaseViewModel<*>>() {

    /**
     * URI of the cropped avatar; non-null means a new avatar should go with the next submission,
     * and upInfo clears it after a successful update.
     */
    private var uri: Uri? = null
    /**
     * -1 means no sex chosen yet, which keeps the confirm button disabled; rb_boy sets 1 and
     * rb_girl sets 2.
     */
    private var sexType = -1
    /**
     * URL returned by the avatar upload; empty means the current uri has not been uploaded yet, so
     * a retry after a failed upInfo reuses the URL instead of uploading again.
     */
    private var faceUrl = ""
    /**
     * 是否视为拒绝过权限
     */
    private var isDeniedPermission = false

    override fun loadViewLayout(savedInstanceState: Bundle?): Int = R.layout.activity_improve_personal_info

    override fun initEvent() {
        super.initEvent()
        binding?.run {
            ivAvatar.delayClick {
                photo()
            }
            // Name edits, sex changes and avatar results all call setBtnConfirmState so the button
            // tracks the form.
            edtName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    setBtnConfirmState()
                }

            })
            // Any other checked id leaves sexType unchanged, but the button state is still
            // recomputed.
            rgSex.setOnCheckedChangeListener(MyRadioGroupCheckedListener { _, checkedId ->
                when(checkedId) {
                    R.id.rb_boy -> {
                        ivPhoto.visibility = View.VISIBLE
                        ivBoy.visibility = View.INVISIBLE
                        sexType = 1
                    }
                    R.id.rb_girl -> {
                        ivPhoto.visibility = View.INVISIBLE
                        ivBoy.visibility = View.VISIBLE
                        sexType = 2
                    }
                }
                setBtnConfirmState()
            })
            btnConfirm.delayClick {
                // Disabling before submitting blocks a second tap; the button is re-enabled by the
                // failure callbacks or by the preference check.
                btnConfirm.isEnabled = false
                updateInfo()
            }
        }
    }

    /**
     * 权限被拒绝后提示前往设置中开启
     *
     * @param permission 权限名称
     */
    private fun powerWindow(permission: String) {
        this.showNormalDialog(
            CommonDialog.Builder(this).setMessage("更换头像操作需要获得您的手机${permission}权限")
                .setRightTextColor(R.color.color_f7b500).setLeftText("取消").setRightText("前往授权").useWarmLayout()
        ) {
            // The right-hand button opens the app settings so the permission can be granted there.
            CommonUtils.openAppSettings(this)
        }
    }

    /**
     * 在本地相册选择图片
     */
    private fun photo() {
        ReadAndWritePermissionManage.checkPermission(this) {
            // Granted opens the gallery with request code 200. Denied sets isDeniedPermission,
            // which lets the form be confirmed without an avatar.
            if (it) {
                isDeniedPermission = false
                GalleryPicker.openGallery(this,
                    200)
                setBtnConfirmState()
            } else {
                isDeniedPermission = true
                powerWindow("本地文件读写")
                setBtnConfirmState()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results for both request codes are ignored here.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            200 -> if (data != null) {
                readLocalImage(data)
            }
            2 -> if (data != null) {
                readCropImage(data)
            } else {
                ToastUtils.showStyled("裁剪失败")
            }
            else -> {
            }
        }
    }

    /**
     * 读取本地相册图片
     */
    private fun readLocalImage(data: Intent?) {
        if (data == null) {
            ToastUtils.showStyled("读取失败")
            return
        }
        val uri = data.data
        // A result without a data URI is dropped with no message; crop results return with request
        // code 2.
        uri?.let { startPhotoCrop(it, "", 2) }
    }

    /**
     * 跳转裁剪图片页面
     */
    private fun startPhotoCrop(uri: Uri, duplicatePath: String, reqCode: Int) {
        runOnUiThread {
            CropImageUtils.prepare(
                this@ImprovePersonalInfoActivity,
                uri,
                duplicatePath
            )
            val crop = Intent(this@ImprovePersonalInfoActivity, CropActivity::class.java)
            crop.putExtra("image_uri", uri)
            crop.putExtra("name", "crop_avatar")
            startActivityForResult(crop, reqCode)
        }
    }

    /**
     * 读取剪切后图片
     */
    private fun readCropImage(data: Intent) {
        try {
            // The uri field is set here, so a later updateInfo picks up this image.
            uri = data.getParcelableExtra("crop_image_uri")
            if (uri != null) {
                runOnUiThread {
                    // Clearing faceUrl makes sure the newly cropped image is uploaded rather than
                    // an earlier URL being reused.
                    faceUrl = ""
                    GlideImageLoader2.getInstance().loadCircleAvatar(
                        this@ImprovePersonalInfoActivity,
                        binding!!.ivAvatar,
                        uri.toString()
                    )
                    // ivGirl.tag serves as the avatar-picked flag that setBtnConfirmState reads;
                    // true here and false on any crop failure.
                    binding!!.ivGirl.tag = true
                    setBtnConfirmState()
                }
            } else {
                binding!!.ivGirl.tag = false
                ToastUtils.showStyled("图片获取失败")
            }
        } catch (ex: Exception) {
            binding!!.ivGirl.tag = false
            ex.printStackTrace()
        }
    }

    /**
     * 设置按钮是否可以点击
     */
    fun setBtnConfirmState() {
        binding?.run {
            // Example: tag true, sexType 2 and name "a" enables the button. With the permission
            // granted but no crop returned, the tag is null and isDeniedPermission is false, so
            // the button stays disabled.
            btnConfirm.isEnabled = (ivGirl.tag != null && ivGirl.tag as Boolean || isDeniedPermission) && sexType != -1 && !StringUtils2.isEmpty(edtName.text.toString())
        }
    }

    private fun updateInfo() {
        // Without a login the page finishes and opens LoginActivity instead of submitting.
        if (Env.noLogin()) {
            finish()
            ToastUtils.showStyled("请先登录")
            startActivity(LoginActivity::class.java)
            binding?.btnConfirm?.isEnabled = true
            return
        }
        binding?.run {
            val userName = edtName.text.toString()
            if (StringUtils2.isEmpty(userName)) {
                ToastUtils.showStyled("昵称不能为空！")
                btnConfirm.isEnabled = true
                return
            }
            val accountVo = UserBean()
            accountVo.sex = sexType
            accountVo.name = userName
            // There are three cases: a new avatar without a URL is uploaded first, a new avatar
            // with a URL is sent directly, and no avatar sends only the name and sex.
            if (uri != null) {
                if (StringUtils2.isEmpty(faceUrl)) {
                    val filePath = FileNameUtil.getRealPath(
                        this@ImprovePersonalInfoActivity,
                        uri!!
                    )
                    // The file at filePath is compressed to bytes and uploaded under a key built
                    // from the URI's file name.
                    val bytes = BitmapUtils.compressFileToBytes(filePath, 500f, 500f, 2 * 1024)
                    val key: String = FileNameUtil.getFileName(this@ImprovePersonalInfoActivity, uri!!)
                    QiniuUpService.getInstance().upload(bytes, key, AppConstants.faceType, true, AvatarUploadCallback(filePath, this@ImprovePersonalInfoActivity, accountVo, this))
                } else {
                    accountVo.faceUrl = faceUrl
                    upInfo(accountVo)
                }
            } else {
                upInfo(accountVo)
            }
        }
    }

    /**
     * Holds the activity and the pending bean so the upload result can continue the submission. On
     * success it deletes the local file at filePath, records the URL in both faceUrl and the bean,
     * and then calls upInfo.
     */
    class AvatarUploadCallback constructor(
        private val filePath: String,
        private val activity: ImprovePersonalInfoActivity,
        private val bean: UserBean,
        private val binding: ActivityImprovePersonalInfoBinding
    ) : QiniuUpService.OnQiniuUploadListener {
        override fun onSuccess(url: String, info: ResponseInfo, response: JSONObject) {
            CommonUtils.deleteFile(filePath)
            activity.faceUrl = url
            bean.faceUrl = url
            activity.upInfo(bean)
        }

        override fun onFail(status: Int) {
            // Only the button is restored; uri and an empty faceUrl remain, so confirming again
            // retries the upload.
            binding.btnConfirm.isEnabled = true
            ToastUtils.showStyled("头像上传失败，重新尝试")
        }

    }

    /**
     * On success the cached account is updated. faceUrl is copied only when it is non-empty, so a
     * submission without an avatar keeps the cached face URL.
     */
    fun upInfo(accountVo: UserBean) {
        UserApi.getInstance().updateUserInfo(accountVo, object : Callback2<String> {

            override fun onSuccess(data: String) {
                if (faceUrl.isNotEmpty()) Env.accountVo.faceUrl = faceUrl
                Env.accountVo.sex = sexType
                Env.accountVo.name = accountVo.name
                // Clearing uri means a later confirm sends no avatar unless a new one is cropped.
                uri = null
                isSubmitPreference()
            }

            override fun onFailure(message: String) {
                super.onFailure(message)
                binding?.btnConfirm?.isEnabled = true
            }
        })
    }

    private fun isSubmitPreference() {
        // false opens CollectInfoActivity2. true opens MainActivity only if it is not already on
        // the activity stack. In both cases this page then closes.
        CommonApi.getInstance().checkPreferenceSubmitted(true, object : Callback2<Boolean> {
            override fun onSuccess(data: Boolean) {
                binding?.btnConfirm?.isEnabled = true
                if (!data) {
                    startActivity(CollectInfoActivity2::class.java)
                } else if (!ActivityStackManager.getInstance().hasActivity(MainActivity::class.java)) {
                    startActivity(MainActivity::class.java)
                }
                close()
            }

            override fun onFailure(message: String) {
                super.onFailure(message)
                binding?.btnConfirm?.isEnabled = true
            }
        })
    }

    /**
     * 按下返回键时回到桌面，不关闭当前页面
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back moves the task to the home screen instead of finishing, so the form cannot be
        // skipped with the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags =(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted on every destruction, including after the login redirect and after a successful
        // submission.
        EventBus.getDefault().post(ImproveInfoFinishEvent())
    }
}
