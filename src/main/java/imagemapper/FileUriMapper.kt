package imagemapper

import android.content.ContentResolver
import android.net.Uri

import coil.request.Options

import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.File

@Instrumented
class FileUriMapper : Mapper<Uri, File> {

    override fun map(data: Uri, options: Options): File? {
        return when {
            // Only scheme-less or file: URIs outside the app's assets qualify, and only with an
            // absolute path that has a first segment.
            !(data.scheme == ContentResolver.SCHEME_FILE && data.pathSegments.firstOrNull() == "android_asset") && (data.scheme == null || data.scheme == ContentResolver.SCHEME_FILE) -> {
                data.path.orEmpty().startsWith('/') && data.pathSegments.firstOrNull() != null
            }
            else -> false
        }.let { isPrimary ->
            if (isPrimary) {
                when {
                    // A file: URI uses its decoded path. A scheme-less one uses the whole URI
                    // string.
                    data.scheme == ContentResolver.SCHEME_FILE -> data.path?.let(::File)
                    else -> File(data.toString())
                }
            } else {
                // Null marks the URI as not handled.
                null
            }
        }
    }
}
