// Stand-in for OkGo's HTTPS helper (com.lzy.okgo, not served): the SSL parameters the app builds its
// OkHttp client with, from no certificate (the platform's trust) or from its downloaded BKS and CRT.
package com.lzy.okgo.https;

import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /** The trust of the given trust manager. */
    public static SSLParams getSslSocketFactory(X509TrustManager trustManager) {
        try {
            return params(null, trustManager);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Trust in the server certificate, with the client key store (BKS) and its password. */
    public static SSLParams getSslSocketFactory(InputStream bksFile, String password, InputStream certificate) {
        // Takes one certificate stream, where the library takes any number of them.
        return build(bksFile, password, certificate);
    }

    public static X509Certificate readCrtToPublicKey(InputStream crt) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(crt);
    }

    private static SSLParams build(InputStream bksFile, String password, InputStream certificate) {
        try {
            KeyStore trustStore = null;
            if (certificate != null) {
                trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                trustStore.load(null, null);
                trustStore.setCertificateEntry("server", readCrtToPublicKey(certificate));
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null store means the platform's default CAs; the library, given no certificate,
            // trusts every server instead.
            tmf.init(trustStore);
            X509TrustManager trustManager = null;
            for (TrustManager manager : tmf.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                }
            }
            KeyManagerFactory kmf = null;
            if (bksFile != null && password != null) {
                KeyStore clientStore = KeyStore.getInstance("BKS");
                clientStore.load(bksFile, password.toCharArray());
                kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(clientStore, password.toCharArray());
            }
            return params(kmf == null ? null : kmf.getKeyManagers(), trustManager);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static SSLParams params(KeyManager[] keyManagers, X509TrustManager trustManager) throws GeneralSecurityException {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers, new TrustManager[]{trustManager}, null);
        SSLParams params = new SSLParams();
        params.sSLSocketFactory = context.getSocketFactory();
        params.trustManager = trustManager;
        return params;
    }
}
