package com.pellerex.hst.ui.module.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.pellerex.hst.R
import com.pellerex.hst.base.BaseFragment
import com.pellerex.hst.base.BaseWebView
import com.pellerex.hst.databinding.FragmentWebBinding

/**
 * 首页的网页标签：在 [BaseWebView] 里打开服务端配置的地址，视图建好时加载一次。
 */
class WebFragment : BaseFragment() {

    companion object {
        const val URL = "URL"
        const val TITLE = "TITLE"

        @JvmStatic
        fun newInstance(url: String?, title: String?): WebFragment? {
            val fragment = WebFragment()
            fragment.arguments = Bundle().apply {
                putString(URL, url)
                putString(TITLE, title)
            }
            return fragment
        }
    }

    private var binding: FragmentWebBinding? = null
    private var webView: BaseWebView? = null
    /**
     * Makes the URL load only once, even though both initData and onPageVisible call load.
     */
    private var loaded = false

    /**
     * Empty when no URL argument was given, in which case load() does nothing.
     */
    val url: String by lazy { arguments?.getString(URL) ?: "" }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?) {
        val bind: FragmentWebBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_web, container, false)
        binding = bind
        // The WebView is created in code and added to the root so that it fills it.
        val web = BaseWebView(requireContext())
        (bind.root as ViewGroup).addView(web, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webView = web
        rootView = bind.root
    }

    override fun initData() {
        super.initData()
        load()
    }

    override fun onPageVisible() {
        // Becomes a no-op once the page has loaded.
        load()
    }

    private fun load() {
        if (!loaded && url.isNotEmpty()) {
            loaded = true
            webView?.loadUrl(url)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment doesn't keep the destroyed view.
        webView = null
        binding = null
    }
}
