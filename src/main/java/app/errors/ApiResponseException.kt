/*
 * Builds an API error from an OkHttp response and passes the status code, message and CDS details
 * to CdsException. During construction it collects a diagnostic attribute map holding the response
 * body, the URL without its query string, and each header in ERROR_CODE_HEADERS.
 */
package app.errors

import java.io.IOException
import app.cds.CdsException
import okhttp3.Response
import cds.CdsErrorResponse

open class ApiResponseException internal constructor(
    httpResponseStatusCode: Int,
    message: String,
    response: Response,
    cdsErrorCode: String?,
    cdsResponse: CdsErrorResponse? = null
) : CdsException(
    httpResponseStatusCode = httpResponseStatusCode,
    message = message,
    cdsResponse = cdsResponse,
    cdsErrorCode = cdsErrorCode
) {

    init {
        val errorAttributes = HashMap<String, Any?>()

        try {
            // peekBody reads the body without consuming it; a read failure is stored under its own
            // key rather than failing construction.
            val errorBody = response.peekBody(Long.MAX_VALUE).string()
            errorAttributes["body"] = errorBody
        } catch (e: IOException) {
            errorAttributes["body read error:"] = e.message
        }

        var encodedUrl = response.request.url.toString()

        // Strip the querystring off of the URL when reporting it.
        val querystringIndex = encodedUrl.indexOf("?")
        if (querystringIndex > 0) {
            encodedUrl = encodedUrl.substring(0, querystringIndex)
        }

        errorAttributes["URL"] = encodedUrl

        for (headerKey in ERROR_CODE_HEADERS) {
            val errorCode = response.headers[headerKey]
            when {
                // A missing or empty header still gets a key, mapped to null.
                errorCode.isNullOrEmpty() -> errorAttributes[headerKey] = null
                else -> errorAttributes[headerKey] = errorCode
            }
        }

        attributes = errorAttributes
    }

    companion object {
        internal val ERROR_CODE_HEADERS =
            arrayOf(
                "X-ErrorCode"
            )
    }
}
