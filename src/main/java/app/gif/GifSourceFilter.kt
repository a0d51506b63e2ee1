/*
 * Returns the image source unchanged unless stripGif is set and its first bytes match h_2.b or
 * h_2.a. In that case the bytes are re-read through GraphicControlStripSource.
 */
package app.gif

import coil3.decode.ImageSource
import coil3.gif.h_2
import okio.buffer

/**
 * Wraps GIF image sources in a [GraphicControlStripSource] when requested.
 */
internal object GifSourceFilter {
    fun stripGraphicControl(imageSource: ImageSource, stripGif: Boolean): ImageSource {
        if (stripGif) {
            val source = imageSource.source()
            // rangeEquals compares without consuming any bytes, so the header is still in place
            // when the stripping source reads it.
            if (source.rangeEquals(offset = 0L, bytes = h_2.b) || source.rangeEquals(offset = 0L, bytes = h_2.a)) {
                return ImageSource(
                    source = GraphicControlStripSource(source = imageSource.source()).buffer(),
                    fileSystem = imageSource.fileSystem,
                )
            }
        }
        return imageSource
    }
}
