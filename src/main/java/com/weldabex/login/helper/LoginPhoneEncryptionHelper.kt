/*
 * Turns a phone number into an RSA-encrypted string tagged with the server key's id, fetching the
 * public key over the network on each call. getPhoneEncryption asks LoginNetWork for the key,
 * String.getPublicKey parses it, encrypt produces Base64 ciphertext, and the key id and ciphertext
 * are joined with '@'. The result comes back through the callback as (value, null) on success or
 * (null, message) on failure, and each branch calls it once.
 */
package com.weldabex.login.helper

import android.util.Base64

import com.lanmeto.router_center.net.request.RealCallback
import com.weldabex.login.bean.PublicKeyBean
import com.weldabex.login.network.LoginNetWork

import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher

private const val RSA_SPLICING_CHAT = "@"
private const val RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding"
private const val RSA_ALGORITHM = "RSA"

class LoginPhoneEncryptionHelper private constructor() {
    fun getPhoneEncryption(phone: String?, back: (String?, String?) -> Unit) {
        // A value that already holds '@' is taken as already encrypted and handed back unchanged,
        // with no network call. A null phone fails this test and fetches the key, then gets the
        // error text because encrypt returns null for null or empty input.
        if (phone?.contains(RSA_SPLICING_CHAT) == true) {
            back(phone, null)
            return
        }
        LoginNetWork.getInstance().getPublicKey().enqueue(object : RealCallback<PublicKeyBean?>() {
            override fun onSuccess(
                data: PublicKeyBean?,
                dataIsNull: Boolean,
                message: String?,
                code: Int
            ) {
                if (data == null) {
                    back(null, "网络错误，稍后重试")
                    return
                }
                // An empty key string is treated like a missing one.
                val publicKey = data.publicKey?.takeIf { it.isNotEmpty() }
                if (publicKey == null) {
                    back(null, "网络错误，稍后重试")
                    return
                }
                try {
                    // A key that fails to parse becomes null, so encrypt returns null and the
                    // error path runs. Exceptions from the cipher, such as input too long for the
                    // key, land in the catch below.
                    val encrypt = encrypt(phone, publicKey.getPublicKey())
                    if (encrypt.isNullOrEmpty()) {
                        back(null, "网络错误，稍后重试")
                        return
                    }
                    // Example: publicKeyId 7 and ciphertext "QUJD" give "7@QUJD". This '@' is what
                    // the check at the top recognises on a later call.
                    val encryptionPhone = "${data.publicKeyId}$RSA_SPLICING_CHAT$encrypt"
                    back(encryptionPhone, null)
                } catch (e: Exception) {
                    back(null, "网络错误，稍后重试")
                }
            }

            override fun onError(error: String, code: Int) {
                back(null, error)
            }
        })
    }

    internal fun encrypt(plainText: String?, publicKey: PublicKey?): String? {
        if (publicKey == null || plainText.isNullOrEmpty()) return null
        val cipher = Cipher.getInstance(RSA_TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        // toByteArray encodes as UTF-8. PKCS#1 v1.5 padding allows at most the key size in bytes
        // minus 11, e.g. 117 bytes for a 1024-bit key.
        val encryptedBytes = cipher.doFinal(plainText.toByteArray())
        // Base64.DEFAULT wraps long output and adds a trailing newline, so the returned text can
        // contain line breaks.
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
    }

    internal fun String.getPublicKey(): PublicKey? {
        try {
            // The key text must be Base64 of an X.509 SubjectPublicKeyInfo encoding. Any decode or
            // parse failure returns null rather than throwing.
            val publicKeyBytes = Base64.decode(this, Base64.DEFAULT)
            val keySpec = X509EncodedKeySpec(publicKeyBytes)
            val keyFactory = KeyFactory.getInstance(RSA_ALGORITHM)
            return keyFactory.generatePublic(keySpec)
        } catch (e: Exception) {
        }
        return null
    }

    companion object {
        @Volatile
        private var sInstance: LoginPhoneEncryptionHelper? = null

        @get:JvmName("instance")
        val instance: LoginPhoneEncryptionHelper get() = getInstance()

        @JvmStatic
        fun getInstance(): LoginPhoneEncryptionHelper {
            // Creates the helper on first use. Every call takes the lock, so concurrent first
            // calls still share one instance.
            return synchronized(this) {
                sInstance ?: LoginPhoneEncryptionHelper().also {
                    sInstance = it
                }
            }
        }
    }
}
