package com.jz.jzkjapp.utils.alipay

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Encrypts request payloads with the server's RSA public key (RSA/ECB/PKCS1Padding, in blocks),
 * so only the server can read them; the result is Base64 without line breaks.
 */
object SignUtils {

    /** The server's public key (X.509, Base64). */
    private const val SERVER_PUBLIC_KEY =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA1ZWcnS/xrmhn0l+ZJUYdCTEb9++0aWvkvY6hWtT7tg09/KDIHXsV5ZjDKA0QL/2LJQCht/B/oLwBR9ga6AEcXEf0Tk0EPVtjSHnAzfKZYmXevs0YrAyqjpLC74l/Q/i0W+h80dvlNVcPJrqsbcurNNppnjlZCazY56RJ3/P1JNF+/SM2cazl0PE224VVCkDxdQZdKITSJCPkg4Ica+8QQaQJDKhYgGsbV7bPU7MiMxU4wtMC5J+rbiaFtDiST7rVnMvij3SNd7jNGBy4FHWNNXfovDnzPcgRz9xzUNdJV05V+vg36ty19QPWtutc7PcxZzQ+H6a3ocw/hp23IZtXqwIDAQAB"

    /** [content] encrypted with [publicKey]; "" when the key or the data cannot be used. */
    fun sign(content: String, publicKey: String = SERVER_PUBLIC_KEY): String {
        return try {
            val key = loadKey(publicKey)
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            val data = content.toByteArray(Charsets.UTF_8)
            val blockSize = (key as java.security.interfaces.RSAPublicKey).modulus.bitLength() / 8 - 11
            val out = ByteArrayOutputStream()
            var offset = 0
            while (offset < data.size) {
                val length = minOf(blockSize, data.size - offset)
                out.write(cipher.doFinal(data, offset, length))
                offset += length
            }
            Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun loadKey(base64: String): PublicKey {
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(bytes))
    }
}
