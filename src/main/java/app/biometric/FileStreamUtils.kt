package app.biometric

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException

/**
 * Utilities for operating on file streams.
 *
 */
object FileStreamUtils {

    /**
     * Create a new file on device if it does not exist yet
     *
     * @param file [File] object to be created
     */
    @JvmStatic
    fun createFileIfMissing(file: File) {
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (exception: IOException) {
                // Wrapping in RuntimeException spares callers a checked IOException, but a failed
                // creation still aborts.
                throw RuntimeException(exception)
            }
        }
    }

    /**
     * Attempt to read next array of bytes from given DataInputStream. Returns null if length of next
     * array is less than zero. (Written as -1 by [writeByteArray])
     *
     * @param inputStream to read from.
     * @return byte array
     * @throws IOException if reading from the stream fails
     */
    @Throws(IOException::class)
    @JvmStatic
    fun readByteArray(inputStream: DataInputStream): ByteArray? {
        val length = inputStream.readInt()  // throws IOException on failure
        // A length of zero is valid and yields an empty array; only negatives, written as -1 for
        // null, return null.
        if (length > -1) {
            val data = ByteArray(length)
            inputStream.readFully(data) // throws IOException if failed
            return data
        }
        return null // length was negative
    }

    /**
     * Writes data to given out stream. If passed array is null, -1 will be stored
     * instead of length to inform [readByteArray] that byte array is not present.
     *
     * @param outputStream of stream to write data
     * @param data        to be written
     * @throws IOException If writing failed
     */
    @Throws(IOException::class)
    @JvmStatic
    fun writeByteArray(outputStream: DataOutputStream, data: ByteArray?) {
        if (data != null) {
            // The length goes first so readByteArray knows how many bytes to read; for example,
            // three bytes take 4 + 3 = 7 bytes.
            outputStream.writeInt(data.size)
            outputStream.write(data)
        } else {
            outputStream.writeInt(-1)   // Use int instead of null
        }
    }
}
