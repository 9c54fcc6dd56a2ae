/*
 * Gates storage-dependent features behind storage permission and reports the outcome through a
 * Boolean callback. checkPermission picks one of three paths by API level and flags: grant
 * outright below API 23, the all-files-access settings screen on API 30+ when requested, or the
 * runtime READ/WRITE_EXTERNAL_STORAGE request behind an explanatory dialog. The settings-screen
 * path cannot answer at once, so its callback is parked in listeners and answered only when
 * manageAllFilesAccessResult is called with the result. Dialogs open on the given Context, while
 * permission requests and the settings screen launch from the top activity of
 * ActivityStackManager.
 */
package com.pellerex.hst.manage

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View
import com.pellerex.hst.R
import com.pellerex.hst.ui.widget.CommonDialog
import com.pellerex.hst.ui.widget.OnDialogClickListener
import com.pellerex.hst.util.ActivityStackManager
import com.pellerex.hst.util.CommonUtils
import com.pellerex.hst.util.permission.PermissionManager
import com.pellerex.hst.util.permission.PermissionsResultAction

/**
 * @describe 读写权限管理
 */

object ReadAndWritePermissionManage {

    /**
     * Request code sent with the all-files-access settings intent, so the result for that screen
     * can be told apart from other activity results.
     */
    const val REQUEST_CODE_PERMISSION = 16666
    /**
     * Callbacks waiting on the all-files-access settings screen; each is added on confirm and
     * removed only by manageAllFilesAccessResult, so a callback added twice is called twice.
     */
    val listeners: MutableList<((isSuccess: Boolean) -> Unit)> = mutableListOf()

    /**
     * 检查读写权限
     * isUserExternalStorage 为 true 时，Android 11 及以上需要"所有文件"访问权限
     * permissionListener: (isSuccess: Boolean)->Unit 通过回调方法判断有无权限
     */
    @JvmOverloads
    fun checkPermission(mContext: Context, isUserExternalStorage: Boolean = false, permissionListener: ((isSuccess: Boolean) -> Unit)) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 系统版本低于23直接视为已授权
            permissionListener.invoke(true)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isUserExternalStorage && !AppSettings.getInstance().getIsPhotoAlbum()) {
            // Reached only on API 30+ when all-files access is asked for and the photo-album
            // setting is off; in every other case on API 30+ the runtime permission branch below
            // decides instead.
            if (!Environment.isExternalStorageManager()) {//判断是否是"所有文件"的权限
                showNotPermissionsWindow(mContext, "应用需要读写所有文件访问权限，请打开所需要的权限。", object : OnDialogClickListener {
                    override fun cancel(v: View?) {
                        super.cancel(v)
                        permissionListener.invoke(false)
                    }

                    override fun confirm(v: View?) {
                        // Queued before launching, since the grant is only known after the user
                        // comes back from the settings screen.
                        listeners.add(permissionListener)
                        val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                        ActivityStackManager.getInstance().getTopActivity().startActivityForResult(intent, REQUEST_CODE_PERMISSION)

                    }
                })
            } else {
                permissionListener.invoke(true)
            }
        } else if (!PermissionManager.getInstance().checkPermissions(mContext, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            // Both READ and WRITE must already be held to skip this dialog; if either is missing
            // the user sees the explanation first, and refusing it reports false without any
            // system request.
            CommonDialog.Builder(mContext)
                    .setMessage("温馨提示")
                    .setCancelableOnTouchOutside(false)
                    .setDetailText("该功能读写存储权限，我们需要向您请求引用的文件存储权限，请在稍后的权限请求中允许")
                    .setListener(object : OnDialogClickListener {
                        override fun cancel(v: View) {
                            permissionListener.invoke(false)
                        }

                        override fun confirm(v: View) {
                            PermissionManager.getInstance().requestPermissions(ActivityStackManager.getInstance().getTopActivity(), arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                    object : PermissionsResultAction() {
                                        override fun onGranted() {
                                            permissionListener.invoke(true)
                                        }

                                        override fun onDenied(permission: String) {
                                            // Reports false at once, then offers a shortcut to the
                                            // app's settings page where the user can grant the
                                            // permission by hand; confirming there does not call
                                            // this callback again.
                                            permissionListener.invoke(false)
                                            showNotPermissionsWindow(mContext, "应用需要读写存储权限，请打开所需要的权限。", object : OnDialogClickListener {
                                                override fun confirm(v: View?) {
                                                    CommonUtils.openAppSettings(mContext)
                                                }

                                                override fun cancel(v: View?) {
                                                    super.cancel(v)
                                                    permissionListener.invoke(false)
                                                }
                                            })
                                        }
                                    })
                        }
                    })
                    .setRightText("同意")
                    .setLeftText("拒绝")
                    .useWarmLayout()
                    .create().show()
        } else {
            permissionListener.invoke(true)
        }
    }

    /**
     * 检查读写权限，不要求"所有文件"访问权限
     */
    fun checkPermissionWithoutManageAccess(mContext: Context, permissionListener: ((isSuccess: Boolean) -> Unit)) {
        checkPermission(mContext, false, permissionListener)
    }

    /**
     * Delivers one result to every queued callback, then empties the list so a later result does
     * not reach them a second time; with nothing queued it does nothing.
     */
    fun manageAllFilesAccessResult(isGranted: Boolean) {
        listeners.forEach {
            it.invoke(isGranted)
        }
        listeners.clear()
    }

    /**
     * Shared prompt with a go-authorise button; the caller's listener alone decides what confirm
     * and cancel do.
     */
    private fun showNotPermissionsWindow(mContext: Context, hintTxt: String, listener: OnDialogClickListener) {
        CommonDialog.Builder(mContext)
                .setMessage(hintTxt)
                .setRightTextColor(R.color.color_2A74C5)
                .setLeftText("取消")
                .setRightText("前往授权")
                .useWarmLayout()
                .setListener(listener)
                .create().show()
    }
}
