/*
 * Preference-collection screen: it loads preference groups and a selection limit from
 * CommentRepository, shows the groups in a RecyclerView, and enables the confirm button only once
 * a gender is known and at least one option is checked. The adapter's check callback and the
 * gender radio listener share list, selectList and sexType, so both paths recompute the confirm
 * button's text and enabled state. Checking past the limit reverts the option and opens a register
 * or upgrade dialog. Confirming submits sexType and the selected keys, broadcasts a refresh event,
 * then returns to or opens MainActivity; Back sends the user to the home screen instead of
 * leaving.
 */
package com.pellerex.hst.ui.common.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.R
import com.pellerex.hst.api.bean.Env
import com.pellerex.hst.api.bean.RefreshRecommendEvent
import com.pellerex.hst.base.BasesActivity
import com.pellerex.hst.base.application.HstApplication
import com.pellerex.hst.data.remote.repository.CommentRepository
import com.pellerex.hst.databinding.ActivityCollectInfoBinding
import com.pellerex.hst.ui.common.adapter.PreferenceGroupAdapter
import com.pellerex.hst.ui.common.adapter.PreferenceOptionAdapter
import com.pellerex.hst.ui.common.bean.PreferenceGroup
import com.pellerex.hst.ui.widget.DialogClickListener
import com.pellerex.hst.ui.widget.dialog.CommonDialogBuilder
import com.pellerex.hst.util.ActivityStackManager
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.throttleClick
import org.greenrobot.eventbus.EventBus

/**
 * 用户偏好选择页
 */
class CollectInfoActivity2 : BasesActivity<ActivityCollectInfoBinding, BaseViewModel<*>>() {
    /**
     * Groups shown by the adapter; filled only when initData's callback arrives, so it is empty
     * until then.
     */
    var list = mutableListOf<PreferenceGroup>()
    /**
     * -2 means no gender yet, -1 means the server already has one and the gender controls are
     * hidden, and 1 and 2 come from the radio group.
     */
    var sexType = -2 // 男或女
    /**
     * Default until getSelectableNum's callback overwrites it.
     */
    var selectableNum = 3//标签可选择个数
    /**
     * Holds option keys, not positions, so it is what preferenceSubmit sends.
     */
    val selectList = mutableListOf<String>()//已选择的标签
    override fun loadViewLayout(bundle: Bundle?): Int {
        return R.layout.activity_collect_info
    }

    private val adapter: PreferenceGroupAdapter by lazy {
        PreferenceGroupAdapter(this, list, object : PreferenceOptionAdapter.OptionCheckListener {
            override fun onOptionChecked(
                groupPosition: Int,
                childPosition: Int,
                isChecked: Boolean
            ) {
                //已选数量达到上限时恢复未选中状态并提示
                if (isChecked && selectableNum <= selectList.size) {
                    // Example: with a limit of 3 and three keys stored, a fourth check is undone
                    // in the model and the group row is redrawn before selectList is touched.
                    list[groupPosition].optionList[childPosition].setChecked(false)
                    adapter.notifyItemChanged(groupPosition)
                    showHint()
                    return
                }

                //保存已选择项
                val nowGroup: PreferenceGroup? = list[groupPosition]
                // The run block lets return@run leave only the key bookkeeping, so the button
                // update below still happens.
                kotlin.run {
                    if (nowGroup == null) return@run
                    val nowOption = nowGroup.optionList[childPosition]
                    if (!isChecked) {
                        // Removes the first matching key and stops at once, which also avoids
                        // iterating the list after changing it.
                        for (item in selectList) {
                            if (item == nowOption.key) {
                                selectList.remove(item)
                                return@run
                            }
                        }
                    } else {
                        selectList.add(nowOption.key)
                    }
                }
                //根据性别和已选标签更新确认按钮
                if (isChecked && sexType != -2) {
                    binding?.tvComfirm?.text = "选好了，进入星画"
                    binding?.tvComfirm?.isEnabled = true
                } else if (selectList.size > 0 && sexType != -2) {
                    binding?.tvComfirm?.text = "选好了，进入星画"
                    binding?.tvComfirm?.isEnabled = true
                } else {
                    // Here sexType -1 counts as a known gender, so the hint asks for preferences;
                    // only -2 asks for gender.
                    if (sexType >= -1) {
                        binding?.tvComfirm?.text = "请至少选择一个偏好"
                    } else {
                        binding?.tvComfirm?.text = "请选择您的性别"
                    }
                    binding?.tvComfirm?.isEnabled = false
                }
            }

        })
    }

    override fun initView() {
        super.initView()
        binding?.let {
            it.rvPreference.layoutManager = LinearLayoutManager(this)
            it.rvPreference.adapter = this.adapter
        }
    }

    override fun initData() {
        super.initData()
        //获取用户偏好标签列表
        CommentRepository.getInstance().getPreferenceOptions { option ->
            option?.preferenceGroup?.let { groups ->
                if (option.hasGender) {
                    sexType = -1
                    binding.genderLayout.visibility = View.GONE
                    binding.genderTitle.visibility = View.GONE
                } else {
                    binding.genderLayout.visibility = View.VISIBLE
                    binding.genderTitle.visibility = View.VISIBLE
                }
                list.addAll(groups)
                adapter.notifyDataSetChanged()
            }
        }
        //获取可选择的偏好数量
        getSelectableNum()

    }

    /**
     * 获取可选择的标签数量
     */
    fun getSelectableNum() {
        CommentRepository.getInstance().getPreferenceLimit { json ->
            json?.let {
                // A value of 0 would make the limit check reject every new check, since 0 <=
                // selectList.size holds even when the list is empty.
                selectableNum = json.optInt("count")
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding?.apply {
            rgGender.setOnCheckedChangeListener { group, checkId ->
                when (checkId) {
                    R.id.tv_boy_select -> {
                        boyCheckMark.visibility = View.VISIBLE
                        girlCheckMark.visibility = View.INVISIBLE
                        sexType = 1
                    }
                    R.id.tv_girl_select -> {
                        boyCheckMark.visibility = View.INVISIBLE
                        girlCheckMark.visibility = View.VISIBLE
                        sexType = 2
                    }
                }
                // Any checked option together with a chosen gender enables confirm and returns;
                // otherwise only the text falls back to the preference prompt.
                for (item in list) {
                    item?.optionList?.forEach {
                        if (it.isChecked && sexType != -2) {
                            binding?.tvComfirm?.text = "选好了，进入星画"
                            binding?.tvComfirm?.isEnabled = true
                            return@setOnCheckedChangeListener
                        }
                    }
                }

                binding?.tvComfirm?.text = "请至少选择一个偏好"
            }

            tvComfirm.throttleClick {
                preferenceSubmit(false)
            }
        }

    }

    /**
     * 提交偏好
     * @param isUpgrade 是否点了升级会员
     */
    private fun preferenceSubmit(isUpgrade: Boolean) {
        CommentRepository.getInstance()
            .submitPreference(sexType, selectList.toTypedArray()) {
                EventBus.getDefault().post(RefreshRecommendEvent())
                // The upgrade path opens the member web page after saving, so the choices are
                // stored before the user leaves.
                if (isUpgrade) {
                    val bundle = Bundle()
                    bundle.putString("CommonWebActivity_weburl", Env.configBean.url.userMember)
                    startActivity(CommonWebActivity::class.java, bundle)
                } else {
                    // If MainActivity is already on the stack, this screen just closes back to it
                    // instead of starting another copy.
                    if (ActivityStackManager.getInstance().hasActivity(MainActivity::class.java)) {
                        close()
                    } else {
                        startActivity(MainActivity::class.java)
                    }

                }
            }
    }

    //返回键回到桌面
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back launches the launcher home intent and consumes the key, so Back does not finish
        // this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun showHint() {
        // Skips when a dialog is already showing, so repeated over-limit taps don't stack dialogs.
        if (mDialog != null && mDialog!!.isShowing) return
        val builder: CommonDialogBuilder
        val listener: DialogClickListener
        if (Env.noLogin()) {
            builder = CommonDialogBuilder(this)
            builder.setMessage("访客最多选择${selectableNum}个标签，注册会员可选择更多")
            builder.setLayoutId(R.layout.dialog_recommend_common)
            builder.setConfirmText("去注册")
            builder.setTitle("提示")
            builder.setCancelText("取消")
            listener = DialogClickListener {
                startActivity(LoginActivity::class.java)
            }
        } else {
            builder = CommonDialogBuilder(this)
            builder.setMessage("可选标签数量到上限，升级可添加更多标签")
            builder.setLayoutId(R.layout.dialog_recommend_common)
            builder.setConfirmText("去升级")
            builder.setCancelText("取消")
            listener = DialogClickListener {
                // Confirm needs an account and loaded config; a missing config triggers a refetch
                // and a retry toast instead of submitting.
                if (Env.accountVo == null) {
                    com.blankj.utilcode.util.ActivityUtils.startActivity(LoginActivity::class.java)
                } else if (Env.configBean == null) {
                    HstApplication.fetchConfig()
                    ToastUtils.showShort("配置错误,请重试")
                } else {
                    run { preferenceSubmit(true) }
                }
            }
        }
        showNormalDialog(builder, listener)
    }

}
