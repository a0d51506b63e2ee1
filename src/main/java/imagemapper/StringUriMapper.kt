/*
 * Parses any string into a Uri with toUri, with no scheme or format filtering.
 */
package imagemapper

import android.net.Uri

import androidx.core.net.toUri

import coil.request.Options

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class StringUriMapper : Mapper<String, Uri> {
    override fun map(data: String, options: Options): Uri? = data.toUri()
}
