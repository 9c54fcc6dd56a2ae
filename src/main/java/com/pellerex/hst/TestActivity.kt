/*
 * Debug screen whose only action opens the login selection screen from a throttled tap on its text
 * view.
 */
package com.pellerex.hst

import androidx.databinding.DataBindingUtil
import com.pellerex.hst.base.BaseActivity
import com.pellerex.hst.databinding.ActivityTestBinding
import com.pellerex.hst.ui.common.activity.LoginSelectActivity
import com.pellerex.hst.util.throttleClick

class TestActivity : BaseActivity() {

    var binding: ActivityTestBinding? = null
    override fun loadViewLayout() {
        // While binding is still null, the safe calls in initEvent attach no listener.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_test)
    }

    override fun initEvent() {
        super.initEvent()
        binding?.tvLoginSelect?.throttleClick {
            startActivity(LoginSelectActivity::class.java)
        }
    }
}
