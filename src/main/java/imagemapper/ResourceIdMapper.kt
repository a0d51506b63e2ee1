/*
 * Turns an integer resource ID into an android.resource URI built from the request context's
 * package name. An ID the context's resources cannot name maps to null.
 */
package imagemapper

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri

import androidx.core.net.toUri

import coil.request.Options

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ResourceIdMapper : Mapper<Int, Uri> {
    override fun map(data: Int, options: Options): Uri? {
        val context = options.context
        try {
            val resourceEntryName = context.resources.getResourceEntryName(data)
            if (resourceEntryName == null) {
                return null
            }
        } catch (e: Resources.NotFoundException) {
            return null
        }
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$data".toUri()
    }
}
