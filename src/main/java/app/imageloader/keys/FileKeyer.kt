package app.imageloader.keys

import coil.request.n_2
import java.io.File

class FileKeyer(
    private val includeModified:Boolean
) : Keyer<File> {
    override fun key(data: File, options: n_2): String {
        // With includeModified, a new modification time gives a new key. A missing file reports 0.
        return if (includeModified) "${data.path}:${data.lastModified()}" else data.path
    }
}
