/*
 * Turns HTTP 200 responses whose JSON body reports an error into an IOException. For example,
 * {"status":"ERROR"} fails the call, while {"status":"ok"} passes through. Reading the body uses
 * up its stream, so the text is rebuilt into a new body with the original content type before the
 * response is returned.
 */
package ca.renlerix.retail.common.data.networking

import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import java.net.HttpURLConnection
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject

@Instrumented
/**
 * Interceptor that detects error statuses encoded in the body of a 200 response and fails such
 * calls with an [IOException].
 */
class HttpExceptionInterceptor(private val exceptionHandler: HttpExceptionHandler) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == HttpURLConnection.HTTP_OK) {
            val responseBody = response.body
            if (responseBody != null) {
                val source = responseBody.source()
                val charset = Charset.forName("UTF-8")
                // Reads the whole body into memory. After this the original source is exhausted,
                // which is why a new body is built below even when no error is found.
                val responseBodyString = source.readString(charset)
                // Bodies that are not a JSON object, such as an array or plain text, throw
                // JSONException here and pass through unchanged.
                try {
                    val myResponse = JSONObject(responseBodyString)
                    if (myResponse.has("status") && "error".equals(myResponse.getString("status"), ignoreCase = true)) {
                        // a non-numeric errorCode ends up in the JSONException handler below
                        if (myResponse.has("errorCode"))
                            myResponse.getInt("errorCode")

                        throw IOException("Wrong status code detected.")
                    }
                } catch (ignored: JSONException) {
                }

                val contentType = responseBody.contentType()
                val newResponseBody = responseBodyString.toResponseBody(contentType)
                return response
                        ?.newBuilder()
                        ?.body(newResponseBody)
                        ?.build()!!
            }
        }
        return response
    }
}
