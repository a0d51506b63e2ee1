/*
 * Passes GIF bytes through while scanning a private read-ahead Buffer for a four-byte prefix.
 * After each match it copies everything through the prefix. If five more bytes are available and
 * the fifth is zero, a little-endian delay below 2 in bytes 1–2 is replaced: the first byte is
 * written, then 0x0A 0x00, in place of those three bytes.
 */
package app.gif

import okio.Buffer
import okio.BufferedSource
import okio.ByteString.Companion.decodeHex
import okio.ForwardingSource
import java.io.IOException

/**
 * Source that rewrites the frame delay of GIF graphic control extensions to 10 when it is below 2.
 */
internal class GraphicControlStripSource(source: BufferedSource) :
    ForwardingSource(delegate = source) {
    private val buffer = Buffer()

    @Throws(IOException::class)
    private fun ensureBuffered(byteCount: Long): Boolean {
        if (buffer.size >= byteCount) {
            return true
        }

        val readLength = byteCount - buffer.size
        return super.read(sink = buffer, byteCount = readLength) == readLength
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        ensureBuffered(byteCount = byteCount)

        if (buffer.size != 0L) {
            var totalRead = 0L

            B@ while (true) {
                var prefixIndex = -1L
                do {
                    prefixIndex = buffer.indexOf(b = GRAPHIC_CONTROL_PREFIX[0], fromIndex = prefixIndex + 1)

                    if (prefixIndex == -1L) {
                        break@B
                    }
                } while (!ensureBuffered(byteCount = GRAPHIC_CONTROL_PREFIX.size.toLong()) || !buffer.rangeEquals(offset = prefixIndex, bytes = GRAPHIC_CONTROL_PREFIX))

                totalRead += buffer.read(sink = sink, byteCount = (prefixIndex + 4)).coerceAtLeast(
                    minimumValue = 0L
                )

                // The buffer now starts at the packed fields; bytes 1 and 2 hold the frame delay.
                if (ensureBuffered(byteCount = 5) && buffer[4L] == 0.toByte()) {
                    val byte1 = (buffer[1L].toInt() and 0xFF)
                    val byte2 = (buffer[2L].toInt() and 0xFF)
                    // Delay bytes 01 00 give 1 and become 0A 00 (10). Bytes 02 00 give 2 and bytes
                    // 00 01 give 256, so both are kept.
                    if (((byte2 shl (8 * 1)) or (byte1 shl (8 * 0))) < 2) {
                        sink.writeByte(buffer[0L].toInt())
                        sink.writeByte(0x0A)
                        sink.writeByte(0x00)
                        buffer.skip(byteCount = 3)
                    }
                }
            }

            if (totalRead < byteCount) {
                totalRead += buffer.read(sink = sink, byteCount = (byteCount - totalRead)).coerceAtLeast(
                    minimumValue = 0L
                )
            }

            if (totalRead == 0L) {
                return -1L
            }

            return totalRead
        }

        // An empty buffer here means the delegate is drained: a zero-byte request returns 0, and
        // anything else returns -1.
        if (byteCount == 0L) {
            return 0L
        }

        return -1L
    }

    companion object {
        private val GRAPHIC_CONTROL_PREFIX = "0021F904".decodeHex()
    }
}
