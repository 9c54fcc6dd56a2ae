/*
 * OkHttp interceptor that reacts when a request fails with an SSLException. It triggers a
 * certificate re-check and rethrows the exception, so the current call still fails and is not
 * retried. Any other exception passes through untouched.
 */
package com.pellerex.hst.certificates

import okhttp3.Interceptor
import okhttp3.Response
import javax.net.ssl.SSLException

/**
 * 请求因证书握手失败时，重新拉取证书
 */
class CertificatesInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(chain.request())
        } catch (e: SSLException) {
            HttpsCertificatesManage.reCheckCertificates()
            throw e
        }
    }
}
