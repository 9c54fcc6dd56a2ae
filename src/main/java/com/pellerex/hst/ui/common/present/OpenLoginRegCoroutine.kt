/*
 * Shows an optional toast and then starts the login activity with a bundle holding the web view's
 * current URL under the REFERER_URL key, run as a suspend block on the caller's scope.
 */
package com.pellerex.hst.ui.common.present

import android.os.Bundle
import com.pellerex.hst.ui.common.activity.LoginActivity
import com.pellerex.hst.util.StringUtils2
import com.pellerex.hst.util.ToastUtils
import kotlinx.coroutines.CoroutineScope

internal class OpenLoginRegCoroutine(
    private val msg: String?,
    private val present: CommonWebviewPresent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        run {
            /*用户传递url，前端跳转到登录页面*/
            if (!StringUtils2.isBlank(msg)) {
                ToastUtils.showStyled(msg)
            }
            val bundle = Bundle()
            bundle.putString(
                "REFERER_URL",
                present.binding.webView.getWebView().url
            )
            present.activity.startActivity(LoginActivity::class.java,bundle)
        }
    }
}
