package app.biometric

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

/**
 * Helper methods for manipulating bytes in a safer way.
 */
object SecureBytesUtils {

    /**
     * Assigns all provided arrays to 0 and finally assigns whole chunk to null.
     * @param arrays to be wiped out (Array of byte[])
     * @param bytes additional array to be wiped out
     */
    @JvmStatic
    fun wipeAll(vararg arrays: ByteArray?, bytes: ByteArray?) {
        if (bytes != null) {
            Arrays.fill(bytes, 0.toByte())
        }
        arrays.forEach {
            if (it != null) {
                Arrays.fill(it, 0.toByte())
            }
        }
        // This only clears references in the vararg array; caller variables still point at the
        // zeroed arrays.
        Arrays.fill(arrays, null)
    }

    /**
     * Compute sha256 hex String representation of given value
     * @param value to be hashed
     * @return non nullable string representing digest
     */
    @Throws(NoSuchAlgorithmException::class)
    operator fun invoke(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray()).let {
            StringBuilder().run {
                for (b in it) {
                    // ORing with 0x100 forces three hex digits so the substring keeps two; for
                    // example, byte 0x0A gives 10a, then 0a.
                    append(Integer.toHexString(0x100 or (b.toInt() and 0xFF)).substring(1, 3))
                }
                toString()
            }
        }
}
