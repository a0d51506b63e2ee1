package imagemapper

import android.content.ContentResolver
import android.net.Uri

import coil.request.Options
import coil.util.m_2

import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.File

import kotlin.collections.A_2
import kotlin.text.z_2

@Instrumented
class FileUriMapper : Mapper<Uri, File> {

    override fun map(data: Uri, options: Options): File? {
        return when {
            // Only scheme-less or file: URIs can qualify, and only when the m_2, z_2 and A_2
            // checks also pass.
            !m_2.d(data) && (data.scheme == null || data.scheme == ContentResolver.SCHEME_FILE) -> {
                z_2.S(data.path.orEmpty(), '/') && A_2.K(data.pathSegments) != null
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
