/*
 * Lets the user pick a night-mode setting. initView reads the stored mode from AppSettings and
 * checks the matching radio button, and the radio listener only changes the in-memory mode field.
 * The save button then both stores that value and applies it across the app through
 * AppCompatDelegate.setDefaultNightMode.
 */
package com.pellerex.hst.ui.module.mine.ui.activity

import android.os.Bundle
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.pellerex.hst.R
import com.pellerex.hst.base.BaseViewModel
import com.pellerex.hst.base.BasesActivity
import com.pellerex.hst.databinding.ActivityDarkModeBinding
import com.pellerex.hst.manage.AppSettings
import com.pellerex.hst.util.ToastUtils
import com.pellerex.hst.util.delayClick

class DarkModeActivity : BasesActivity<ActivityDarkModeBinding, BaseViewModel<*>>() {

    override fun loadViewLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_dark_mode
    }

    /**
     * Holds the pending choice as an AppCompatDelegate MODE_NIGHT_* constant; it starts as the
     * stored value and follows every radio selection, but nothing is stored or applied until save
     * is tapped.
     */
    var mode = 0

    override fun initView() {
        super.initView()
        mode = AppSettings.getInstance().defaultNightMode
        binding?.run {
            findViewById<TextView>(R.id.tv_app_com_title)!!.text = "黑夜模式调整"
            findViewById<TextView>(R.id.iv_app_com_back)!!.delayClick {
                finish()
            }
        }

        // A stored value other than these three constants leaves no button checked while mode
        // keeps it, so saving without touching the radios writes that value back unchanged.
        when (mode) {
            AppCompatDelegate.MODE_NIGHT_NO -> {
                findViewById<RadioGroup>(R.id.rg)!!.check(R.id.rb_normal)
            }

            AppCompatDelegate.MODE_NIGHT_YES -> {
                findViewById<RadioGroup>(R.id.rg)!!.check(R.id.rb_dark)
            }

            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
                findViewById<RadioGroup>(R.id.rg)!!.check(R.id.rb_system)
            }
        }

    }

    override fun initEvent() {
        super.initEvent()
        binding?.run {
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_normal -> {
                        mode = AppCompatDelegate.MODE_NIGHT_NO
                    }

                    R.id.rb_dark -> {
                        mode = AppCompatDelegate.MODE_NIGHT_YES
                    }

                    R.id.rb_system -> {
                        mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    }
                }
            }

            // Storing before applying keeps the saved setting and the active mode in step;
            // setDefaultNightMode may recreate running activities, this one included, when the
            // mode actually changes.
            btnSave.delayClick {
                AppSettings.getInstance().defaultNightMode = mode
                AppCompatDelegate.setDefaultNightMode(mode)
                ToastUtils.showShort("保存成功")
            }
        }
    }
}
