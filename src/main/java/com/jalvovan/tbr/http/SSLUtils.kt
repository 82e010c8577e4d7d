/*
 * Sets up TLS for the app's HTTPS connections in two ways. handleSSLHandshake installs a
 * process-wide default socket factory for HttpsURLConnection whose trust checks pass straight
 * through to the platform's default trust manager. getSslContextForCertificateFile builds a
 * separate context that trusts only one certificate bundled as an asset. Both print and swallow
 * any failure, so callers never see an exception: the first then leaves the previous defaults in
 * place, and the second returns null.
 */
package com.jalvovan.tbr.http

import com.jalvovan.tbr.MyApplicationLink
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object SSLUtils {

    /**
     * Sets HttpsURLConnection to check server certificates and host names against the platform defaults.
     */
    fun handleSSLHandshake() {
        try {
            // init with a null KeyStore loads the platform's system trust anchors; the first
            // X509TrustManager found is the one each check below is handed to.
            val defaultTmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            defaultTmf.init(null as KeyStore?)
            val defaultTm = defaultTmf.trustManagers.filterIsInstance<X509TrustManager>().first()
            val trustManagers = arrayOf<TrustManager>(object : X509TrustManager {
                override fun getAcceptedIssuers(): Array<X509Certificate> = defaultTm.acceptedIssuers
                override fun checkClientTrusted(certs: Array<X509Certificate>, authType: String) { defaultTm.checkClientTrusted(certs, authType) }
                override fun checkServerTrusted(certs: Array<X509Certificate>, authType: String) { defaultTm.checkServerTrusted(certs, authType) }
            })
            val sc = SSLContext.getInstance("TLS")
            sc.init(null, trustManagers, SecureRandom())
            // From here on, an HttpsURLConnection opened without its own factory uses this
            // context.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.socketFactory)
            HttpsURLConnection.setDefaultHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds an SSLContext that trusts the certificate in the given asset file; null when the file
     * is not bundled or cannot be read.
     */
    fun getSslContextForCertificateFile(fileName: String): SSLContext? {
        return try {
            val input = MyApplicationLink.appContext!!.assets.open(fileName)
            val certificate = input.use { CertificateFactory.getInstance("X.509").generateCertificate(it) }
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // load(null, null) creates an empty store, so the single entry "ca" added next is the
            // only anchor the resulting trust managers accept.
            keyStore.load(null, null)
            keyStore.setCertificateEntry("ca", certificate)
            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            tmf.init(keyStore)
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, tmf.trustManagers, SecureRandom())
            sslContext
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
