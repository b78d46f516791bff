/*
 * Holds static pinning settings from setFingerSign and checks TLS peers against them from the
 * client's hostname verifier. checkHost passes a host when checking is off or when the hostname
 * does not contain the configured name. It fails when the stored fingerprint is empty, and
 * otherwise passes only if some peer certificate's SHA-256 fingerprint matches. getSHA256Pin
 * hashes the public key rather than the whole certificate, and checkHost does not call it.
 */
package com.ff.net_work.retrofit;

import android.text.TextUtils;

import com.ff.net_work.helper.LogUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSession;

//https 手动校验域名证书

public class CertificatePinnerConfig {
    private static boolean mNeedCheck;
    private static String mFingerSign;
    private static String mHostname;
    private static boolean mIsConfig;

    public static boolean checkHost(String hostname, SSLSession session) {
        try {
            if (!mNeedCheck) {
                LogUtils.log("retrofit", "未配置域名,不拦截");
                return true;
            }
            // This is a substring test: with the name example.com, both api.example.com and
            // example.com.net are checked, while other hosts pass. A null hostname goes straight
            // on to the fingerprint check.
            if (hostname != null && !hostname.contains(mHostname)) {
                LogUtils.log("retrofit", "非校验域名,不拦截");
                return true;
            }
            if (TextUtils.isEmpty(mFingerSign)) {
                LogUtils.log("retrofit", "fingerSign为空,请检查配置接口是否成功");
                return false;
            }
            //https验证域名证书
            X509Certificate[] certificates = (X509Certificate[]) session.getPeerCertificates();
            for (X509Certificate certificate : certificates) {
                String fingerprint = getSHA256Fingerprint(certificate);
                // Any certificate in the peer chain may match, and the comparison ignores case, so
                // an uppercase stored fingerprint also matches.
                if (fingerprint != null && isValid(fingerprint)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        // This is reached when no certificate matched or any step threw, so every error ends in
        // rejection.
        LogUtils.log("retrofit", "域名证书校验失败");
        return false;
    }

    private static boolean isValid(String fingerprint) {
        return fingerprint.equalsIgnoreCase(mFingerSign);
    }

    /**
     * 方式1: 从证书中获取公钥，计算公钥Sha256，拿到hex编码的Pin值
     *
     * @param certificate 证书
     * @return 返回公钥的SHA-256哈希值的十六进制编码值
     */
    public static String getSHA256Pin(Certificate certificate) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(certificate.getPublicKey().getEncoded());


            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                // %02x with a byte argument gives two lowercase hex digits per byte and treats
                // negatives as unsigned (-1 gives ff), so the 32 digest bytes become 64
                // characters.
                hexString.append(String.format("%02x", b));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * 方式2: 直接从证书本身获取SHA256值，拿到hex编码的fingerprint
     *
     * @param certificate 证书
     * @return 证书SHA-256哈希值的十六进制编码值
     */
    public static String getSHA256Fingerprint(Certificate certificate) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(certificate.getEncoded());

            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                hexString.append(String.format("%02x", b));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException | CertificateEncodingException e) {
            return null;
        }
    }

    public static void setFingerSign(String hostname, String fingerSign) {
        // The config is marked as set even when the inputs are empty; an empty hostname or
        // fingerprint turns checking off.
        mIsConfig = true;
        if (TextUtils.isEmpty(hostname) || TextUtils.isEmpty(fingerSign)) {
            mNeedCheck = false;
            return;
        }
        mNeedCheck = true;
        mHostname = hostname;
        mFingerSign = fingerSign;
    }

    public static boolean isConfig() {
        return mIsConfig;
    }
}
