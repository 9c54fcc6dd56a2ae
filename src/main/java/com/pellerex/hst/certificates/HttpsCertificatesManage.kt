/*
 * Picks the TLS trust setup for the app's OkGo HTTP client and builds that client. On the first
 * check it uses a cached certificate descriptor from AppSettings, then asks the server for a fresh
 * one. When the server answers, it re-checks the local .crt and .bks files against the
 * descriptor's MD5 hashes and downloads them again if they don't match. It uses those pinned files
 * only while they exist, match and are not expired; otherwise it falls back to the platform trust
 * store. All shared state is updated on the main thread, and registered callbacks fire once the
 * client is first built after a server answer.
 */
package com.pellerex.hst.certificates

import com.pellerex.hst.api.BaseResponseListener
import com.pellerex.hst.api.bean.CertificatesBean
import com.pellerex.hst.base.application.HstApplication
import com.pellerex.hst.manage.AppSettings
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.util.FileUtils
import com.pellerex.hst.util.JsonUtils
import com.pellerex.hst.util.StorageUtils
import com.pellerex.hst.util.StringUtils2
import com.lzy.okgo.OkGo
import com.lzy.okgo.cookie.CookieJarImpl
import com.lzy.okgo.cookie.store.DBCookieStore
import com.lzy.okgo.https.HttpsUtils
import com.lzy.okgo.interceptor.HttpLoggingInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * https SSL证书管理
 */
object HttpsCertificatesManage {

    //证书名称
    private const val CERTIFICATES_NAME = "hst.crt"

    //BKS证书名称
    private const val BKS_CERTIFICATES_NAME = "hst.bks"

    /**
     * Becomes true when the callbacks have fired; after that, initOkGo still rebuilds the client
     * but never notifies again.
     */
    private var initOkGo  = false

    /**
     * Descriptor holding the download URLs, MD5 hashes and keystore password; null forces system
     * trust.
     */
    private var data: CertificatesBean? = null

    /**
     * Downloads still outstanding. Each redownload adds 2 and each finished download, success or
     * failure, subtracts 1, so the file check reruns only after both end.
     */
    private var downFileNumber: Int = 0

    //是否获取了新的证书信息
    private var newGetCertificates = false

    /**
     * True while a retry request is in flight; both server callbacks clear it.
     */
    private var reCheckCertificates = false

    /**
     * Start time of the last retry, used to keep retries at least 10 seconds apart.
     */
    private var reCheckCertificatesTime: Long  = 0

    /**
     * Never reset, so at most 10 retries happen for the life of the process.
     */
    private var reCheckCertificatesNumber: Int  = 0

    /**
     * Evaluated when the object is first touched, so the application context must already exist by
     * then.
     */
    private val DOWNLOAD_PATH = StorageUtils.getCachePath(HstApplication.getCurrentContext()) + "/download"


    /**
     * Listeners told once that the client is ready after the server has answered.
     */
    private val callBacks = arrayListOf<CallBack>()

    /**
     * 检查证书
     */
    fun checkCertificates() {
        // First call: configure at once from the cached descriptor, then fetch a fresh one. Later
        // calls, after a server reply, may redownload the files.
        if (!newGetCertificates) {
            if (StringUtils2.isNotEmpty(AppSettings.getInstance().httpsCertificatesData)) {
                data = JsonUtils.fromJson<CertificatesBean>(AppSettings.getInstance().httpsCertificatesData, CertificatesBean::class.java)
            }
            checkCertificatesFile(false)
            getCertificates()
        } else {
            checkCertificatesFile(true)
        }
    }


    /**
     * 再次检查证书
     */
    fun reCheckCertificates() {
        // For example, a call 5 s after the previous retry is ignored, and after the tenth retry
        // nothing more is sent.
        if (!reCheckCertificates && reCheckCertificatesNumber < 10 && System.currentTimeMillis() - reCheckCertificatesTime > 10 * 1000) {
            reCheckCertificatesNumber += 1
            reCheckCertificates = true
            reCheckCertificatesTime = System.currentTimeMillis()
            getCertificates()
        }
    }

    /**
     * 检查证书文件是否正常
     */
    private fun checkCertificatesFile(redownload: Boolean) {
        if (data == null) {
            //直接初始化okgo
            val sslParams = systemSslParams()
            initOkGo(sslParams)
            return
        }
        val crt = File(DOWNLOAD_PATH + "/" + CERTIFICATES_NAME)
        val bks = File(DOWNLOAD_PATH + "/" + BKS_CERTIFICATES_NAME)
        // Both files must exist and match their hashes, compared without regard to case.
        if (crt.exists() && bks.exists() && data!!.crtMd5.equals(FileUtils.md5(crt),true) && data!!.bksMd5.equals(FileUtils.md5(bks),true)) {
            val crtStream = readLocalData(CERTIFICATES_NAME)
            try {
                val checkCrt = HttpsUtils.readCrtToPublicKey(crtStream)
                // An expired pinned certificate falls back to system trust. A parse failure is
                // only logged and still leads to the pinned setup.
                if (checkCrt.notAfter.before(Date())) {//过期了
                    val sslParams = systemSslParams()
                    initOkGo(sslParams)
                    return
                }
            }catch (e:  Exception) {
                e.printStackTrace()
            }
            // The BKS keystore is opened with the descriptor's password, together with the .crt.
            val sslParams = HttpsUtils.getSslSocketFactory(
                    readLocalData(BKS_CERTIFICATES_NAME),
                    data!!.pw,
                    readLocalData(CERTIFICATES_NAME))
            initOkGo(sslParams)
        } else  {
            // The client is not rebuilt here; it keeps its earlier setup until both downloads
            // finish.
            if (redownload) {
                downFileNumber += 2
                downFile(data!!.crtUrl,CERTIFICATES_NAME)
                downFile(data!!.bksUrl,BKS_CERTIFICATES_NAME)
            } else {
                //直接初始化okgo
                val sslParams = systemSslParams()
                initOkGo(sslParams)
            }

        }


    }

    /**
     * 获取证书
     */
    private fun getCertificates() {
        CommonApi.getInstance().getSslCertificate(object : BaseResponseListener<CertificatesBean> {

            override fun onSuccess(data: CertificatesBean?) {
                // Hops to the main thread so that changes to the shared flags are not made
                // concurrently with the download callbacks.
                GlobalScope.launch(Dispatchers.Main) {
                    // The descriptor is saved before the re-check, so the next launch starts from
                    // it.
                    AppSettings.getInstance().setHttpsCertificatesData(JsonUtils.toJson(data))
                    newGetCertificates = true
                    reCheckCertificates = false
                    HttpsCertificatesManage.data = data
                    // newGetCertificates is now true, so this takes the redownload branch.
                    checkCertificates()
                }
            }

            override fun onFail(msg: String) {
                GlobalScope.launch(Dispatchers.Main) {
                    newGetCertificates =true
                    reCheckCertificates = false
                    val sslParams = systemSslParams()
                    initOkGo(sslParams)
                }
            }

        })
    }

    private fun systemSslParams(): HttpsUtils.SSLParams {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trusted CAs.
        factory.init(null as KeyStore?)
        val trustManager = factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        return HttpsUtils.getSslSocketFactory(trustManager)
    }

    private fun initOkGo(sslParams: HttpsUtils.SSLParams) {
        val loggingInterceptor = HttpLoggingInterceptor("log")
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.HEADERS)
        loggingInterceptor.setColorLevel(Level.INFO)
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(loggingInterceptor)
        builder.addInterceptor(CertificatesInterceptor())
        //全局的读取超时时间
        builder.readTimeout(10000, TimeUnit.MILLISECONDS)
        //全局的写入超时时间
        builder.writeTimeout(10000, TimeUnit.MILLISECONDS)
        //全局的连接超时时间
        builder.connectTimeout(10000, TimeUnit.MILLISECONDS)
        builder.cookieJar(CookieJarImpl(DBCookieStore(HstApplication.getApp())))
        builder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
        builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
        // Each call replaces the global client with a new one, with retries turned off.
        OkGo.getInstance().setRetryCount(0).init(HstApplication.getApp()).setOkHttpClient(builder.build())
        // The callbacks fire only after a server answer has been handled, so the startup setup
        // from cached data never notifies them.
        if (!initOkGo && newGetCertificates) {
            initOkGo = true
            callBacks.forEach {
                it.onCallBack()
            }
        }
    }

//======================================证书重新下载===============================================================//

    /**
     * 在新线程中下载证书文件
     */
    private fun downFile(url: String, filename: String) {
        // The download runs on a worker thread, and its results are posted back to the main
        // thread.
        Thread(Runnable {
            StorageUtils.getInstance().download(url, DOWNLOAD_PATH, filename, object : StorageUtils.DownloadListener {
                override fun onDownloadSuccess(file: File) {
                    GlobalScope.launch(Dispatchers.Main) {
                        downFileNumber -= 1
                        if (downFileNumber <= 0) {
                            // False here, so files that still mismatch fall to system trust
                            // instead of downloading again without end.
                            checkCertificatesFile(false)
                        }
                    }
                }

                override fun onDownloadProgress(progress: Int) {

                }

                override fun onDownloadFailed(e: Exception) {
                    GlobalScope.launch(Dispatchers.Main) {
                        downFileNumber -= 1

                        if (downFileNumber <= 0) {
                            checkCertificatesFile(false)
                        }
                    }
                }
            })
        }).start()
    }

    private fun readLocalData(fileName: String): InputStream? {
        val file = File(DOWNLOAD_PATH + "/$fileName")
        // Returns a null stream when the file is missing; callers pass this straight to
        // HttpsUtils.
        if (!file.exists()) {
            return null
        }
        val buffer = ByteArray(file.length().toInt())
        try {
            val fin = FileInputStream(file)
            fin.read(buffer)
            fin.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return try {
            ByteArrayInputStream(buffer)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            null
        }
    }

    fun isInitOkGo(): Boolean {
        return initOkGo
    }

    fun addCallBacks(callBack: CallBack) {
        // Duplicates are detected by equality, so the same listener is added only once.
        if (!callBacks.contains(callBack)) {
            callBacks.add(callBack)
        }
    }

    interface CallBack {
        fun onCallBack()
    }

}
