package imagemapper

import android.content.ContentResolver
import android.net.Uri

import androidx.core.net.toUri

import coil.request.Options

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ResourceUriMapper : Mapper<Uri, Uri> {
    override fun map(data: Uri, options: Options): Uri? {
        if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val authority = data.authority
            if (!authority.isNullOrBlank() && data.pathSegments.size == 2) {
                val packageName = authority
                val resources = options.context.packageManager.getResourcesForApplication(packageName)
                val id = resources.getIdentifier(data.pathSegments[1], data.pathSegments[0], packageName)
                // A zero ID means the name was not found, so check throws IllegalStateException
                // rather than building a URI.
                check(id != 0) { "Invalid ${ContentResolver.SCHEME_ANDROID_RESOURCE} URI: $data" }
                return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$id".toUri()
            }
        }
        return null
    }
}
