/*
 * Shows the current user's coin count, diamond count and expiry date, plus a notice text, by
 * listening for changes on the MineViewModel shared with the parent fragment. initEvent registers
 * two property-change callbacks on the view model's fields, and each callback writes its value
 * straight into the bound text views. The callbacks run only when a field changes after they are
 * registered, so a value set before initEvent runs is not shown until it changes again.
 */
package com.pellerex.hst.ui.module.mine.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProviders
import com.pellerex.hst.BR
import com.pellerex.hst.R
import com.pellerex.hst.base.BaseFragments
import com.pellerex.hst.databinding.FragmentVipCardBinding
import com.pellerex.hst.ui.common.databinding.FoObservableField
import com.pellerex.hst.ui.module.mine.bean.UserBean
import com.pellerex.hst.ui.module.mine.viewmodel.MineViewModel
import com.pellerex.hst.util.NumStringUtil

class CplusCardFragment : BaseFragments<FragmentVipCardBinding, MineViewModel>() {

    override fun initView() {
        super.initView()
    }

    override fun initEvent() {
        super.initEvent()
        binding?.also { uiBinding ->
            uiBinding.viewModel?.apply {
                notice.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: androidx.databinding.Observable, propertyId: Int) {
                        // The cast assumes the notice field is an ObservableField of String.
                        uiBinding.timeText.text = (sender as ObservableField<String>).get()
                    }
                })
                user.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: androidx.databinding.Observable, propertyId: Int) {
                        val user = (sender as FoObservableField<UserBean>).get()
                        // Nothing is updated when the user or its cplus part is null, so the views
                        // keep their earlier text.
                        user?.cplus?.apply {
                            uiBinding.expireText.text = NumStringUtil.getNumString(getCoinCount)
                            uiBinding.nameText.text = NumStringUtil.getNumString(getDiamondCount)
                            // Keeps only the text before the first space of expiryAt and turns
                            // each dash into a slash.
                            uiBinding.priceText.text = "有效期至${expiryAt.split(" ")[0].replace("-", "/")}"
                        }
                    }
                })
            }
        }
    }

    override fun initViewModel(): MineViewModel {
        // Scopes the view model to the parent fragment so that sibling fragments see the same
        // instance; the double-bang throws if this fragment has no parent fragment.
        return ViewModelProviders.of(parentFragment!!)[MineViewModel::class.java]
    }

    override fun loadViewLayout(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_vip_card
    }

    // data binding variable id
    override fun initVariableId(): Int {
        return BR.viewModel
    }

}
