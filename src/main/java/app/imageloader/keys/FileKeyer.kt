/*
 * Keys a file by its path, appending lastModified() when includeModified is true, e.g.
 * "a.png:1700".
 */
package app.imageloader.keys

import coil.request.Options
import java.io.File

class FileKeyer(
    private val includeModified:Boolean
) : Keyer<File> {
    override fun key(data: File, options: Options): String {
        return if (includeModified) "${data.path}:${data.lastModified()}" else data.path
    }
}
