/*
 * Turns an OkHttp HttpUrl into its string form; it never returns null.
 */
package imagemapper

import coil.request.Options

import com.newrelic.agent.android.instrumentation.Instrumented

import okhttp3.HttpUrl

@Instrumented
class HttpUrlMapper : Mapper<HttpUrl, String> {
    override fun map(data: HttpUrl, options: Options) = data.toString()
}
